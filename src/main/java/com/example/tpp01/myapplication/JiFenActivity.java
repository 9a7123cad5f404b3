/*
 * Loads the user's points log from the server and shows each entry in a ListView, with the sum of
 * all entries in a TextView. onCreate injects the views and calls initData, whose callback parses
 * the response with org.json, builds a JiFen for each array element and sets a fresh JiFenAdapter.
 * A failed request, a null list, a status other than 1 or any parse error each end in a toast
 * instead of content.
 */
package com.example.tpp01.myapplication;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.tpp01.myapplication.adapter.JiFen;
import com.example.tpp01.myapplication.adapter.JiFenAdapter;
import com.example.tpp01.myapplication.config.MyConfig;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分
 */
public class JiFenActivity extends BaseActivity {

    @ViewInject(R.id.jifen_tv)
    TextView jifen_tv;
    @ViewInject(R.id.listview_jf)
    ListView listview_jf;

    HttpUtils httpUtils;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jifen);
        ViewUtils.inject(this);
        PushAgent.getInstance(this).onAppStart();
        httpUtils = new HttpUtils();
        initData();
    }

    /**
     * Fetches the points log and shows both the entries and their total. A local HttpUtils is
     * created here, so the field initialised in onCreate goes unused for this request.
     */
    private void initData() {
        String url = String.format(MyConfig.JIFEN,MyConfig.USERTOKEN);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, url, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                // On a network failure only a toast is shown; the list and total keep what the
                // layout set.
                MyConfig.initToast("网络异常", JiFenActivity.this);
            }
            @Override
            public void onSuccess(ResponseInfo<String> objectResponseInfo) {
                String result = objectResponseInfo.result;
                // A null lists counts as empty; a null field inside a valid response does not.
                if (result.contains("\"lists\":null")){
                    MyConfig.initToast("暂无内容", JiFenActivity.this);
                }else{
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(result);
                        // getInt throws when status is missing or not a number, and that reaches
                        // the same no-content toast as a status other than 1.
                        int status = obj.getInt("status");
                        if(1==status){
                            JSONArray jsonArray = obj.getJSONArray("lists");
                            List<JiFen> list = new ArrayList<JiFen>();
                            list.clear();
                            // Running total of the jifen values; for entries 10, 20 and 5 the text
                            // view shows 35.
                            int num = 0;
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject object = jsonArray.getJSONObject(j);
                                JiFen jiFen = new JiFen();
                                jiFen.setLog_id(object.getString("log_id"));
                                jiFen.setMid(object.getString("mid"));
                                jiFen.setType(object.getString("type"));
                                // getInt throws a JSONException on a missing or non-numeric field,
                                // which aborts the whole list with the empty-content toast.
                                jiFen.setJifen(object.getInt("jifen"));
                                jiFen.setOption(object.getString("option"));
                                jiFen.setCreate_time(object.getString("create_time"));
                                num += jiFen.getJifen();
                                list.add(jiFen);
                            }
                            // Each successful call replaces the adapter rather than appending, so
                            // the list shows only this response.
                            listview_jf.setAdapter(new JiFenAdapter(JiFenActivity.this,list));
                            // Joining with an empty string turns the int into text, since
                            // setText(int) would treat the number as a resource id.
                            jifen_tv.setText(num+"");
                        }else{
                            MyConfig.initToast("暂无内容", JiFenActivity.this);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        MyConfig.initToast("暂无内容", JiFenActivity.this);
                    }
                }
            }
        });

    }

    /**
     * Closes the screen without setting a result.
     */
    public void back(View v){
        finish();
    }
}
