/*
 * Holds a single Phtographer record a response carries, on top of what PxHttpResponse holds.
 */
package com.example.tpp01.myapplication.response;

import com.example.tpp01.myapplication.entity.Phtographer;
import com.example.tpp01.myapplication.httpUtils.PxHttpResponse;

/**
 * 获取摄影师详细信息
 * 
 */
public class WorkerResponse extends PxHttpResponse {
	/**
	 * Despite its name this holds one Phtographer, not a list.
	 */
	private Phtographer lists;
	public Phtographer getLists(){
		return lists;
	}
	public void setLists(Phtographer lists){
		this.lists = lists;
	}
}
