/*
 * Shows one portfolio's detail screen: a header with the cover image, quality fields and
 * description sits above a list of the portfolio's images. onCreate wires views in a fixed order,
 * then initDataN posts to the portfolio URL and fills the header, the shared image list and the
 * fields (price, mid, jidi, author) that onClick later passes to other screens. Follow and collect
 * clicks need MyConfig.DL == 1, then send their own POST, and the server's message text decides
 * the final button state. A static helper sizes a ListView to the sum of its rows.
 */
package com.example.tpp01.myapplication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.tpp01.myapplication.adapter.WorkAdapterTwo;
import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.entity.Author;
import com.example.tpp01.myapplication.entity.PortI;
import com.example.tpp01.myapplication.entity.PortLBean;
import com.example.tpp01.myapplication.httpUtils.PxHttp;
import com.example.tpp01.myapplication.response.PortxResponse;
import com.example.tpp01.myapplication.utils.FenXUtil;
import com.google.gson.Gson;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.message.PushAgent;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Filled by ViewUtils.inject in onCreate, so it is null until that call has run.
	 */
	@ViewInject(R.id.work_listView)
	ListView listView;
	/**
	 * The same list object is handed to the adapter in init, so appending to it and calling
	 * notifyDataSetChanged is how images reach the screen.
	 */
	List<PortI> list;
	WorkAdapterTwo adapter;
	HttpUtils httpUtils;
	TextView titletv,styletv,pricetv,ordertv;//描述
	TextView dipianView,cloth,jingxiuView;//质量
	@ViewInject(R.id.work_name)
	TextView name;
	@ViewInject(R.id.work_lian)
	RadioButton followButton;
	ImageView img;
	@ViewInject(R.id.work_si)
	RadioButton bookButton;
	RadioButton more,collect;
	LinearLayout infoLayout;
	/**
	 * id and collectStatus come from the launching intent; price, mid and jidi stay null until a
	 * portfolio response has been parsed.
	 */
	String id, price, mid, jidi,collectStatus;
	Author author;
	ImageLoader imageLoader;
	Intent intent;
	@ViewInject(R.id.work_invite)
	ImageView invite;//邀约
	Context context = this;
	UMSocialService mController;
	/**
	 * Local toggle between 0 and 1, flipped on each logged-in collect click; it starts at 0
	 * whatever collectStatus says.
	 */
	int collectFlag = 0;
	int counter = 0;
	/**
	 * Stays null until a response carries a portfolio; the booking branch of onClick does nothing
	 * while it is null.
	 */
	private PortLBean portfolio = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.work);
		PushAgent.getInstance(this).onAppStart();
		// Injection has to run first, because initView adds the header to the injected listView
		// and later steps use the injected name, bookButton, followButton and invite fields.
		ViewUtils.inject(this);

		// initView must come before initKJ, because initKJ searches inside the infoLayout that
		// initView sets.
		initView();
		// init must run before initDataN, since it creates httpUtils and the adapter and reads id,
		// which is formatted into the request URL.
		init();
		initKJ();//头部控件
		initClick();
		initDataN();

	}

	/**初始化赋值
	 *
	 */
	private void init() {
		httpUtils = new HttpUtils();
		imageLoader = ImageLoader.getInstance();
		list = new ArrayList<PortI>();
		adapter = new WorkAdapterTwo(this, list, imageLoader);
		listView.setAdapter(adapter);
		intent = getIntent();
		id = intent.getStringExtra("id");
		// The response handlers call equals on this value, so when the extra is absent initDataN's
		// catch turns the resulting exception into the network-error toast.
		collectStatus = intent.getStringExtra("u");

	}

	/**
	 * 头部视图控件
	 */
	private void initView() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent and added as a list header, so it scrolls with the image rows.
		View view = inflater.inflate(R.layout.work_heard, null);
		listView.addHeaderView(view);
		img = (ImageView) view.findViewById(R.id.work_cover);//作品头通图片
		dipianView = (TextView) view.findViewById(R.id.work_di);//底片
		cloth = (TextView) view.findViewById(R.id.work_cloth);//化妆造型
		jingxiuView = (TextView) view.findViewById(R.id.work_jin);//精修
		infoLayout = (LinearLayout) view.findViewById(R.id.work_mo);//描述区域
		collect = (RadioButton) view.findViewById(R.id.work_coll);//收藏

	}

	/**头部参数*/
	private void initKJ() {
		// These views live in the description area of the header, so the lookup goes through
		// infoLayout, not the activity.
		pricetv = (TextView) infoLayout.findViewById(R.id.work_price);//价格
		ordertv = (TextView) infoLayout.findViewById(R.id.work_order);//约拍数
		titletv = (TextView) infoLayout.findViewById(R.id.work_title);//拍摄场地
		styletv = (TextView) infoLayout.findViewById(R.id.work_style);//摄影风格

	}

	/**
	 * 数据
	 */
	private void initData() {
		String url = String.format(MyConfig.PORTFOLIODATA,id);
		PxHttp<PortxResponse> pxHttp = new PxHttp<>(this,PortxResponse.class);
		pxHttp.setOnResponseListener(new PxHttp.OnResponseListener<PortxResponse>() {
			@Override
			public void result(PortxResponse result, boolean isCache) {
				// Views are filled only for a cached result whose code is OK; any other result
				// leaves the screen unchanged.
				if(isCache&&result.getCode()== PortxResponse.OK){
					listView.setVisibility(View.VISIBLE);
					bookButton.setVisibility(View.VISIBLE);
					followButton.setVisibility(View.VISIBLE);
					portfolio = result.getLists();
					Log.i("info", "zuoping=====" + result.getLists());
					 if (portfolio != null) {
					 portfolio.getCover();
					 bookButton.setOnClickListener(WorkActivity.this);
					 imageLoader.displayImage(MyConfig.PAIPAI + portfolio.getCover(), img);
					 share(MyConfig.PAIPAI + portfolio.getCover());
					 if(!collectStatus.equals("0")){
					 collect.setChecked(true);
					 }
					 dipianView.setText(portfolio.getDipian());
					 cloth.setText(portfolio.getClothing());
					 jingxiuView.setText(portfolio.getJingxiu());
					 name.setText(portfolio.getTitle());
					 price = portfolio.getPrice();
					 mid = portfolio.getMid();
					 jidi = portfolio.getBases();
					 author = portfolio.getAuthor();
					 pricetv.setText("￥"+ portfolio.getPrice());
					 ordertv.setText(portfolio.getOrder_num() + "人拍过");
					 titletv.setText("拍摄场地："+ portfolio.getBases());
					 styletv.setText("摄影风格："+ portfolio.getStyle());
					
					 List<PortI> images = portfolio.getImages();
					 Log.e("dsd",images.toString());
					 list.addAll(images);
					 adapter.notifyDataSetChanged();
					 }
				}
			}
		});
		pxHttp.startGet(url);
	}

	/**
	 * 数据net2
	 */
	private void initDataN() {
		String url = String.format(MyConfig.PORTFOLIODATA,id);
		// Sent as a POST to the same URL that initData requests with GET.
		httpUtils.send(HttpRequest.HttpMethod.POST,url,new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> objectResponseInfo) {
				String result = objectResponseInfo.result;
				Log.e("fdsf",result);
				try {
					Gson gson = new Gson();
					// Any parse error, or any exception while filling the views, lands in the
					// catch below and shows the network-error toast.
					PortxResponse portxResponse = gson.fromJson(result, PortxResponse.class);
					portfolio = portxResponse.getLists();
					 if (portfolio != null) {
					 portfolio.getCover();
					 // Set again here even though initClick already set it; booking only proceeds
					 // once portfolio is non-null.
					 bookButton.setOnClickListener(WorkActivity.this);
					 imageLoader.displayImage(MyConfig.PAIPAI + portfolio.getCover(), img);
					 share(MyConfig.PAIPAI + portfolio.getCover());
					 // Any status other than "0", for example "1", starts the collect button
					 // checked.
					 if(!collectStatus.equals("0")){
					 collect.setChecked(true);
					 }
					 dipianView.setText(portfolio.getDipian());
					 cloth.setText(portfolio.getClothing());
					 jingxiuView.setText(portfolio.getJingxiu());
					 name.setText(portfolio.getTitle());
					 price = portfolio.getPrice();
					 mid = portfolio.getMid();
					 jidi = portfolio.getBases();
					 author = portfolio.getAuthor();
					 // The price gets a yuan sign in front, and the order count is followed by a
					 // suffix saying how many people have booked this shoot.
					 pricetv.setText("￥"+ portfolio.getPrice());
					 ordertv.setText(portfolio.getOrder_num() + "人拍过");
					 titletv.setText("拍摄场地："+ portfolio.getBases());
					 styletv.setText("摄影风格："+ portfolio.getStyle());
					
					 List<PortI> images = portfolio.getImages();
					 Log.e("dsd",images.toString());
					 // addAll appends, so the images of each successful response go after any rows
					 // already in the list.
					 list.addAll(images);
					 adapter.notifyDataSetChanged();
					 }
				} catch (Exception e) {
					e.printStackTrace();
					MyConfig.initToast("网络异常", WorkActivity.this);
				}
			}

			// Failures are ignored, so the header and list simply stay empty.
			@Override
			public void onFailure(HttpException e, String s) {

			}
		});

	}

	// 分享
	private void share(String url) {
		// A FenXUtil is built with the context just before its static fx call, which receives the
		// cover URL as the image; the new instance itself is not kept.
		mController = UMServiceFactory.getUMSocialService("com.umeng.share");
		new FenXUtil(context);
		FenXUtil.fx(1, "http://www.baidu.com", R.drawable.ic_laun, url);
	}

	private void initClick() {
		// Listeners are set before any data arrives, so every handler in onClick has to cope with
		// fields that are still null.
		bookButton.setOnClickListener(this);
		followButton.setOnClickListener(this);
		invite.setOnClickListener(this);
		collect.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.work_invite://邀约
				// Invitations skip the login check and pass mid and id as they are, so mid is null
				// if the response has not arrived.
				intent = new Intent(context, PartakeActivity.class);
				intent.putExtra("syte", 0);
				intent.putExtra("mid", mid);
				intent.putExtra("id", id);
				startActivity(intent);
				break;
			case R.id.work_lian:
				// Only DL == 1 counts as logged in; any other value shows the please-log-in toast.
				if (MyConfig.DL == 1) {
					lian();
				} else {
					MyConfig.initToast("请先登录", this);
				}
				break;
			case R.id.work_si://约拍
				if (MyConfig.DL == 1) {
					if(portfolio!=null){
						intent = new Intent(this, YuYueActivity.class);
						intent.putExtra("name", name.getText());
						intent.putExtra("username", author.getTruename());
						intent.putExtra("price", price);
						intent.putExtra("mid", mid);
						intent.putExtra("type", portfolio.getType());
						intent.putExtra("id", id);
						intent.putExtra("clothing", cloth.getText());
						intent.putExtra("jidi", jidi);
						startActivity(intent);
					}
				} else {
					MyConfig.initToast("请先登录", this);
				}
				break;
			case R.id.work_coll:
				if (MyConfig.DL == 1) {
					// The button is checked or unchecked at once, but the same request is sent
					// both ways and the server's reply in coll sets the final state.
					if (collectFlag == 0) {
						collect.setChecked(true);
						coll();
						collectFlag = 1;
					} else {
						collect.setChecked(false);
						coll();
						collectFlag = 0;
					}
		
				} else {
					// Clicking a RadioButton checks it by itself, so it has to be unchecked again
					// when the user is not logged in.
					collect.setChecked(false);
					MyConfig.initToast("请先登录", this);
				}
				break;
		}
	}

	/**
	 * 关注/取消关注摄影师
	 */
	private void lian() {
		// The request carries the user token and the photographer's mid, and the same call serves
		// both follow and unfollow.
		String url = String.format(MyConfig.FANS, MyConfig.USERTOKEN, mid);
		Log.e("gdsg",url);
		httpUtils.send(HttpRequest.HttpMethod.POST, url, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> objectResponseInfo) {
				String result = objectResponseInfo.result;
				JSONObject jsonObject;
				int status;
				try {
					jsonObject = new JSONObject(result);
					status = (Integer) jsonObject.get("status");
					// With status 1 the message picks the label: "关注成功" sets "已关注" and "取消成功"
					// restores "关注摄影师"; any other message only shows a toast.
					if (status == 1) {
						String message = (String) new JSONObject(result).get(
								"message");
						MyConfig.initToast(message, WorkActivity.this);
						if (message.equals("关注成功")) {
							followButton.setText("已关注");
						} else if (message.equals("取消成功")) {
							followButton.setText("关注摄影师");
						}
					} else {
						String message = (String) new JSONObject(result).get(
								"message");
						MyConfig.initToast(message, WorkActivity.this);
					}
				} catch (JSONException e) {
					MyConfig.initToast("网络异常", WorkActivity.this);
				}
			}

			@Override
			public void onFailure(HttpException e, String s) {

			}
		});
	}

	/**
	 * 收藏/取消收藏作品
	 */
	private void coll() {
		// The portfolio id goes both into the URL and into an "id" request header.
		String url = String.format(MyConfig.COLLENT, MyConfig.USERTOKEN, id);
		RequestParams params = new RequestParams();
		params.addHeader("id",id);
		httpUtils.send(HttpRequest.HttpMethod.POST, url,params,new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> objectResponseInfo) {
				String result = objectResponseInfo.result;
				Log.i("info", "result======" + result);
				try {
					String message = (String) new JSONObject(result)
							.get("message");
					Log.i("info", "message======" + message);
					MyConfig.initToast(message, WorkActivity.this);
					// "收藏成功" checks the button and "取消收藏" unchecks it; any other message leaves it
					// as the click set it.
					if (message.equals("收藏成功")) {
						collect.setChecked(true);
					} else if (message.equals("取消收藏")) {
						collect.setChecked(false);
					}
				} catch (JSONException e) {
					MyConfig.initToast("网络异常", WorkActivity.this);
				}
			}

			@Override
			public void onFailure(HttpException e, String s) {

			}
		});
	}

	/**
	 * 返回
	 */
	public void back(View v) {
		finish();
	}




	/**
	 * 静态方法，更改ListView的高度
	 * 
	 * @param listView
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		if (listView == null) {
			return;
		}
		// 获取ListView对应的Adapter
		WorkAdapterTwo listAdapter = (WorkAdapterTwo) listView.getAdapter();
		if (null == listAdapter) {
			return;
		}
		// Each row is measured with an unspecified spec, the heights are added up, and one divider
		// goes between each pair of rows. For example, 3 rows of 100px with 2px dividers give 300
		// + 2 × 2 = 304px. With no rows the divider term is minus one divider height.
		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) {// listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight
				+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		listView.setLayoutParams(params);
	}

}
