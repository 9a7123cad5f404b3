/*
 * Binds each portfolio to a row of the collectitem layout: the cover image is given a height from
 * the screen width and loaded, then the author's avatar, title, author name, price and order count
 * are filled in.
 */
package com.example.tpp01.myapplication.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.entity.Portfolio;
import com.ifangsoft.painimei.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PortfolioAdapter extends PxBaseAdapter<Portfolio> {


	private ImageLoader imageLoader;

	/**
	 * Built once per adapter from MyConfig.IMGURL with 60 and 60, then appended to every avatar
	 * URL.
	 */
	String zp = String.format(MyConfig.IMGURL, 60, 60);

	public PortfolioAdapter(Activity context, List<Portfolio> list,
			ImageLoader imageLoader) {
		super(context, list);
		this.imageLoader = imageLoader;

	}

	@Override
	public int getItemResourceId() {

		return R.layout.collectitem;
	}

	@Override
	public void initItemView(PxViewHolder viewHolder, List<Portfolio> list,
			int position) {

		Portfolio p = list.get(position);
		WindowManager win = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		// Height is half the display width minus 15 pixels, e.g. a 720-pixel-wide display gives
		// 345; the width fills the parent.
		int w = win.getDefaultDisplay().getWidth() / 2 - 15;
		RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, w);

		viewHolder.<ImageView> view(R.id.col_img).setLayoutParams(mParams);

		// The cover path is prefixed with MyConfig.PAIPAI, while the face value is used as given
		// with zp added after it.
		imageLoader.displayImage(MyConfig.PAIPAI + p.getCover(),
				viewHolder.<ImageView> view(R.id.col_img));

		imageLoader.displayImage(p.getFace() + zp,
				viewHolder.<ImageView> view(R.id.col_tou));
		viewHolder.<TextView> view(R.id.col_name).setText(p.getTitle());
		viewHolder.<TextView> view(R.id.col_user_name).setText(p.getTruename());
		viewHolder.<TextView> view(R.id.col_pia).setText("\uffe5" + p.getPrice());
		viewHolder.<TextView> view(R.id.col_num).setText(
				p.getOrder_num() + "人拍过");

	}

}
