/*
 * Reports each page's resume and pause to Umeng analytics, so a subclass that overrides these
 * callbacks must call super to keep its session counted.
 */
package com.example.tpp01.myapplication;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

/**
 * 所有普通页面的基类：友盟统计的页面会话（与 MainActivity1 的做法相同）。
 */
public class BaseActivity extends Activity {

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
