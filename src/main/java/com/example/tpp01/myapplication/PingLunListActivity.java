/*
 * Lists all comments for one target. onCreate reads the to_mid extra, and initDataL then posts to
 * the comment endpoint built from that value. On status 1 it binds the returned list to the
 * ListView through a PingLunAdapter that shares the global ImageLoader. Status 0 shows a no-data
 * toast, and any other status leaves the list empty.
 */
package com.example.tpp01.myapplication;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.example.tpp01.myapplication.adapter.PingLunAdapter;
import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.entity.PingLun;
import com.example.tpp01.myapplication.httpUtils.PxHttp;
import com.example.tpp01.myapplication.response.PingLunResponse;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.message.PushAgent;

import java.util.List;

/**
 * 全部评论
 */
public class PingLunListActivity extends BaseActivity {
    Context context;
    HttpUtils httpUtils;
    @ViewInject(R.id.pinglun_lv)
    ListView pinglun_lv;
    PingLunAdapter pingLunAdapter;
    ImageLoader imageLoader;
    private String to_mid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pinglunlist);
        PushAgent.getInstance(this).onAppStart();
        ViewUtils.inject(this);
        context = this;
        // This must be read before initDataL, which formats it into the request URL.
        to_mid = getIntent().getStringExtra("to_mid");
        httpUtils = new HttpUtils();
        imageLoader = ImageLoader.getInstance();
        initDataL();
    }

    private void initDataL() {
        Log.i("info", to_mid + "to_mid");
        String url = String.format(MyConfig.GETCOMMENTTWO, to_mid);
        // The request is a POST even though its only parameter is already in the URL; the listener
        // runs when the answer arrives.
        PxHttp<PingLunResponse> pxHttp = new PxHttp<>(this, PingLunResponse.class);
        pxHttp.setOnResponseListener(new PxHttp.OnResponseListener<PingLunResponse>() {
            @Override
            public void result(PingLunResponse result, boolean isCache) {
                // The adapter is built anew on each successful answer and replaces any adapter set
                // before.
                if (result.getStauts() == 1) {
                    List<PingLun> arrayList = result.getLists();
                    pingLunAdapter = new PingLunAdapter(PingLunListActivity.this, arrayList, imageLoader);
                    pinglun_lv.setAdapter(pingLunAdapter);
                } else if (result.getStauts() == 0) {
                    MyConfig.initToast("暂无数据", PingLunListActivity.this);
                }
            }
        });
        pxHttp.startPost(url);
    }

    public void back(View v) {
        finish();
    }
}
