/*
 * Confirmation screen for clearing cached data. Confirm clears all cache and closes with result
 * code 4, while cancel, or any touch that reaches the activity itself, closes with result code 3.
 * Tapping the inner layout shows a hint toast instead of closing.
 */
package com.example.tpp01.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.utils.DataCleanManager;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class ClearActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.tv_que)
	private TextView confirm;

	@ViewInject(R.id.tv_cancel)
	private TextView cancel;

	@ViewInject(R.id.l_layout)
	private LinearLayout layout;

	Intent intent = new Intent();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.clearmenu);

		ViewUtils.inject(this);

		// Because the content layout is clickable, taps on it are consumed there and never reach
		// onTouchEvent, which would close the screen.
		layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				MyConfig.initToast("提示：点击窗口外部关闭窗口！", ClearActivity.this);

			}
		});

		cancel.setOnClickListener(this);
		confirm.setOnClickListener(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches that no view handled land here and are treated the same as cancel.
		setResult(3, intent);

		finish();
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_que:

			DataCleanManager.clearAllCache(this);
			setResult(4, intent);

			finish();
			break;
		case R.id.tv_cancel:

			setResult(3, intent);

			finish();
			break;

		default:
			break;
		}
	}

}
