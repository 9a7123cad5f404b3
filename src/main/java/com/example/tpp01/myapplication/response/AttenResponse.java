/*
 * Holds the list of Atten items a response carries, adding a getter and setter to PxHttpResponse.
 */
package com.example.tpp01.myapplication.response;

import com.example.tpp01.myapplication.entity.Atten;
import com.example.tpp01.myapplication.httpUtils.PxHttpResponse;

import java.util.List;

public class AttenResponse extends PxHttpResponse {
	/**
	 * Stays null until setList is called.
	 */
	private List<Atten>list;

	public List<Atten> getList() {
		return list;
	}

	public void setList(List<Atten> list) {
		this.list = list;
	}
	
	
	
	
}
