/*
 * Collects a name, phone, region and street detail, checks that they are filled, and POSTs them as
 * form fields to whatever url() returns, built from the user token. city and qu are filled only by
 * the region picker's result, so save refuses until a region has been chosen. The server's JSON
 * status decides success, and any other status shows the server's message with the page left open.
 */
package com.example.tpp01.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.tpp01.myapplication.config.MyConfig;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONObject;

/**
 * 新增收货地址: ShouHuoActivity request 3; result 3 after a successful save makes it reload the list.
 * The region comes from SetDiquActivity (result 2, "city" and "qu"); the address is sent as
 * "city-qu-detail", the form ShouhuoAdapter splits on "-". Views are found by id (not injected)
 * because UpdataAddAddressActivity reuses them.
 */
public class AddAddressActivity extends BaseActivity {

	EditText name_et, tel_et, xx_et;
	TextView diqu_tv;
	/**
	 * These start empty rather than null so the length check in save works before any region is
	 * picked; qu is never checked, so it may be empty in the sent address.
	 */
	String city = "", qu = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addaddress);
		name_et = (EditText) findViewById(R.id.add_name_et);
		tel_et = (EditText) findViewById(R.id.add_tel_et);
		xx_et = (EditText) findViewById(R.id.add_xx_et);
		diqu_tv = (TextView) findViewById(R.id.add_diqu_tv);
	}

	/**
	 * Package-private so a subclass can override it; save posts to whatever this returns.
	 */
	String url() {
		return String.format(MyConfig.SETADDRESS, MyConfig.USERTOKEN);
	}

	public void diqu(View v) {
		startActivityForResult(new Intent(this, SetDiquActivity.class), 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 2 is taken, so any other code, such as the picker being closed, keeps
		// the previous region.
		if (resultCode == 2) {
			city = data.getStringExtra("city");
			qu = data.getStringExtra("qu");
			diqu_tv.setText(city + " " + qu);
		}
	}

	public void save(View v) {
		String name = name_et.getText().toString().trim();
		String tel = tel_et.getText().toString().trim();
		String xx = xx_et.getText().toString().trim();
		if (name.length() == 0 || tel.length() == 0 || city.length() == 0 || xx.length() == 0) {
			MyConfig.initToast("请填写完整的收货信息", this);
			return;
		}
		RequestParams params = new RequestParams();
		params.addBodyParameter("truename", name);
		params.addBodyParameter("tel", tel);
		// Example: city A, qu B and detail C are sent as "A-B-C".
		params.addBodyParameter("address", city + "-" + qu + "-" + xx);
		new HttpUtils().send(HttpRequest.HttpMethod.POST, url(), params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					JSONObject object = new JSONObject(responseInfo.result);
					// optInt gives 0 when status is missing or not numeric, so such a reply counts
					// as a failure; a body that is not JSON at all is caught below.
					if (object.optInt("status") == 1) {
						setResult(3);
						finish();
					} else {
						MyConfig.initToast(object.optString("message", "保存失败"), AddAddressActivity.this);
					}
				} catch (Exception e) {
					MyConfig.initToast("保存失败", AddAddressActivity.this);
				}
			}

			@Override
			public void onFailure(HttpException e, String s) {
				MyConfig.initToast("网络异常", AddAddressActivity.this);
			}
		});
	}

	public void back(View v) {
		finish();
	}
}
