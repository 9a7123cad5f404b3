/*
 * Shows the sybz layout, runs xUtils ViewUtils injection on this activity and reports the app
 * start to Umeng's PushAgent; back() only closes the screen.
 */
package com.example.tpp01.myapplication;

import android.os.Bundle;
import android.view.View;

import com.ifangsoft.painimei.R;
import com.lidroid.xutils.ViewUtils;
import com.umeng.message.PushAgent;

public class SybzActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sybz);
		ViewUtils.inject(this);
		PushAgent.getInstance(this).onAppStart();
	}

	/**
	 * 返回按钮
	 * 
	 **/
	public void back(View v) {
		finish();
	}

}
