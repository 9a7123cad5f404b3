/*
 * Holds one record's values as plain Strings, filled through setters and read back through
 * getters, with no logic between them. Every field is null until its setter runs, and no setter
 * checks or converts its argument. The object can be written whole with Java serialization.
 */
package com.example.tpp01.myapplication.entity;

import java.io.Serializable;

public class Act implements Serializable{
	/**
	 * Fixed at 1, so streams written before a field is added still deserialize, with that field
	 * null. Changing this number makes old streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	private String mid;
	private String aid;
	private String truename;


	private String atitle;
	/**
	 * Text, not a number, so any arithmetic needs a parse first. A null or non-numeric value makes
	 * that parse throw.
	 */
	private String price;
	private String cover;
	private String act_place;
	private String enroll_start;
	private String enroll_end;
	/**
	 * Comparing this with enroll_num as strings misorders counts: "9".compareTo("10") is positive.
	 * Parse both to integers before checking whether the limit is reached.
	 */
	private String enroll_limit;
	private String enroll_num;

	private String status;

	private String create_time;

	public void setId(String id) {
		this.id = id;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public void setAid(String aid) {
		this.aid = aid;
	}

	public void setTruename(String truename) {
		this.truename = truename;
	}

	public void setAtitle(String atitle) {
		this.atitle = atitle;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setAct_place(String act_place) {
		this.act_place = act_place;
	}

	public void setEnroll_start(String enroll_start) {
		this.enroll_start = enroll_start;
	}

	public void setEnroll_end(String enroll_end) {
		this.enroll_end = enroll_end;
	}

	public void setEnroll_limit(String enroll_limit) {
		this.enroll_limit = enroll_limit;
	}

	public void setEnroll_num(String enroll_num) {
		this.enroll_num = enroll_num;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getId() {
		return id;
	}

	public String getMid() {
		return mid;
	}

	public String getAid() {
		return aid;
	}

	public String getTruename() {
		return truename;
	}

	public String getAtitle() {
		return atitle;
	}

	public String getPrice() {
		return price;
	}

	public String getCover() {
		return cover;
	}

	public String getAct_place() {
		return act_place;
	}

	public String getEnroll_start() {
		return enroll_start;
	}

	public String getEnroll_end() {
		return enroll_end;
	}

	public String getEnroll_limit() {
		return enroll_limit;
	}

	public String getEnroll_num() {
		return enroll_num;
	}

	public String getStatus() {
		return status;
	}

	public String getCreate_time() {
		return create_time;
	}
}
