/*
 * Booking form for one work. onCreate reads the work and seller details from the launching intent,
 * fetches the seller's free dates to fill the DialogActivity picker intent, and sets contact name
 * and phone from the "meinfo" preferences. Tapping the date field opens the picker, and a result
 * with code 1 writes the chosen date. Tapping the pay button checks contact and date, posts the
 * order to MyConfig.ORDERCALLBACKTwo, and on status "1" opens ZjiFuActivity with the returned
 * order fields. intent2 is shared: initData fills its extras asynchronously, so opening the picker
 * before the response arrives launches it without the date arrays.
 */
package com.example.tpp01.myapplication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.entity.DangQi;
import com.example.tpp01.myapplication.entity.OrderXS;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class YuYueActivity extends BaseActivity implements OnClickListener{
	@ViewInject(R.id.yu_name)
	TextView nameText;
	@ViewInject(R.id.yu_price)
	TextView priceText;
	@ViewInject(R.id.yu_dj)
	TextView priceHintText;
	@ViewInject(R.id.yu_style)
	TextView style;
	@ViewInject(R.id.yu_lxr)
	EditText contactInput;
	@ViewInject(R.id.yu_dq)
	EditText dateInput;
	@ViewInject(R.id.yu_lxdh)
	EditText phoneInput;
	@ViewInject(R.id.yu_ljyd)
	RadioButton payRadio;
	
	String price;
	String id;
	String mid;
	String name;
	String username;
	/**
	 * Holds the date strings from the latest response and is passed to the picker as "times".
	 */
	ArrayList<String> times;
	HttpUtils httpUtils;
	Context context = this;
	private String type = "";
	/**
	 * First holds the launching intent, then is replaced by the ZjiFuActivity intent on a valid
	 * pay tap; initOrder's callback fills and starts whatever it holds at that point.
	 */
	Intent intent ;
	Intent intent2 ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yuyue);
		PushAgent.getInstance(this).onAppStart();
		ViewUtils.inject(this);
		// Created before initData runs, so the callback can clear it and add to it.
		times = new ArrayList<String>();
		init();
		dateInput.setOnClickListener(this);
		payRadio.setOnClickListener(this);
		initData();
		//获取用户信息
		getMeInfo();
	}
	
	private void getMeInfo(){
		SharedPreferences sharedPreferences = this.getSharedPreferences("meinfo", Activity.MODE_PRIVATE);
		String name = sharedPreferences.getString("name", "");
		String nickname = sharedPreferences.getString("nickname", "");
		String tle = sharedPreferences.getString("tle", "");
		// Uses the nickname when no name is stored; either way the field is locked so the stored
		// value is sent.
		if("" == name || name.length() == 0){
			contactInput.setText(nickname);
			contactInput.setEnabled(false);
		}else{
			contactInput.setText(name);
			contactInput.setEnabled(false);
		}
		
		// The phone comes from the stored "tle" value and cannot be edited.
		phoneInput.setEnabled(false);
		phoneInput.setText(tle);
	}
	
	private void init(){
		httpUtils = new HttpUtils();
		intent = getIntent();
		name = intent.getStringExtra("name");
		username = intent.getStringExtra("username");
		price = intent.getStringExtra("price");
		mid = intent.getStringExtra("mid");
		id = intent.getStringExtra("id");
		type = intent.getStringExtra("type");
		
		intent2 = new Intent(this, DialogActivity.class);
		
		nameText.setText(username);
		style.setText("("+name+")");
		// The price extra must parse as an integer; for "150" the hint view is hidden, while for
		// "300" it stays visible, and both show the price with the ￥ prefix.
		if(Integer.valueOf(price)>200){
			priceText.setText("￥"+price);
		}else{
			priceText.setText("￥"+price);
			priceHintText.setVisibility(View.GONE);
		}
		
	}
	
	@Override
	public void onClick(View view) {
		switch(view.getId()){
			// Only contact and date are checked; the phone field is not.
			case R.id.yu_ljyd:if(contactInput.getText().toString().isEmpty() || dateInput.getText().toString().isEmpty()){
									 initToast("联系人或档期不能为空");
								}else{
									intent = new Intent(this, ZjiFuActivity.class);
									
                                    initOrder();
								}
	               break;
			// mid is added on each tap before the picker starts, so it is present with or without
			// the date extras.
			case R.id.yu_dq:intent2.putExtra("mid", mid);
			                startActivityForResult(intent2, 0);
						 break;
		}
		
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result code other than 1, such as leaving the picker with back, keeps the current
		// date text.
		if(resultCode == 1){
			dateInput.setText(data.getStringExtra("dq"));
		}
	}
	
	
	private void initOrder() {
		String url = String.format(MyConfig.ORDERCALLBACKTwo);
        RequestParams params = new RequestParams();

        // The "mid" parameter comes from MyConfig.ID, not from the mid extra; the extra is passed
        // to ZjiFuActivity as to_mid instead.
        params.addQueryStringParameter("mid", MyConfig.ID);
        params.addQueryStringParameter("book_date",dateInput.getText().toString().trim());
        params.addQueryStringParameter("work_id",id);
        params.addQueryStringParameter("receive_name",contactInput.getText().toString().trim());
        params.addQueryStringParameter("receive_tel",phoneInput.getText().toString().trim());

        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> objectResponseInfo) {
                String result = objectResponseInfo.result;
                // fastjson maps the response fields onto OrderXS by name.
                OrderXS order = JSONObject.parseObject(result, OrderXS.class);
                if(order.getStatus().equals("1")){
                    intent.putExtra("order_id",order.getOrder_id());
                    intent.putExtra("order_no",order.getOrder_no());
                    intent.putExtra("work_title",order.getWork_title());
                    intent.putExtra("price",order.getPrice());
                    intent.putExtra("pay_price",order.getPay_price());
                    intent.putExtra("username", username);
                    intent.putExtra("to_mid", mid);
                    // Marks the payment as a deposit type with the fixed value "dj".
                    intent.putExtra("price_type", "dj");
                    intent.putExtra("dq",dateInput.getText().toString().trim());
                    context.startActivity(intent);
                }else{
                    YuYueActivity.this.initToast(order.getMessage());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                YuYueActivity.this.initToast("网络异常");
            }
        });
    }

	
	private void initData() {
		String durl = String.format(MyConfig.DANGQI,mid);

		httpUtils.send(HttpRequest.HttpMethod.POST, durl, new RequestCallBack<String>() {
			// A response whose lists is null is treated as having no dates, and the picker
			// gets one-element arrays holding only the blank entry.
			@Override
			public void onSuccess(ResponseInfo<String> objectResponseInfo) {
				String result = objectResponseInfo.result;
				int i = 0;
				// The check is a plain text search, so it matches only "lists":null written with
				// no space around the colon.
				if(!result.contains("\"lists\":null")){
					times.clear();
					List<DangQi> dates = new ArrayList<DangQi>();
					try {
						org.json.JSONObject object = new org.json.JSONObject(result);
						// A parse error partway through the array keeps the dates already added,
						// and the arrays below are built from those.
						JSONArray jsonArray = object.getJSONArray("lists");
						for(i = 0; i < jsonArray.length(); i++) {
							org.json.JSONObject jsonObject = jsonArray.getJSONObject(i);
							DangQi dangQi = new DangQi();
							dangQi.setId(jsonObject.getString("id"));
							dangQi.setMid(jsonObject.getString("mid"));
							dangQi.setDate(jsonObject.getString("date"));
							dangQi.setRemark(jsonObject.optString("remark"));
							dangQi.setCreate_time(jsonObject.getString("create_time"));
							dangQi.setStatus(jsonObject.getString("status"));
							dates.add(dangQi);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

					// Arrays have one more slot than there are dates, with slot 0 blank; two dates
					// give arrays of length 3, where slots 1 and 2 hold the dates in response
					// order.
					final String[] years = new String[dates.size()+1];
					final String[] months = new String[dates.size()+1];
					final String[] days = new String[dates.size()+1];
					final String[] ids = new String[dates.size()+1];

					years[0] = "";
					months[0] = "";
					days[0] = "";

					for (i=1;i<dates.size()+1;i++)
					{
						String s = dates.get(i-1).getDate();
						times.add(s);
						// Each date must split on "-" into at least three parts, read as year,
						// month and day.
						String[] parts = s.split("-");
						years[i] = parts[0];
						months[i] = parts[1];
						days[i] = parts[2];
						ids[i] = dates.get(i-1).getId();
					}
					// The picker gets "a" = 1 in both branches.
					intent2.putExtra("a", 1);
					intent2.putExtra("ids", ids);
					intent2.putExtra("years", years);
					intent2.putExtra("months", months);
					intent2.putExtra("days", days);
					intent2.putStringArrayListExtra("times", times);
				}else{
					final String[] years = new String[1];
					final String[] months = new String[1];
					final String[] days = new String[1];

					years[0] = "";
					months[0] = "";
					days[0] = "";
					intent2.putExtra("a", 1);
					intent2.putExtra("years", years);
					intent2.putExtra("months", months);
					intent2.putExtra("days", days);
				}
			}

			@Override
			public void onFailure(HttpException e, String s) {
				initToast("网络异常");
			}
		});
	}
	

	public void back(View view){
		finish();
	}
	
	/**
	 * Builds a long toast from the toast layout and shows it near the bottom with a 10 pixel
	 * offset.
	 */
	private void initToast(String message) {
		View toastRoot = getLayoutInflater().inflate(R.layout.toast, null);
		TextView messageTv =(TextView)toastRoot.findViewById(R.id.message);
		messageTv.setText(message);
		Toast toastStart = new Toast(this);
		toastStart.setGravity(Gravity.BOTTOM, 0, 10);
		toastStart.setDuration(Toast.LENGTH_LONG);
		toastStart.setView(toastRoot);
		toastStart.show();
	}
}
