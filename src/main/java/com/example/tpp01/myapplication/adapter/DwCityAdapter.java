/*
 * Lists city name strings, one dwcity_item row each, and shows a check mark only on the row whose
 * index was last passed to setSeclection.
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

public class DwCityAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	private String[] strs;
	/**
	 * -1 matches no index, so no row is marked until a selection is set. A change only appears on
	 * screen once getView runs again for the affected rows.
	 */
	private int selectedPosition = -1; 
	/** 
     * 记录点击item的位置,动态分配选中对勾 
     * @param position 
     */  
    public void setSeclection(int position) {  
        selectedPosition = position;  
    }  
    
	public DwCityAdapter( Context context,String[] strs) {
		assert strs != null;
		this.strs = strs;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
	}
	
	@Override
	public int getCount() {
		return strs==null?0:strs.length;
	}

	@Override
	public Object getItem(int position) {
		if (position < 0 || position >= strs.length) {
            throw new IllegalArgumentException("position<0||position>=this.imageUrls.length");
        }
        return strs[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is never reused. Because the
		// parent is null, the item's root layout parameters from XML are not applied.
		View view = inflater.inflate(R.layout.dwcity_item, null); 
		TextView tv = (TextView) view.findViewById(R.id.item_city_tv);
		ImageView img = (ImageView) view.findViewById(R.id.item_city_dui);
		img.setVisibility(View.GONE);
		tv.setText(strs[position]);
		 if(selectedPosition==position){  
             img.setVisibility(View.VISIBLE);  
         }else{  
        	 img.setVisibility(View.GONE);  
         } 
		
		return view;
	}

}
