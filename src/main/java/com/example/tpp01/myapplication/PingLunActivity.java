/*
 * Collects a review text and a three-way rating, then POSTs them with the order and reviewee ids
 * read from static MyConfig fields, which must be set before this page opens. A JSON status of 1
 * closes the page with result 2. Any other status, a body that cannot be parsed, or a network
 * error shows a toast and keeps the page open for another try.
 */
package com.example.tpp01.myapplication;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.example.tpp01.myapplication.config.MyConfig;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.json.JSONObject;

/**
 * 评价订单：OrderXActivity sets MyConfig.ORDER_ID / TO_MID and expects result 2 once the review is saved.
 * score 1 好评, 0 中评, -1 差评 (as PingLunAdapter reads it).
 */
public class PingLunActivity extends BaseActivity {
	@ViewInject(R.id.pl_score)
	RadioGroup score;
	@ViewInject(R.id.pl_content)
	EditText content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pinglun);
		ViewUtils.inject(this);
	}

	public void send(View v) {
		String text = content.getText().toString().trim();
		// Checked after trim, so text made only of whitespace is rejected without a request.
		if (text.isEmpty()) {
			MyConfig.initToast("请输入评价内容", this);
			return;
		}
		// Returns -1 when no button is checked, which falls through to the last branch below and
		// is sent as "1".
		int checked = score.getCheckedRadioButtonId();
		RequestParams params = new RequestParams();
		params.addBodyParameter("order_id", MyConfig.ORDER_ID);
		params.addBodyParameter("to_mid", MyConfig.TO_MID);
		// Example: the pl_mid button gives "0", pl_bad gives "-1", and any other checked button
		// gives "1".
		params.addBodyParameter("score", checked == R.id.pl_bad ? "-1" : checked == R.id.pl_mid ? "0" : "1");
		params.addBodyParameter("content", text);
		new HttpUtils().send(HttpRequest.HttpMethod.POST, String.format(MyConfig.ADDPINJIAIMAGES, MyConfig.USERTOKEN), params,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						try {
							JSONObject object = new JSONObject(responseInfo.result);
							if (object.optInt("status") == 1) {
								MyConfig.initToast("评价成功", PingLunActivity.this);
								setResult(2);
								finish();
							} else {
								MyConfig.initToast(object.optString("message", "评价失败"), PingLunActivity.this);
							}
						} catch (Exception e) {
							MyConfig.initToast("评价失败", PingLunActivity.this);
						}
					}

					@Override
					public void onFailure(HttpException e, String s) {
						MyConfig.initToast("网络异常", PingLunActivity.this);
					}
				});
	}

	public void back(View v) {
		finish();
	}
}
