/*
 * Read-only record of one comment: score, username, face image and content, all strings with
 * getters only.
 */
package com.example.tpp01.myapplication.entity;

/**
 * 评论 (Order/getComment); score is "1" good, "0" neutral, "-1" bad.
 */
public class PingLun {
	private String score;
	private String username;
	private String face;
	private String content;

	public String getScore() {
		return score;
	}

	public String getUsername() {
		return username;
	}

	public String getFace() {
		return face;
	}

	public String getContent() {
		return content;
	}
}
