package com.example.tpp01.myapplication.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.RadioGroup;

import java.util.List;

/**
 * RadioGroup 切换 Fragment：第 i 个按钮选中时容器里换成 fragments.get(i)，并把下标告诉监听者。
 */
public class TabUtils implements RadioGroup.OnCheckedChangeListener {
	private final FragmentManager manager;
	private final List<Fragment> fragments;
	private final int fragmentContentId;
	private final RadioGroup rgs;
	private int currentTab = -1;
	private OnRgsExtraCheckedChangedListener onRgsExtraCheckedChangedListener;

	public TabUtils(FragmentManager manager, List<Fragment> fragments, int fragmentContentId, RadioGroup rgs, int currentTab) {
		this.manager = manager;
		this.fragments = fragments;
		this.fragmentContentId = fragmentContentId;
		this.rgs = rgs;
		showTab(currentTab);
		rgs.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
		for (int i = 0; i < rgs.getChildCount(); i++) {
			if (rgs.getChildAt(i).getId() == checkedId) {
				showTab(i);
				if (onRgsExtraCheckedChangedListener != null) {
					onRgsExtraCheckedChangedListener.OnRgsExtraCheckedChanged(radioGroup, checkedId, i);
				}
			}
		}
	}

	private void showTab(int index) {
		if (index != currentTab) {
			manager.beginTransaction().replace(fragmentContentId, fragments.get(index)).show(fragments.get(index)).commit();
			currentTab = index;
		}
	}

	public void setOnRgsExtraCheckedChangedListener(OnRgsExtraCheckedChangedListener listener) {
		this.onRgsExtraCheckedChangedListener = listener;
	}

	public interface OnRgsExtraCheckedChangedListener {
		void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index);
	}
}
