/*
 * Mutable row model holding five display strings, content, dangqi, feiyong, leixing and time, each
 * with a plain getter and setter; values are stored as given, so any formatting has to happen
 * before the setters are called.
 */
package com.example.tpp01.myapplication.entity;

/**
 * One row of the spending list, built by BillActivity from Bill/BillTwo.
 */
public class BillBean {
	private String content;
	private String dangqi;
	private String feiyong;
	private String leixing;
	private String time;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getDangqi() {
		return dangqi;
	}

	public void setDangqi(String dangqi) {
		this.dangqi = dangqi;
	}

	public String getFeiyong() {
		return feiyong;
	}

	public void setFeiyong(String feiyong) {
		this.feiyong = feiyong;
	}

	public String getLeixing() {
		return leixing;
	}

	public void setLeixing(String leixing) {
		this.leixing = leixing;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
