package com.example.tpp01.myapplication.po;

/**
 * A message being sent: its content and time.
 */
public class MessageInfo {
	private String msg_content;
	private String msg_acceptTime;

	public void setMsg_content(String msg_content) {
		this.msg_content = msg_content;
	}

	public void setMsg_acceptTime(String msg_acceptTime) {
		this.msg_acceptTime = msg_acceptTime;
	}
}
