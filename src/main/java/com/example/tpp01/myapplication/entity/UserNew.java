package com.example.tpp01.myapplication.entity;

/**
 * One user-message row (message/lists): sender face and nickname, time and text.
 */
public class UserNew {
	/**
	 * Field names match the reply keys exactly; renaming one means it stops being filled.
	 */
	private String faceT;
	private String nicknameT;
	private String create_time;
	private String msg;

	public String getFaceT() {
		return faceT;
	}

	public String getNicknameT() {
		return nicknameT;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getMsg() {
		return msg;
	}
}
