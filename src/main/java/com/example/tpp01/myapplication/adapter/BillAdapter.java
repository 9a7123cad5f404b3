/*
 * Fills one billitem row per BillBean with the content, a fee prefixed with ￥, the type, and two
 * time fields. Each time field is formatted as yyyy.MM.dd when it looks like epoch seconds and is
 * shown raw otherwise.
 */
package com.example.tpp01.myapplication.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.example.tpp01.myapplication.entity.BillBean;
import com.ifangsoft.painimei.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BillAdapter extends PxBaseAdapter<BillBean> {

	public BillAdapter(Activity context, List<BillBean> list) {
		super(context, list);
	}

	@Override
	public int getItemResourceId() {
		return R.layout.billitem;
	}

	@Override
	public void initItemView(PxViewHolder viewHolder, List<BillBean> list,
			final int position) {
		BillBean bill = list.get(position);

		((TextView) viewHolder.view(R.id.bill_xfnr)).setText(bill.getContent());
		((TextView) viewHolder.view(R.id.bill_fy)).setText("￥"
				+ bill.getFeiyong());
		((TextView) viewHolder.view(R.id.bill_fylx)).setText(bill.getLeixing());

		// values without "-" are Unix timestamps in seconds
		String date;
		// The multiplication is done on the long from parseLong, so a value such as 1500000000
		// becomes 1500000000000 ms without overflow. The date is then formatted in the device's
		// default time zone. A non-empty string without "-" that is not numeric makes parseLong
		// throw NumberFormatException.
		if (!bill.getDangqi().contains("-") && !bill.getDangqi().isEmpty()) {
			date = new SimpleDateFormat("yyyy.MM.dd").format(new Date(
					Long.parseLong(bill.getDangqi()) * 1000));
		} else {
			date = bill.getDangqi();
		}

		String dt;
		// Like dangqi, an empty time is kept as is rather than parsed.
		if (!bill.getTime().contains("-") && !bill.getTime().isEmpty()) {
			dt = new SimpleDateFormat("yyyy.MM.dd").format(new Date(
					Long.parseLong(bill.getTime()) * 1000));
		} else {
			dt = bill.getTime();
		}

		((TextView) viewHolder.view(R.id.bill_yydq)).setText(date);
		((TextView) viewHolder.view(R.id.bill_xfsj)).setText(dt);
	}

}
