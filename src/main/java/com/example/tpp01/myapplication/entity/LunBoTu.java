package com.example.tpp01.myapplication.entity;

/**
 * 轮播图 (index/slider); cover is a full URL or a path under MyConfig.PAIPAI.
 */
public class LunBoTu {
	/**
	 * Check for a scheme before prepending MyConfig.PAIPAI, since both forms occur.
	 */
	private String cover;

	public String getCover() {
		return cover;
	}
}
