/*
 * Renders one jifenitem row per JiFen: the points value with a leading "+", the type, and the
 * creation time formatted as yyyy.MM.dd.
 */
package com.example.tpp01.myapplication.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.example.tpp01.myapplication.utils.TimeUtils;
import com.ifangsoft.painimei.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class JiFenAdapter extends PxBaseAdapter<JiFen> {

	TimeUtils timeUtils;

	public JiFenAdapter(Activity context, List<JiFen> list) {
		super(context, list);
		timeUtils = new TimeUtils();
	}

	@Override
	public int getItemResourceId() {
		return R.layout.jifenitem;
	}

	@Override
	public void initItemView(PxViewHolder viewHolder, final List<JiFen> list,
			final int position) {
		JiFen jiFen = list.get(position);
		((TextView) viewHolder.view(R.id.jf_tv)).setText("+" + jiFen.getJifen());
		((TextView) viewHolder.view(R.id.jf2_tv)).setText(jiFen.getType());
		// create_time must be a numeric string of epoch seconds. It is scaled to milliseconds
		// before formatting in the default time zone, and a non-numeric value throws
		// NumberFormatException.
		String date = new SimpleDateFormat("yyyy.MM.dd").format(new Date(Long
				.parseLong(jiFen.getCreate_time()) * 1000));
		((TextView) viewHolder.view(R.id.jf3_tv)).setText(date);
	}

}
