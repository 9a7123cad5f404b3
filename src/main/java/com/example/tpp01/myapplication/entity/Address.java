/*
 * Read-only record of a delivery address: id, recipient name, phone and address text, with getters
 * and no setters.
 */
package com.example.tpp01.myapplication.entity;

/**
 * 收货地址 (member/getAddress); address is "province-city-district detail".
 */
public class Address {
	private String id;
	private String truename;
	private String tel;
	private String address;

	public String getId() {
		return id;
	}

	public String getTruename() {
		return truename;
	}

	public String getTel() {
		return tel;
	}

	public String getAddress() {
		return address;
	}
}
