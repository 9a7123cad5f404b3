/*
 * Holds the WeChat app id, merchant number and API key as fixed strings; AppRegister reads APP_ID.
 */
package com.example.tpp01.myapplication.simcpux;

/**
 *微信常量
 *
 */
public class Constants {
	// APP_ID替换为你的应用从官方网站申请到的合法appId
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";
	public static final String MCH_ID = "YOUR_MCH_ID";// 商户号
	public static final String API_KEY = "YOUR_API_KEY";
}
