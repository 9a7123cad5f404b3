/*
 * Pages a ready-made list of ImageViews, one per page. Each view is added to the pager when its
 * page is created and removed when the page is destroyed.
 */
package com.example.tpp01.myapplication.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.tpp01.myapplication.entity.LunBoTu;

import java.util.List;

/**
 * Home banner pages: one ImageView per LunBoTu item.
 */
public class ViewPagerAdapter extends PagerAdapter {
	private List<ImageView> views;

	public ViewPagerAdapter(Context context, List<ImageView> views, List<LunBoTu> list) {
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the view itself as the page key, so comparing by identity is
		// enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position));
		return views.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
