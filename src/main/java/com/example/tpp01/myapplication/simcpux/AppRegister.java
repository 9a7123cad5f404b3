/*
 * Registers the app with WeChat using Constants.APP_ID whenever this receiver gets a broadcast;
 * the intent's contents are not read.
 */
package com.example.tpp01.myapplication.simcpux;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付
 *
 */
public class AppRegister extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		/**
		 * 将该app注册到微信
		 */
		WXAPIFactory.createWXAPI(context, null).registerApp(Constants.APP_ID);
	}
}
