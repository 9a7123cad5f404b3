/*
 * Lets the user pick a city district and hands it back to the calling screen as an activity
 * result. The grid starts with the bjq districts. Each of the four city TextViews swaps in that
 * city's districts, rewrites city_tv and notifies the shared adapter, which reads districtList in
 * place. Baidu location runs between onResume and onPause and writes the located city into city_tv
 * unless the coordinates repeat. A receiver registered in onCreate and unregistered in onDestroy
 * toasts SDK key and network errors. A grid tap finishes with result code 2; back finishes with
 * code 0.
 */
package com.example.tpp01.myapplication;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.utils.UpDataUtils;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.HashMap;

// 地址
public  class  SetDiquActivity extends BaseActivity implements AdapterView.OnItemClickListener,View.OnClickListener{
   /**
    * Holds the activity itself; onCreate uses it to look up the window service for the column
    * width.
    */
   Context context = this ;                    //上下文获取本类
    @ViewInject(R.id.cs_tv)
    TextView cs_tv;
    @ViewInject(R.id.nj_tv)
    TextView nj_tv;
    @ViewInject(R.id.address_city_tv)
    TextView city_tv;                          //显示定位得到的城市
    @ViewInject(R.id.hz_tv)
    TextView hz_tv;
    @ViewInject(R.id.sh_tv)
    TextView sh_tv;

    @ViewInject(R.id.diqu_gridview)
    GridView diqu_gridview;//放置地区的容器

    /**
     * Backing list for the grid, where each entry maps the key "text" to one district name. The
     * adapter keeps this same list, so callers clear and refill it in place and then call
     * notifyDataSetChanged, rather than assigning a new list.
     */
    private ArrayList<HashMap<String, Object>> districtList;
   private SimpleAdapter  simpleAdapter;//映像适配器
    private  BaiduSDKReceiver mBaiduReceiver;
    LocationClient mLocClient;                      //百度定位

    /**
     * Last fix whose city was shown. A new fix with exactly equal latitude and longitude skips the
     * UI update.
     */
    BDLocation lastLocation = null;

    UpDataUtils upDataUtils;
    /**
     * District names per city. bjq fills the grid at startup, and onClick loads the others for the
     * matching city TextView.
     */
    String[] bjq = {"东城区","西城区","崇文区","宣武区","朝阳区","丰台区","石景山区","海淀区","门头沟区","房山区","通州区","顺义区","昌平区","大兴区","怀柔区","平谷区"};
    String[] shq = {"黄浦区", "卢湾区", "徐汇区", "长宁区", "静安区", "虹口区", "闵行区", "宝山区"};
    String[] csq = {"芙蓉区", "天心区", "岳麓区", "开福区", "雨花区"};
    String[] njq = {"玄武区", "鼓楼区", "建邺区", "白下区", "秦淮区", "下关区", "雨花台区", "浦口区", "栖霞区"};
    String[] hzq = {"上城区", "下城区", "江干区", "拱墅区", "西湖区", "余杭区", "萧山区"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialized with the application context before the layout is set and before
        // any LocationClient is built.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.address);
        // Fills every @ViewInject field, so all view access below depends on this running first.
        ViewUtils.inject(this);

        PushAgent.getInstance(this).onAppStart();
        //地图初始化
        mLocClient = new LocationClient(getApplicationContext());
//        讲地图放在这个方法里
        showMapWithLocationClient();
//实例化一个广播并且注册一个广播接收者
          IntentFilter iFilter = new IntentFilter();
        // The filter covers the SDK's key permission check failure and network error broadcasts;
        // BaiduSDKReceiver picks its toast by these two actions.
        iFilter.addAction(SDKInitializer.SDK_BROADTCAST_ACTION_STRING_PERMISSION_CHECK_ERROR);      //判断是否有权限
        iFilter.addAction(SDKInitializer.SDK_BROADCAST_ACTION_STRING_NETWORK_ERROR);
        mBaiduReceiver = new BaiduSDKReceiver();
        registerReceiver(mBaiduReceiver, iFilter);


//        关闭gridview的选择器
        diqu_gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
//        设置每一列的宽度
        WindowManager wm = (WindowManager)
                context.getSystemService(Context.WINDOW_SERVICE);
        // The column width is a third of the display width; for example, a 1080-pixel-wide screen
        // gives 360-pixel columns.
        int width = wm.getDefaultDisplay().getWidth();
        float columnWidth = (float) (width/3.0);      // 将屏幕分为3份
        diqu_gridview.setColumnWidth((int) columnWidth);
            diqu_gridview.setOnItemClickListener(this);
        districtList = new ArrayList<HashMap<String, Object>>();
        districtList.clear();
        for(int i=0;i<bjq.length;i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("text", bjq[i]);
            districtList.add(map);
        }
        // Binds each map's "text" value to the diqu_text view inside simple_grid_item.
        simpleAdapter= new SimpleAdapter (this,districtList, R.layout.simple_grid_item,
                new String[]{"text"}, new int[]{R.id.diqu_text});
        diqu_gridview.setAdapter(simpleAdapter);

        sh_tv.setOnClickListener(this);
        cs_tv.setOnClickListener(this);
        nj_tv.setOnClickListener(this);
        hz_tv.setOnClickListener(this);

        initdata();
    }

    private void initdata() {
    }

//    初始化定位参数
private void showMapWithLocationClient() {
    // Builds the client with the activity as context and replaces the one assigned just before in
    // onCreate. Fixes arrive only after onResume calls start().
    mLocClient = new LocationClient(this);
    //注册位置坚挺器
    mLocClient.registerLocationListener(myListener);
    LocationClientOption option = new LocationClientOption();
    //            打开gps
    option.setOpenGps(true);
    //设置坐标类型
    option.setCoorType("gcj02");
    //        设置扫描间隔
    option.setScanSpan(30000);
    // Requests full address data, which the listener reads through getAddrStr and getCity.
    option.setAddrType("all");
    mLocClient.setLocOption(option);
}


//               实例化一个定位得到的监听者
    public MyLocationListenner myListener = new MyLocationListenner();


    /**
     * 监听函数，有更新位置的时候，把城市显示到屏幕中
     * 监听者实现一个监听接口
     */
    public class MyLocationListenner implements BDLocationListener {

        /**
         *  监听者重写一个得到位置的方法
         * @param location
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
//         得到当前的位置,BDLoction
            Log.i("info", "On location change received:" + location);
//            判断位置是否为空
            if (location != null) {
                // A null location is ignored. If both coordinates exactly equal those of the last
                // shown fix, the refresh is skipped. The first fix, or any fix that moved, writes
                // the city and is remembered.
                Log.i("info", "addr:" + location.getAddrStr());   //得到当前的位置
//                    判断是否相等
                if (lastLocation != null
                        && lastLocation.getLatitude() == location.getLatitude()
                        && lastLocation.getLongitude() == location.getLongitude()) {
                    Log.i("info", "same location, skip refresh");
                } else {
                    // This also overwrites a city that the user set through onClick, as soon as a
                    // fix with different coordinates arrives.
                    city_tv.setText(location.getCity());
                    lastLocation = location;

                }
            }

        }

        /**
         * Only logs a fixed message; the onReceiveLocation path does not use it.
         */
        public void onReceivePoi(BDLocation poiLocation) {
            Log.i("info","失败");
        }
    }

    /**
     * 构造广播监听类，监听 SDK key 验证以及网络异常广播
     *  用于检查key是否过期，是否有网络
     */
    public class BaiduSDKReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String s = intent.getAction();
//            得到一个字符窜
            String s1 = getResources().getString(R.string.Network_error);
            // A key permission check failure shows please_check, and a network error shows
            // Network_error. Any other action does nothing, though the filter delivers only these
            // two.
            if (s.equals(SDKInitializer.SDK_BROADTCAST_ACTION_STRING_PERMISSION_CHECK_ERROR)) {

                String s2 = getResources().getString(R.string.please_check);
//                  调用MyConfig中的toast
                MyConfig.initToast(s2, SetDiquActivity.this);
            } else if (s.equals(SDKInitializer.SDK_BROADCAST_ACTION_STRING_NETWORK_ERROR)) {
//                判断是否有网络                                                                  得到一个字符窜 设置字符窜
                MyConfig.initToast(s1, SetDiquActivity.this);
            }

        }
    }

    @Override
    protected void onPause() {
        // Stopping here means no fixes arrive while the screen is hidden; onResume starts the
        // client again.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {          //                                开启位置监听器
        if (mLocClient != null) {       //启动定位
            mLocClient.start();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {        // 退出页面
        if (mLocClient != null) {      //停止定位
            mLocClient.stop();
        }
        // Pairs with the single registerReceiver call in onCreate.
        unregisterReceiver(mBaiduReceiver);
        super.onDestroy();
    }
        /**
         * Result code 0 with an empty intent tells the caller nothing was chosen. onKeyDown does
         * the same for the hardware back key.
         */
        public void back(View view){//点击返回键返回
        Intent intent=new Intent();
        setResult(0,intent);
        finish();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 matches only the first key-down, so holding the key does not finish
        // the screen again.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            Intent intent=new Intent();
            setResult(0,intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent=new Intent(this, AddAddressActivity.class);
        // city is whatever city_tv shows: the located city, a city set by onClick, or the layout's
        // initial text. If it is empty, the fixed default city is used instead.
        String city= city_tv.getText().toString().trim();
        // position indexes districtList, which currently backs the grid; for example, after sh_tv
        // is tapped, position 0 gives the first entry of shq.
        String qu=(String) districtList.get(position).get("text");
        if (city!=null&&city.length()!=0)
            intent.putExtra("city",city);
        else
            intent.putExtra("city","北京市");
        // An empty district name falls back to a fixed default district.
        if (qu!=null&&qu.length()!=0)
            intent.putExtra("qu",qu);
        else
            intent.putExtra("qu","海淀区");
        // The caller receives result code 2 with the extras city and qu. The intent is only
        // returned through setResult and is not started, so its target class has no effect here.
        setResult(2,intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Every city branch follows the same order: clear districtList, refill it from that city's
        // array, set city_tv to that city, then notify the adapter so the grid redraws from the
        // changed list.
        switch (v.getId()) {
            case R.id.sh_tv:
                districtList.clear();
                for (int i = 0; i < shq.length; i++) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("text", shq[i]);
                    districtList.add(map);
                }
                city_tv.setText("上海市");
                // Without this call the grid would keep the old item count and names.
                simpleAdapter.notifyDataSetChanged();
                break;
            case R.id.cs_tv:
                districtList.clear();
                for (int i = 0; i < csq.length; i++) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("text", csq[i]);
                    districtList.add(map);
                }
                city_tv.setText("长沙市");
                simpleAdapter.notifyDataSetChanged();
                break;
            case R.id.nj_tv:
                districtList.clear();
                for (int i = 0; i < njq.length; i++) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("text", njq[i]);
                    districtList.add(map);
                }
                city_tv.setText("南京市");
                simpleAdapter.notifyDataSetChanged();
                break;
            case R.id.hz_tv:
                districtList.clear();
                for (int i = 0; i < hzq.length; i++) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("text", hzq[i]);
                    districtList.add(map);
                }
                city_tv.setText("杭州市");
                simpleAdapter.notifyDataSetChanged();
                break;

        }
    }

}
