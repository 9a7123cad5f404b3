/*
 * Pages through a list of image paths passed in the intent, creating one ImageView per page and
 * loading it through the shared ImageLoader with MyConfig.PAIPAI prefixed. A missing list gives an
 * empty pager rather than a crash, because getCount reports zero.
 */
package com.example.tpp01.myapplication;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.tpp01.myapplication.config.MyConfig;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 作品图片: WorkerAdapter page tap, extras "list" (the photographer's cover paths, relative to
 * MyConfig.PAIPAI) and "position" (the tapped page). Shows them in a ViewPager, opened at position.
 */
public class GalleryActivity extends BaseActivity {

	@ViewInject(R.id.gallery_pager)
	ViewPager pager;

	ArrayList<String> list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery);
		ViewUtils.inject(this);
		list = getIntent().getStringArrayListExtra("list");
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return list == null ? 0 : list.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Each page object is its own view, so the view returned by instantiateItem is
				// matched by identity.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// Pages are built on demand and removed in destroyItem, so only the pages near the
				// current one hold views.
				ImageView imageView = new ImageView(GalleryActivity.this);
				ImageLoader.getInstance().displayImage(MyConfig.PAIPAI + list.get(position), imageView);
				container.addView(imageView);
				return imageView;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		// Called after the adapter is set, because setCurrentItem needs the page count; ViewPager
		// clamps a position past the end.
		pager.setCurrentItem(getIntent().getIntExtra("position", 0));
	}

	public void back(View v) {
		finish();
	}
}
