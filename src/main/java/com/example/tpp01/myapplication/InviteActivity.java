/*
 * Shows an invite message built from the user's id and MyConfig.PAIPAI1, and prepares a share
 * through FenXUtil with that same link and the launcher icon.
 */
package com.example.tpp01.myapplication;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.utils.FenXUtil;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 邀请好友：shows the invite text with the user's id as invite code and sets up the share content.
 */
public class InviteActivity extends BaseActivity {
	@ViewInject(R.id.invite_tv)
	TextView text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite);
		ViewUtils.inject(this);
		// MyConfig.ID is read when the page opens, so it must already hold the signed-in user's
		// id.
		text.setText("邀请好友一起来拍你媚，拍照就上拍你媚！\n我的邀请码：" + MyConfig.ID + "\n" + MyConfig.PAIPAI1);
		new FenXUtil(this);
		FenXUtil.fx(0, MyConfig.PAIPAI1, R.drawable.ic_laun, null);
	}

	public void back(View v) {
		finish();
	}
}
