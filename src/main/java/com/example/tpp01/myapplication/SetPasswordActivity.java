/*
 * Sets the account password for a phone number passed in by the previous screen. onCreate reads
 * the number and verify extras and wires the confirm button. The button checks both fields before
 * setPwd posts the mobile number and the password to the server through xUtils HttpUtils. The
 * reply's status and message drive a toast, and the screen finishes only when the status is
 * neither -1 nor 0.
 */
package com.example.tpp01.myapplication;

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

import org.json.JSONException;
import org.json.JSONObject;

public class SetPasswordActivity extends BaseActivity {
    @ViewInject(R.id.setpwd)
    EditText setpwd;
    @ViewInject(R.id.setpwdtwo)
    EditText setpwdtwo;
    @ViewInject(R.id.pwd_set)
    RadioButton pwd_set;


    private String number;
    private String verify;
    RequestParams params;
     HttpUtils httpUtils;
    Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setpassword);
        ViewUtils.inject(this);//获取传递过来的电话 验证码

        httpUtils=new HttpUtils();
        intent=getIntent();
        number=intent.getStringExtra("number");
        verify=intent.getStringExtra("verify");


        // The checks run in order: first field empty, second field empty, mismatch, then trimmed
        // length under 6. setPwd is called only when all four pass. For example, "abc12" typed in
        // both fields passes the equality check and then fails with length 5.
        pwd_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 验证密码按钮点击
                if (setpwd.getText().toString()!=null&&setpwd.getText().toString().trim().length()!=0){
                    if (setpwdtwo.getText().toString()!=null&&setpwdtwo.getText().toString().trim().length()!=0){
                        //判断两次密码是否一致
                       if (!setpwd.getText().toString().trim().equals(setpwdtwo.getText().toString().trim())){
                           MyConfig.initToast("密码输入不一致",SetPasswordActivity.this);
                       }else {
                           if (setpwd.getText().toString().trim().length()<6){
                               MyConfig.initToast("密码不能小于6位",SetPasswordActivity.this);
                           }else {
                               setPwd();
                           }
                       }
                    }else {
                        MyConfig.initToast("密码不能为空",SetPasswordActivity.this);
                    }
                }else {
                    MyConfig.initToast("密码不能为空",SetPasswordActivity.this);
                }

            }
        });
    }
    /**
     * 设置密码
     */
    private void setPwd() {

        params=new RequestParams();
        // Both values are sent as query string parameters on a POST request; the password is
        // trimmed, as it was during validation.
        params.addQueryStringParameter("mobile", number);
        params.addQueryStringParameter("password", setpwd.getText().toString().trim());

        httpUtils.send(HttpRequest.HttpMethod.POST, MyConfig.SETPWD, params,new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> objectResponseInfo) {
               String result=objectResponseInfo.result;
                try {
                   // status is read with get and String.valueOf, so a numeric or a string JSON
                   // value compares the same as text. A status of -1 or 0 shows the server message
                   // and keeps the screen open. Any other status shows the message and finishes.
                   String status=String.valueOf(new JSONObject(result).get("status"));
                    String message=(String) new JSONObject(result).get("message");
                    if (status.equals("-1")||status.equals("0")){
                        MyConfig.initToast(message,SetPasswordActivity.this);
                    }else {

                        MyConfig.initToast(message,SetPasswordActivity.this);
                        finish();

                    }
                } catch (JSONException e) {
                    // Unparsable JSON, or a missing status or message, raises JSONException and
                    // shows a generic failure toast.
                    MyConfig.initToast("密码设置失败",SetPasswordActivity.this);
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A transport failure only shows a network toast, and the screen stays open for
                // another try.
                MyConfig.initToast("网络异常",SetPasswordActivity.this);
            }
        });
    }

    /**
     * 控制返回
     *
     * @param view
     */
    public void back(View view) {
        // Finishes without setting any result.
        finish();
    }

}
