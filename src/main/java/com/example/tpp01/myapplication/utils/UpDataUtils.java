/*
 * Sends one changed profile field of the current user to the server and reacts to the reply. The
 * constructor stores the context and an editor for the meinfo preferences in static fields that
 * baoCun's callback reads later, so an instance must be built first and its context must be an
 * Activity. On success the editor saves a new name or nickname, and the Activity hands the key and
 * value back to its caller and finishes.
 */
package com.example.tpp01.myapplication.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.example.tpp01.myapplication.InformationActivity;
import com.example.tpp01.myapplication.config.MyConfig;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改个人信息工具类
 * 
 */
public class UpDataUtils {

	static Context context;
	static SharedPreferences.Editor editor;
	private static SharedPreferences sp;

	public UpDataUtils(Context context) {
		UpDataUtils.context = context;
		sp = context.getSharedPreferences("meinfo", Context.MODE_PRIVATE);
		editor = sp.edit();
	}

	/**
	 * params is static and is renewed by each baoCun call, so only its own key and value are sent.
	 */
	static RequestParams params = new RequestParams();

	static HttpUtils httpUtils = new HttpUtils();

	public static void baoCun(final String key, final String value) {
		params = new RequestParams();
		params.addQueryStringParameter("key", key);
		params.addQueryStringParameter("value", value);
		// MyConfig.UPZILIAO is a format string whose placeholder takes the user token, so the
		// token ends up in the request URL.
		String url = String.format(MyConfig.UPZILIAO, MyConfig.USERTOKEN);
		httpUtils.send(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException error, String msg) {
						// A network error only shows a toast; the Activity stays open and nothing
						// is stored.
						MyConfig.initToast("网络异常", (Activity) context);
					}

					@Override
					public void onSuccess(ResponseInfo<String> response) {
						String result = response.result;
						try {
							// String.valueOf turns a numeric or text status into text, so a JSON 0
							// and a JSON "0" both compare equal to "0".
							String status = String.valueOf(new JSONObject(
									result).get("status"));
							String message = (String) new JSONObject(result)
									.get("message");
							// Status -1 or 0 means the change was not saved; a sex change gets a
							// fixed message, any other key shows the server's message.
							if (status.equals("-1") || status.equals("0")) {
								if (key.equals("sex")) {
									MyConfig.initToast("您的性别未更改",
											(Activity) context);
								} else {
									MyConfig.initToast(message,
											(Activity) context);
								}
							} else {
								Activity activity = (Activity) context;
								Intent intent = new Intent(activity,
										InformationActivity.class);
								// The caller reads the new value from the result Intent under the
								// same key that was sent.
								intent.putExtra(key, value);
								// truename is stored as "name", nickname as "nickname".
								if (key.equals("truename")) {
									editor.putString("name", value);
								} else if (key.equals("nickname")) {
									editor.putString("nickname", value);
								}
								// Commits even when the key was neither truename nor nickname, in
								// which case nothing new is written.
								editor.commit();
								// Result code 1 goes back to the calling Activity together with
								// the intent holding the saved value.
								activity.setResult(1, intent);
								activity.finish();

							}

						} catch (JSONException e) {
							// A body that is not JSON, or that lacks status or message, ends up
							// here.
							MyConfig.initToast("保存失败", (Activity) context);
						}
					}
				});

	}

}
