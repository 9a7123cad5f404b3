/*
 * Binds a simple list row: the title comes from the string list and the icon from imgs at the same
 * position. The listView_linear view is shown only at positions 1 and 4 and hidden everywhere
 * else. Because every branch sets that visibility, a recycled row never keeps the previous row's
 * setting.
 */
package com.example.tpp01.myapplication.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ifangsoft.painimei.R;
import com.umeng.message.PushAgent;

import java.util.List;

public class MyListAdapter extends PxBaseAdapter<String> {
	
	PushAgent mPushAgent;
	private SharedPreferences sp;
	private Context context1 ;
	private int[] imgs;
	
	@SuppressWarnings("deprecation")
	public MyListAdapter(Activity context, List<String> list, int[] imgs, Context context1) {
		super(context, list);
		this.imgs = imgs;
		mPushAgent = PushAgent.getInstance(context);
		sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		this.context1 = context1;
	}

	@Override
	public int getItemResourceId() {
		return R.layout.mylist_item;
	}

	@Override
	public void initItemView(final PxViewHolder viewHolder, List<String> list, int position) {
		// Every branch, including the final else, indexes imgs by position, so imgs must be at
		// least as long as the list.
		if(position == 1){
			((TextView) viewHolder.view(R.id.listView_linear)).setVisibility(View.VISIBLE);
			((ImageView) viewHolder.view(R.id.listView_image)).setImageResource(imgs[position]);
		}else if(position == 4){
			((TextView) viewHolder.view(R.id.listView_linear)).setVisibility(View.VISIBLE);
			((ImageView) viewHolder.view(R.id.listView_image)).setImageResource(imgs[position]);
		}else{
			((TextView) viewHolder.view(R.id.listView_linear)).setVisibility(View.GONE);
			((ImageView) viewHolder.view(R.id.listView_image)).setImageResource(imgs[position]);
		}
		((TextView) viewHolder.view(R.id.listView_title)).setText(list.get(position));

	}

}
