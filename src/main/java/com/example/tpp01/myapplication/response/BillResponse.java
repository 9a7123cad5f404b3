package com.example.tpp01.myapplication.response;

import com.example.tpp01.myapplication.entity.Bill;
import com.example.tpp01.myapplication.entity.BillTwo;
import com.example.tpp01.myapplication.httpUtils.PxHttpResponse;

import java.util.List;

/**
 * 消费明细 (Account/spent): booking payments in order, activity payments in act_order; status -1 when there is none.
 */
public class BillResponse extends PxHttpResponse {
	private List<BillTwo> order;
	private List<Bill> act_order;

	public List<BillTwo> getOrder() {
		return order;
	}

	public List<Bill> getAct_order() {
		return act_order;
	}
}
