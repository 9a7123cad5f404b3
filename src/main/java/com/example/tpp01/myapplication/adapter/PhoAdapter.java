/*
 * Binds work rows for one photographer. Each row loads a cover image from MyConfig.PAIPAI plus the
 * cover path plus a size suffix, and shows the title, a price prefixed with "￥" and an order count
 * followed by "人拍过". The avatar URL and name passed to the constructor are the same on every row.
 * Image loading goes through the ImageLoader the caller passes in.
 */
package com.example.tpp01.myapplication.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.entity.Pho;
import com.ifangsoft.painimei.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PhoAdapter extends PxBaseAdapter<Pho> {
	/**
	 * Built once per adapter by formatting MyConfig.IMGURL with 80 and 60. It is appended to every
	 * cover URL.
	 */
	String zp = String.format(MyConfig.IMGURL, 80, 60);
	private ImageLoader imageLoader;
	private String name;
	private String imageurl;

	public PhoAdapter(Activity context, List<Pho> list, ImageLoader imageLoader, String name, String imageurl) {
		super(context, list);
		this.imageLoader = imageLoader;
		this.imageurl = imageurl;
		this.name=name;
	}

	@Override
	public int getItemResourceId() {
		return R.layout.pho;
	}

	@Override
	public void initItemView(PxViewHolder viewHolder, List<Pho> list, int position) {
		Pho pho = list.get(position);
		imageLoader.displayImage(MyConfig.PAIPAI + pho.getCover() + zp, ((ImageView) viewHolder.view(R.id.pho_img)));
		// Every row gets the same avatar URL from the constructor.
		imageLoader.displayImage(imageurl, ((ImageView) viewHolder.view(R.id.pho_tou)));
		((TextView) viewHolder.view(R.id.pho_name)).setText(pho.getTitle());
		((TextView) viewHolder.view(R.id.pho_user_name)).setText(name);
		((TextView) viewHolder.view(R.id.pho_pia)).setText("￥" + pho.getPrice());
		((TextView) viewHolder.view(R.id.pho_num)).setText(pho.getOrder_num() + "人拍过");
	}

}
