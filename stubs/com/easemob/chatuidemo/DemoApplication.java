// Stand-in for the Easemob chat demo's com.easemob.chatuidemo.DemoApplication: keeps the chat user name and password.
package com.easemob.chatuidemo;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class DemoApplication extends Application {
	public static String currentUserNick = "";
	public static DemoHXSDKHelper hxSDKHelper = new DemoHXSDKHelper();
	private static DemoApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static DemoApplication getInstance() {
		return instance;
	}

	private SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(this);
	}

	public String getUserName() {
		return prefs().getString("username", null);
	}

	public void setUserName(String username) {
		prefs().edit().putString("username", username).apply();
	}

	public void setPassword(String pwd) {
		prefs().edit().putString("pwd", pwd).apply();
	}
}
