/*
 * Wraps a List of DangQi objects in a Serializable holder. The list is stored and returned by
 * reference and is null until set.
 */
package com.example.tpp01.myapplication.entity;

import java.io.Serializable;
import java.util.List;

public class DangBean implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private List<DangQi> lists;

	public void setLists(List<DangQi> lists) {
		this.lists = lists;
	}

	public List<DangQi> getLists() {
		return lists;
	}
}
