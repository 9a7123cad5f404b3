/*
 * Shows portfolio works in a pull-to-refresh grid backed by one list and a page counter. The url
 * from the constructor or setUrl feeds initLData, which keeps only checked works. onRefresh and
 * onLoadMore rebuild url from four saved values and go through initLDataRefresh and
 * initLDataLoadMore, which append every returned work. Each request is a POST to url, and each
 * handler only appends to list, so callers clear list first when they want a fresh first page.
 * Tapping an item opens WorkActivity with that work's id.
 */
package com.example.tpp01.myapplication.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.tpp01.myapplication.WorkActivity;
import com.example.tpp01.myapplication.adapter.PortfolioAdapter;
import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.entity.Portfolio;
import com.example.tpp01.myapplication.httpUtils.PxHttp;
import com.example.tpp01.myapplication.response.ActResponse;
import com.example.tpp01.myapplication.response.PortfolioResponse;
import com.example.tpp01.myapplication.utils.SharedPreferencesutils;
import com.example.tpp01.myapplication.view.MyListener;
import com.example.tpp01.myapplication.view.PullToRefreshLayout;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class PortFragment extends BaseFragment implements
		PullToRefreshLayout.OnRefreshListener {

	@ViewInject(R.id.port_gridView)
	GridView gridView;

	
	@ViewInject(R.id.refresh_view)
	PullToRefreshLayout ll;

	@ViewInject(R.id.pro_loading)
	ImageView load;
	
	@ViewInject(R.id.pro_wlbj)
	TextView wlbj;
	
	/**
	 * This footer shows only while a load-more request is running; init hides it and the load-more
	 * handler hides it again.
	 */
	@ViewInject(R.id.loadmore_view)
	RelativeLayout rl;

	
	ImageLoader imageLoader;

	List<Portfolio> list;

	int page = 1;

	PortfolioAdapter portAdapter;
	/**
	 * Reference to this fragment that the anonymous response listeners use to reach its views,
	 * list and adapter.
	 */
	PortFragment fragment = this;
	String url;

	

	int sxcs = 1;

	public PortFragment() {

	}



	/**
	 * Stores the url that the first initLData call posts to. With the no-argument constructor, url
	 * stays null until setUrl or a refresh sets it.
	 */
	public PortFragment(String url) {
		this.url = url;
		Log.i("info", "urllll=======" + url);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = inflater.inflate(R.layout.portfragment, container,
				false);
		ViewUtils.inject(this, view);
		init();
		// The first load runs at once with whatever url the constructor stored, without checking
		// the network first.
		initLData();

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(activity,
						WorkActivity.class);
				// position indexes list directly, so this relies on the adapter showing list in
				// the same order.
				intent.putExtra("id", list.get(position).getId());
				intent.putExtra("u", "0");
				startActivity(intent);

			}
		});
		
		wlbj.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				load.setVisibility(View.VISIBLE);
				ll.setVisibility(View.GONE);
				wlbj.setVisibility(View.GONE);
				initLData();
			}
		});
		return view;
	}

	/**
	 * Returns the live list the adapter shows, so a caller's changes reach the grid after the next
	 * notify.
	 */
	public List<Portfolio> getData() {
		return list;
	}

	private void init() {

		ll.setOnRefreshListener(new MyListener());
		imageLoader = ImageLoader.getInstance();
		list = new ArrayList<Portfolio>();
		portAdapter = new PortfolioAdapter(activity, list,
				imageLoader);
		gridView.setAdapter(portAdapter);
		ll.setOnRefreshListener(this);
		rl.setVisibility(View.INVISIBLE);
	}

	//动态修改url并重新加载
	public void setUrl(String url) {
		// Clearing the list and notifying the adapter before initLData matters because initLData
		// only appends; without this the new results would follow the old ones.
		this.url = url;
		page = 1;
		list.clear();
		portAdapter.notifyDataSetChanged();
		initLData();

	}

	private void initLData() {
		PxHttp<PortfolioResponse> pxHttp = new PxHttp<PortfolioResponse>(
				PortFragment.activity, PortfolioResponse.class);
		pxHttp.setOnResponseListener( new PxHttp.OnResponseListener<PortfolioResponse>() {
			@Override
			public void result(PortfolioResponse result, boolean success) {
				// A null result only shows a toast; the loader and list visibility stay as they
				// were.
				if (result == null) {
					MyConfig.initToast("暂无数据",activity);
				}else{
					if (result.getCode() == ActResponse.OK) {
					load.setVisibility(View.GONE);
					fragment.ll.setVisibility(View.VISIBLE);

					if (!MyConfig.isNetworkConnected(activity)) {
						fragment.wlbj.setVisibility(View.VISIBLE);
						fragment.ll.setVisibility(View.GONE);
					}else{
					List<Portfolio> works = result.getLists();
						List<Portfolio> le=result.getLists();
						if (le != null && !le.isEmpty()) {
							Log.i("info", "zuopinglist=======" + le.get(0).getTruename());
						}
					if (works == null || works.size() == 0) {
					} else {
						List<Portfolio> checked=new ArrayList<Portfolio>();
						for (Portfolio port:works) {
							// Only works whose is_checked is "1" are kept; for example, flags "1",
							// "1" and "0" add two.
							if (port.getIs_checked().equals("1")) {
								checked.add(port);
							}
						}
						fragment.list.addAll(checked);
						fragment.portAdapter.notifyDataSetChanged();
					}
					}
				} 
				}}
				});
		pxHttp.startPost(url);
	}

	private void initLDataRefresh() {
		PxHttp<PortfolioResponse> pxHttp = new PxHttp<PortfolioResponse>(
				PortFragment.activity, PortfolioResponse.class);
		pxHttp.setOnResponseListener(new PxHttp.OnResponseListener<PortfolioResponse>() {
			@Override
			public void result(PortfolioResponse result, boolean success) {
				// Both a null result and a message containing "no" anywhere show a toast and close
				// the header with code 1, before the code is checked.
				if (result == null) {
					MyConfig.initToast("无网络数据",activity);
					fragment.ll.refreshFinish(1);
				} else if (result.getMessage().contains("no")) {
					MyConfig.initToast("无网络数据",activity);
					fragment.ll.refreshFinish(1);
				
				}else if (result.getCode() == ActResponse.OK) {
					load.setVisibility(View.GONE);
					fragment.ll.setVisibility(View.VISIBLE);

					if (!MyConfig.isNetworkConnected(activity)) {
						fragment.wlbj.setVisibility(View.VISIBLE);
						fragment.ll.setVisibility(View.GONE);
					}else{
					List<Portfolio> works = result.getLists();
					if (works == null || works.size() == 0) {
					} else {
						// Refresh appends every returned work, without the is_checked filter that
						// initLData applies.
						fragment.list.addAll(works);
						fragment.portAdapter.notifyDataSetChanged();
					}}
					fragment.ll.refreshFinish(0);
				} else {
					fragment.ll.refreshFinish(1);
					// A refresh with a code other than OK closes the header with code 1 and
					// decrements page.
					page--;
				}
			}
		});
		pxHttp.startPost(url);
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		page = 1;
		String s1 = SharedPreferencesutils.get("key", getActivity(), "zuoping1");
		String s2 = SharedPreferencesutils.get("key2", getActivity(), "zuoping2");
		String s3 = SharedPreferencesutils.get("key3", getActivity(), "zuoping3");
		String s4 = SharedPreferencesutils.get("key4", getActivity(), "zuoping4");
		// With saved values a, b, c and d the url is BASEURL +
		// "/portfolio/search/choice/a_b_null_c_d/p/1/city/17", with a literal null in the third
		// segment.
		url = MyConfig.BASEURL + "/portfolio/search/choice/"+s1+"_"+s2+"_null_"+s3+"_"+s4+ "/p/" + 1 + "/city/17";
		// The list is cleared before the request because the refresh handler only appends.
		list.clear();
		initLDataRefresh();
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		// The footer is shown before page is raised and the request starts.
		rl.setVisibility(View.VISIBLE);
		page = page + 1;
		String s1 = SharedPreferencesutils.get("key", getActivity(), "zuoping1");
		String s2 = SharedPreferencesutils.get("key2", getActivity(), "zuoping2");
		String s3 = SharedPreferencesutils.get("key3", getActivity(), "zuoping3");
		String s4 = SharedPreferencesutils.get("key4", getActivity(), "zuoping4");
		url = MyConfig.BASEURL + "/portfolio/search/choice/"+s1+"_"+s2+"_null_"+s3+"_"+s4+ "/p/" + page + "/city/17";
		initLDataLoadMore();
	}

	private void initLDataLoadMore() {
		PxHttp<PortfolioResponse> pxHttp = new PxHttp<PortfolioResponse>(
				PortFragment.activity, PortfolioResponse.class);
		pxHttp.setOnResponseListener(new PxHttp.OnResponseListener<PortfolioResponse>() {
			@Override
			public void result(PortfolioResponse result, boolean success) {
				// A null result delivered with success true is not caught here and throws on
				// getCode.
				if (result == null && success == false) {
					MyConfig.initToast("无网络数据",activity);
					// Missing data closes the footer with code 0 here, unlike the code 1 used when
					// the code is not OK.
					ll.loadmoreFinish(0);
				}else if (result.getCode() == ActResponse.OK) {
					load.setVisibility(View.GONE);
					fragment.ll.setVisibility(View.VISIBLE);

					if (!MyConfig.isNetworkConnected(activity)) {
						fragment.wlbj.setVisibility(View.VISIBLE);
						fragment.ll.setVisibility(View.GONE);
					}else{
					List<Portfolio> works = result.getLists();
					if (works == null || works.size() == 0) {
					} else {
						fragment.list.addAll(works);
						fragment.portAdapter.notifyDataSetChanged();
					}}
					ll.loadmoreFinish(0);
				} else {
					ll.loadmoreFinish(1);
					// Rolls page back so the failed page is asked for again; for example, page 4
					// failing returns page to 3.
					page--;
				}
				// This runs after each branch that returns normally, so the footer is hidden once
				// the response has been handled.
				rl.setVisibility(View.INVISIBLE);
			}
		});
		pxHttp.startPost(url);
	}

}
