/*
 * Holds a list of Phtographer items together with a login_stats value and a status, without
 * extending PxHttpResponse.
 */
package com.example.tpp01.myapplication.response;

import com.example.tpp01.myapplication.entity.Phtographer;

import java.util.List;

/**
 *摄影师
 *
 */
public class PhotoGrapherResponseTwo {
	private List<Phtographer> lists;
	 /**
	  * Both int fields default to 0 when the response never sets them, so 0 can't be told apart
	  * from absent.
	  */
	 private int login_stats;
	public List<Phtographer> getLists() {
		return lists;
	}

	public void setLists(List<Phtographer> lists) {
		this.lists = lists;
	}
	 private int status;

	public int getLogin_stats() {
		return login_stats;
	}

	public void setLogin_stats(int login_stats) {
		this.login_stats = login_stats;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	
}
