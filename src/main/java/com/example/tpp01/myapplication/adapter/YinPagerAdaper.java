/*
 * Pages the given guide images plus one empty page after them. Tapping the last image, or the
 * pager making the empty page current, calls enter(). enter() writes "false" under
 * "guide_activity" in my_pref, starts MainActivity1 and finishes the host activity, and the
 * entered flag limits that to one run.
 */
package com.example.tpp01.myapplication.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.tpp01.myapplication.MainActivity1;

import java.util.List;

/**
 * First-run guide pages. Leaving the last page (tapping it, or swiping on to the blank page after
 * it) stores the "guide_activity" flag SplashActivity reads and enters the app.
 */
public class YinPagerAdaper extends PagerAdapter {
	private List<ImageView> views;
	private Activity activity;
	private boolean entered;

	public YinPagerAdaper(List<ImageView> views, Activity activity) {
		this.views = views;
		this.activity = activity;
	}

	private void enter() {
		if (entered)
			return;
		// Set before the work because ViewPager calls setPrimaryItem again on each layout pass
		// while the empty page is current; without this flag MainActivity1 would start more than
		// once.
		entered = true;
		activity.getSharedPreferences("my_pref", Context.MODE_PRIVATE).edit().putString("guide_activity", "false").commit();
		activity.startActivity(new Intent(activity, MainActivity1.class));
		activity.finish();
	}

	@Override
	public int getCount() {
		// One more page than there are images, for the empty page whose selection triggers entry.
		return views.size() + 1;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = position < views.size() ? views.get(position) : new View(activity);
		if (position == views.size() - 1)
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					enter();
				}
			});
		container.addView(view);
		return view;
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		if (position == views.size())
			enter();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
