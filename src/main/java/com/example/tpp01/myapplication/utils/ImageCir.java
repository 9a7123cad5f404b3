package com.example.tpp01.myapplication.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

/**
 * 用 Universal Image Loader 把网络图片显示成圆形（头像）。
 */
public class ImageCir {
	private static final DisplayImageOptions OPTIONS = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true).displayer(new CircleBitmapDisplayer()).build();

	public static void displayImage2Circle(ImageView imageView, String url) {
		ImageLoader.getInstance().displayImage(url, imageView, OPTIONS);
	}
}
