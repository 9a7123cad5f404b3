/*
 * Verifies an SMS code for the phone number passed in the "number" extra before opening
 * SetPasswordActivity. The countdown button calls sendSms through onClick, and the next button
 * checks the code field and calls verifyCode, which posts the code and number to MyConfig.GETPWD.
 * Only a status other than "-1" or "0" opens SetPasswordActivity with the number and code and
 * closes this screen. Other statuses and network failures only show a toast.
 */
package com.example.tpp01.myapplication;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.tpp01.myapplication.config.MyConfig;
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

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint( "ResourceAsColor" )
public class YanActivity extends BaseActivity implements View.OnClickListener {
	@ViewInject( R.id.yan_dm )
	TimeButton timerButton;
	@ViewInject( R.id.yan_number )
	EditText num;
	@ViewInject( R.id.yan_next )
	RadioButton next;
	@ViewInject( R.id.dit )
	TextView hintText;
	/**
	 * Read once in onCreate and used for the hint text, for sendSms and as the extra forwarded to
	 * SetPasswordActivity.
	 */
	String number;
	HttpUtils httpUtils;
	Intent intent;
	RequestParams params;


	@Override
	@SuppressLint( "ResourceAsColor" )
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.yan );
		ViewUtils.inject( this );
		httpUtils = new HttpUtils();
		intent = getIntent();
		number = intent.getStringExtra( "number" );
		hintText.setText( "请输入手机号码" + number + "收到的短信验证" );
		//设置按钮抬头文字、结尾文字、初始状态样式及60秒倒计时过程中的样式
		timerButton.setTextHead( "重发(" )
				.setTextAfter( ")" )
				.setTextBefore( "获取验证码" )
				.setTextBeforeColor( getResources().getColor( R.color.magenta ) )
				.setTextAfterColor( getResources().getColor( R.color.magenta ) )
				.setLength( 60 * 1000 )
				.setOnCli( true );
		// The next button has its own listener, so the activity's onClick never sees its clicks.
		next.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick( View v ) {

				// Trimming means a field holding only spaces counts as empty and shows the
				// reminder toast without sending a request.
				if(num.getText().toString().trim()==null||num.getText().toString().trim().equals("")){
					MyConfig.initToast("再去看下短信的验证码吧！",YanActivity.this);

				}else{
					verifyCode();

				}
			}


		} );
		timerButton.setOnClickListener( this );
	}

	private void verifyCode() {
		// The params field is replaced on each call, so an earlier submission's values never carry
		// over.
		params = new RequestParams();
		params.addQueryStringParameter( "verify", num.getText().toString() );
		// Takes the mobile number from the launching intent again; it is the same "number" extra
		// stored in number.
		params.addQueryStringParameter( "mobile", intent.getStringExtra( "number" ) );
		httpUtils.send( HttpRequest.HttpMethod.POST, MyConfig.GETPWD, params, new RequestCallBack<String>() {
			@Override
			public void onSuccess( ResponseInfo<String> objectResponseInfo ) {
				String result = objectResponseInfo.result;
				try {
					JSONObject jsonObject = new JSONObject( result );
					// String.valueOf accepts the status as either a JSON number or a string, so 1
					// and "1" both become "1".
					String status = String.valueOf( jsonObject.get( "status" ) );
					String message = ( String ) new JSONObject( result ).get( "message" );
					// Both branches show the server message; only the success branch also moves
					// on.
					if ( status.equals( "-1" ) || status.equals( "0" ) ) {
						MyConfig.initToast( message, YanActivity.this );
					} else {
						MyConfig.initToast( message, YanActivity.this );
						Intent in = new Intent( YanActivity.this, SetPasswordActivity.class );
						in.putExtra( "number", number );
						in.putExtra( "verify", num.getText().toString() );
						startActivity( in );
						// Finishing here removes this screen from the back stack, so leaving
						// SetPasswordActivity does not return to the code entry.
						finish();
					}
				} catch ( JSONException e ) {

				}
			}

			@Override
			public void onFailure( HttpException e, String s ) {
				MyConfig.initToast( "网络异常", YanActivity.this );
			}
		} );

	}

	public void back( View view ) {
		finish();
	}

	@Override
	public void onClick( View view ) {
		// Only the countdown button is routed here.
		switch ( view.getId() ) {
			case R.id.yan_dm:
				sendSms( number );
				break;
		}
	}

	/**
	 * Requests a new verification code, sent with type "0"; it only shows the server
	 * message and does not move on.
	 */
	private void sendSms( String number ) {
		// This local params shadows the field, so requesting a code does not disturb the values
		// verifyCode sets.
		RequestParams params = new RequestParams();
		params.addQueryStringParameter( "mobile", number );
		params.addQueryStringParameter( "type", "0" );
		httpUtils.send( HttpRequest.HttpMethod.POST, MyConfig.YANZM, params, new RequestCallBack<String>() {
			@Override
			public void onSuccess( ResponseInfo<String> objectResponseInfo ) {
				String result = objectResponseInfo.result;
				try {
					String message = ( String ) new JSONObject( result ).get( "message" );
					MyConfig.initToast( message, YanActivity.this );
				} catch ( JSONException e ) {
				}
			}

			@Override
			public void onFailure( HttpException e, String s ) {
				MyConfig.initToast( "网络异常", YanActivity.this );
			}

		} );
	}
}
