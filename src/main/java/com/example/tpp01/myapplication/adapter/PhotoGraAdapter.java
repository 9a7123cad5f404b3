/*
 * Binds photographer rows. Each row shows a circular avatar from the face URL plus a size suffix,
 * the name, address and shooting style, and view and order counts after the "浏览量：" and "拍摄量："
 * prefixes.
 */
package com.example.tpp01.myapplication.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.entity.Phtographer;
import com.example.tpp01.myapplication.utils.ImageCir;
import com.ifangsoft.painimei.R;

import java.util.List;

public class PhotoGraAdapter extends PxBaseAdapter<Phtographer> {
	/**
	 * Formed once from MyConfig.IMGURL with 60 and 60. Unlike the cover URLs in PhoAdapter, no
	 * MyConfig.PAIPAI prefix is added, so getFace() itself serves as the URL's base.
	 */
	String zp = String.format(MyConfig.IMGURL, 60, 60);
	private ImageCir cir = new ImageCir();

	public PhotoGraAdapter(Activity context, List<Phtographer> list) {
		super(context, list);
	}

	@Override
	public int getItemResourceId() {
		return R.layout.attenlistitem;
	}

	@Override
	public void initItemView(PxViewHolder viewHolder, List<Phtographer> list,
			int position) {
		Phtographer p = list.get(position);
		ImageCir.displayImage2Circle(
				(ImageView) viewHolder.view(R.id.atten_img),
				p.getFace() + zp);
		((TextView) viewHolder.view(R.id.atten_name)).setText(p.getTruename());
		((TextView) viewHolder.view(R.id.atten_add)).setText(p.getAddress());
		((TextView) viewHolder.view(R.id.atten_stype)).setText(p
				.getShoot_style());
		((TextView) viewHolder.view(R.id.atten_look)).setText("浏览量："
				+ p.getViews());
		((TextView) viewHolder.view(R.id.atten_pai)).setText("拍摄量："
				+ p.getOrder_num());
	}

}
