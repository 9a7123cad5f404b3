/*
 * Caches a row's child views by id, so each findViewById runs once per row; view(id) returns the
 * cached view cast to whatever type the caller asks for.
 */
package com.example.tpp01.myapplication.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * 列表项的 ViewHolder：按 id 查找一次子控件并缓存。
 */
public class PxViewHolder {
	private final SparseArray<View> views = new SparseArray<View>();
	private final View convertView;

	public PxViewHolder(View convertView) {
		this.convertView = convertView;
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T view(int id) {
		View v = views.get(id);
		if (v == null) {
			v = convertView.findViewById(id);
			views.put(id, v);
		}
		return (T) v;
	}
}
