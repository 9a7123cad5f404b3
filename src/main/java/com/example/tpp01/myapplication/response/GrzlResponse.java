/*
 * Serializable holder for a single Grzl record.
 */
package com.example.tpp01.myapplication.response;

import com.example.tpp01.myapplication.entity.Grzl;

import java.io.Serializable;

public class GrzlResponse implements Serializable {
	/**
	 * Despite its name this holds one Grzl, not a list; that Grzl must itself be serializable for
	 * serialization to succeed.
	 */
	private Grzl lists;

	public void setLists(Grzl lists) {
		this.lists = lists;
	}
	public Grzl getLists(){
		return lists;
	}

	private static final long serialVersionUID = 1L;
}
