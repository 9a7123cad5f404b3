/*
 * Binds each address to a row of the shouhuoitem layout, showing name, address and phone, and uses
 * the is flag given at construction to show either the ww_iv icon or the delete icon on every row.
 */
package com.example.tpp01.myapplication.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.tpp01.myapplication.entity.Address;
import com.example.tpp01.myapplication.utils.TimeUtils;
import com.ifangsoft.painimei.R;

import java.util.List;

public class ShouhuoAdapter extends PxBaseAdapter<Address> {

	boolean is;
	TimeUtils timeUtils=new TimeUtils();
	public ShouhuoAdapter(Activity context, List<Address> list, boolean is) {
		super(context, list);
		this.is = is;
	}

	@Override
	public int getItemResourceId() {

		return R.layout.shouhuoitem;
	}

	@Override
	public void initItemView(PxViewHolder viewHolder, List<Address> list,
			int position) {

		Address address = list.get(position);

		viewHolder.<TextView> view(R.id.shouhuo_name_tv).setText(
				address.getTruename());
		// Every hyphen becomes two spaces, so "A-B-C" shows as "A  B  C"; a null address throws
		// here.
		viewHolder.<TextView> view(R.id.shouhuo_addess_tv).setText(
				address.getAddress().replace("-", "  "));
		viewHolder.<TextView> view(R.id.shouhuo_tel_tv).setText(address.getTel());

		// Exactly one of the two icons is visible on each row, and both are set on every bind so
		// recycled rows match the flag.
		if (is) {
			viewHolder.<ImageView> view(R.id.delete_iv).setVisibility(
					View.GONE);
			viewHolder.<ImageView> view(R.id.ww_iv).setVisibility(View.VISIBLE);
		} else {
			viewHolder.<ImageView> view(R.id.ww_iv).setVisibility(View.GONE);
			viewHolder.<ImageView> view(R.id.delete_iv).setVisibility(
					View.VISIBLE);
		}

	}

}
