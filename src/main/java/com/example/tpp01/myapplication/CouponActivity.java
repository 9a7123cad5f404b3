/*
 * Lists the user's vouchers. It shows the empty-state layout first, then posts a request built
 * from the user token. A response with code 1 hides the empty state and binds the returned cards
 * to the list. Any other code keeps the empty state visible and shows a no-data toast.
 */
package com.example.tpp01.myapplication;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.example.tpp01.myapplication.adapter.CardAdapter;
import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.entity.Card;
import com.example.tpp01.myapplication.httpUtils.PxHttp;
import com.example.tpp01.myapplication.response.CardResponse;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.message.PushAgent;

import java.util.List;

/**
 * 代金卷
 */
public class CouponActivity extends BaseActivity {

	Context context;
	
	@ViewInject(R.id.no_youhuiquan_linearlayout)
	LinearLayout no_youhuiquan_linearlayout;// 没有优惠券
	
	@ViewInject(R.id.local_groups_list)
	ListView local_groups_list;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coupon);
		
		context = this;
		
		PushAgent.getInstance(this).onAppStart();
		
		ViewUtils.inject(this);
		
		// The empty-state layout stays visible until a successful response arrives, so the screen
		// has content even if the callback never fires.
		no_youhuiquan_linearlayout.setVisibility(View.VISIBLE);
		initdata();
	}
	
	private void initdata() {
		String url = String.format(MyConfig.CARDLIST, MyConfig.USERTOKEN);
		
		PxHttp<CardResponse> pxHttp = new PxHttp<>(this, CardResponse.class);
		pxHttp.setOnResponseListener(new PxHttp.OnResponseListener<CardResponse>() {
			
			@Override
			public void result(CardResponse result, boolean isCache) {
				// Only code 1 counts as success. The card list from the response goes to the
				// adapter as is, even when it is empty.
				if (1 == result.getCode()) {
					no_youhuiquan_linearlayout.setVisibility(View.GONE);
					local_groups_list.setVisibility(View.VISIBLE);// 代金券
					List<Card> arrayList = result.getLists();
					local_groups_list.setAdapter(new CardAdapter(CouponActivity.this, arrayList));
				}
				else {
					local_groups_list.setVisibility(View.GONE);
					no_youhuiquan_linearlayout.setVisibility(View.VISIBLE);// 没有优惠券
					
					MyConfig.initToast("没有数据", CouponActivity.this);
				}
			}
		});
		pxHttp.startPost(url);
	}
	
	public void back(View v) {
		finish();
	}
}
