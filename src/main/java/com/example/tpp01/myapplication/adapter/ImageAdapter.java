/*
 * Supplies one full-size ImageView per image path for a Gallery, loading each image through the
 * shared ImageLoader. Every getView call also rewrites the external counter TextView with the
 * 1-based position and the total. getItem, getItemId and getView all overwrite ownposition, so it
 * holds whichever position was most recently passed to any of them.
 */
package com.example.tpp01.myapplication.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.tpp01.myapplication.config.MyConfig;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ImageAdapter extends BaseAdapter {
	/** Context instance */
	private Context mContext;

	/** List<String> list */
	private List<String> list;
	private ImageLoader imageLoader;
	
	private int ownposition;
	
	public int getOwnposition(){
		return ownposition;
	}
	
	private TextView num;
	
	public void setOwnposition(int ownposition){
		this.ownposition = ownposition;
	}
	
	public ImageAdapter(Context c, List<String> list,ImageLoader imageLoader,TextView num) {
		mContext = c;
		this.list = list;
		this.imageLoader = imageLoader;
		this.num = num;
	}

	/**
	 * 
	 * @see android.widget.SpinnerAdapter#getCount()
	 */
	public int getCount() {
		return list.size();
	}

	/**
	 * 
	 * @see android.widget.SpinnerAdapter#getItem(int)
	 */
	public Object getItem(int position) {
		ownposition = position;
		return position;
	}

	/**
	 * 
	 * @see android.widget.SpinnerAdapter#getItemId(int)
	 */
	public long getItemId(int position) {
		ownposition = position;
		return position;
	}

	/**
	 * Returns an ImageView based on the position
	 * 
	 * @param position
	 *            - to get the ImageView for
	 * @param convertView
	 * @param parent
	 * @return ImageView
	 */
	public View getView(int position, View convertView, ViewGroup parent) {

		ownposition = position;
		// No view is recycled: convertView is ignored, and each call builds a new ImageView with a
		// black background that fills the Gallery cell.
		ImageView imageview = new ImageView(mContext);

		imageview.setBackgroundColor(Color.BLACK);
		imageview.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageview.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
		// For position 0 in a list of 5, the counter reads "1/5".
		num.setText((position+1)+"/"+list.size());
		
		// startsWith("http") also matches "https" URLs. Anything else is taken as a relative path
		// and prefixed with MyConfig.PAIPAI.
		if(list.get(position).startsWith("http")){
			imageLoader.displayImage(list.get(position), imageview);
		}else{
			
		// 这里是框架接口方法
		imageLoader.displayImage(MyConfig.PAIPAI+list.get(position), imageview);
		}
		return imageview;
	}
}
