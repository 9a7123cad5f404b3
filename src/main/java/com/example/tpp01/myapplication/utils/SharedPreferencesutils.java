package com.example.tpp01.myapplication.utils;

import android.content.Context;

/**
 * 按文件名和键读写字符串类型的 SharedPreferences。
 */
public class SharedPreferencesutils {

	public static void save(String key, String value, Context context, String fileName) {
		context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	public static String get(String key, Context context, String fileName) {
		return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, null);
	}
}
