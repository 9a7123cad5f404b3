package com.example.tpp01.myapplication.response;

import com.example.tpp01.myapplication.entity.Order;
import com.example.tpp01.myapplication.httpUtils.PxHttpResponse;

import java.util.List;

/**
 * 订单列表 (order/index).
 */
public class OrderResponse extends PxHttpResponse {
	private List<Order> lists;

	public List<Order> getLists() {
		return lists;
	}
}
