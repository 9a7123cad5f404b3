/*
 * Converts between dates, millisecond timestamps and display strings. Every method builds a fresh
 * SimpleDateFormat into the shared static sf before using it, so no method relies on a pattern
 * another one left behind.
 */
package com.example.tpp01.myapplication.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具
 * 
 */
public class DataUtil {

	private static SimpleDateFormat sf = null;

	/**
	 * 获取系统时间
	 */
	public static String getCurrentDate() {
		Date d = new Date();
		sf = new SimpleDateFormat("yyyy年MM月dd日");
		return sf.format(d);
	}

	/**
	 * 获取系统时间
	 */
	public static int[] getCurrentDate1() {
		Date d = new Date();
		sf = new SimpleDateFormat("yyyy-MM-dd");
		// The yyyy-MM-dd text split on "-" gives three parts, so the array holds year, month
		// (counted from 1, not 0) and day in that order.
		String[] parts = sf.format(d).split("-");
		int[] date = new int[3];
		for (int i = 0; i < parts.length; i++) {
			date[i] = Integer.parseInt(parts[i]);
		}

		return date;
	}

	/**
	 * 比较用户选择的时间与当前时间，始终返回true
	 * 
	 * @param date
	 *            时间
	 * @return
	 * @throws Exception
	 */

	public static boolean DateCompare(Date date) throws Exception {
		Date d = new Date();
		// A null date throws NullPointerException at getTime before any result is returned.
		if (Math.abs(date.getTime() - d.getTime()) > 3) {
			return true;
		} else {
			return true;
		}
	}

	/**
	 * long类型转换为时间格式
	 * 
	 * @param time
	 * @return
	 */
	public static String getDateToString(long time) {
		Date d = new Date(time);
		sf = new SimpleDateFormat("yyyy年MM月dd日");
		return sf.format(d);
	}

	/**
	 * 时间戳转时间 字符串
	 * 
	 * @param time
	 * @return
	 */

	public static String getDateToStringtwo(String time) {
		sf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		// time must be decimal millisecond text; anything else makes Long.parseLong throw
		// NumberFormatException.
		Date date = new Date(Long.parseLong(time));
		return sf.format(date);
	}

	/**
	 * 通过String字符串转换为long
	 * 
	 * @param time
	 * @return
	 */

	public static long getStringToDate(String time) {
		sf = new SimpleDateFormat("yyyy年MM月dd日");
		// date starts as the current time, so text that doesn't match the pattern yields the
		// current milliseconds after the stack trace is printed.
		Date date = new Date();
		try {
			date = sf.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date.getTime();
	}
}
