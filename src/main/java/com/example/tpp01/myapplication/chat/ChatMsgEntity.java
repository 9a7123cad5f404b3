package com.example.tpp01.myapplication.chat;

/**
 * One chat message with a contact; msgType true means the contact sent it, false means the user did.
 */
public class ChatMsgEntity {
	private int id;// 对方uid
	private String name;
	private String date;
	private String text;
	private String status;// "0" 发送中, "00" 发送失败, "成功"
	/**
	 * Drives ChatMsgAdapter's view type, so flipping it for a shown row switches the row to the
	 * other layout on the next bind.
	 */
	private boolean msgType;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public boolean getMsgType() {
		return msgType;
	}

	public void setMsgType(boolean msgType) {
		this.msgType = msgType;
	}
}
