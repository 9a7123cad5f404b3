/*
 * Holds one points entry: type, points amount and creation time can be read back through getters,
 * while log_id, mid and option are written by setters and read back only through toString.
 */
package com.example.tpp01.myapplication.adapter;

/**
 * 积分记录: one points entry (create_time in epoch seconds).
 */
public class JiFen {
	private String log_id;
	private String mid;
	private String type;
	private int jifen;
	private String option;
	private String create_time;

	public void setLog_id(String log_id) {
		this.log_id = log_id;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getJifen() {
		return jifen;
	}

	public void setJifen(int jifen) {
		this.jifen = jifen;
	}

	public void setOption(String option) {
		this.option = option;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	@Override
	public String toString() {
		// Joins all six fields, so it is the one place the setter-only fields can be seen.
		return "JiFen [log_id=" + log_id + ", mid=" + mid + ", type=" + type + ", jifen=" + jifen
				+ ", option=" + option + ", create_time=" + create_time + "]";
	}
}
