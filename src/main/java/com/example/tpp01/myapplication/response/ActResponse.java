/*
 * Holds the list of Act items a response carries, on top of what PxHttpResponse holds.
 */
package com.example.tpp01.myapplication.response;

import com.example.tpp01.myapplication.entity.Act;
import com.example.tpp01.myapplication.httpUtils.PxHttpResponse;

import java.util.List;

public class ActResponse extends PxHttpResponse {
/**
 * Writes the same field that getLists reads.
 */
public void setActLists(List<Act> lists) {
		this.lists = lists;
	}

	public List<Act> getLists() {
		return lists;
	}

private List<Act>lists;


}
