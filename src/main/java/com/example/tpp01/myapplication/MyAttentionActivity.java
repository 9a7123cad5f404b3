/*
 * Lists the photographers the current user follows. init builds the URL from MyConfig.USERFANS and
 * the stored token and binds the adapter to herList, and initData fetches with a GET and appends
 * the results. A non-1 status swaps the list for the "my" view. Tapping a row opens WorkerActivity
 * with the photographer's mid and "gz" set to 1.
 */
package com.example.tpp01.myapplication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.tpp01.myapplication.adapter.PhotoGraAdapter;
import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.entity.Phtographer;
import com.example.tpp01.myapplication.httpUtils.PxHttp;
import com.example.tpp01.myapplication.response.PhotoGrapherResponse;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

public class MyAttentionActivity extends BaseActivity {
	
	@ViewInject(R.id.atten_listView)
	ListView listView;
	
	PhotoGraAdapter adapter;
	HttpUtils httpUtils;
	List<Phtographer> herList;
	String url;
	Intent intent;
	Context context = this;
	@ViewInject(R.id.my)
	TextView my;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	setContentView(R.layout.myattention);
	ViewUtils.inject(this);
	PushAgent.getInstance(this).onAppStart();
	// init must run first because initData reads url and fills the herList that the adapter holds.
	init();
	initData();
	listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			intent = new Intent(context,WorkerActivity.class);
			intent.putExtra("id", herList.get(position).getMid());
			// This screen alone passes "gz" = 1 to WorkerActivity; JieActivity opens it without
			// that extra.
			intent.putExtra("gz", 1);
			startActivity(intent);
		}
	});
	}
	
	private void init() {
		httpUtils = new HttpUtils();
		herList = new ArrayList<Phtographer>();
		// The token is captured once here, so the URL stays fixed for the life of this screen.
		url = String.format(MyConfig.USERFANS, MyConfig.USERTOKEN);
		adapter = new PhotoGraAdapter(this, herList);
		listView.setAdapter(adapter);
		// A placeholder; each row tap assigns a new Intent to this field.
		intent = new Intent();	
	}
	
	private void initData() {
		PxHttp<PhotoGrapherResponse> pxHttp = new PxHttp<PhotoGrapherResponse>(this,PhotoGrapherResponse.class);
				pxHttp.setOnResponseListener(new PxHttp.OnResponseListener<PhotoGrapherResponse>() {
			@Override
					public void result(PhotoGrapherResponse result, boolean isCache) {

						if (1 == result.getStatus()) {
							List<Phtographer> photographers = result.getLists();
							// With status 1 the list is shown even when it has no rows, since only
							// a non-1 status shows the "my" view.
							my.setVisibility(View.GONE);
							listView.setVisibility(View.VISIBLE);
							if (photographers.size() != 0) {
								herList.addAll(photographers);
								adapter.notifyDataSetChanged();
							}
						} else {
							// Any status other than 1 hides the list and shows the "my" view.
							my.setVisibility(View.VISIBLE);
							listView.setVisibility(View.GONE);
						}

					}
				});
				pxHttp.startGet(url);
	}
	public void back(View v){
		finish();
	}
}
