package com.example.tpp01.myapplication;

import com.ifangsoft.painimei.R;

/**
 * 昵称: InformationActivity request 3; UpDataUtils returns result 1 with "nickname" (the form of NameActivity).
 */
public class NickNameActivity extends NameActivity {
	{
		// Runs before onCreate, so NameActivity inflates this layout and saves under this key.
		key = "nickname";
		layout = R.layout.activity_nickname;
	}
}
