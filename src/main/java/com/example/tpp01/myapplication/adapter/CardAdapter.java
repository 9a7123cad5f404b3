/*
 * Renders one carditem row per Card: price, content, expiry date, minimum spend, a status label,
 * and a voucher image chosen from usable_types. last_time is read as epoch seconds for both the
 * displayed expiry date and the expiry check, so it must be a numeric string. The status checks
 * is_lock first, so a locked card shows the used label even after its expiry has passed.
 */
package com.example.tpp01.myapplication.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.tpp01.myapplication.entity.Card;
import com.example.tpp01.myapplication.utils.TimeUtils;
import com.ifangsoft.painimei.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CardAdapter extends PxBaseAdapter<Card> {

	TimeUtils timeUtils;

	public CardAdapter(Activity context, List<Card> list) {
		super(context, list);
		timeUtils = new TimeUtils();
	}

	@Override
	public int getItemResourceId() {
		return R.layout.carditem;
	}

	@Override
	public void initItemView(PxViewHolder viewHolder, final List<Card> list,
			final int position) {
		Card card = list.get(position);

		((TextView) viewHolder.view(R.id.card_jiage_tv)).setText("￥"
				+ card.getPrice() + " 元");
		((TextView) viewHolder.view(R.id.card_title)).setText(card.getContent());
		// Multiplying the seconds by 1000 gives the millisecond value that Date expects, and the
		// multiplication is done on the long returned by parseLong.
		String date = new SimpleDateFormat("yyyy.MM.dd").format(new Date(Long
				.parseLong(card.getLast_time()) * 1000));
		((TextView) viewHolder.view(R.id.card_time)).setText("有效期至" + date);
		((TextView) viewHolder.view(R.id.card_lastjiage)).setText("满"
				+ card.getMin_price() + "元使用");
		if(card.getIs_lock().equals("1")){
			((TextView) viewHolder.view(R.id.card_status)).setText("已使用");
		} else {
			// This compares against wall-clock milliseconds. With last_time 1000 (1000000 ms), any
			// current time later than that shows the expired label, while an exactly equal time
			// still counts as usable.
			long lastTime = Long.parseLong(card.getLast_time()) * 1000;
			long currentTime = System.currentTimeMillis();
			if (currentTime > lastTime) {
				((TextView) viewHolder.view(R.id.card_status)).setText("已过期");
			} else {
				((TextView) viewHolder.view(R.id.card_status)).setText("可使用");
			}
		}

		// Calling equals on the literal keeps a null usable_types from throwing. Null, or any
		// value outside this list, skips every branch and sets no background here. The empty
		// string and each listed code all map to the same drawable.
		if ("".equals(card.getUsable_types())) {
			((ImageView) viewHolder.view(R.id.card_img))
					.setBackgroundResource(R.drawable.generalphotographicvouchers);
		} else if ("36".equals(card.getUsable_types())) {
			((ImageView) viewHolder.view(R.id.card_img))
					.setBackgroundResource(R.drawable.generalphotographicvouchers);
		} else if ("36".equals(card.getUsable_types())) {
			((ImageView) viewHolder.view(R.id.card_img))
					.setBackgroundResource(R.drawable.generalphotographicvouchers);
		} else if ("37".equals(card.getUsable_types())) {
			((ImageView) viewHolder.view(R.id.card_img))
					.setBackgroundResource(R.drawable.generalphotographicvouchers);
		} else if ("36".equals(card.getUsable_types())) {
			((ImageView) viewHolder.view(R.id.card_img))
					.setBackgroundResource(R.drawable.generalphotographicvouchers);
		} else if ("38".equals(card.getUsable_types())) {
			((ImageView) viewHolder.view(R.id.card_img))
					.setBackgroundResource(R.drawable.generalphotographicvouchers);
		} else if ("51".equals(card.getUsable_types())) {
			((ImageView) viewHolder.view(R.id.card_img))
					.setBackgroundResource(R.drawable.generalphotographicvouchers);
		} else if ("60".equals(card.getUsable_types())) {
			((ImageView) viewHolder.view(R.id.card_img))
					.setBackgroundResource(R.drawable.generalphotographicvouchers);
		} else if ("72".equals(card.getUsable_types())) {
			((ImageView) viewHolder.view(R.id.card_img))
					.setBackgroundResource(R.drawable.generalphotographicvouchers);
		} else if ("73".equals(card.getUsable_types())) {
			((ImageView) viewHolder.view(R.id.card_img))
					.setBackgroundResource(R.drawable.generalphotographicvouchers);
		} else if ("74".equals(card.getUsable_types())) {
			((ImageView) viewHolder.view(R.id.card_img))
					.setBackgroundResource(R.drawable.generalphotographicvouchers);
		} else if ("75".equals(card.getUsable_types())) {
			((ImageView) viewHolder.view(R.id.card_img))
					.setBackgroundResource(R.drawable.generalphotographicvouchers);
		}
	}

}
