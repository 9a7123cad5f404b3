/*
 * Shows a fixed list of label/value rows from two parallel arrays, titles and ts, and reuses each
 * row through an InForViewHolder kept in the view's tag. The row count comes from titles alone, so
 * ts must be at least as long. Rows 0 and 1 truncate their values, row 2 shows no value but shows
 * the divider, and later rows show the full value with the divider hidden.
 */
package com.example.tpp01.myapplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ifangsoft.painimei.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class InForAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private String[] titles;
	private String[] ts;

	public InForAdapter(String[] titles, String[] ts, Context context) {
		inflater = LayoutInflater.from(context);
		this.titles = titles;
		this.ts = ts;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		return titles[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		InForViewHolder vh = null;
		// The holder is created and stored in the tag only for a new row. Recycled rows get it
		// back from getTag, which avoids repeating the view lookups.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.initem, parent, false);
			vh = new InForViewHolder(convertView);
			convertView.setTag(vh);
		} else {
			vh = (InForViewHolder) convertView.getTag();
		}

		// Views are recycled, so the arrow is shown again before row 1 hides it; the divider set
		// in one branch persists into rows 0 and 1.
		vh.img.setVisibility(View.VISIBLE);
		if (position == 0) {
			// Values longer than 6 characters are cut to 6 and followed by "...", so a 9-character
			// value shows its first 6 characters and the dots. Row 1 uses the same scheme with a
			// limit of 8.
			if (ts[position].length() > 6) {
				 vh.con.setText(ts[position].substring(0, 6)+"...");
			} else {
				vh.con.setText(ts[position]);
			}
		} else if (position == 1) {
			vh.img.setVisibility(View.GONE);
			if (ts[position].length() > 8) {
				 vh.con.setText(ts[position].substring(0, 8)+"...");
			} else {
				vh.con.setText(ts[position]);
			}
		} else if (position == 2) {
			vh.con.setText("");
			vh.divider.setVisibility(View.VISIBLE);
		} else {
			vh.con.setText(ts[position]);
			vh.divider.setVisibility(View.GONE);
		}
		vh.name.setText(titles[position]);

		return convertView;
	}

	class InForViewHolder {
		@ViewInject(R.id.in_name)
		TextView name;

		@ViewInject(R.id.in_con)
		TextView con;
		@ViewInject(R.id.in_j)
		ImageView img;
		@ViewInject(R.id.l)
		TextView divider;

		public InForViewHolder(View view) {
			// ViewUtils fills the @ViewInject fields from the given row view by their ids, so the
			// fields are set once the constructor returns.
			ViewUtils.inject(this, view);

		}

	}

}
