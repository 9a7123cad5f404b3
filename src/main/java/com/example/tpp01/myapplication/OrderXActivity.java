/*
 * Shows one order's details. onCreate reads the launching intent and requests the order by its id
 * extra. The response callback fills the views, checks the progress marks according to the status
 * and then lets the action button take taps. Each tap is routed by the action button's current
 * text, either to the payment screen or to the comment screen. When the comment screen returns
 * result code 2, the comment flags are set and the order is reloaded, so the button shows the
 * finished label. The back key opens MainActivity1 instead of going back.
 */
package com.example.tpp01.myapplication;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.entity.OrderX;
import com.example.tpp01.myapplication.httpUtils.PxHttp;
import com.example.tpp01.myapplication.response.OrderXResponse;
import com.example.tpp01.myapplication.utils.ImageCir;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.message.PushAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 订单
 */
public class OrderXActivity extends BaseActivity implements View.OnClickListener {
	@ViewInject(R.id.order_order)
	TextView order_order;
	@ViewInject(R.id.or_time)
	TextView time;
	@ViewInject(R.id.or_infor)
	TextView infor;
	@ViewInject(R.id.or_zt)
	TextView zt;
	@ViewInject(R.id.or_lian)
	TextView lian;
	/**
	 * qd is the action button, and its text decides what a tap does in onClick, so every label
	 * change in initData also changes its behavior.
	 */
	@ViewInject(R.id.or_si)
	TextView qd;
	/**
	 * Of the progress marks r1–r5 and y1–y3, only y3 is read back, in onClick; the others are only
	 * checked according to the order status.
	 */
	@ViewInject(R.id.r1)
	RadioButton r1;
	@ViewInject(R.id.r2)
	RadioButton r2;
	@ViewInject(R.id.r3)
	RadioButton r3;
	@ViewInject(R.id.r4)
	RadioButton r4;
	@ViewInject(R.id.r5)
	RadioButton r5;
	@ViewInject(R.id.y1)
	RadioButton y1;
	@ViewInject(R.id.y2)
	RadioButton y2;
	@ViewInject(R.id.y3)
	RadioButton y3;
	@ViewInject(R.id.or_dd)
	TextView dd;
	@ViewInject(R.id.ord_name)
	TextView oname;
	@ViewInject(R.id.or_pai)
	TextView pai;
	@ViewInject(R.id.or_name)
	TextView uname;
	@ViewInject(R.id.or_look)
	TextView look;
	@ViewInject(R.id.or_add)
	TextView add;
	@ViewInject(R.id.or_stype)
	TextView stype;
	@ViewInject(R.id.or_img)
	ImageView img;
	@ViewInject(R.id.order_cloth)
	TextView cloth;
	@ViewInject(R.id.order_number)
	TextView number;
	@ViewInject(R.id.order_jin)
	TextView jin;
	@ViewInject(R.id.order_ren)
	TextView ren;
	@ViewInject(R.id.order_pia)
	TextView pia;
	@ViewInject(R.id.order_di)
	TextView di;
	@ViewInject(R.id.order_name)
    TextView name;
	@ViewInject(R.id.jiage_tv)
	TextView jiage_tv;
	@ViewInject(R.id.paise_cd)
	TextView paise_cd;
	@ViewInject(R.id.fengge_tv)
	TextView fengge_tv;
	Intent intent;
	HttpUtils httpUtils;
	Context context = this;
	/**
	 * Stays null until the first successful response; the payment and comment branches of onClick
	 * read it, which is why qd gets its listener only after it is set.
	 */
	OrderX order;
	/**
	 * 1 means the order has already been commented and 0 means not yet; it comes from the
	 * launching intent and is set to 1 when the comment screen returns code 2.
	 */
	int Is_comment = 0;
	/**
	 * Set to 1 only for the reload after commenting; in that case a failed status updates the
	 * button label instead of showing the no-data toast.
	 */
	int Is_Rust=0;

	String coverUrl;
	/**
	 * Filled from the order data; a tap on or_infor dials this number.
	 */
	String mobile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before inject so the annotated fields can be found, and init must
		// run before initData, which reads intent and Is_comment.
		setContentView(R.layout.orderx);
		PushAgent.getInstance(this).onAppStart();
		ViewUtils.inject(this);
		init();
		initData();
		initClick();

	}

	private void init() {
		httpUtils = new HttpUtils();
		intent = getIntent();
		Is_comment = intent.getIntExtra("Is_comment", 0);
		//若状态为2，则表示已支付完整款   1表示已支付200  0表示未支付

	}

	private void initData() {
		// The user token and the order id extra are filled into the endpoint template; the answer
		// arrives asynchronously in the listener below.
		String url = String.format(MyConfig.USERORDERDATA, MyConfig.USERTOKEN, intent.getStringExtra("id"));
		Log.i("info", url);
		PxHttp<OrderXResponse> pxHttp = new PxHttp(OrderXActivity.this, OrderXResponse.class);
		pxHttp.setOnResponseListener(new PxHttp.OnResponseListener<OrderXResponse>() {
			@Override
			public void result(OrderXResponse result, boolean isCache) {
				// A null result is treated as a network failure.
				if (result == null) {
					MyConfig.initToast("网络异常", OrderXActivity.this);
				} else {
					if (result.getStatus() == 1) {
						order = result.getLists();
						// The price shown here comes from the launching intent's price extra, not
						// from the order data.
						jiage_tv.setText(getIntent().getStringExtra("price"));
						/**
						 * 磨皮程度
						 */
						paise_cd.setText(order.getBases());
						fengge_tv.setText(order.getShoot_style());
						order_order.setText(order.getOrder_num());

						//订单状态为待支付
						if (order.getStatus().equals("0")) {
							dd.setText("等待 订单支付");
							zt.setText("未支付200档期保障金");
						} else if (order.getStatus().equals("1")) {
							// This exact text sends a tap to the final-payment branch in onClick.
							qd.setText("支付尾款");
							dd.setText("等待 拍摄服务");
							zt.setText("已支付200档期保障金");
							r1.setChecked(true);
							y1.setChecked(true);
							r2.setChecked(true);
						} else if (order.getStatus().equals("2")) {
							//按钮上的文字
							if (Is_comment == 1) {
								qd.setText("已完成");
							} else if (Is_comment == 0) {
								qd.setText("去评论");
							}

							dd.setText("订单已完成");
							zt.setText("已支付完全款");
							r1.setChecked(true);
							y1.setChecked(true);
							r2.setChecked(true);
							r3.setChecked(true);
							y2.setChecked(true);
							r4.setChecked(true);
							r5.setChecked(true);
							y3.setChecked(true);
							qd.setClickable(true);
						}
						//下单价格
						pia.setText("￥" + getIntent().getStringExtra("price"));
						//预约人
						ren.setText("预约人：" + order.getBook_name());
						number.setText(order.getBook_mobile());
						//名字
						name.setText(order.getTitle());

						// The "HH" pattern is the 24-hour clock, so 14:05 prints as 14-05.
						SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
						// pay_time must parse as a whole number of seconds, and it is multiplied
						// by 1000 because Date takes milliseconds, so 60 becomes 60000.
						String date = formatter.format(new Date(Long.parseLong(order.getPay_time()) * 1000));
						time.setText("下单时间：" + date);
						di.setText(order.getDipian());
						//衣着
						cloth.setText(order.getClothing());
						//精修图
						jin.setText(order.getJingxiu());
						//摄影师
						uname.setText(order.getTruename());
						// Keeps only the text before the first 市, so "AB市CD" shows "AB"; an
						// address without 市 is shown whole.
						add.setText(order.getAddress().split("市")[0]);
						//摄影类别
						stype.setText(order.getShoot_type());
						//浏览量
						look.setText("浏览量：" + order.getViews());
						//拍摄量
						pai.setText("拍摄量：" + order.getOrder_num());
						//套名
						oname.setText(order.getWork_title());
						//订单图片
						if (order.getCover().contains("http")) {
							coverUrl = order.getCover();
						} else {
							coverUrl = MyConfig.PAIPAI + order.getCover();
						}
						ImageCir.displayImage2Circle(img, coverUrl);

						// This replaces the title set earlier on the same view, so the order
						// number is what name finally shows.
						name.setText("订单—" + order.getOrder_no());
						mobile = order.getMobile();

                                            /*评论按钮//0：未评论 1：已评论*/
						qupl();
					} else {
						// With a non-success status, the first load reports that there is no data,
						// while a reload after commenting only refreshes the button label.
						if (Is_Rust == 0) {
							MyConfig.initToast("暂无数据", OrderXActivity.this);
						} else {
							if(Is_comment == 1){
								qd.setText("已完成");
							}else if(Is_comment ==0){
								qd.setText("去评论");
							}
						}

					}

				}
			}
		});
		pxHttp.startGet(url);
	}

	/**
	 * 设置点击事件
	 */
	private void initClick() {

		lian.setOnClickListener(this);
		infor.setOnClickListener(this);

	}

	public void qupl() {
		// The action button starts listening only once order is filled, so taps that come before
		// the data loads do nothing.
		qd.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.or_infor://拨打用户电话
				// ACTION_CALL dials directly instead of opening the dialer, and it needs the
				// CALL_PHONE permission.
				intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
				startActivity(intent);
				break;
			case R.id.or_lian://拨打客服电话
				intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:01055550100"));
				startActivity(intent);
				break;
			case R.id.or_si:
				//支付尾款
				if (qd.getText().toString().equals("去支付") || qd.getText().toString().equals("支付尾款")) {
					intent = new Intent(this, ZjiFuActivity.class);
					intent.putExtra("work_title", order.getWork_title());
					intent.putExtra("price", order.getPrice());
					intent.putExtra("mid", order.getMid());
					intent.putExtra("to_mid", order.getWork_mid());
					intent.putExtra("order_id", order.getId());
					intent.putExtra("pay_price", order.getPay_price());
					intent.putExtra("username", order.getTruename());
					intent.putExtra("dq", order.getBook_date());
					intent.putExtra("order_no", order.getOrder_no());
					// price_type tells the payment screen which charge this is: "dj" when the
					// status is "0" and "wk" otherwise.
					if(order.getStatus().equals("0")){
						intent.putExtra("price_type" , "dj");
					}else{
						intent.putExtra("price_type" , "wk");
					}
					startActivity(intent);
				} else if (qd.getText().toString().equals("已完成") && y3.isChecked()) {

				} else if (qd.getText().toString().equals("去评论")) {
					intent = new Intent(this, PingLunActivity.class);
					// The comment target and the order id reach the comment screen through static
					// MyConfig fields, not through extras; its result comes back in
					// onActivityResult.
					MyConfig.TO_MID = order.getWork_mid();
					MyConfig.ORDER_ID = order.getId();
					startActivityForResult(intent,1);
				} else {
					MyConfig.initToast("订单未完成", this);
				}

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 2 counts, whatever the request code; it marks the order as commented
		// and reloads it, so the button shows "已完成".
		if(resultCode==2){
			Is_Rust=1;
			Is_comment=1;
			initData();
		}
	}

	public void back(View v) {
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first back press opens MainActivity1 and finishes this screen, and returning true
		// stops the default back handling; repeated key events fall through to super.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			Intent intent = new Intent(this, MainActivity1.class);
			startActivity(intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
