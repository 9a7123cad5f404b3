/*
 * Holds an integer status and a list of JiFen items, and prints both for logging.
 */
package com.example.tpp01.myapplication.response;

import com.example.tpp01.myapplication.adapter.JiFen;

import java.util.List;

/**
 * 积分
 * 
 */
public class JiFenResponse {

	/**
	 * Defaults to 0 until setStatus is called.
	 */
	private int status;
	private List<JiFen> lists;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public List<JiFen> getLists() {
		return lists;
	}

	public void setLists(List<JiFen> lists) {
		this.lists = lists;
	}

	@Override
	public String toString() {
		// Uses the list's own toString, so a null list prints as "null" and an empty one as "[]".
		return "JiFenResponse [status=" + status + ", lists=" + lists + "]";
	}

}
