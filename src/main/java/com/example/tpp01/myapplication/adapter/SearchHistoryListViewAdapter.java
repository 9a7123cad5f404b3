/*
 * Shows search terms beneath a fixed first row that reads as a clear-history action, so every
 * position after 0 maps to list index position - 1.
 */
package com.example.tpp01.myapplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Search history rows: row 0 clears the history, row n is history entry n - 1.
 */
public class SearchHistoryListViewAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<String> list;

	public SearchHistoryListViewAdapter(Context context, ArrayList<String> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// One row more than the terms, so an empty list still shows the clear row; the list must
		// not be null.
		return list.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// Position 0 has no term behind it and yields null; position 3 yields list index 2.
		return position == 0 ? null : list.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The platform single-text layout has a TextView as its root, which is why the cast below
		// holds.
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
		((TextView) convertView).setText(position == 0 ? "清除搜索历史" : list.get(position - 1));
		return convertView;
	}
}
