package com.example.tpp01.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.utils.FenXUtil;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 邀约：invite friends to a work ("syte" 0, "mid" + work "id") or a photographer ("syte" 1, "mid"):
 * shows the page link and sets it as the share content.
 */
public class PartakeActivity extends BaseActivity {
	@ViewInject(R.id.partake_tv)
	TextView text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_partake);
		ViewUtils.inject(this);
		Intent intent = getIntent();
		String url;
		// A missing "syte" counts as 0, the work page, which needs both "id" and "mid".
		if (intent.getIntExtra("syte", 0) == 1) {
			url = String.format(MyConfig.PHOTOGRAPHERDATAWEB, intent.getStringExtra("mid"));
		} else {
			url = String.format(MyConfig.PORTFOLIODATAWEB, intent.getStringExtra("id"), intent.getStringExtra("mid"));
		}
		text.setText("邀请好友一起来拍：\n" + url);
		new FenXUtil(this);
		// The shared link is the same one shown in the text.
		FenXUtil.fx(0, url, R.drawable.ic_laun, null);
	}

	public void back(View v) {
		finish();
	}
}
