/*
 * Shows the user's spending history. On creation it requests a bill list for the current user
 * token, merges two kinds of records from the response into one list of display beans, and binds
 * them to the list view through an adapter. Records whose status is "-1" or "0" are dropped. A
 * no-data toast appears when the server reports status -1 or when nothing is left after filtering.
 * The response callback fills the shared list field, so init must run before initData.
 */
package com.example.tpp01.myapplication;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.example.tpp01.myapplication.adapter.BillAdapter;
import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.entity.Bill;
import com.example.tpp01.myapplication.entity.BillBean;
import com.example.tpp01.myapplication.entity.BillTwo;
import com.example.tpp01.myapplication.httpUtils.PxHttp;
import com.example.tpp01.myapplication.response.BillResponse;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 消费明细
 */
public class BillActivity extends BaseActivity {

	@ViewInject(R.id.bill_listView)
	ListView listView;
	
	// 网络请求
	HttpUtils httpUtils;
	
	// 列表数据
	List<BillBean> list;
	
	// 适配器
	BillAdapter adapter;
	
	Context context = BillActivity.this;
	
	ImageLoader imageLoader;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bill);
		
		PushAgent.getInstance(this).onAppStart();
		
		ViewUtils.inject(this);
		
		// init creates the list that the response callback later clears and fills. Any exception
		// from either call is only printed, which leaves the screen empty.
		try {
			init();
			initData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void init() {
		httpUtils = new HttpUtils();
		list = new ArrayList<BillBean>();
		imageLoader = ImageLoader.getInstance();
	}
	
	private void initData() {
		// The endpoint pattern takes the stored user token as its only format argument.
		String url = String.format(MyConfig.XIAOFEI, MyConfig.USERTOKEN);
		
		PxHttp<BillResponse> pxHttp = new PxHttp<>(this, BillResponse.class);
		pxHttp.setOnResponseListener(new PxHttp.OnResponseListener<BillResponse>() {
			@Override
			public void result(BillResponse result, boolean isCache) {
				if (-1 == result.getStatus()) {
					MyConfig.initToast("没有数据", BillActivity.this);
				}
				else {
					// Clearing first means a repeated callback replaces the rows instead of
					// appending duplicates.
					list.clear();
					
					List<BillTwo> orders = result.getOrder();
					List<Bill> actOrders = result.getAct_order();
					
					if (orders != null && orders.size() != 0) {
						for(int i=0; i<orders.size(); i++) {
							BillTwo bill = orders.get(i);
							
							BillBean bean = new BillBean();
							
							// Keeps only rows whose status is neither "-1" nor "0", so status "1"
							// is shown. The title falls back to the work title when atitle is null
							// or empty.
							if (! bill.getStatus().equals("-1") && ! bill.getStatus().equals("0")) {
								if (TextUtils.isEmpty(bill.getAtitle())) {
									bean.setContent(bill.getWork_title());
								}
								else {
									bean.setContent(bill.getAtitle());
								}
								
								bean.setDangqi(bill.getBook_date());
								bean.setFeiyong(bill.getPay_price());
								bean.setLeixing(bill.getPay_type());
								bean.setTime(bill.getPay_time());
								
								list.add(bean);
							}
						}
					}
					if (actOrders != null && actOrders.size() != 0) {
						for(int i=0; i<actOrders.size(); i++) {
							Bill bill = actOrders.get(i);
							
							BillBean bean = new BillBean();
							
							if (! bill.getStatus().equals("-1") && ! bill.getStatus().equals("0")) {
								// Activity orders carry no booking date, so that column is set to
								// an empty string rather than left unset.
								bean.setContent(bill.getAtitle());
								
								bean.setDangqi("");
								bean.setFeiyong(bill.getPay_price());
								bean.setLeixing(bill.getPay_type());
								bean.setTime(bill.getPay_time());
								
								list.add(bean);
							}
						}
					}
					
					// The adapter is built only when at least one row survives filtering. With
					// zero rows the list view keeps no adapter and a toast is shown instead.
					if (list != null && list.size() != 0) {
						adapter = new BillAdapter(BillActivity.this, list);
						listView.setAdapter(adapter);
					}
					else {
						MyConfig.initToast("没有数据", BillActivity.this);
					}
				}
			}
		});
		pxHttp.startPost(url);
	}
	
	public void back(View v) {
		finish();
	}
}
