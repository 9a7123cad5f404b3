/*
 * First step of password recovery. The user enters a phone number, and when it passes the
 * mobile-number pattern, a verification SMS request is posted. The screen then moves to
 * YanActivity, passing the number as the "number" extra. An invalid or blank number only shows a
 * toast. The SMS request is asynchronous, so the server's message toast may arrive after this
 * screen has finished.
 */
package com.example.tpp01.myapplication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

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
import com.umeng.message.PushAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码
 */
public class ForgetActivity extends BaseActivity {

	@ViewInject(R.id.for_number)
	EditText snumber;

	@ViewInject(R.id.for_next)
	RadioButton next;

	// 网络请求
	HttpUtils httpUtils;

	Context context = this;

	RequestParams params;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.forgetpass);

		PushAgent.getInstance(this).onAppStart();

		ViewUtils.inject(this);

		httpUtils = new HttpUtils();

		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty string also fails the pattern, so the blank check and the pattern check
				// lead to the same toast.
				if (snumber.getText().toString().trim() == null || snumber.getText().toString().trim().equals("") || (!isMobileNO(snumber.getText().toString()))) {

					if (!isMobileNO(snumber.getText().toString())) {
						MyConfig.initToast("没有数据", ForgetActivity.this);
					} else {
						MyConfig.initToast("没有数据", ForgetActivity.this);
					}
				} else {
					// The request is sent before navigation and its result is not awaited.
					// YanActivity opens regardless of what the server replies.
					sendSms(snumber.getText().toString());

					Intent intent = new Intent(context, YanActivity.class);
					intent.putExtra("number",
							snumber.getText().toString());
					startActivity(intent);
					finish();
				}
			}
		});
	}

	/**
	 * 验证码
	 *
	 * @param number
	 *            手机号
	 */
	private void sendSms(String number) {
		params = new RequestParams();

		// Both values are sent as query parameters on a POST to the verification-code endpoint.
		params.addQueryStringParameter("mobile", number);
		params.addQueryStringParameter("type", "0");

		httpUtils.send(HttpRequest.HttpMethod.POST, MyConfig.YANZM, params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> objectResponseInfo) {
				String result = objectResponseInfo.result;

				try {
					JSONObject jsb = new JSONObject(result);
					// Shows the server's "message" field. A reply that is not JSON, or that has no
					// such field, throws JSONException, which is swallowed, so no toast appears.
					String message = (String) jsb.get("message");
					MyConfig.initToast(message, ForgetActivity.this);

				} catch (JSONException e) {

				}
			}

			@Override
			public void onFailure(HttpException e, String s) {

			}
		});
	}

	public void back(View v) {
		finish();
	}

	/**
	 * 判断手机号
	 */
	private static boolean isMobileNO(String mobiles) {
		// Accepts exactly 11 digits: a 1, one character from the bracket class, then nine digits.
		// For example "13012345678" matches, while "12012345678" and any 10-digit string do not.
		Pattern p = Pattern.compile("^((1[3,4,5,7,8]))\\d{9}$");
		Matcher m = p.matcher(mobiles);
		return m.matches();
	}
}
