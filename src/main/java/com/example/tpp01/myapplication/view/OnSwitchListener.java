package com.example.tpp01.myapplication.view;

/**
 * MyToggleButton 被用户切换时的回调。
 */
public interface OnSwitchListener {
	void onSwitched(boolean isSwitchOn);
}
