package com.example.tpp01.myapplication.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.RadioGroup;

import java.util.List;

/**
 * 从第一个 Fragment 开始的 TabUtils（登录/注册、作品/摄影师）。
 */
public class TabUtilss extends TabUtils {

	public TabUtilss(FragmentManager manager, List<Fragment> fragments, int fragmentContentId, RadioGroup rgs) {
		super(manager, fragments, fragmentContentId, rgs, 0);
	}
}
