/*
 * Base for list adapters that supplies the count, item lookup and row recycling, while a subclass
 * names the row layout and fills each row. getView inflates a row only when no recycled view is
 * passed in and stores a new PxViewHolder as its tag. It then passes that holder, the whole list
 * and the position to initItemView.
 */
package com.example.tpp01.myapplication.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类：子类只给出条目布局 getItemResourceId() 和绑定 initItemView(...)。
 */
public abstract class PxBaseAdapter<T> extends BaseAdapter {
	protected Activity context;
	protected List<T> list;

	public PxBaseAdapter(Activity context, List<T> list) {
		this.context = context;
		this.list = list;
	}

	public abstract int getItemResourceId();

	public abstract void initItemView(PxViewHolder viewHolder, List<T> list, int position);

	@Override
	public int getCount() {
		// A null list shows as empty, so getItem is never reached for it.
		return list == null ? 0 : list.size();
	}

	@Override
	public T getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(getItemResourceId(), parent, false);
			convertView.setTag(new PxViewHolder(convertView));
		}
		initItemView((PxViewHolder) convertView.getTag(), list, position);
		return convertView;
	}
}
