/*
 * Builds the "my" tab: a profile header, three shortcut links and a fixed six-row menu, each entry
 * opening its own activity. onCreateView injects the views and runs init. Only when MyConfig.DL is
 * 1, set by a successful login, does it call initData, which POSTs to the profile URL with the
 * saved token. A successful parse fills the header, caches the profile in a local Grzl table and
 * enables the info icon. When the info screen returns, onActivityResult shows the cached nickname
 * for the returned mid or fetches the profile again.
 */
package com.example.tpp01.myapplication.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.tpp01.myapplication.BillActivity;
import com.example.tpp01.myapplication.CouponActivity;
import com.example.tpp01.myapplication.InformationActivity;
import com.example.tpp01.myapplication.InviteActivity;
import com.example.tpp01.myapplication.JiFenActivity;
import com.example.tpp01.myapplication.JoinActivity;
import com.example.tpp01.myapplication.MyAttentionActivity;
import com.example.tpp01.myapplication.MyCollectActivity;
import com.example.tpp01.myapplication.NewsActivity;
import com.example.tpp01.myapplication.OrderActivity;
import com.example.tpp01.myapplication.adapter.MyListAdapter;
import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.entity.Grzl;
import com.example.tpp01.myapplication.entity.GrzlBean;
import com.example.tpp01.myapplication.entity.Msg;
import com.example.tpp01.myapplication.entity.UserNew;
import com.example.tpp01.myapplication.utils.ImageCir;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的fragment类
 */
public class MyFragment extends BaseFragment implements View.OnClickListener ,AdapterView.OnItemClickListener{
    HttpUtils httpUtils;
    @ViewInject(R.id.my_attention)
    TextView attention;
    @ViewInject(R.id.my_collect)
    TextView collect;
    @ViewInject(R.id.my_order)
    TextView order;
    @ViewInject(R.id.my_photo)
    ImageView photo;
    @ViewInject(R.id.my_listView)
    ListView listView;
    @ViewInject(R.id.user_name)
    TextView username;
    @ViewInject(R.id.user_num)
    TextView usernum;
    Intent intent;
    List<String> list ;
    @ViewInject(R.id.my_information)
    ImageView information;
    List<UserNew> userNam;
    List< Msg> msg;
    // 资料的bean类
    Grzl profile;
    /**
     * Set true after a profile is parsed and false when the server answers with a message.
     */
    boolean loaded = false;
    int indexCounter = 0;
    int spareCounter = 0;
    /**
     * Parallel to imgs: entry i has title titles[i] and icon imgs[i], and its list position
     * selects the case in onItemClick.
     */
    String[] titles = {"邀请好友", "我的积分", "我的优惠券", "消费明细", "我参与的活动", "我的消息"};
    int[] imgs = {R.drawable.icon_yqhy, R.drawable.icon_jifen, R.drawable.icon_coupon, R.drawable.icon_bill, R.drawable.icon_join, R.drawable.icon_news};
    private SharedPreferences sp;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_fragment, container,false);
        ViewUtils.inject(this,view);
        init();
        // Without a completed login there is no token, so the profile fetch is skipped and the
        // header keeps its layout defaults.
        if (MyConfig.DL == 1) {
            initData();
        }
        return view;
    }
    private void init() {
        sp = activity.getSharedPreferences("userInfo",
                activity.MODE_PRIVATE);
        cir = new ImageCir();
        httpUtils = new HttpUtils();
        list = new ArrayList<>();
        // Copies the titles into the list the adapter displays, keeping the same order as imgs.
        for (int i = 0; i < titles.length; i++) {
            list.add(titles[i]);
        }
        userNam = new ArrayList<>();
        msg = new ArrayList<>();
        listView.setAdapter(new MyListAdapter(activity,list,imgs,activity));
        attention.setOnClickListener(this);
        collect.setOnClickListener(this);
        order.setOnClickListener(this);
        listView.setOnItemClickListener(this);
    }
    private void initData() {
        // The token is formatted into the MyConfig.USER template to build the request URL.
        String url = String.format(MyConfig.USER, MyConfig.USERTOKEN);
        httpUtils.send(HttpRequest.HttpMethod.POST, url,
                new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException e, String s) {
                    }

                    @Override
                    public void onSuccess(
                            ResponseInfo<String> stringResponseInfo) {
                        String result = stringResponseInfo.result;
                        // Any reply containing the text "message" is treated as "no data" and
                        // leaves the header unchanged.
                        if (result.contains("message")) {
                            MyConfig.initToast("没有数据", activity);

                            loaded = false;
                        } else {
                            try {
                                GrzlBean bean = JSONObject.parseObject(result,
                                        GrzlBean.class);
                                profile = bean.getLists();
                                // A null or empty face URL falls back to the bundled default
                                // avatar; otherwise the image is drawn as a circle.
                                if (profile.getFace() == null
                                        || profile.getFace().equals("")
                                        || profile.getFace() == ""
                                        || profile.getFace().length() == 0||TextUtils.isEmpty(profile.getFace())) {
                                    photo.setImageResource(R.drawable.icon_txti);
                                } else {
                                    ImageCir.displayImage2Circle(photo, profile.getFace());
                                }
                                // A null or empty nickname is shown as an empty string.
                                username.setText((profile.getNickname() == null
                                        || profile.getNickname() == "" || profile
                                        .getNickname().length() == 0) ? ""
                                        : profile.getNickname());
                                loaded = true;
                                // The info icon gets its listener only after a profile has loaded,
                                // so tapping it earlier does nothing.
                                setInformationClick();
                                DbUtils dbUtils = DbUtils.create(activity);
                                Grzl grzl = null;
                                try {
                                    // Looks up a cached row for this mid. When one exists, every
                                    // Grzl row is deleted before the new profile is saved;
                                    // otherwise the profile is simply added.
                                    grzl = dbUtils.findFirst(Selector.from(Grzl.class).where("mid","=",profile.getMid()));
                                } catch (DbException e) {
                                    e.printStackTrace();
                                }
                                if (grzl==null) {
                                    try {
                                        dbUtils.save(profile);
                                    } catch (DbException e) {
                                        e.printStackTrace();
                                    }
                                }else {
                                    try {
                                        dbUtils.deleteAll(Grzl.class);
                                        dbUtils.save(profile);
                                    } catch (DbException e) {
                                        e.printStackTrace();
                                    }
                                }

                            } catch (Exception e) {
                                // Any parse or display failure for the profile reply shows the
                                // same "no data" toast.
                                MyConfig.initToast("没有数据", activity);
                            }
                        }
                    }
                });
    }

    private void setInformationClick() {
        information.setOnClickListener(this);

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_information:
                try {
                    intent = new Intent(activity, InformationActivity.class);
                    // Passes the shown number text and the profile mid, and uses request code 1 so
                    // the result comes back to onActivityResult.
                    intent.putExtra("hao", usernum.getText().toString());
                    intent.putExtra("id", profile.getMid());
                    startActivityForResult(intent, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.my_attention:
                intent = new Intent(activity,MyAttentionActivity.class);
                startActivity(intent);
                break;
            case R.id.my_collect:
                intent = new Intent(activity,MyCollectActivity.class);
                startActivity(intent);
                break;
            case R.id.my_order:
                intent = new Intent(activity,OrderActivity.class);
                startActivity(intent);
                break;
        }
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions follow the titles array: 0 invite, 1 points, 2 coupons, 3 bill, 4 joined
        // activities, 5 messages.
        switch (position){
            case 0:
                intent = new Intent(activity,InviteActivity.class);
                startActivity(intent);
                break;
            case 1:
                startActivity(new Intent(activity, JiFenActivity.class));
                break;
            case 2:
                startActivity(new Intent(activity, CouponActivity.class));
                break;
            case 3:
                startActivity(new Intent(activity, BillActivity.class));
                break;
            case 4:
                startActivity(new Intent(activity, JoinActivity.class));
                break;
            case 5:
                startActivity(new Intent(activity, NewsActivity.class));
                break;
        }
    }
    ImageCir cir ;
    // 从资料页返回后刷新昵称
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent gives mid 0, which takes the refetch branch below.
        int mid = data == null ? 0 : data.getIntExtra("mid",0);
        if (mid>0){
            DbUtils dbUtils = DbUtils.create(getActivity());
            try {
                // mid is turned into a string to match the "mid" column as it is queried in
                // initData.
                Grzl grzl = dbUtils.findFirst(Selector.from(Grzl.class).where("mid","=",mid+""));
                // With no cached row, the profile is fetched again; otherwise only the nickname is
                // refreshed from the cache.
                if (grzl==null){
                    initData();
                }else {
                    username.setText(grzl.getNickname());
                }
            } catch (DbException e) {
                e.printStackTrace();
            }

        }else {
            initData();
        }

    }
}
