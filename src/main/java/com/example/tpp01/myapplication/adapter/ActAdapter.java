/*
 * Binds each ActI to one row of the actiitem layout. The cover path is resolved and handed to the
 * shared ImageLoader, and the title and enrollment fields go into TextViews. TimeUtils.getState,
 * given the enroll start and end times, picks the background and label texts of two RadioButtons.
 * Tapping the cover or the second button opens WebViewActivity with a URL built from
 * MyConfig.ACTDATA and the item's id, and passes the item's title as an extra.
 */
package com.example.tpp01.myapplication.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.tpp01.myapplication.WebViewActivity;
import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.entity.ActI;
import com.example.tpp01.myapplication.utils.TimeUtils;
import com.ifangsoft.painimei.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ActAdapter extends PxBaseAdapter<ActI> {
	
	ImageLoader imageLoader;
	TimeUtils timeUtils;
	public ActAdapter(Activity context, List<ActI> list, ImageLoader imageLoader) {
		super(context, list);
		this.imageLoader = imageLoader;
		// One instance is created per adapter and reused for every row's state lookup.
		timeUtils = new TimeUtils();
	}
	
	@Override
	public int getItemResourceId() {
		return R.layout.actiitem;
	}

	@Override
	public void initItemView(PxViewHolder viewHolder, final List<ActI> list, final int position) {
		ActI ac = list.get(position);
		// getCover() must not return null, because contains() is called on it directly below.
		String img = ac.getCover();
		// Covers that already contain "http:" or "https:" are used unchanged; any other value is
		// treated as a relative path and prefixed with MyConfig.PAIPAI.
		if(img.contains("http:") || img.contains("https:")){
			
		}else{
			img = MyConfig.PAIPAI+ac.getCover();
		}
		imageLoader.displayImage(img,  (ImageView) viewHolder.view(R.id.actI_img));
		((TextView) viewHolder.view(R.id.actI_title)).setText(ac.getTitle());
		((TextView) viewHolder.view(R.id.actI_p_num)).setText(ac.getEnroll_num());
		((TextView) viewHolder.view(R.id.actI_tit)).setText(ac.getEnroll_limit());
		
		String startTime = ac.getEnroll_start();
		String endTime = ac.getEnroll_end();
		// Only the strings "0" and "2" get their own branch. Every other value falls to the last
		// branch, which sets the eidt_zzjxhs background and the third pair of label texts.
		String state = timeUtils.getState(startTime,endTime);

		if(state.equals("0")){
			((RadioButton) viewHolder.view(R.id.actI_state)).setBackgroundResource(R.drawable.eidt_zzjxlx);
			((RadioButton) viewHolder.view(R.id.actI_state)).setText("即将开始");
			((RadioButton) viewHolder.view(R.id.actI_ljbm)).setText("立即报名");
		}else if(state.equals("2")){
			((RadioButton) viewHolder.view(R.id.actI_state)).setBackgroundResource(R.drawable.eidt_zzjxlx);
			((RadioButton) viewHolder.view(R.id.actI_state)).setText("正在进行");
			((RadioButton) viewHolder.view(R.id.actI_ljbm)).setText("立即报名");
		}else{
			((RadioButton) viewHolder.view(R.id.actI_state)).setBackgroundResource(R.drawable.eidt_zzjxhs);
			((RadioButton) viewHolder.view(R.id.actI_state)).setText("往期回顾");
			((RadioButton) viewHolder.view(R.id.actI_ljbm)).setText("查看详情");
		}
		
		((ImageView) viewHolder.view(R.id.actI_img)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The listener reads list.get(position) when it is tapped, not when the row is
				// bound, so it sees whatever item sits at that index at click time.
				Intent iWeb = new Intent(context,WebViewActivity.class);
				// ACTDATA is used as a format string whose placeholder receives the item's id.
				String url = String.format(MyConfig.ACTDATA, list.get(position).getId());
				iWeb.putExtra("url", url);
				iWeb.putExtra("title", list.get(position).getTitle());
				context.startActivity(iWeb);
			}
		});
		((RadioButton) viewHolder.view(R.id.actI_ljbm)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// This uses the same target and extras as the cover click, so both views open the
				// same page.
				Intent iWeb = new Intent(context,WebViewActivity.class);
				String url = String.format(MyConfig.ACTDATA, list.get(position).getId());
				iWeb.putExtra("url", url);
				iWeb.putExtra("title", list.get(position).getTitle());
				context.startActivity(iWeb);
			}
		});
	}

}
