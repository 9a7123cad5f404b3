/*
 * Fills the settings list from the parallel titles and imgs arrays, both seven long, through
 * MoreAdapter, and acts on taps by position. Rows 0 to 3 open their screens, row 5 opens
 * ClearActivity for a result, and rows 4 and 6 do nothing here. When ClearActivity answers with
 * code 4, the adapter is told to redraw.
 */
package com.example.tpp01.myapplication.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.tpp01.myapplication.ActActivity;
import com.example.tpp01.myapplication.ClearActivity;
import com.example.tpp01.myapplication.SybzActivity;
import com.example.tpp01.myapplication.XiTieActivity;
import com.example.tpp01.myapplication.XieYiActivity;
import com.example.tpp01.myapplication.adapter.MoreAdapter;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.Arrays;

/**
 * 更多设置：seven rows in MoreAdapter's order (4 version, 5 cache size, 6 push switch).
 */
public class MoreFragment extends BaseFragment implements AdapterView.OnItemClickListener {
	@ViewInject(R.id.more_listView)
	ListView listView;
	MoreAdapter adapter;
	/**
	 * Row order matters: onItemClick switches on these indexes, so reordering titles means
	 * updating imgs and the switch as well.
	 */
	String[] titles = {"使用帮助", "用户协议", "喜帖生成", "精彩活动", "当前版本", "清除缓存", "消息推送"};
	int[] imgs = {android.R.drawable.ic_menu_help, android.R.drawable.ic_menu_info_details, android.R.drawable.ic_menu_edit,
			android.R.drawable.ic_menu_gallery, android.R.drawable.ic_menu_info_details, android.R.drawable.ic_menu_delete,
			android.R.drawable.ic_popup_reminder};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.more_fragment, container, false);
		// Fills the @ViewInject fields from the inflated view; listView is null until this runs,
		// so it must come before setAdapter.
		ViewUtils.inject(this, view);
		// activity is the static BaseFragment field set in onAttach, which runs before
		// onCreateView, so it is set by this point.
		adapter = new MoreAdapter(activity, Arrays.asList(titles), imgs, activity);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (position) {
			case 0:
				startActivity(new Intent(activity, SybzActivity.class));
				break;
			case 1:
				startActivity(new Intent(activity, XieYiActivity.class));
				break;
			case 2:
				startActivity(new Intent(activity, XiTieActivity.class).putExtra("type", "0"));
				break;
			case 3:
				startActivity(new Intent(activity, ActActivity.class));
				break;
			case 5:
				startActivityForResult(new Intent(activity, ClearActivity.class), 1);
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// ClearActivity returns 4 after clearing (3 = cancelled); row 5 re-reads the cache size on bind.
		if (resultCode == 4) {
			adapter.notifyDataSetChanged();
		}
	}
}
