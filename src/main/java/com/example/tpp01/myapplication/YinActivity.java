/*
 * Shows three full-screen images in a ViewPager: onCreate builds one ImageView per drawable, yin_1
 * to yin_3, and hands the list to YinPagerAdaper.
 */
package com.example.tpp01.myapplication;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.example.tpp01.myapplication.adapter.YinPagerAdaper;
import com.ifangsoft.painimei.R;

import java.util.ArrayList;
import java.util.List;

public class YinActivity extends BaseActivity{
	ViewPager viewPager;
	SharedPreferences sharedPrefs;
	Intent intent;
	Context ctx = this;
 	YinPagerAdaper adapter;
	List<ImageView> pagerlist;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yin);
		
		viewPager = (ViewPager)findViewById(R.id.pager); 
		
		pagerlist = new ArrayList<ImageView>();
		
		// Index 0 gets yin_1, index 1 gets yin_2 and every other index gets yin_3, so the loop
		// bound of 3 gives one page per drawable.
		for (int i = 0; i < 3; i++) {
			ImageView img = new ImageView(this);
			if(i == 0){
				img.setBackgroundResource(R.drawable.yin_1);
			}else if(i == 1){
				img.setBackgroundResource(R.drawable.yin_2);
			}else{
				img.setBackgroundResource(R.drawable.yin_3);
			}
			pagerlist.add(img);
		}
		
		adapter = new YinPagerAdaper(pagerlist, this);
		
		viewPager.setAdapter(adapter);
		
	}
}
