/*
 * Binds message rows of two kinds, chosen by getType(). Type 2 is a system message: it shows the
 * logo, the fixed name "系统消息" and a date built from a seconds count. Any other type shows the
 * sender's circular avatar, the sender's name and the first part of its time string. Both kinds
 * take the message body from getCount().
 */
package com.example.tpp01.myapplication.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.tpp01.myapplication.entity.NewsTwo;
import com.example.tpp01.myapplication.utils.ImageCir;
import com.ifangsoft.painimei.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NewTwoAdapter extends PxBaseAdapter<NewsTwo> {
	ImageCir cir = new ImageCir();

	public NewTwoAdapter(Activity context, List<NewsTwo> list) {
		super(context, list);
	}

	@Override
	public int getItemResourceId() {
		return R.layout.newitem;
	}

	@Override
	public void initItemView(PxViewHolder viewHolder, List<NewsTwo> list,
			int position) {
		NewsTwo p = list.get(position);
		
		// The type is checked three separate times, for image, name and time, and all three checks
		// use the same test, type == 2.
		if (2 == p.getType()) {
			((ImageView) viewHolder.view(R.id.new_img))
					.setImageResource(R.drawable.icon_tpploog);
		} else {
			ImageCir.displayImage2Circle(
					(ImageView) viewHolder.view(R.id.new_img),
					p.getImageurl());
		}
		String name;
		if(p.getType()==2){
			name = "系统消息";
		}else{
			name = p.getName();
		}
		((TextView) viewHolder.view(R.id.new_name)).setText(name);
		// For type 2, the seconds are multiplied by 1000L in long arithmetic to give the
		// milliseconds Date expects. For other types, split(" ")[0] keeps the text before the
		// first space; "a b" becomes "a", and a string with no space is kept whole.
		if (2 == p.getType()) {
			// system message times are in seconds
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
			String date = sdf.format(new Date(Long.parseLong(p
					.getTime()) * 1000L));
			((TextView) viewHolder.view(R.id.new_time)).setText(date);
		} else {
			((TextView) viewHolder.view(R.id.new_time)).setText(p.getTime()
					.split(" ")[0]);
		}
		((TextView) viewHolder.view(R.id.new_msg))
				.setText(p.getCount());
	}

}
