/*
 * Holds the list of Phtographer items a response carries, on top of what PxHttpResponse holds.
 */
package com.example.tpp01.myapplication.response;

import com.example.tpp01.myapplication.entity.Phtographer;
import com.example.tpp01.myapplication.httpUtils.PxHttpResponse;

import java.util.List;

/**
 *摄影师
 *
 */
public class PhotoGrapherResponse extends PxHttpResponse {
	/**
	 * Stays null until setLists is called.
	 */
	private List<Phtographer>lists;

	public List<Phtographer> getLists() {
		return lists;
	}

	public void setLists(List<Phtographer> lists) {
		this.lists = lists;
	}
	
}
