/*
 * Holds a smaller order record in which each of its 31 fields has the same name and String type as
 * a field in Order. Neither class extends the other, so moving data between them means copying
 * field by field through getters and setters. Values are stored unchanged and unchecked, every
 * field starts as null, and each setter replaces the prior value. Unlike Order, it declares no
 * toString, so printing an instance gives Object's class-name-and-hash form.
 */
package com.example.tpp01.myapplication.entity;

import java.io.Serializable;

public class OrderX implements Serializable{

	/**
	 * Same value as Order's, but the class name is part of a serialized stream, so data written
	 * for one class cannot be read back as the other.
	 */
	private static final long serialVersionUID = 1L;

	private String order_no;	
	private String id;
	private String mid;
	private String work_title;
	private String clothing;
	private String bases;
	/**
	 * Text, as in Order, so parse it before any arithmetic; + on two prices joins them as strings.
	 */
	private String price; 
	private String pay_price; 
	/**
	 * Kept exactly as set; no allowed values are enforced, so compare with equals.
	 */
	private String status;
	private String pay_info;
	private String pay_type;
	private String pay_time;
	private String create_time;
	private String nickname;
	private String mobile;
	private String truename;
	private String address;
	private String shoot_type; 
	private String shoot_style;
	private String book_name;
	private String book_mobile;
	private String title;
	private String cover;
	private String views;
	private String order_num;
	private String dipian;
	private String jingxiu;
	private String work_price;
	private String provice_value;
	/**
	 * work_mid and book_date are the last two fields declared, and both have the same name and
	 * String type in Order.
	 */
	private String work_mid;
	private String book_date;
	public String getWork_mid() {
		return work_mid;
	}
	public void setWork_mid(String work_mid) {
		this.work_mid = work_mid;
	}

	public String getBook_date() {
		return book_date;
	}
	public void setBook_date(String book_date) {
		this.book_date = book_date;
	}
	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setMid(String mid) {
		this.mid = mid;
	}
	public void setWork_title(String work_title) {
		this.work_title = work_title;
	}
	public void setClothing(String clothing) {
		this.clothing = clothing;
	}
	public void setBases(String bases) {
		this.bases = bases;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setPay_price(String pay_price) {
		this.pay_price = pay_price;
	}
	/**
	 * Overwrites any earlier status with no check of the new value.
	 */
	public void setStatus(String status) {
		this.status = status;
	}
	public void setPay_info(String pay_info) {
		this.pay_info = pay_info;
	}
	public void setPay_type(String pay_type) {
		this.pay_type = pay_type;
	}
	public void setPay_time(String pay_time) {
		this.pay_time = pay_time;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setTruename(String truename) {
		this.truename = truename;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setShoot_type(String shoot_type) {
		this.shoot_type = shoot_type;
	}
	public void setShoot_style(String shoot_style) {
		this.shoot_style = shoot_style;
	}
	public void setBook_name(String book_name) {
		this.book_name = book_name;
	}
	public void setBook_mobile(String book_mobile) {
		this.book_mobile = book_mobile;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setCover(String cover) {
		this.cover = cover;
	}
	public void setViews(String views) {
		this.views = views;
	}
	public void setOrder_num(String order_num) {
		this.order_num = order_num;
	}
	public void setDipian(String dipian) {
		this.dipian = dipian;
	}
	public void setJingxiu(String jingxiu) {
		this.jingxiu = jingxiu;
	}
	public void setWork_price(String work_price) {
		this.work_price = work_price;
	}
	public void setProvice_value(String provice_value) {
		this.provice_value = provice_value;
	}
	public String getOrder_no() {
		return order_no;
	}
	public String getId() {
		return id;
	}
	public String getMid() {
		return mid;
	}
	public String getWork_title() {
		return work_title;
	}
	public String getClothing() {
		return clothing;
	}
	public String getBases() {
		return bases;
	}
	/**
	 * Returns the stored text, or null if setPrice was never called.
	 */
	public String getPrice() {
		return price;
	}
	public String getPay_price() {
		return pay_price;
	}
	public String getStatus() {
		return status;
	}
	public String getPay_info() {
		return pay_info;
	}
	public String getPay_type() {
		return pay_type;
	}
	public String getPay_time() {
		return pay_time;
	}
	public String getCreate_time() {
		return create_time;
	}
	public String getNickname() {
		return nickname;
	}
	public String getMobile() {
		return mobile;
	}
	public String getTruename() {
		return truename;
	}
	public String getAddress() {
		return address;
	}
	public String getShoot_type() {
		return shoot_type;
	}
	public String getShoot_style() {
		return shoot_style;
	}
	public String getBook_name() {
		return book_name;
	}
	public String getBook_mobile() {
		return book_mobile;
	}
	public String getTitle() {
		return title;
	}
	public String getCover() {
		return cover;
	}
	public String getViews() {
		return views;
	}
	public String getOrder_num() {
		return order_num;
	}
	public String getDipian() {
		return dipian;
	}
	public String getJingxiu() {
		return jingxiu;
	}
	public String getWork_price() {
		return work_price;
	}
	/**
	 * Returns the text unchanged; no province field exists in this class to keep in step with it.
	 */
	public String getProvice_value() {
		return provice_value;
	}
}
