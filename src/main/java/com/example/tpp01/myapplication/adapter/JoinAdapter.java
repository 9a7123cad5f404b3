/*
 * Binds each Act to a joinitem row: a cover image loaded through the injected ImageLoader, the
 * title, a price prefixed with ￥, and the enrollment count with a fixed suffix.
 */
package com.example.tpp01.myapplication.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.entity.Act;
import com.ifangsoft.painimei.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class JoinAdapter extends PxBaseAdapter<Act> {
	private ImageLoader imageLoader;

	public JoinAdapter(Activity context, List<Act> list, ImageLoader imageLoader) {
		super(context, list);
		this.imageLoader = imageLoader;
	}

	@Override
	public int getItemResourceId() {
		return R.layout.joinitem;
	}

	@Override
	public void initItemView(PxViewHolder viewHolder, List<Act> list,
			final int position) {
		Act act = list.get(position);
		// Unlike ActAdapter, this always prefixes the cover with MyConfig.PAIPAI, so cover is
		// expected to hold a relative path.
		String url = MyConfig.PAIPAI+act.getCover();

		imageLoader.displayImage(url, (ImageView) viewHolder.view(R.id.join_img));
		((TextView) viewHolder.view(R.id.join_name)).setText(act.getAtitle());
		((TextView) viewHolder.view(R.id.join_pia)).setText("￥"+act.getPrice());
		((TextView) viewHolder.view(R.id.join_ren)).setText(act.getEnroll_num()+"人参与");
	}

}
