/*
 * Binds each review in the list to a row of the pinglunitem layout through the PxBaseAdapter
 * holder: the numeric score picks a label and a star rating, then the user name, a circular avatar
 * and the review text are filled in.
 */
package com.example.tpp01.myapplication.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.tpp01.myapplication.entity.PingLun;
import com.example.tpp01.myapplication.utils.ImageCir;
import com.ifangsoft.painimei.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PingLunAdapter extends PxBaseAdapter<PingLun> {

	private ImageLoader imageLoader;
	private ImageCir cir = null;

	public PingLunAdapter(Activity context, List<PingLun> list,
			ImageLoader imageLoader) {
		super(context, list);
		this.imageLoader = imageLoader;
		cir = new ImageCir();
	}

	@Override
	public int getItemResourceId() {

		return R.layout.pinglunitem;
	}

	@Override
	public void initItemView(PxViewHolder viewHolder, List<PingLun> list,
			int position) {

		// Each bind sets every view the row uses, so a recycled row carries nothing over from an
		// earlier item.
		PingLun pingLun = list.get(position);

		// The score arrives as a string, and a null or non-numeric value makes parseInt throw, so
		// each entry must hold an integer string.
		int score = Integer.parseInt(pingLun.getScore());
		// Score 1 gives 5 stars, 0 gives 3 and -1 gives 1; any other value, such as 2, falls to
		// the last branch and is shown the same as 1.
		if (1 == score) {
			viewHolder.<TextView> view(R.id.hp_iv).setText("好评");
			viewHolder.<RatingBar> view(R.id.ratingbar_Small_fenshu)
					.setRating(5);
		} else if (score == 0) {
			viewHolder.<TextView> view(R.id.hp_iv).setText("中评");
			viewHolder.<RatingBar> view(R.id.ratingbar_Small_fenshu)
					.setRating(3);
		} else if (-1 == score) {
			viewHolder.<TextView> view(R.id.hp_iv).setText("差评");
			viewHolder.<RatingBar> view(R.id.ratingbar_Small_fenshu)
					.setRating(1);
		} else {
			viewHolder.<TextView> view(R.id.hp_iv).setText("好评");
			viewHolder.<RatingBar> view(R.id.ratingbar_Small_fenshu)
					.setRating(5);
		}

		viewHolder.<TextView> view(R.id.pun_name).setText(pingLun.getUsername());

		// The avatar is loaded only for a non-empty, non-null face value; otherwise the recycled
		// ImageView is cleared.
		if (!"".equals(pingLun.getFace()) && pingLun.getFace() != null) {
			ImageCir.displayImage2Circle(
					viewHolder.<ImageView> view(R.id.pun_img), pingLun.getFace());
		} else {
			viewHolder.<ImageView> view(R.id.pun_img).setImageDrawable(null);
		}
		viewHolder.<TextView> view(R.id.content_tv).setText(pingLun.getContent());
	}

}
