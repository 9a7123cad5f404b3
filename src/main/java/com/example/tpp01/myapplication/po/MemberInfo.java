package com.example.tpp01.myapplication.po;

/**
 * The chat contact: uid, nickname and head picture.
 */
public class MemberInfo {
	private String uid;
	private String nickname;
	private String thumb;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}
}
