/*
 * Holds the list of DangQi items a response carries, on top of what PxHttpResponse holds.
 */
package com.example.tpp01.myapplication.response;

import com.example.tpp01.myapplication.entity.DangQi;
import com.example.tpp01.myapplication.httpUtils.PxHttpResponse;

import java.util.List;

/**
 * 档期
 *
 */
public class DangResponse extends PxHttpResponse {
	private List<DangQi> lists;

	public void setLists(List<DangQi> lists) {
		this.lists = lists;
	}

	public List<DangQi> getLists() {
		return lists;
	}

	/**
	 * Fixes the serialization version id so serialized instances stay readable while the class
	 * shape is unchanged.
	 */
	private static final long serialVersionUID = 1L;
}
