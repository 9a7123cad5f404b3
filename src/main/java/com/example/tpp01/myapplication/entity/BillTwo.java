package com.example.tpp01.myapplication.entity;

/**
 * 订单消费 (Account/spent order): one payment of a booking, with the fields of Bill; times are epoch seconds or dates with '-'.
 */
public class BillTwo extends Bill {
	private String work_title;
	/**
	 * May be epoch seconds or a date with '-', so check for '-' before parsing.
	 */
	private String book_date;

	public String getWork_title() {
		return work_title;
	}

	public String getBook_date() {
		return book_date;
	}
}
