/*
 * Shows a single screen whose title depends on the launching intent's type extra, and closes on
 * back.
 */
package com.example.tpp01.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ifangsoft.painimei.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.message.PushAgent;

/**
 * 喜贴生成页面
 */
public class XiTieActivity extends BaseActivity {

    Intent intent;
    @ViewInject(R.id.xi_name)
    TextView name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xitie);
        PushAgent.getInstance(this).onAppStart();
        ViewUtils.inject(this);
        intent = getIntent();
        // type must be present: "0" picks the greeting-card title, any other value the
        // red-envelope game title, and a missing extra makes equals throw NullPointerException.
        if (intent.getStringExtra("type").equals("0"))
            name.setText("喜帖生成");
        else
            name.setText("红包游戏");
    }


    // 返回
    public void back(View v) {
        // 返回一级
        finish();
    }
}
