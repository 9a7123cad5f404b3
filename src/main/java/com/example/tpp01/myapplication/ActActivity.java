/*
 * Fetches the activity list once with a GET to MyConfig.ACT through PxHttp, parsed into
 * ActIResponse, and fills the list with an ActAdapter that loads pictures through the shared
 * ImageLoader. A failed request, or a response without a list, shows a toast instead and leaves
 * the list empty.
 */
package com.example.tpp01.myapplication;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.example.tpp01.myapplication.adapter.ActAdapter;
import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.httpUtils.PxHttp;
import com.example.tpp01.myapplication.response.ActIResponse;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 精彩活动：the activities (ACT) in ActAdapter's rows, each opening its page.
 */
public class ActActivity extends BaseActivity {
	@ViewInject(R.id.act_listView)
	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_act);
		// Injection must come after setContentView, because it looks up the @ViewInject views in
		// the inflated layout; listView stays null until then.
		ViewUtils.inject(this);
		PxHttp<ActIResponse> pxHttp = new PxHttp<ActIResponse>(this, ActIResponse.class);
		pxHttp.setOnResponseListener(new PxHttp.OnResponseListener<ActIResponse>() {
			@Override
			public void result(ActIResponse result, boolean isSuccess) {
				if (isSuccess && result.getLists() != null) {
					listView.setAdapter(new ActAdapter(ActActivity.this, result.getLists(), ImageLoader.getInstance()));
				} else {
					MyConfig.initToast("没有数据", ActActivity.this);
				}
			}
		});
		pxHttp.startGet(MyConfig.ACT);
	}

	public void back(View v) {
		finish();
	}
}
