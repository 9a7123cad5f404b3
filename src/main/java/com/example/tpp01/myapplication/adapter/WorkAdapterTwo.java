/*
 * Shows the images of a work one per row: PxBaseAdapter handles recycling, and each row's image
 * view is loaded by the given ImageLoader.
 */
package com.example.tpp01.myapplication.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.entity.PortI;
import com.ifangsoft.painimei.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 作品详情的图片列表: each image of the work at full width.
 */
public class WorkAdapterTwo extends PxBaseAdapter<PortI> {

	private ImageLoader imageLoader;

	public WorkAdapterTwo(Activity context, List<PortI> list, ImageLoader imageLoader) {
		super(context, list);
		this.imageLoader = imageLoader;
	}

	@Override
	public int getItemResourceId() {
		return R.layout.work_adapter_two;
	}

	@Override
	public void initItemView(PxViewHolder holder, List<PortI> list, int position) {
		// The URL is MyConfig.PAIPAI with the path appended as is, and holder.view caches the
		// ImageView once per recycled row.
		imageLoader.displayImage(MyConfig.PAIPAI + list.get(position).getPath(), (ImageView) holder.view(R.id.work_two_img));
	}
}
