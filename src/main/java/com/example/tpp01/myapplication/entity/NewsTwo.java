package com.example.tpp01.myapplication.entity;

import java.io.Serializable;

/**
 * One conversation in message/lists: type 2 = system messages (time in epoch seconds), otherwise a user chat (time "yyyy/MM/dd HH:mm").
 */
public class NewsTwo implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Type 2 marks the system thread. The format of time depends on it, so read type before
	 * parsing time.
	 */
	private int type;
	private String uid;
	private String to_uid;
	private String name;
	private String face;
	private String imageurl;
	private String count;
	private String time;

	public int getType() {
		return type;
	}

	public String getUid() {
		return uid;
	}

	public String getTo_uid() {
		return to_uid;
	}

	public String getName() {
		return name;
	}

	public String getFace() {
		return face;
	}

	public String getImageurl() {
		return imageurl;
	}

	public String getCount() {
		return count;
	}

	public String getTime() {
		return time;
	}
}
