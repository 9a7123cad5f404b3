/*
 * Binds each Collect to a collectitem row. The cover and avatar images load through the injected
 * ImageLoader, followed by the nickname, the title, a price prefixed with ￥, and a participant
 * count with a fixed suffix.
 */
package com.example.tpp01.myapplication.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.entity.Collect;
import com.ifangsoft.painimei.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CollectAdapter extends PxBaseAdapter<Collect> {
	private ImageLoader imageLoader;

	public CollectAdapter(Activity context, List<Collect> list,
			ImageLoader imageLoader) {
		super(context, list);
		this.imageLoader = imageLoader;
	}

	@Override
	public int getItemResourceId() {
		return R.layout.collectitem;
	}

	@Override
	public void initItemView(PxViewHolder viewHolder, List<Collect> list,
			final int position) {
		Collect collect = list.get(position);
		viewHolder.view(R.id.bill_fylx);
		viewHolder.view(R.id.bill_yydq);
		viewHolder.view(R.id.bill_xfsj);

		// The cover is always treated as a relative path and prefixed with MyConfig.PAIPAI. The
		// avatar below is different: its face value goes to the loader unchanged, so it must
		// already be a full URL.
		String url = MyConfig.PAIPAI + collect.getCover();
		imageLoader.displayImage(url,
				(ImageView) viewHolder.view(R.id.col_img));
		imageLoader.displayImage(collect.getFace(),
				(ImageView) viewHolder.view(R.id.col_tou));

		((TextView) viewHolder.view(R.id.col_user_name)).setText(collect
				.getNickname());
		((TextView) viewHolder.view(R.id.col_name))
				.setText(collect.getTitle());
		((TextView) viewHolder.view(R.id.col_pia)).setText("￥"
				+ collect.getPrice());
		((TextView) viewHolder.view(R.id.col_num)).setText(collect
				.getOrder_num() + "人参加");
	}

}
