package com.example.tpp01.myapplication.response;

import com.example.tpp01.myapplication.entity.PingLun;
import com.example.tpp01.myapplication.httpUtils.PxHttpResponse;

import java.util.List;

/**
 * 评论列表 (Order/getComment); the server spells its flag stauts: 1 with lists, 0 when there is none.
 */
public class PingLunResponse extends PxHttpResponse {
	private int stauts;
	private List<PingLun> lists;

	public int getStauts() {
		return stauts;
	}

	public List<PingLun> getLists() {
		return lists;
	}
}
