/*
 * Stores each host activity it attaches to in one static field shared by all fragments, so that
 * field holds whichever host attached last.
 */
package com.example.tpp01.myapplication.fragment;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * Fragment 基类：activity 为最近一次挂载 Fragment 的宿主 Activity（静态，子类及其回调直接使用）。
 */
public class BaseFragment extends Fragment {
	public static Activity activity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		BaseFragment.activity = activity;
	}
}
