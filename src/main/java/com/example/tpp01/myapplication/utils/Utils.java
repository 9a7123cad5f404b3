package com.example.tpp01.myapplication.utils;

import android.os.Handler;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 聊天用的公共数据。
 */
public class Utils {
	/** 当前聊天对象的 uid */
	public static String CHAT_UID = "";
	/** 聊天界面输入区的 Handler，由 SiXiActivity 设置 */
	public static Handler handlerInput;

	public static String getNowDate() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}
