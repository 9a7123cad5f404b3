/*
 * Shows the signed-in user's orders in a grid with pull-to-refresh. onCreateView binds the adapter
 * to the shared list and, when MyConfig.DL is 1, starts the first request. onRefresh clears that
 * list and repeats the same GET. The response callback keeps only orders that are not refunded and
 * not in status "-1", appends them to the list the adapter holds, and switches between the grid
 * and the empty marker.
 */
package com.example.tpp01.myapplication.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RadioButton;

import com.example.tpp01.myapplication.adapter.OrderAdapterTwo;
import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.entity.Order;
import com.example.tpp01.myapplication.httpUtils.PxHttp;
import com.example.tpp01.myapplication.response.OrderResponse;
import com.example.tpp01.myapplication.view.PullToRefreshLayout;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment implements
		PullToRefreshLayout.OnRefreshListener {

	@ViewInject(R.id.order_listView)
	GridView listView;
	Intent intent;
	HttpUtils httpUtils;
	OrderAdapterTwo adapterTwo;
	@ViewInject(R.id.order_refresh_view)
	PullToRefreshLayout ll;

	@ViewInject(R.id.order_no)
	RadioButton no;

	List<Order> list;

	ImageLoader imageLoader;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.order_fragment, container, false);
		ViewUtils.inject(this, view);
		// 友盟推送：应用启动
		PushAgent.getInstance(activity).onAppStart();
		init();
		// When DL is not 1 no request runs here, so the grid stays empty until the user pulls to
		// refresh.
		if (MyConfig.DL == 1) {
			initData();
		}

		return view;
	}

	private void init() {
		list=new ArrayList<>();
		httpUtils = new HttpUtils();
		imageLoader = ImageLoader.getInstance();

		// The adapter keeps this same list instance, so later addAll and clear calls on list
		// change what it shows once it is notified.
		adapterTwo = new OrderAdapterTwo(activity, list);
		listView.setAdapter(adapterTwo);
		ll.setOnRefreshListener(this);
		
		
	}

	/** 加载订单列表 */
	private void initData() {
		// The user token is put into the USERORDER format string, so the request carries it in the
		// URL.
		String url = String.format(MyConfig.USERORDER, MyConfig.USERTOKEN);
		PxHttp<OrderResponse> pxHttp = new PxHttp<OrderResponse>(activity,
				OrderResponse.class);
		pxHttp.setOnResponseListener(new PxHttp.OnResponseListener<OrderResponse>() {
			@Override
			public void result(OrderResponse result, boolean success) {
				// Only a result delivered with success true and code OK fills the list; any other
				// callback hides the grid and shows the empty marker.
				if (success && result.getCode() == OrderResponse.OK) {
					List<Order> orders=result.getLists();
					List<Order> shown=new ArrayList<Order>();
					for (Order o:orders) {
						// An order is shown only when is_refund is exactly "0" and status is
						// anything but "-1". For example, statuses "1", "-1" and "2", each with
						// is_refund "0", leave two orders.
						if (o.getIs_refund().equals("0") && (!o.getStatus().equals("-1"))) {
							shown.add(o);
						}
					}
					if(shown.size()==0){
						listView.setVisibility(View.GONE);
						no.setVisibility(View.VISIBLE);
					}else{
						listView.setVisibility(View.VISIBLE);
						no.setVisibility(View.GONE);
						// Results are appended rather than replacing the list, so the clear in
						// onRefresh is what keeps a refresh from showing rows twice.
						list.addAll(shown);
						adapterTwo.notifyDataSetChanged();
					}
					ll.refreshFinish(0);
				} else {
					listView.setVisibility(View.GONE);
					no.setVisibility(View.VISIBLE);
					ll.refreshFinish(1);
				}
			}
		});
		pxHttp.startGet(url);
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		list.clear();
		initData();
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		// No further page is requested; the footer is closed with code 0 straight away.
		ll.loadmoreFinish(0);
	}
}
