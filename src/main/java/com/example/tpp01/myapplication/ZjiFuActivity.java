/*
 * Works out the amount due from the intent's price strings, lists the coupons the server allows
 * for this order, and starts a WeChat payment through the SDK's IWXAPI. A coupon is applied only
 * after a server check, which sets cardId and shows a reduced amount; the reduction only changes
 * the display, and cardId is sent when the payment is recorded. The SDK reports the outcome to
 * onResp, where errCode 0 leads to recordPayment, and only a status of "1" from that call finishes
 * the page with RESULT_OK.
 */
package com.example.tpp01.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.tpp01.myapplication.adapter.CardAdapter;
import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.entity.Card;
import com.example.tpp01.myapplication.response.CardResponse;
import com.example.tpp01.myapplication.simcpux.Constants;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.message.PushAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 支付：pays the deposit ("dj", the order's pay_price) or the balance ("wk", price - pay_price) of an
 * order through WeChat, with an optional usable coupon. Only a WeChat answer with errCode 0 records
 * the payment (ORDERCALLBACK) and finishes with RESULT_OK; anything else leaves the order unpaid.
 */
public class ZjiFuActivity extends BaseActivity implements IWXAPIEventHandler {
	@ViewInject(R.id.zf_info)
	TextView info;
	@ViewInject(R.id.zf_money)
	TextView moneyText;
	@ViewInject(R.id.zf_cards)
	ListView cardList;
	HttpUtils httpUtils = new HttpUtils();
	IWXAPI api;
	List<Card> cards = new ArrayList<Card>();
	CardAdapter cardAdapter;
	/**
	 * cardId starts empty, so recordPayment sends an empty card_id when no coupon was accepted.
	 */
	String orderId, orderNo, priceType, cardId = "";
	/**
	 * The amount before any coupon. checkCard subtracts from this value each time, so a second
	 * accepted coupon replaces the first discount instead of adding to it.
	 */
	double amount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zjifu);
		ViewUtils.inject(this);
		PushAgent.getInstance(this).onAppStart();
		Intent intent = getIntent();
		orderId = intent.getStringExtra("order_id");
		orderNo = intent.getStringExtra("order_no");
		priceType = intent.getStringExtra("price_type");
		double price = number(intent.getStringExtra("price"));
		double payPrice = number(intent.getStringExtra("pay_price"));
		// Example: price "500" and pay_price "100" give 400 for "wk", and 100 for any other type,
		// including a missing one.
		amount = "wk".equals(priceType) ? price - payPrice : payPrice;
		info.setText(intent.getStringExtra("work_title") + "\n订单号：" + orderNo + "\n摄影师：" + intent.getStringExtra("username")
				+ "\n档期：" + intent.getStringExtra("dq") + "\n订单总价：￥" + intent.getStringExtra("price"));
		showMoney(amount);
		cardAdapter = new CardAdapter(this, cards);
		cardList.setAdapter(cardAdapter);
		cardList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				checkCard(cards.get(position));
			}
		});
		// The API object must exist before pay is tapped; handleIntent passes a WeChat callback
		// intent delivered to this activity on to onResp.
		api = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
		api.registerApp(Constants.APP_ID);
		api.handleIntent(getIntent(), this);
		loadCards();
	}

	/**
	 * Any value that cannot be parsed becomes 0 instead of failing; for example, null or "abc"
	 * gives 0.
	 */
	private static double number(String s) {
		try {
			return Double.parseDouble(s);
		} catch (Exception e) {
			return 0;
		}
	}

	private void showMoney(double m) {
		// The pattern 0.## drops trailing zeros: 400.0 shows as 400, 99.5 as 99.5, and 12.346
		// rounds to 12.35.
		moneyText.setText(("wk".equals(priceType) ? "尾款" : "档期保障金") + "：￥" + new DecimalFormat("0.##").format(m));
	}

	/**
	 * Builds a fresh RequestParams on each call, so a card_id added by one request does not leak
	 * into later ones; every request carries the same token, order and price type.
	 */
	private RequestParams orderParams() {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("token", MyConfig.USERTOKEN);
		params.addQueryStringParameter("order_id", orderId);
		params.addQueryStringParameter("price_type", priceType);
		return params;
	}

	/** 可用优惠券 */
	private void loadCards() {
		httpUtils.send(HttpRequest.HttpMethod.POST, MyConfig.FINDCARDLIST, orderParams(), new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				CardResponse result = JSONObject.parseObject(responseInfo.result, CardResponse.class);
				// This endpoint signals success with "code" rather than "status". Coupons are
				// appended, and loadCards runs only from onCreate.
				if (result != null && result.getCode() == 1 && result.getLists() != null) {
					cards.addAll(result.getLists());
					cardAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onFailure(HttpException e, String s) {
			}
		});
	}

	/** The server checks the chosen coupon against this order before it is used. */
	private void checkCard(final Card card) {
		RequestParams params = orderParams();
		params.addQueryStringParameter("card_id", card.getId());
		httpUtils.send(HttpRequest.HttpMethod.POST, MyConfig.FINDCARD, params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				JSONObject object = JSONObject.parseObject(responseInfo.result);
				if (object != null && object.getIntValue("code") == 1) {
					// Set only after the server accepts the coupon, so a rejected coupon keeps the
					// earlier choice.
					cardId = card.getId();
					// Clamped at zero: a coupon worth 50 against 30 due shows 0, not -20.
					showMoney(Math.max(0, amount - number(card.getPrice())));
					MyConfig.initToast("已使用优惠券", ZjiFuActivity.this);
				} else {
					MyConfig.initToast(object == null ? "优惠券不可用" : object.getString("message"), ZjiFuActivity.this);
				}
			}

			@Override
			public void onFailure(HttpException e, String s) {
				MyConfig.initToast("网络异常", ZjiFuActivity.this);
			}
		});
	}

	/** 微信支付 */
	public void pay(View v) {
		PayReq req = new PayReq();
		req.appId = Constants.APP_ID;
		req.partnerId = Constants.MCH_ID;
		req.prepayId = orderNo;
		req.packageValue = "Sign=WXPay";
		// A random nonce of 32 hex characters, the 36-character UUID string without its four
		// hyphens.
		req.nonceStr = UUID.randomUUID().toString().replace("-", "");
		// Seconds since the Unix epoch, not milliseconds.
		req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
		// A false return means the request did not reach WeChat, so the page stays open and the
		// order unpaid.
		if (!api.sendReq(req)) {
			MyConfig.initToast("支付未完成，订单未支付", this);
		}
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// errCode 0 is success in the WeChat SDK; cancel and error codes both show the unpaid
		// toast.
		if (resp.errCode == 0) {
			recordPayment();
		} else {
			MyConfig.initToast("支付未完成，订单未支付", this);
		}
	}

	/** Records a payment WeChat reported as done (order/dopay). */
	private void recordPayment() {
		RequestParams params = orderParams();
		// Sent even when empty, which means no coupon was used.
		params.addQueryStringParameter("card_id", cardId);
		httpUtils.send(HttpRequest.HttpMethod.POST, MyConfig.ORDERCALLBACK, params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				JSONObject object = JSONObject.parseObject(responseInfo.result);
				// The status is compared as a string, so both 1 and "1" in the JSON pass.
				if (object != null && "1".equals(object.getString("status"))) {
					MyConfig.initToast("支付成功", ZjiFuActivity.this);
					// RESULT_OK is set only here, after the server records the payment; back()
					// finishes without setting a result, which the caller receives as cancelled.
					setResult(RESULT_OK);
					finish();
				} else {
					MyConfig.initToast(object == null ? "支付失败" : object.getString("message"), ZjiFuActivity.this);
				}
			}

			@Override
			public void onFailure(HttpException e, String s) {
				MyConfig.initToast("网络异常", ZjiFuActivity.this);
			}
		});
	}

	public void back(View v) {
		finish();
	}
}
