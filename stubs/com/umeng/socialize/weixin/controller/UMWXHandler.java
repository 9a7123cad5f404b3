// Stand-in for the Umeng share SDK's com.umeng.socialize.weixin.controller.UMWXHandler (WeChat / Moments).
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {
	private final String appId, appSecret;
	private boolean toCircle;

	public UMWXHandler(Context context, String appId, String appSecret) {
		this.appId = appId;
		this.appSecret = appSecret;
	}

	/**
	 * This only records the flag; unlike the Umeng SDK, nothing here shares to Moments.
	 */
	public void setToCircle(boolean toCircle) {
		this.toCircle = toCircle;
	}
}
