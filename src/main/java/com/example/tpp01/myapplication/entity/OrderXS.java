/*
 * Mutable holder for the reply to an order request: status and message for the outcome, plus order
 * id and number, work title, list price and amount to pay. Every field is a String with a plain
 * getter and setter, so numbers such as the prices arrive unparsed and the caller must convert
 * them.
 */
package com.example.tpp01.myapplication.entity;

/**
 * Reply of order/addOrder, read with fastjson (hence the setters).
 */
public class OrderXS {
	private String status;
	private String message;
	private String order_id;
	private String order_no;
	private String work_title;
	private String price;
	private String pay_price;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getOrder_no() {
		return order_no;
	}

	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}

	public String getWork_title() {
		return work_title;
	}

	public void setWork_title(String work_title) {
		this.work_title = work_title;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getPay_price() {
		return pay_price;
	}

	public void setPay_price(String pay_price) {
		this.pay_price = pay_price;
	}
}
