/*
 * Personal signature editor. The save button stores the trimmed text under the "sign_info" key
 * through UpDataUtils. The back button and the hardware back key both close the screen with result
 * code 0 and an empty intent.
 */
package com.example.tpp01.myapplication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.tpp01.myapplication.utils.UpDataUtils;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.message.PushAgent;

/**
 * 个性签名
 */
public class GeActivity extends BaseActivity {

	@ViewInject(R.id.ge_bao)
	TextView bao;

	@ViewInject(R.id.qianming_et)
	EditText qianming_et;

	UpDataUtils upDataUtils;

	Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gexing);

		PushAgent.getInstance(this).onAppStart();

		ViewUtils.inject(this);

		// Created with this activity's context before the save listener is attached. The listener
		// itself calls the static baoCun method.
		upDataUtils = new UpDataUtils(context);

		bao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UpDataUtils.baoCun("sign_info", qianming_et.getText().toString().trim());
			}
		});
	}

	public void back(View v) {
		Intent intent = new Intent();
		setResult(0, intent);

		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Repeat events from a held back key go to the default handler instead of setting the
		// result again.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {

			Intent intent = new Intent();
			setResult(0, intent);

			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
