package com.example.tpp01.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.ifangsoft.painimei.R;

/**
 * 启动时的界面
 */
public class QiActivity extends BaseActivity {
	Intent intent;
	//延迟5S
	private final int SPLASH_DISPLAY_LENGHT = 5000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qidong);
		// The Handler is bound to the main thread's looper, so run() executes on the UI thread
		// after the delay.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Opens MainActivity1 unless the user has already left this screen with back
				// during the delay.
				if (QiActivity.this.isFinishing()) return;
				Intent mainIntent = new Intent(QiActivity.this, MainActivity1.class);
				QiActivity.this.startActivity(mainIntent);
				QiActivity.this.finish();
			}

		}, SPLASH_DISPLAY_LENGHT);
	}
}
