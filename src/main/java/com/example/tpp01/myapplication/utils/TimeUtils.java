package com.example.tpp01.myapplication.utils;

/**
 * 活动时间状态。
 */
public class TimeUtils {

	/**
	 * @param start 开始时间（秒）
	 * @param end   结束时间（秒）
	 * @return "0" 未开始，"2" 进行中，"1" 已结束
	 */
	public String getState(String start, String end) {
		long now = System.currentTimeMillis() / 1000;
		if (now < Long.parseLong(start)) {
			return "0";
		}
		return now <= Long.parseLong(end) ? "2" : "1";
	}
}
