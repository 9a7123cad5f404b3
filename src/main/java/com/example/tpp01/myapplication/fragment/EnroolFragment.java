/*
 * Runs a phone-number sign-up screen: the user asks for an SMS code, then submits number, password
 * and code. A submit passes local checks in onClick. Then registerHX creates a chat account on a
 * worker thread and, on success or on error -1015, hands the same values to enroll. enroll posts
 * them to the backend and logs in when the reply status is neither -1 nor 0. Both network calls
 * share one HttpUtils and overwrite the params field, and all user feedback comes back as toasts.
 */
package com.example.tpp01.myapplication.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.DemoApplication;
import com.easemob.exceptions.EaseMobException;
import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.utils.NetworkStatus;
import com.example.tpp01.myapplication.utils.UpDataUtils;
import com.example.tpp01.myapplication.view.TimeButton;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册
 * */
public class EnroolFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * Filled by ViewUtils.inject in onCreateView and null until then, so no click handler may run
	 * before the view is built.
	 */
	@ViewInject(R.id.usernum)
	EditText num;
	
	@ViewInject(R.id.password)
	EditText pass;
	
	@ViewInject(R.id.yan)
	EditText yan;
	
	
	@ViewInject(R.id.enroll)
	RadioButton enroll;
	
	/**
	 * Countdown button for requesting the SMS code; its labels, colours and duration are set in
	 * onCreateView.
	 */
	@ViewInject(R.id.send)
	TimeButton send;
	/**
	 * Rebuilt by enroll and sendSms on each request, so it only ever holds the latest request's
	 * parameters.
	 */
	RequestParams params;
	
	HttpUtils httpUtils;
	
	private SharedPreferences sp;
	
	UpDataUtils upDataUtils;
	
	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.enroll, container,false);
		// Must run before any injected field is touched, since it fills num, pass, yan, enroll and
		// send from this layout.
		ViewUtils.inject(this, view);
		sp = activity.getSharedPreferences("userInfo",Context.MODE_PRIVATE);
		// 创建配置httpUtils对象
		httpUtils = new HttpUtils();
		
		upDataUtils = new UpDataUtils(activity);
		
		// 给按钮设置监听
		enroll.setOnClickListener(this);
		
		// Hands the saved state to the countdown button before its labels and length are
		// configured.
		send.onCreate(savedInstanceState);
		 send.setTextHead("重新获取(");          //设置头部文字
	        send.setTextAfter(")");          //设置尾部文字
	        send.setTextBefore("获取验证码");         //设置未点击之前的文字
	        send.setTextBeforeColor(getResources().getColor(R.color.magenta));   //设置未点击之前文字颜色
	        send.setTextAfterColor(getResources().getColor(R.color.magenta));   //设置尾部文字颜色
	        // 1000 * 60 = 60 000 ms, so after a tap the button counts down for 60 seconds.
	        send.setLength(1000 * 60);//设置倒计时时长，单位毫秒
	        send.setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		//发送验证码
		case R.id.send:
			
			//判断手机号非空且格式正确
			if(!num.getText().toString().isEmpty()&&isMobileNO(num.getText().toString())){
				// Only a non-empty number that passes isMobileNO reaches the server; both other
				// branches show the same toast.
				sendSms(num.getText().toString());
			}else if(!num.getText().toString().isEmpty()){
				MyConfig.initToast("认真点输入嘛", activity);
			}else{
				MyConfig.initToast("认真点输入嘛", activity);
			}
			break;
		case R.id.enroll:
			// Checks run in order and stop at the first failure: number present, number valid,
			// password present, password length 6 to 12 inclusive, code present.
			if(num.getText().toString().isEmpty()){
				MyConfig.initToast("密码很重要哦！", activity);
			}else if(!isMobileNO(num.getText().toString())){
				MyConfig.initToast("认真点输入嘛", activity);
			}else if(pass.getText().toString().isEmpty()){
				MyConfig.initToast("密码很重要哦！", activity);
			}else if(!(pass.getText().toString().length()>=6&&pass.getText().toString().length()<=12)){
				// Reached when the untrimmed length is outside 6 to 12; for example, 5 characters
				// land here, while 6 or 12 pass.
				MyConfig.initToast("密码很重要哦！", activity);
			}else if(yan.getText().toString().isEmpty()){
				MyConfig.initToast("再去看下短信的验证码吧！", activity);
			}else{
				// Only input that passed every check above starts registration.
				registerHX();
			}
			
			break;
		}
	}
	
	/**
	 * Registration has two stages. First the chat account is created on its server off the UI
	 * thread. If that succeeds, or the chat account already exists, enroll() is called, which
	 * registers with the app's own backend.
	 */
	public void registerHX(){
		// Values are trimmed here, so the chat account and the backend both receive the trimmed
		// number, password and code.
		final String username = num.getText().toString().trim();
		final String pwd = pass.getText().toString().trim();
		final String code = yan.getText().toString().trim();
		String confirm_pwd = pwd;
		if (TextUtils.isEmpty(username)) {
			Toast.makeText(activity, getResources().getString(R.string.User_name_cannot_be_empty), Toast.LENGTH_SHORT).show();
			num.requestFocus();
			return;
		} else if (TextUtils.isEmpty(pwd)) {
			Toast.makeText(activity, getResources().getString(R.string.Password_cannot_be_empty), Toast.LENGTH_SHORT).show();
			pass.requestFocus();
			return;
		} else if (TextUtils.isEmpty(confirm_pwd)) {
			Toast.makeText(activity, getResources().getString(R.string.Confirm_password_cannot_be_empty), Toast.LENGTH_SHORT).show();
			return;
		} else if (!pwd.equals(confirm_pwd)) {
			Toast.makeText(activity, getResources().getString(R.string.Two_input_password), Toast.LENGTH_SHORT).show();
			return;
		}
		if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(pwd)) {
			// The dialog stays up until one of the UI-thread callbacks below dismisses it.
			final ProgressDialog pd = new ProgressDialog(activity);
			pd.setMessage(getResources().getString(R.string.Is_the_registered));
			pd.show();

			// createAccountOnServer blocks, so it runs on a new thread, and each UI change is
			// posted back with runOnUiThread.
			new Thread(new Runnable() {
				public void run() {
					try {
						// 调用sdk注册方法
						EMChatManager.getInstance().createAccountOnServer(username, pwd);
						// Reached only if createAccountOnServer returned without throwing.
						activity.runOnUiThread(new Runnable() {
							public void run() {
								// Dismissing the dialog is skipped while the activity is
								// finishing.
								if (!activity.isFinishing())
									pd.dismiss();
								// 保存用户名
								DemoApplication.getInstance().setUserName(username);
								Toast.makeText(activity, activity.getResources().getString(R.string.Registered_successfully), Toast.LENGTH_SHORT).show();
								// Chained here so the backend call follows a successful chat
								// registration.
								enroll(username,pwd,code);
							}
						});
					} catch (final EaseMobException e) {
						activity.runOnUiThread(new Runnable() {
							public void run() {
								if (!activity.isFinishing())
									pd.dismiss();
								// Each listed code shows its own toast, except -1015, which
								// continues to enroll like a success; any other code shows the
								// generic failure text followed by the exception message.
								int errorCode=e.getErrorCode();
								if(errorCode==-1001){
									Toast.makeText(activity, activity.getResources().getString(R.string.network_anomalies), Toast.LENGTH_SHORT).show();
								}else if(errorCode==-1015){
									enroll(username,pwd,code);
								}else if(errorCode==-1021){
									Toast.makeText(activity, activity.getResources().getString(R.string.registration_failed_without_permission), Toast.LENGTH_SHORT).show();
								}else if(errorCode==-1025){
								    Toast.makeText(activity, activity.getResources().getString(R.string.illegal_user_name), Toast.LENGTH_SHORT).show();
								}else{
									Toast.makeText(activity, activity.getResources().getString(R.string.Registration_failed)+e.getMessage(), Toast.LENGTH_SHORT).show();
								}
							}
						});
					}
				}
			}).start();

		}
	}

	private void enroll(final String num,final String pass,final String yan) {
		int networkStatus = NetworkStatus.networkStatus();
		
		// A status of 1 stops here without sending anything; any other value proceeds to the
		// request.
		if(1==networkStatus){
			MyConfig.initToast("没有网络",activity);
			return;
		}else{
			params = new RequestParams();
			// Sent as query-string parameters even though the method is POST.
			params.addQueryStringParameter("username", num);
			params.addQueryStringParameter("password", pass);
			params.addQueryStringParameter("verify", yan);
			httpUtils.send(HttpRequest.HttpMethod.POST, MyConfig.ENROLL, params, new RequestCallBack<String>() {

				@Override
				public void onFailure(HttpException e, String s) {
					MyConfig.initToast("网络异常",activity);
				}

				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					String result = responseInfo.result;
					try {
						// String.valueOf accepts a numeric or a string status, so 0 and "0"
						// compare alike; a missing key throws JSONException and falls to the
						// catch.
						String status = String.valueOf(new JSONObject(result).get("status"));
						
						// -1 and 0 show the server's message; any other status, for example 1,
						// counts as success.
						if(status.equals("-1")||status.equals("0")){
							String message = (String) new JSONObject(result).get("message");
							MyConfig.initToast(message,activity);
						}else{
							MyConfig.initToast("哇嘎嘎！你成功啦!",activity);
							// Logs in with the same number and password, passing 1 as the third
							// argument.
							LoginFragment.login(num, pass, 1);
						}
					} catch (JSONException e) {
						MyConfig.initToast("注册失败",activity);
					}
				}
			});
			
		}
		
	}
	/**
	 * 	手机验证码
	 * */
	private void sendSms(String number) {
		
		// Overwrites the shared params field left by any earlier request.
		params = new RequestParams();
		params.addQueryStringParameter("mobile", number);
		params.addQueryStringParameter("type", "1");
		httpUtils.send(HttpRequest.HttpMethod.POST, MyConfig.YANZM, params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException e, String s) {
				MyConfig.initToast("网络异常",activity);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String result = responseInfo.result;
				try {
					// Uses the same status handling as enroll, but a JSONException here is caught
					// with no feedback.
					String status = String.valueOf(new JSONObject(result).get("status"));
					
					if(status.equals("-1")||status.equals("0")){
						String message = (String) new JSONObject(result).get("message");
						MyConfig.initToast(message,activity);
					}else{
						MyConfig.initToast("验证码发送中。。。。",activity);
					}
				} catch (JSONException e) {
					
				}
			}
		});
		
	}
	/**
	 * 验证输入的手机号是否正确
	 */
		private static boolean isMobileNO(String mobiles) {
		// Requires 11 characters: a 1, then one of the listed characters, then nine digits. For
		// example, 13812345678 matches, while 12812345678 and the 10-digit 1381234567 do not.
		Pattern p = Pattern
				.compile("^((1[3,4,5,7,8]))\\d{9}$");

		Matcher m = p.matcher(mobiles);

		// matches() tests the whole string, so leading or trailing spaces fail.
		return m.matches();
	}
	
}
