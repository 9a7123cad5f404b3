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
import com.umeng.message.PushAgent;

/**
 * 姓名: InformationActivity request 2; UpDataUtils returns result 1 with "truename".
 * NickNameActivity is the same form for "nickname" (request 3).
 */
public class NameActivity extends BaseActivity {

	/**
	 * NickNameActivity overwrites both in its instance initializer, which runs before onCreate
	 * reads them.
	 */
	String key = "truename";
	int layout = R.layout.activity_name;

	TextView bao;
	EditText name_et;

	UpDataUtils upDataUtils;

	Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout);

		PushAgent.getInstance(this).onAppStart();

		// found by id: ViewUtils fills only fields declared in the injected class, and NickNameActivity extends this one
		bao = (TextView) findViewById(R.id.name_bao);
		name_et = (EditText) findViewById(R.id.name_et);

		upDataUtils = new UpDataUtils(context);

		bao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The trimmed text is sent as is, even when empty.
				UpDataUtils.baoCun(key, name_et.getText().toString().trim());
			}
		});
	}

	// InformationActivity reads "truename" for request 2 without checking the result code,
	// so an empty value is returned to leave the name unchanged (request 3 checks it).
	public void back(View v) {
		Intent intent = new Intent();
		intent.putExtra(key, "");
		setResult(0, intent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Hardware back takes the same path, so the caller still gets the empty key value.
		// Held-key repeats are ignored.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			back(null);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
