package com.example.tpp01.myapplication.entity;

/**
 * 系统消息 (message/index); create_time is epoch milliseconds.
 */
public class Msg {
	/**
	 * Milliseconds, unlike the epoch-second times of Bill and JiFen. Do not multiply by 1000.
	 */
	private String create_time;
	private String msg;

	public String getCreate_time() {
		return create_time;
	}

	public String getMsg() {
		return msg;
	}
}
