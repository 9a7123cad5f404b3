/*
 * Shows the signed-in user's collected works in a list whose adapter shares one mutable List. On
 * every onResume the list is fetched through PxHttp, cleared and refilled, and an empty-state
 * label appears when nothing comes back. Tapping a row opens WorkActivity with that work's id.
 */
package com.example.tpp01.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.tpp01.myapplication.adapter.CollectAdapter;
import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.entity.Collect;
import com.example.tpp01.myapplication.httpUtils.PxHttp;
import com.example.tpp01.myapplication.response.CollectResponse;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏：the user's collected works; a row opens the work (already collected, "u"="1").
 */
public class MyCollectActivity extends BaseActivity {
	@ViewInject(R.id.collect_listView)
	ListView listView;
	@ViewInject(R.id.collect_no)
	TextView no;
	/**
	 * The adapter holds this same list, so it is cleared and refilled in place; assigning a new
	 * list would leave the adapter showing the old rows.
	 */
	List<Collect> list = new ArrayList<Collect>();
	CollectAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mycollect);
		ViewUtils.inject(this);
		PushAgent.getInstance(this).onAppStart();
		adapter = new CollectAdapter(this, list, ImageLoader.getInstance());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(MyCollectActivity.this, WorkActivity.class);
				// list.get(position) matches the tapped row because the adapter shows this list in
				// order.
				intent.putExtra("id", list.get(position).getId());
				intent.putExtra("u", "1");
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloaded on every return, so a work un-collected on its page leaves the list.
		initData();
	}

	private void initData() {
		PxHttp<CollectResponse> pxHttp = new PxHttp<CollectResponse>(this, CollectResponse.class);
		pxHttp.setOnResponseListener(new PxHttp.OnResponseListener<CollectResponse>() {
			@Override
			public void result(CollectResponse result, boolean isCache) {
				// Cleared first, so a failed or empty reload leaves no stale rows and the empty
				// label appears.
				list.clear();
				if (result != null && result.getStatus() == 1 && result.getLists() != null) {
					list.addAll(result.getLists());
				}
				adapter.notifyDataSetChanged();
				no.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
			}
		});
		pxHttp.startGet(String.format(MyConfig.USERCOLLENT, MyConfig.USERTOKEN));
	}

	public void back(View v) {
		finish();
	}
}
