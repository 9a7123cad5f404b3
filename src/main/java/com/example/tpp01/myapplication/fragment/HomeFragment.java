/*
 * Builds the home screen: a banner pager filled from a server response, a row of indicator dots,
 * and category images that open a listing screen. onCreateView injects the views, wires the
 * category clicks, then starts the banner request. Only a successful response reaches init, which
 * builds one ImageView per banner and then calls initDots. Page changes move the selected dot
 * through setCurDot, with currentIndex tracking which dot is marked. A category tap swaps in a
 * ClassIfication fragment carrying a key string under "url".
 */
package com.example.tpp01.myapplication.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.tpp01.myapplication.adapter.HomeGridAdapter;
import com.example.tpp01.myapplication.adapter.ViewPagerAdapter;
import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.entity.LunBoTu;
import com.example.tpp01.myapplication.httpUtils.PxHttp;
import com.example.tpp01.myapplication.response.LunBoTuResponse;
import com.example.tpp01.myapplication.utils.AutoAdjustHeightImageView;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {

	@ViewInject(R.id.home_viewpager)
	ViewPager viewpager;
	@ViewInject(R.id.ll)
	LinearLayout ll;
	@ViewInject(R.id.ertongsheying)
	AutoAdjustHeightImageView ertongsheying;
	@ViewInject(R.id.quanjiafu)
	AutoAdjustHeightImageView quanjiafu;
	@ViewInject(R.id.hunshasheying)
	AutoAdjustHeightImageView hunshasheying;
	@ViewInject(R.id.xiezhen)
	AutoAdjustHeightImageView xiezhen;
	@ViewInject(R.id.lvpai)
	AutoAdjustHeightImageView lvpai;
	@ViewInject(R.id.shangyesheying)
	AutoAdjustHeightImageView shangyesheying;
	@ViewInject(R.id.xiaoxiang)
	AutoAdjustHeightImageView xiaoxiang;

	Intent intent;
	
	/**
	 * Its length, 3, fixes how many indicator dots are used, whatever the number of banners that
	 * arrive.
	 */
	private static final int[] pics = { R.drawable.image_bannle,R.drawable.image_bannle,
			R.drawable.image_bannle, };

	/**
	 * Dot views taken from ll; a disabled dot marks the current page, and enabled dots mark the
	 * rest.
	 */
	private ImageView[] dots;

	// 记录当前选中位置
	private int currentIndex;

	ImageLoader imageLoader;

	List<ImageView> list;
	
	ViewPagerAdapter adapter;
	
	HomeGridAdapter hadapter;
	
	/**
	 * Nine drawables, the same count as the entries in titles.
	 */
	int[] imgList = {R.drawable.icon_rtsy, R.drawable.icon_qjf, R.drawable.icon_xx_xxz, R.drawable.icon_lp,
			R.drawable.icon_hssy, R.drawable.icon_xzsy, R.drawable.weddingandpat, R.drawable.icon_sysy,
			R.drawable.icon_qt};
	
	String[] titles = {"儿童摄影", "全家福", "肖像 形象照", "旅拍", "婚纱摄影", "写真摄影", "婚礼跟拍",
			"商业摄影", "其他"};
	
	/**
	 * Held so onClick can hide this fragment inside the transaction it builds.
	 */
	HomeFragment fragment = this;
	
	List<LunBoTu> arrayList;
	
	String url ;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.home_fragment, container, false);
		ViewUtils.inject(this, view);
		// Looked up in the host activity, not in this fragment's layout, and made visible each
		// time the view is created.
		LinearLayout linearLayout = (LinearLayout)activity.findViewById(R.id.linearLayout);
		linearLayout.setVisibility(View.VISIBLE);
		
		initView();
	        // Assigned before initData so that init, run from the response callback, finds it set.
	        imageLoader = ImageLoader.getInstance();
   
      initData();
      
      
		return view;
	}

	private void initView() {
		ertongsheying.setOnClickListener(this);
		hunshasheying.setOnClickListener(this);
		quanjiafu.setOnClickListener(this);
		xiaoxiang.setOnClickListener(this);
		xiezhen.setOnClickListener(this);
		shangyesheying.setOnClickListener(this);
		lvpai.setOnClickListener(this);
	}

	private void initData() {
		PxHttp<LunBoTuResponse> px = new PxHttp<>(getActivity(), LunBoTuResponse.class);
		
		px.setOnResponseListener(new PxHttp.OnResponseListener<LunBoTuResponse>() {
			
			@Override
			public void result(LunBoTuResponse rp, boolean isSuccess) {
				if (isSuccess) {
					// On success, the response's list replaces arrayList before init reads it.
					arrayList = rp.getLists();
					Log.i("info","arrayList===="+arrayList);
					init();
				}else{
					// A failed request leaves the pager with no adapter and no dots.
					MyConfig.initToast("网络异常",getActivity());
				}
			}
		});
		
		px.startPost(MyConfig.LUNBOTU);
		

	}

	private void init() {
		list = new ArrayList<ImageView>();
		ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

		// A null list skips the adapter and the dots entirely; an empty list gives an empty
		// adapter and still runs initDots.
		if(arrayList!=null){
			for (int i = 0; i < arrayList.size(); i++) {
				//cover 为图片链接
				LunBoTu banner = arrayList.get(i);
				
				ImageView iv = new ImageView(activity);
				iv.setScaleType(ImageView.ScaleType.FIT_XY);
				iv.setLayoutParams(mParams);
				
				
				if(banner.getCover().contains("http://")){
					imageLoader.displayImage(banner.getCover(), iv);
					Log.i("info","uri===="+banner.getCover());
				}else{
					String url = MyConfig.PAIPAI+banner.getCover();
					imageLoader.displayImage(url, iv);
					Log.i("info","uri===="+url);
				}
				list.add(iv);
			}
			// The adapter receives the views and the banner entries in the same order.
			adapter = new ViewPagerAdapter(getActivity(), list,arrayList);
			viewpager.setAdapter(adapter);
			viewpager.setOnPageChangeListener(this);
			initDots();
		}
	}

	private void initDots() {
		dots = new ImageView[pics.length];

		// 循环取得小点图片
		for (int i = 0; i < pics.length; i++) {
			// ll needs at least three children, or dots[i] is null and the next line throws; the
			// i-th child becomes dot i and carries i as its tag.
			dots[i] = (ImageView) ll.getChildAt(i);
			dots[i].setEnabled(true);// 都设为未选中
			dots[i].setOnClickListener(this);
			dots[i].setTag(i);// 设置位置tag，方便取出与当前位置对应
		}

		// The first page starts out selected.
		currentIndex = 0;
		dots[currentIndex].setEnabled(false);// 设为选中状态
	}

	/**
	 * 设置当前view
	 * 
	 * @param position
	 */
	private void setCurView(int position) {
		// Bounded by the dot count, so positions 3 and up are ignored even when more banners
		// exist.
		if (position < 0 || position >= pics.length) {
			return;
		}
		viewpager.setCurrentItem(position);
	}

	/**
	 * 设置当前指示点
	 * 
	 * @param position
	 */
	private void setCurDot(int position) {
		// Ignores out-of-range positions and the already-selected one; for example, moving from 0
		// to 2 disables dot 2, re-enables dot 0 and sets currentIndex to 2.
		if (position < 0 || position > pics.length - 1 || currentIndex == position) {
			return;
		}
		dots[position].setEnabled(false);
		dots[currentIndex].setEnabled(true);

		currentIndex = position;
	}

	// 当滑动状态改变时调用
	@Override
	public void onPageScrollStateChanged(int state) {

	}

	// 当当前页面被滑动时调用
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	// 当新的页面被选中时调用
	@Override
	public void onPageSelected(int position) {
		// 设置底部小点选中状态
		setCurDot(position);

	}

	@Override
	public void onClick(View v) {
		// A transaction is begun on every click, but only the category cases below commit it; dot
		// clicks match no case.
		FragmentManager fm = getActivity().getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ClassIfication classFragment = new ClassIfication();
		Bundle b = new Bundle();
		// The cases differ only in the key. Most send the view's own name, but shangyesheying
		// sends "shangye" and xiaoxiang sends "xiaoxiangsheying".
		switch (v.getId()) {
		case R.id.hunshasheying:
			//婚纱摄影
			url = "hunshasheying";
			b.putString("url",url);
			//将标志通过bundle传递到下一个界面
			classFragment.setArguments(b);
			//跳转到 ClassIfication 界面
			ft.replace(R.id.fragment,classFragment,"");
			// Within the same commit, the replace puts ClassIfication into R.id.fragment and this
			// fragment is hidden.
			ft.hide(fragment);
			ft.commit();
			break;
		case R.id.quanjiafu:
			//全家福
			url = "quanjiafu";
			b.putString("url",url);
			classFragment.setArguments(b);
			ft.replace(R.id.fragment,classFragment,"");
			ft.hide(fragment);
			ft.commit();
			break;
		case R.id.ertongsheying:
			//儿童摄影
			url = "ertongsheying";
			b.putString("url",url);
			classFragment.setArguments(b);
			ft.replace(R.id.fragment,classFragment,"");
			ft.hide(fragment);
			ft.commit();
			break;
		case R.id.lvpai:
			//旅拍
			url = "lvpai";
			b.putString("url",url);
			classFragment.setArguments(b);
			ft.replace(R.id.fragment,classFragment,"");
			ft.hide(fragment);
			ft.commit();
			break;
		case R.id.xiezhen:
			//写真摄影
			url = "xiezhen";
			b.putString("url",url);
			classFragment.setArguments(b);
			ft.replace(R.id.fragment,classFragment,"");
			ft.hide(fragment);
			ft.commit();
			break;
		case R.id.shangyesheying:
			//商业摄影
			url = "shangye";
			b.putString("url",url);
			classFragment.setArguments(b);
			ft.replace(R.id.fragment,classFragment,"");
			ft.hide(fragment);
			ft.commit();
			break;
		case R.id.xiaoxiang:
			// 肖像摄影
			url = "xiaoxiangsheying";
			b.putString("url",url);
			classFragment.setArguments(b);
			ft.replace(R.id.fragment,classFragment,"");
			ft.hide(fragment);
			ft.commit();
			break;
		}
	}

}
