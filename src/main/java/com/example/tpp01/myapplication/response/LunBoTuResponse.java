/*
 * Holds the list of LunBoTu items a response carries, with a plain getter and setter.
 */
package com.example.tpp01.myapplication.response;

import com.example.tpp01.myapplication.entity.LunBoTu;

import java.util.List;

public class LunBoTuResponse {
	private List<LunBoTu>lists;

	public List<LunBoTu> getLists() {
		return lists;
	}

	public void setLists(List<LunBoTu> lists) {
		this.lists = lists;
	}
	

}
