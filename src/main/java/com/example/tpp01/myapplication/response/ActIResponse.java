/*
 * Holds the list of ActI items a response carries, adding one list field with its getter and
 * setter on top of PxHttpResponse.
 */
package com.example.tpp01.myapplication.response;

import com.example.tpp01.myapplication.entity.ActI;
import com.example.tpp01.myapplication.httpUtils.PxHttpResponse;

import java.util.List;

/**
 * 活动
 *
 */
public class ActIResponse extends PxHttpResponse {
	/**
	 * Stays null until setLists is called.
	 */
	private List<ActI> lists;

	public void setLists(List<ActI> lists) {
		this.lists = lists;
	}

	public List<ActI> getLists() {
		return lists;
	}
	
	



	
}
