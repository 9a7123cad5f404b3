package com.example.tpp01.myapplication.utils;

import com.example.tpp01.myapplication.app.BaseApplication;
import com.example.tpp01.myapplication.config.MyConfig;

/**
 * 网络状态：0 有网络，1 没有网络。
 */
public class NetworkStatus {

	public static int networkStatus() {
		return MyConfig.isNetworkConnected(BaseApplication.getBaseApplication()) ? 0 : 1;
	}
}
