package com.example.tpp01.myapplication.httpUtils;

import java.io.Serializable;

/**
 * 接口返回的公共部分（PxHttp 用 Gson 解析）：status、code、message。
 */
public class PxHttpResponse implements Serializable {
	private static final long serialVersionUID = 1L;

	/** code 为 OK 表示成功 */
	public static final int OK = 1;

	private int status;
	private int code;
	/** PxHttp 把带 "message" 键的返回都当失败，成功的结果里没有这个键，故默认空串 */
	private String message = "";

	public int getStatus() {
		return status;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
