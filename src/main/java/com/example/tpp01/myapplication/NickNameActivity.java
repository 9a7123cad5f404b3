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
 * 昵称: InformationActivity request 3; UpDataUtils returns result 1 with "nickname".
 */
public class NickNameActivity extends BaseActivity {

	@ViewInject(R.id.nickname_bao)
	TextView bao;

	@ViewInject(R.id.nickname_et)
	EditText nickname_et;

	UpDataUtils upDataUtils;

	Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nickname);

		PushAgent.getInstance(this).onAppStart();

		ViewUtils.inject(this);

		upDataUtils = new UpDataUtils(context);

		bao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UpDataUtils.baoCun("nickname", nickname_et.getText().toString().trim());
			}
		});
	}

	// Result 0 leaves the nickname unchanged in InformationActivity.
	public void back(View v) {
		Intent intent = new Intent();
		setResult(0, intent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			back(null);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
