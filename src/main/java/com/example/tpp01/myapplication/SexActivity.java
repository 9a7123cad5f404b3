/*
 * Lets the user choose a gender and saves it immediately through UpDataUtils under the key sex.
 * Tapping either label shows its own check image, hides the other one, and stores the matching
 * value. Leaving through the back view or the back key returns result code 0 with an empty sex
 * extra. Callers therefore learn the choice only from what baoCun saved.
 */
package com.example.tpp01.myapplication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.tpp01.myapplication.utils.UpDataUtils;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.message.PushAgent;

public  class  SexActivity extends BaseActivity implements View.OnClickListener{
    @ViewInject(R.id.x_nan)
    TextView nan;
    @ViewInject(R.id.x_nv)
    TextView nv;
    Context context = this ;                    //上下文获取本类
    UpDataUtils upDataUtils;
    @ViewInject(R.id.b_nan)
    ImageView ba;
    @ViewInject(R.id.b_nv)
    ImageView bv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xingbie);

        PushAgent.getInstance(this).onAppStart();

        ViewUtils.inject(this);               //注册注解
        // The instance is built here before any click arrives; the saving itself goes through the
        // static baoCun call.
        upDataUtils = new UpDataUtils(context);
        nan.setOnClickListener(this);
        nv.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.x_nan:
                // After either tap, exactly one of the two check images is visible.
                ba.setVisibility(View.VISIBLE);
                bv.setVisibility(View.GONE);
                UpDataUtils.baoCun("sex", "男");
                break;
            case R.id.x_nv:
                bv.setVisibility(View.VISIBLE);
                ba.setVisibility(View.GONE);
                UpDataUtils.baoCun("sex", "女");
                break;
        }
    }
    public void back(View view){//点击返回键返回
        Intent intent=new Intent();
        // The returned sex extra is empty no matter which option was tapped.
        intent.putExtra("sex","");
        setResult(0,intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            Intent intent=new Intent();
            intent.putExtra("sex","");
            setResult(0,intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
