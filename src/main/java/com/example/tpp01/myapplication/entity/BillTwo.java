package com.example.tpp01.myapplication.entity;

/**
 * 订单消费 (Account/spent order): one payment of a booking; times are epoch seconds or dates with '-'.
 */
public class BillTwo {
	private String status;
	private String atitle;
	private String work_title;
	private String book_date;
	private String pay_price;
	private String pay_type;
	private String pay_time;

	public String getStatus() {
		return status;
	}

	public String getAtitle() {
		return atitle;
	}

	public String getWork_title() {
		return work_title;
	}

	public String getBook_date() {
		return book_date;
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
