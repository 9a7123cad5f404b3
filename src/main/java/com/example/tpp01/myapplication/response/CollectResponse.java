/*
 * Holds the list of Collect items a response carries, on top of what PxHttpResponse holds.
 */
package com.example.tpp01.myapplication.response;

import com.example.tpp01.myapplication.entity.Collect;
import com.example.tpp01.myapplication.httpUtils.PxHttpResponse;

import java.util.List;

public class CollectResponse extends PxHttpResponse {
	/**
	 * Fixes the serialization version id so serialized instances stay readable while the class
	 * shape is unchanged.
	 */
	private static final long serialVersionUID = 1L;
	private List<Collect>lists;
	public List<Collect> getLists() {
		return lists;
	}
	public void setLists(List<Collect> lists) {
		this.lists = lists;
	}
	
	
}
