/*
 * Shows the activities the current user has joined, in a grid inside a pull-to-refresh layout.
 * init binds the adapter to list and registers this activity as the refresh listener. initData
 * sends a GET built from MyConfig.USERACT and MyConfig.USERTOKEN, and the callback swaps in the
 * new entries or shows the "my" empty view. Pull-to-refresh calls initData again, while load-more
 * finishes at once.
 */
package com.example.tpp01.myapplication;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.example.tpp01.myapplication.adapter.JoinAdapter;
import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.entity.Act;
import com.example.tpp01.myapplication.httpUtils.PxHttp;
import com.example.tpp01.myapplication.response.ActResponse;
import com.example.tpp01.myapplication.view.PullToRefreshLayout;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

public class JoinActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {
	Context context = this;
	HttpUtils httpUtils;
	JoinAdapter adapter;
	ImageLoader imageLoader;
	List<Act> list;
	@ViewInject(R.id.act_gridView)
	GridView listView;
	@ViewInject(R.id.act_name)
	TextView name;
	@ViewInject(R.id.act_refresh_view)
	PullToRefreshLayout ll;
	@ViewInject(R.id.my)
	TextView my;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.actlist);
		ViewUtils.inject(this);
		// Reports app start to the push agent, as the other screens here also do in onCreate.
		PushAgent.getInstance(this).onAppStart();
		name.setText("我参与的活动");
		// init must run before initData because the callback writes into list and adapter.
		init();
		initData();
	}

	private void init() {
		httpUtils = new HttpUtils();
		imageLoader = ImageLoader.getInstance();
		list = new ArrayList<>();
		adapter = new JoinAdapter(this, list, imageLoader);
		listView.setAdapter(adapter);
		ll.setOnRefreshListener(this);
	}

	private void initData() {
		// The token is read each time initData runs, so a refresh uses the token MyConfig holds at
		// that moment.
		String url = String.format(MyConfig.USERACT, MyConfig.USERTOKEN);
		PxHttp<ActResponse> pxHttp = new PxHttp<ActResponse>(this, ActResponse.class);
		pxHttp.setOnResponseListener(new PxHttp.OnResponseListener<ActResponse>() {
			@Override
			public void result(ActResponse result, boolean isCache) {
				// The refresh spinner is stopped before the status is checked, so it ends on
				// success and on failure alike.
				ll.refreshFinish(0);
				if (1 == result.getStatus()) {
					List<Act> acts = result.getLists();
					// Status 1 with a null or empty list changes nothing, so the entries and
					// visibility from earlier stay as they were.
					if(acts != null && acts.size() != 0) {
						ll.setVisibility(View.VISIBLE);
						my.setVisibility(View.GONE);
						// The reply replaces the entries already loaded, so a pull-to-refresh
						// does not repeat them.
						list.clear();
						list.addAll(acts);
						adapter.notifyDataSetChanged();
					}
				} else {
					// A non-1 status shows a toast and swaps the grid for the "my" view.
					MyConfig.initToast("没有参与活动",JoinActivity.this);
					my.setVisibility(View.VISIBLE);
					ll.setVisibility(View.GONE);
				}

			}
		});
		pxHttp.startGet(url);

	}


	public void back(View v) {

		finish();
	}


	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		// A pull-to-refresh simply repeats the initial request.
		this.initData();
	}

	/**
	 * Load-more loads nothing; all items come from the single request.
	 */
	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		pullToRefreshLayout.loadmoreFinish(0);
	}
}
