package com.example.tpp01.myapplication.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Home category grid: each cell shows an icon above its title.
 */
public class HomeGridAdapter extends BaseAdapter {
	private Context context;
	private int[] imgs;
	private String[] titles;

	public HomeGridAdapter(Context context, int[] imgs, String[] titles) {
		this.context = context;
		this.imgs = imgs;
		this.titles = titles;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		return titles[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv = convertView == null ? new TextView(context) : (TextView) convertView;
		tv.setGravity(Gravity.CENTER);
		tv.setText(titles[position]);
		tv.setCompoundDrawablesWithIntrinsicBounds(0, imgs[position], 0, 0);
		return tv;
	}
}
