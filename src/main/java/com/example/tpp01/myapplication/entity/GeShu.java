/*
 * Holds one comment count, read through getNum.
 */
package com.example.tpp01.myapplication.entity;

/**
 * 评论个数 (Order/getCommentTwo).
 */
public class GeShu {
	private int num;

	public int getNum() {
		return num;
	}
}
