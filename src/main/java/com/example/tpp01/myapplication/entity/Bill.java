/*
 * Read-only record of one activity spending entry, with status, title, paid price, payment type
 * and pay time all kept as strings; BillTwo extends it with booking fields.
 */
package com.example.tpp01.myapplication.entity;

/**
 * 活动消费 (Account/spent act_order); times are epoch seconds.
 */
public class Bill {
	private String status;
	private String atitle;
	private String pay_price;
	private String pay_type;
	private String pay_time;

	public String getStatus() {
		return status;
	}

	public String getAtitle() {
		return atitle;
	}

	public String getPay_price() {
		return pay_price;
	}

	public String getPay_type() {
		return pay_type;
	}

	public String getPay_time() {
		return pay_time;
	}
}
