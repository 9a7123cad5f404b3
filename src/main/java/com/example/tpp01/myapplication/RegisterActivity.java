/*
 * Hosts the login and register fragments and switches between them with a radio group. init builds
 * the fragment list and hands it, the container id and the group to TabUtilss. TabUtilss calls
 * OnRgsExtraCheckedChanged on each change, so the title follows the selected tab. A touch while a
 * view has focus hides the soft keyboard, and both the back button and the back key lead to
 * MainActivity1.
 */
package com.example.tpp01.myapplication;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.tpp01.myapplication.fragment.EnroolFragment;
import com.example.tpp01.myapplication.fragment.LoginFragment;
import com.example.tpp01.myapplication.utils.TabUtilss;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录注册界面
 */
public class RegisterActivity extends FragmentActivity implements TabUtilss.OnRgsExtraCheckedChangedListener {
	@ViewInject(R.id.register)
	RadioGroup radioGroup;
	@ViewInject(R.id.register_title)
	TextView title;
	//装Fragment
	List<Fragment> fragments;
	TabUtilss tabUtilss;
	/**
	 * Looked up by the tab index from TabUtilss, so the order must match fragments: index 0 is
	 * login and index 1 is register.
	 */
	String[] titles = {"登录", "注册"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register);
		// inject must run before init, which passes the injected radioGroup to TabUtilss.
		ViewUtils.inject(this);
		PushAgent.getInstance(this).onAppStart();
		init();
	}

	private void init() {
		fragments = new ArrayList<>();
		fragments.add(new LoginFragment());
		fragments.add(new EnroolFragment());
		FragmentManager manager = getSupportFragmentManager();
		tabUtilss = new TabUtilss(manager, fragments, R.id.register_fragment, radioGroup);
		tabUtilss.setOnRgsExtraCheckedChangedListener(this);

	}

	/**
	 * 设置点击屏幕设置隐藏键盘
	 */
	@SuppressLint("NewApi")
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = false;
		// When a view has focus, the touch only hides the keyboard and super is skipped; the
		// return value tells whether the keyboard was hidden.
		if (getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			handled = mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		} else {
			handled = super.onTouchEvent(event);
		}
		return handled;
	}

	@Override
	public void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index) {
		title.setText(titles[index]);

	}

	public void back(View v) {
		Intent intent = new Intent(this, MainActivity1.class);
		startActivity(intent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first back press goes to MainActivity1 and finishes this screen, consuming the
		// event; repeats fall through to super.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			Intent intent = new Intent(this, MainActivity1.class);
			startActivity(intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
