/*
 * Holds a single OrderX record together with an integer status.
 */
package com.example.tpp01.myapplication.response;

import com.example.tpp01.myapplication.entity.OrderX;

public class OrderXResponse {
	/**
	 * Despite its name this holds one OrderX, not a list.
	 */
	private OrderX lists;
	private int status;
	public void setLists(OrderX lists) {
		this.lists = lists;
	}
	public OrderX getLists(){
		return lists;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}

}
