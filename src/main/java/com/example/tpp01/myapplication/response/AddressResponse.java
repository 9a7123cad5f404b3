package com.example.tpp01.myapplication.response;

import com.example.tpp01.myapplication.entity.Address;
import com.example.tpp01.myapplication.httpUtils.PxHttpResponse;

import java.util.List;

/**
 * 收货地址列表 (member/getAddress): status 1 with lists, 0 when there is none.
 */
public class AddressResponse extends PxHttpResponse {
	private List<Address> lists;

	public List<Address> getLists() {
		return lists;
	}
}
