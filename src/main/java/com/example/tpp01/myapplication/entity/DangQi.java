/*
 * Serializable record of one open date; id and date can be read back, while mid, remark,
 * create_time and status have setters only.
 */
package com.example.tpp01.myapplication.entity;

import java.io.Serializable;

/**
 * 档期: an open date (yyyy-MM-dd) of a photographer.
 */
public class DangQi implements Serializable {
	/**
	 * Fixed serialization version; changing it makes instances serialized before the change fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	private String mid;
	private String date;
	private String remark;
	private String create_time;
	private String status;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
