/*
 * Holds the list of Portfolio items a response carries, on top of what PxHttpResponse holds.
 */
package com.example.tpp01.myapplication.response;

import com.example.tpp01.myapplication.entity.Portfolio;
import com.example.tpp01.myapplication.httpUtils.PxHttpResponse;

import java.util.List;

/**
 * 抓取作品集
 * 
 */
public class PortfolioResponse extends PxHttpResponse {

	private List<Portfolio> lists;

	public List<Portfolio> getLists() {
		return lists;
	}

	public void setLists(List<Portfolio> lists) {
		this.lists = lists;
	}

	@Override
	public String toString() {
		// Prints only this class's list, using each Portfolio's own toString; fields from
		// PxHttpResponse are left out.
		return "PortfolioResponse [lists=" + lists + "]";
	}

	/**
	 * Fixes the serialization version id so serialized instances stay readable while the class
	 * shape is unchanged.
	 */
	private static final long serialVersionUID = 1L;

}
