/*
 * Hosts OrderFragment in order_box. It extends FragmentActivity for the support fragment manager,
 * so BaseActivity's analytics callbacks do not run here.
 */
package com.example.tpp01.myapplication;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.example.tpp01.myapplication.fragment.OrderFragment;
import com.ifangsoft.painimei.R;
import com.umeng.message.PushAgent;

/**
 * 我的订单：hosts OrderFragment, which loads the list itself (no arguments).
 */
public class OrderActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order);
		PushAgent.getInstance(this).onAppStart();
		// Added only on first creation; after a recreation the fragment manager restores the
		// existing fragment, and adding again would stack a second one.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.order_box, new OrderFragment()).commit();
		}
	}

	public void back(View v) {
		finish();
	}
}
