/*
 * Shows the splash layout for one second, then opens YinActivity if isFirstEnter reports a first
 * entry and QiActivity otherwise, and closes itself. Meanwhile a background thread runs
 * FaceConversionUtil.getFileText on the application context. The switch is driven only by the
 * delayed handler message and does not wait for that thread.
 */
package com.example.tpp01.myapplication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.example.tpp01.myapplication.chat.FaceConversionUtil;
import com.ifangsoft.painimei.R;

public class SplashActivity extends BaseActivity {
    /**
     * Message codes that tell mHandler which screen to open next.
     */
    private static final int SWITCH_MAINACTIVITY = 1000;
    private static final int SWITCH_GUIDACTIVITY = 1001;

    private static final String SHAREDPREFERENCES_NAME = "my_pref";
    private static final String KEY_GUIDE_ACTIVITY = "guide_activity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aplash);

        // Runs on its own thread so onCreate can return without waiting for the load.
        new Thread(new Runnable() {
            @Override
            public void run() {
                FaceConversionUtil.getInstance().getFileText(getApplication());
            }
        }).start();
        boolean mFirst = isFirstEnter(this, this.getClass().getName());
        if (mFirst) {
            // Both branches delay the switch by 1000 ms; only the target screen differs.
            mHandler.sendEmptyMessageDelayed(SWITCH_GUIDACTIVITY, 1000);
        } else {
            mHandler.sendEmptyMessageDelayed(SWITCH_MAINACTIVITY, 1000);

        }
    }

    /**
     * Built on the main thread with the field, so handleMessage runs there. finish comes after
     * startActivity so the splash screen is not left behind the screen it opens.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SWITCH_MAINACTIVITY:
                    Intent mIntent = new Intent();
                    mIntent.setClass(SplashActivity.this, QiActivity.class);
                    SplashActivity.this.startActivity(mIntent);
                    SplashActivity.this.finish();
                    break;
                case SWITCH_GUIDACTIVITY:
                    mIntent = new Intent();
                    mIntent.setClass(SplashActivity.this, YinActivity.class);
                    SplashActivity.this.startActivity(mIntent);
                    SplashActivity.this.finish();


                    break;
            }
            super.handleMessage(msg);
        }

    };

    /**
     * Returns true unless the "guide_activity" value in "my_pref" equals "false", ignoring case. A
     * missing value reads as "" and so counts as a first entry. A null context or an empty
     * className returns false, and the method never writes the value.
     */
    private boolean isFirstEnter(Context context, String className) {
        if (context == null || className == null
                || "".equalsIgnoreCase(className))
            return false;
        String mResultStr = context.getSharedPreferences(
                SHAREDPREFERENCES_NAME, Context.MODE_WORLD_READABLE).getString(
                KEY_GUIDE_ACTIVITY, "");// 取得相应值，如果没有该值，说明还未写入
        if (mResultStr.equalsIgnoreCase("false"))
            return false;
        else
            return true;
    }

}
