/*
 * Holds a single PortLBean record a response carries, on top of what PxHttpResponse holds.
 */
package com.example.tpp01.myapplication.response;

import com.example.tpp01.myapplication.entity.PortLBean;
import com.example.tpp01.myapplication.httpUtils.PxHttpResponse;

/**
 * 抓取单个作品详情
 * 
 */
public class PortxResponse extends PxHttpResponse {
	/**
	 * Despite its name this holds one PortLBean, not a list.
	 */
	private PortLBean lists;
	public void setLists(PortLBean lists) {
		this.lists = lists;
	}
	public PortLBean getLists(){
		return lists;
	}

	/**
	 * Fixes the serialization version id so serialized instances stay readable while the class
	 * shape is unchanged.
	 */
	private static final long serialVersionUID = 1L;

}
