/*
 * Shows search results for the text passed in the "nr" extra: photographers in a list when "type"
 * is 0, portfolios in a grid otherwise. onCreate builds a single URL from the URL-encoded text and
 * one of two MyConfig format strings, binds each adapter to its own backing list, and sends one
 * POST through initList or initGrid. The response callback then fills that list and notifies the
 * adapter, or shows wlbj when offline or wnr when nothing came back. Both of those views act as
 * retry buttons that re-send the same URL. Tapping an item opens WorkActivity or WorkerActivity
 * with that item's id.
 */
package com.example.tpp01.myapplication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.tpp01.myapplication.adapter.PhotoGraAdapter;
import com.example.tpp01.myapplication.adapter.PortfolioAdapter;
import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.entity.Phtographer;
import com.example.tpp01.myapplication.entity.Portfolio;
import com.example.tpp01.myapplication.httpUtils.PxHttp;
import com.example.tpp01.myapplication.response.PhotoGrapherResponse;
import com.example.tpp01.myapplication.response.PortfolioResponse;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class JieActivity extends BaseActivity {
	@ViewInject(R.id.ss_name)
	TextView tv;
	/**
	 * url is built once in onCreate and reused by every retry tap; nr is shown as-is in the title
	 * before it is URL-encoded.
	 */
	String url, nr;
	@ViewInject(R.id.ss_listView)
	ListView listView;
	@ViewInject(R.id.ss_gridView)
	GridView gridView;
	@ViewInject(R.id.ss_wlbj)
	TextView wlbj;
	@ViewInject(R.id.ss_wnr)
	TextView wnr;
	/**
	 * Each adapter holds the list object created in onCreate, so responses fill these lists in
	 * place and then call notifyDataSetChanged.
	 */
	List<Portfolio> list;
	List<Phtographer> herList;
	@ViewInject(R.id.ss_loading)
	ImageView load;

	HttpUtils httpUtils;
	ImageLoader imageLoader;
	PhotoGraAdapter photographerAdapter;
	PortfolioAdapter portAdapter;
	Context context = this;
	Intent intent;

	/**
	 * Only 0 selects list mode; any other value, including the default of 1 when the "type" extra
	 * is missing, takes the grid branch.
	 */
	int viewMode = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jieg);
		ViewUtils.inject(this);
		intent = getIntent();
		httpUtils = new HttpUtils();
		imageLoader = ImageLoader.getInstance();
		viewMode = intent.getIntExtra("type", 1); // 0-列表、1-网格
		nr = intent.getStringExtra("nr");
		tv.setText(nr);
		herList = new ArrayList<>();
		photographerAdapter = new PhotoGraAdapter(this, herList);
		listView.setAdapter(photographerAdapter);
		list = new ArrayList<>();
		portAdapter = new PortfolioAdapter(JieActivity.this, list, imageLoader);
		gridView.setAdapter(portAdapter);
		if (viewMode == 0) {
			// Encoding before formatting keeps spaces and non-ASCII text from breaking the URL;
			// for example, a space becomes "+".
			nr = URLEncoder.encode(nr);
			url = String.format(MyConfig.JIE, nr);
			// Only list mode switches visibility here; in grid mode the grid stays as the layout
			// sets it until initGrid's callback runs.
			gridView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			initList();
		} else {
			nr = URLEncoder.encode(nr);
			url = String.format(MyConfig.JIE2, nr);
			initGrid();
		}
		// wlbj is shown only when the connection check fails, so tapping it hides it and sends the
		// same request again for the current mode.
		wlbj.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (viewMode == 0) {
					listView.setVisibility(View.VISIBLE);
					wlbj.setVisibility(View.GONE);
					initList();
				} else {
					gridView.setVisibility(View.VISIBLE);
					wlbj.setVisibility(View.GONE);
					initGrid();
				}

			}
		});

		// wnr is shown for an empty or non-1 response; tapping it retries in the same way as wlbj.
		wnr.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (viewMode == 0) {
					listView.setVisibility(View.VISIBLE);
					wnr.setVisibility(View.GONE);
					initList();
				} else {
					gridView.setVisibility(View.VISIBLE);
					wnr.setVisibility(View.GONE);
					initGrid();
				}



			}
		});

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// This local intent shadows the field, and "u" is sent as the string "0", not as
				// an int.
				Intent intent = new Intent(context, WorkActivity.class);
				intent.putExtra("id", list.get(position).getId());
				intent.putExtra("u", "0");
				startActivity(intent);
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Unlike the grid handler, this one reassigns the intent field that onCreate
				// filled from getIntent().
				intent = new Intent(context, WorkerActivity.class);
				intent.putExtra("id", herList.get(position).getMid());
				startActivity(intent);
			}
		});
	}

	/**
	 * Posts to url and handles the reply on the callback: status 1 hides the loading image and
	 * shows the grid, then picks the offline, data or empty case.
	 */
	private void initGrid() {
		PxHttp<PortfolioResponse> pxHttp = new PxHttp(this, PortfolioResponse.class);
		pxHttp.setOnResponseListener(new PxHttp.OnResponseListener<PortfolioResponse>() {
			@Override
			public void result(PortfolioResponse result, boolean isCache) {
				if (1 == result.getStatus()) {
					load.setVisibility(View.GONE);
					gridView.setVisibility(View.VISIBLE);
					// Even with status 1, connectivity is checked again; when offline, the data is
					// ignored and wlbj replaces the grid.
					if (!MyConfig.isNetworkConnected(context)) {
						wlbj.setVisibility(View.VISIBLE);
						gridView.setVisibility(View.GONE);
					} else {

						List<Portfolio> portfolios = result.getLists();
						if(portfolios != null && portfolios.size() != 0) {
							// Results are appended, so a retry adds to whatever the list already
							// holds.
							list.addAll(portfolios);
							portAdapter.notifyDataSetChanged();
						}else {
							wnr.setVisibility(View.VISIBLE);
							gridView.setVisibility(View.GONE);
						}
					}
				} else {
					// Any status other than 1 is treated like an empty result and shows wnr.
					wnr.setVisibility(View.VISIBLE);
					gridView.setVisibility(View.GONE);
				}
			}
		});
		pxHttp.startPost(url);
	}

	/**
	 * Same flow as initGrid, but for photographers in the list view and herList.
	 */
	private void initList() {
		PxHttp<PhotoGrapherResponse> pxHttp = new PxHttp(this, PhotoGrapherResponse.class);
		pxHttp.setOnResponseListener(new PxHttp.OnResponseListener<PhotoGrapherResponse>() {
			@Override
			public void result(PhotoGrapherResponse result, boolean isCache) {
				Log.i("info", result.getLists() + "   esult.getStatus()");
				if (1 == result.getStatus()) {
					load.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
					if (!MyConfig.isNetworkConnected(context)) {
						wlbj.setVisibility(View.VISIBLE);
						listView.setVisibility(View.GONE);
					} else {
						List<Phtographer> photographers = result.getLists();
						if(photographers != null && photographers.size() != 0) {
							herList.addAll(photographers);
							photographerAdapter.notifyDataSetChanged();
						}else {
							wnr.setVisibility(View.VISIBLE);
							listView.setVisibility(View.VISIBLE);
						}
					}
				} else {
					wnr.setVisibility(View.VISIBLE);
					listView.setVisibility(View.VISIBLE);
				}
			}
		});
		pxHttp.startPost(url);
	}

	/**
	 * The View parameter matches the signature an android:onClick layout attribute needs; it just
	 * closes the screen.
	 */
	public void back(View v) {
		finish();
	}
}
