/*
 * City selection screen. It initialises the map SDK, lists a fixed set of city names, and runs a
 * periodic location client whose callback writes the detected city into the header and sets
 * MyConfig.isDw to 1. The client starts in onResume and stops in onPause and onDestroy. A
 * broadcast receiver registered in onCreate turns SDK permission-check and network errors into
 * toasts until it is unregistered in onDestroy. The back arrow and the hardware back key both
 * return the header text as the "city" extra with result code 0, using a default city name when
 * the header is empty.
 */
package com.example.tpp01.myapplication;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.example.tpp01.myapplication.adapter.DwCityAdapter;
import com.example.tpp01.myapplication.config.MyConfig;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 定位
 */
public class DwActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @ViewInject(R.id.city_tv)
    TextView city_tv;

    @ViewInject(R.id.dw_listView)
    ListView listView;

    private DwCityAdapter adapter;

    /**
     * Registered in onCreate and unregistered in onDestroy, so it only receives SDK broadcasts
     * while this screen exists.
     */
    private BaiduSDKReceiver mBaiduReceiver;

    private Context context;

    LocationClient mLocClient;

    public boolean is_first;

    String[] cities = {"北京", "长沙", "杭州", "苏州", "深圳", "上海", "成都",};

    public MyLocationListenner myListener = new MyLocationListenner();

    public int index = 0;

    /**
     * Static, so it is shared across instances of this activity. Each new fix is compared with it,
     * and an unchanged latitude and longitude skips the header update.
     */
    static BDLocation lastLocation = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView and before any location client is created.
        SDKInitializer.initialize(getApplicationContext());

        setContentView(R.layout.menu);

        ViewUtils.inject(this);

        context = this;

        adapter = new DwCityAdapter(DwActivity.this, cities);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(this);

        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);

        // showMapWithLocationClient replaces this instance with one bound to the activity context.
        // That second client is the one registered with the listener and started in onResume.
        mLocClient = new LocationClient(getApplicationContext());

        showMapWithLocationClient();

        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction(SDKInitializer.SDK_BROADTCAST_ACTION_STRING_PERMISSION_CHECK_ERROR);
        iFilter.addAction(SDKInitializer.SDK_BROADCAST_ACTION_STRING_NETWORK_ERROR);

        mBaiduReceiver = new BaiduSDKReceiver();
        registerReceiver(mBaiduReceiver, iFilter);
    }

    public class MyLocationListenner implements BDLocationListener {

        public void onReceivePoi(BDLocation poiLocation) {
            Log.e("info", "失败");
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            Log.e("info", "On location change received:" + location);

            if (location != null) {

                Log.e("info", "addr:" + location.getAddrStr());

                // Updates when there is no previous fix or when either coordinate differs. An
                // identical latitude and longitude only logs.
                if (null == lastLocation || (lastLocation.getLatitude() != location.getLatitude() || lastLocation.getLongitude() != location.getLongitude())) {

                    // Writes the SDK's city name into the header, which onClick and onKeyDown
                    // later return to the caller.
                    city_tv.setText(location.getCity());

                    MyConfig.isDw = 1;

                } else {
                    Log.e("info", "same location, skip refresh");
                }

            }

        }
    }

    private void showMapWithLocationClient() {
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);

        LocationClientOption option = new LocationClientOption();
        // GPS on, gcj02 coordinates, a request every 30000 ms (30 s), and address type "all".
        // Updates only begin once start() is called in onResume.
        option.setOpenGps(true);
        option.setCoorType("gcj02");
        option.setScanSpan(30000);
        option.setAddrType("all");
        mLocClient.setLocOption(option);

    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent();

        // The returned city is the trimmed header text. An empty header yields the default city
        // name instead.
        if (city_tv.getText().toString().trim() == null) {

            intent.putExtra("city", "北京市");
        } else {

            intent.putExtra("city",
                    city_tv.getText().toString().trim().length() == 0 ? "北京市"
                            : city_tv.getText().toString().trim());
        }

        setResult(0, intent);

        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled here. Repeats from a held key fall through to the
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {

            Intent intent = new Intent();

            if (city_tv.getText().toString().trim() == null) {

                intent.putExtra("city", "北京市");
            } else {

                intent.putExtra("city",
                        city_tv.getText().toString().trim().length() == 0 ? "北京市"
                                : city_tv.getText().toString().trim());
            }

            setResult(0, intent);

            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 构造广播监听类，监听 SDK key 验证以及网络异常广播
     */
    public class BaiduSDKReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String s = intent.getAction();

            String st1 = getResources().getString(R.string.Network_error);
            // st1 is loaded for every broadcast but only shown for the network-error action. Any
            // other action shows nothing.
            if (s.equals(SDKInitializer.SDK_BROADTCAST_ACTION_STRING_PERMISSION_CHECK_ERROR)) {

                String st2 = getResources().getString(R.string.please_check);
                MyConfig.initToast(st2, DwActivity.this);
            } else if (s.equals(SDKInitializer.SDK_BROADCAST_ACTION_STRING_NETWORK_ERROR)) {

                MyConfig.initToast(st1, DwActivity.this);
            }
        }

    }

    @Override
    protected void onPause() {
        // Stopping on pause keeps the 30-second scan from running while the screen is hidden.
        // onResume restarts it.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mLocClient != null) {
            mLocClient.start();
        }

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // 退出时停止定位
        if (mLocClient != null) {
            mLocClient.stop();
        }
        if (mBaiduReceiver != null) {
            unregisterReceiver(mBaiduReceiver);
        }

        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the first row reacts: it is marked selected in the adapter and its name is copied
        // into the header. Taps on other rows do nothing.
        if (position == 0) {
            adapter.setSeclection(position);
            adapter.notifyDataSetChanged();

            city_tv.setText(cities[position]);
        }
    }
}
