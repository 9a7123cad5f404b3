/*
 * Binds message rows that all look like system messages. Each row shows a fixed logo, the fixed
 * name "系统消息", the formatted creation time and the message text. Each Msg is read from the list at
 * the row position.
 */
package com.example.tpp01.myapplication.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.tpp01.myapplication.entity.Msg;
import com.example.tpp01.myapplication.utils.DataUtil;
import com.example.tpp01.myapplication.utils.ImageCir;
import com.ifangsoft.painimei.R;

import java.util.List;

public class NewAdapter extends PxBaseAdapter<Msg> {
	ImageCir cir = new ImageCir();

	public NewAdapter(Activity context, List<Msg> list) {
		super(context, list);
	}

	@Override
	public int getItemResourceId() {
		return R.layout.newitem;
	}

	@Override
	public void initItemView(PxViewHolder viewHolder, List<Msg> list,
			 int position) {
		Msg p = list.get(position);
		((ImageView) viewHolder.view(R.id.new_img)).setImageResource(R.drawable.icon_tpploog);
		((TextView) viewHolder.view(R.id.new_name)).setText("系统消息");
		// create_time is parsed as a long and passed to DataUtil.getDateToString. A non-numeric
		// value makes Long.valueOf throw NumberFormatException during binding.
		long time=Long.valueOf(p.getCreate_time());
		((TextView) viewHolder.view(R.id.new_time)).setText(DataUtil.getDateToString(time));
		((TextView) viewHolder.view(R.id.new_msg)).setText(p.getMsg());
	}

}
