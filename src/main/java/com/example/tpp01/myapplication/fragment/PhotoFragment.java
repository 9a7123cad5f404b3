/*
 * Lists photographers in a pull-to-refresh grid backed by one shared list, herList, and a page
 * counter. The first load and the retry banner use initLData, which keeps only checked
 * photographers. setUrl and pull-to-refresh use initLDataRefresh, and load-more uses
 * initLDataLoadMore; both append every returned item. onRefresh and onLoadMore rebuild url from
 * four saved values before each request, and page must be set first because page 1 clears herList.
 * Tapping an item opens WorkerActivity for that photographer.
 */
package com.example.tpp01.myapplication.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.tpp01.myapplication.WorkerActivity;
import com.example.tpp01.myapplication.adapter.PhotoGraAdapter;
import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.entity.Phtographer;
import com.example.tpp01.myapplication.httpUtils.PxHttp;
import com.example.tpp01.myapplication.response.PhotoGrapherResponseTwo;
import com.example.tpp01.myapplication.utils.SharedPreferencesutils;
import com.example.tpp01.myapplication.view.MyListener;
import com.example.tpp01.myapplication.view.PullToRefreshLayout;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class PhotoFragment extends BaseFragment implements PullToRefreshLayout.OnRefreshListener {

	PhotoGraAdapter adapter;
	@ViewInject(R.id.port_listView)
	GridView listView;
	@ViewInject(R.id.refresh_view2)
	PullToRefreshLayout	ll;
	@ViewInject(R.id.pho_loading)
	ImageView load;
	@ViewInject(R.id.pho_wlbj)
	TextView wlbj;

	/**
	 * init replaces this list and binds the adapter to the new instance, so later code must change
	 * herList in place rather than reassign it.
	 */
	List<Phtographer> herList=new ArrayList<Phtographer>();

	String[] xurl=new String[2];

	/**
	 * The page number starts at 1 and goes into the load-more url; a failed load-more steps it
	 * back so the same page is asked for again.
	 */
	int page = 1 ;

	String url;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = inflater.inflate(R.layout.photofragment, container,
				false);
		ViewUtils.inject(this, view);
		init();
		// With no network the banner wlbj is shown instead of the list and the loader, and nothing
		// is fetched until the banner is tapped.
		if (!MyConfig.isNetworkConnected(activity)) {
			wlbj.setVisibility(View.VISIBLE);
			ll.setVisibility(View.GONE);
			load.setVisibility(View.GONE);
		}else{
			initLData();
		}
		

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				try {
					Intent intent = new Intent(activity,WorkerActivity.class );
					// position indexes herList directly, so this relies on the adapter showing
					// herList in the same order.
					intent.putExtra("id",herList.get(position).getMid());

					intent.putExtra("u","0");
					intent.putExtra("name",herList.get(position).getTruename());
					String sizeSuffix= String.format(MyConfig.IMGURL, 60,60);
					intent.putExtra("face",herList.get(position).getFace()+sizeSuffix);
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		wlbj.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Retry swaps the banner for the loader and reruns initLData, which checks the
				// network again.
				load.setVisibility(View.VISIBLE);
				ll.setVisibility(View.GONE);
				wlbj.setVisibility(View.GONE);
				initLData();
			}
		});
		return view;
	}

	private void init() {
		// The first url comes from the PHOTOGRAPHER format with four null filter arguments and the
		// current page, 1.
		url = String.format(MyConfig.PHOTOGRAPHER, null,null,null,null,  page);
		xurl=url.split("p/");

		ll.setOnRefreshListener(new MyListener());
		herList = new ArrayList<>();
		adapter = new PhotoGraAdapter(activity, herList);
		listView.setAdapter(adapter);
		ll.setOnRefreshListener(this);
	}
	/**
	 * Lets a caller change the query. It resets page to 1 so that initLDataRefresh clears the old
	 * rows before loading the new url.
	 */
	public void setUrl(String url){
		this.url=url;
		page=1;
		initLDataRefresh();
	}
	private void initLData() {
		if (!MyConfig.isNetworkConnected(activity)) {
			wlbj.setVisibility(View.VISIBLE);
			ll.setVisibility(View.GONE);
			load.setVisibility(View.GONE);
		}else{
			if (page==1) {
				herList.clear();
			}
		PxHttp<PhotoGrapherResponseTwo> pxHttp = new PxHttp<PhotoGrapherResponseTwo>(
				PhotoFragment.activity, PhotoGrapherResponseTwo.class);
		pxHttp.setOnResponseListener( new PxHttp.OnResponseListener<PhotoGrapherResponseTwo>() {
			@Override
			public void result(PhotoGrapherResponseTwo result, boolean success) {
				// A null result, or any status other than 1, shows the banner and hides the list
				// and the loader.
				if (result == null || 1 != result.getStatus()) {
					wlbj.setVisibility(View.VISIBLE);
					ll.setVisibility(View.GONE);
					load.setVisibility(View.GONE);
				}
				if (result != null) {
					if (1 == result.getStatus()) {
						load.setVisibility(View.GONE);
						ll.setVisibility(View.VISIBLE);
					// The network is checked again when the response arrives; if it is gone, the
					// banner is shown and the received items are dropped.
					if (!MyConfig.isNetworkConnected(activity)) {
						wlbj.setVisibility(View.VISIBLE);
						ll.setVisibility(View.GONE);
					}else{
						List<Phtographer> photographers=result.getLists();
						if (photographers == null || photographers.size() == 0) {
						} else {
							List<Phtographer> checked=new ArrayList<Phtographer>();
							for (Phtographer photographer:photographers) {
								// Only photographers whose is_checked is "1" are appended here;
								// for example, flags "1", "0" and "1" add two.
								if (photographer.getIs_checked().equals("1")) {
									checked.add(photographer);
								}
							}
							herList.addAll(checked);
							adapter.notifyDataSetChanged();
						}
					}
					} 
				} 
			}
		});
		pxHttp.startGet(url);
		}
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		String s1 = SharedPreferencesutils.get("key", getActivity(), "sys1");
		String s2 = SharedPreferencesutils.get("key2", getActivity(), "sys2");
		String s3 = SharedPreferencesutils.get("key3", getActivity(), "sys3");
		String s4 = SharedPreferencesutils.get("key4", getActivity(), "sys4");
		// Refresh rebuilds the url from the four saved filters and starts again at page 1.
		page = 1;
		// With saved values a, b, c and d, this gives BASEURL +
		// "/photographer/index/choice/a_b_c_d/p/1/city/17".
		url = MyConfig.BASEURL + "/photographer/index/choice/"+s1+"_"+s2+"_"+s3+"_"+s4+"/p/" + 1 + "/city/17";
		initLDataRefresh();
	}
	private void initLDataRefresh() {//下拉刷新
		// Page 1 clears herList and notifies the adapter at once, so the old rows disappear before
		// the response arrives.
		if (page==1) {
			herList.clear();
			adapter.notifyDataSetChanged();
		}PxHttp<PhotoGrapherResponseTwo> pxHttp = new PxHttp<PhotoGrapherResponseTwo>(
				PhotoFragment.activity, PhotoGrapherResponseTwo.class);
		pxHttp.setOnResponseListener( new PxHttp.OnResponseListener<PhotoGrapherResponseTwo>() {
			@Override
			public void result(PhotoGrapherResponseTwo result, boolean success) {
				// A null result with success true falls through and throws on getStatus.
				if (result == null && success == false) {
					MyConfig.initToast("无网络数据",activity);
					ll.refreshFinish(1);
				}else{
				
				if (1 == result.getStatus()) {
					load.setVisibility(View.GONE);
					ll.setVisibility(View.VISIBLE);
				if (!MyConfig.isNetworkConnected(activity)) {
					wlbj.setVisibility(View.VISIBLE);
					ll.setVisibility(View.GONE);
				}else{
					List<Phtographer> photographers=result.getLists();
					if (photographers == null || photographers.size() == 0) {
					} else {
						// Unlike initLData, this appends every returned photographer, with no
						// is_checked filter.
						herList.addAll(photographers);
						adapter.notifyDataSetChanged();
					}
				}
				ll.refreshFinish(0);
				} else {
				// A status other than 1 closes the header with code 1 and decrements page.
				ll.refreshFinish(1);
				page--;
			}}
			}
		});
		pxHttp.startGet(url);
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		//上拉加载
		page = page + 1;
		String s1 = SharedPreferencesutils.get("key", getActivity(), "sys1");
		String s2 = SharedPreferencesutils.get("key2", getActivity(), "sys2");
		String s3 = SharedPreferencesutils.get("key3", getActivity(), "sys3");
		String s4 = SharedPreferencesutils.get("key4", getActivity(), "sys4");
		// page has just been raised. With a, b, c, d and page 3 the url is BASEURL +
		// "/photographer/index/choice/a_b_c_d_/p/3/city/17"; it has an extra underscore before
		// "/p/" that the refresh url lacks.
		url = MyConfig.BASEURL + "/photographer/index/choice/"+s1+"_"+s2+"_"+s3+"_"+s4+"_/p/" + page + "/city/17";
		initLDataLoadMore();
	}

	private void initLDataLoadMore() {
		if (page==1) {
			herList.clear();
		}
		PxHttp<PhotoGrapherResponseTwo> pxHttp = new PxHttp<PhotoGrapherResponseTwo>(
				PhotoFragment.activity, PhotoGrapherResponseTwo.class);
		pxHttp.setOnResponseListener( new PxHttp.OnResponseListener<PhotoGrapherResponseTwo>() {
			@Override
			public void result(PhotoGrapherResponseTwo result, boolean success) {
				// A null result shows a toast, closes the footer with code 1 and steps page back.
				// For example, if page 3 fails, page returns to 2 and the next pull asks for page
				// 3 again.
				if (result == null) {
					MyConfig.initToast("暂无数据",activity);
					ll.loadmoreFinish(1);
					page--;
				}else{
				if (1 == result.getStatus()) {
					load.setVisibility(View.GONE);
					ll.setVisibility(View.VISIBLE);
				if (!MyConfig.isNetworkConnected(activity)) {
					wlbj.setVisibility(View.VISIBLE);
					ll.setVisibility(View.GONE);
				}else{
					List<Phtographer> photographers=result.getLists();

					if (photographers == null || photographers.size() == 0) {
					} else {
						herList.addAll(photographers);
						adapter.notifyDataSetChanged();
					}
				}
					// Once status is 1 the footer closes with code 0, even when no items came
					// back.
					ll.loadmoreFinish(0);
				} else {
					ll.loadmoreFinish(1);
					page--;
				}
				}
			}
		});
		pxHttp.startGet(url);
	}
}
