/*
 * Shows one photographer's profile: onCreate reads the photographer id from the launching intent
 * and fires two requests, one for the profile and one for the schedule. The profile callback fills
 * the text views, the avatar, the filtered photo grid and the pager, then attaches the follow,
 * message and comment listeners and requests the comment count, so those clicks depend on the
 * profile having loaded. The schedule callback only stores year, month and day arrays in intent2,
 * which the schedule button later launches. A Baidu location client runs between onResume and
 * onPause, and a receiver turns map SDK errors into toasts until onDestroy.
 */
package com.example.tpp01.myapplication;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.example.tpp01.myapplication.adapter.PhoAdapter;
import com.example.tpp01.myapplication.adapter.WorkerAdapter;
import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.entity.DangQi;
import com.example.tpp01.myapplication.entity.GeShu;
import com.example.tpp01.myapplication.entity.Pho;
import com.example.tpp01.myapplication.entity.Phtographer;
import com.example.tpp01.myapplication.httpUtils.PxHttp;
import com.example.tpp01.myapplication.response.WorkerResponse;
import com.example.tpp01.myapplication.utils.FenXUtil;
import com.example.tpp01.myapplication.utils.ImageCir;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.message.PushAgent;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 摄影师界面
 *
 */
public class WorkerActivity extends BaseActivity implements View.OnClickListener {
    /**
     * intent is reused for each screen launched from here; intent2 (schedule dialog) and intent3
     * (private message) are built once in init and collect extras from the network callbacks
     * before they are started.
     */
    Intent intent, intent2, intent3;
    LocationClient mLocClient;
    // 定位相关
    public MyLocationListenner myListener = new MyLocationListenner();
    /**
     * Static, so it is shared by every instance of this screen; the listener compares each new fix
     * against it to skip repeats.
     */
    static BDLocation lastLocation = null;
    //	画圆
    ImageCir cir;
    ImageLoader imageLoader;
    LayoutInflater inflater;
    List<View> vlist;
    WorkerAdapter vadapter;
    /**
     * Cover URLs of the checked photos, in the same order as list; handed to the pager adapter.
     */
    ArrayList<String> covers;
    PhoAdapter adapter;
    /**
     * Backing list of the grid adapter; the profile callback changes it in place so the adapter,
     * which holds this same object, sees the new items.
     */
    List<Pho> list;
    /**
     * First four photos for the pager, assigned only when five or more checked photos exist.
     */
    List<Pho> listTwo;
    /**
     * Set by the profile callback and null until then.
     */
    Phtographer photographer;


    @ViewInject(R.id.worker_name)
    TextView name;
    @ViewInject(R.id.worker_name2)
    TextView name2;
    @ViewInject(R.id.worker_ping)
    TextView ping;
    @ViewInject(R.id.worker_look)
    TextView look;
    @ViewInject(R.id.worker_pai)
    TextView pai;
    @ViewInject(R.id.worker_zw)
    TextView zw;
    @ViewInject(R.id.worker_add)
    TextView address;
    @ViewInject(R.id.worker_infor)
    RadioButton infor;
    @ViewInject(R.id.worker_lxkf)
    RadioButton lxkf;
    @ViewInject(R.id.worker_si)
    RadioButton si;
    @ViewInject(R.id.worker_stype)
    TextView stype;

    @ViewInject(R.id.worker_soll)
    ScrollView scroll;
    @ViewInject(R.id.worker_t)
    ImageView avatar;
    @ViewInject(R.id.worker_dq)
    ImageView dq;
    @ViewInject(R.id.worker_invite)
    ImageView invite;
    @ViewInject(R.id.worker_gridView)
    GridView gridView;

    /**
     * id is the photographer id from the launching intent and goes into every request URL here.
     */
    String id, u;

    HttpUtils httpUtils;
    RequestParams params;

    /**
     * Size suffixes built from MyConfig.IMGURL; zp (60, 60) is appended to the face URL for the
     * avatar and the message screen.
     */
    String zp = String.format(MyConfig.IMGURL, 60, 60), xc = String.format(MyConfig.IMGURL, 40, 30);
    ArrayList<String> times;
    Context context = this;
    UMSocialService mController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map SDK is initialized with the application context before any of its classes are
        // used on this screen.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.worker);
        PushAgent.getInstance(this).onAppStart();
        // Injection must follow setContentView so the annotated fields find their views, and must
        // precede every use of them below.
        ViewUtils.inject(this);
        // Callers pass gz = 1 when the user already follows this photographer, so the button
        // starts with the followed label.
        if (getIntent().getIntExtra("gz", 0) == 1) {
            infor.setText("已关注");
        }
        // init must run before initData: it reads id and creates the list, adapter and intents
        // that the request callbacks fill.
        init();
        initData();
        times = new ArrayList<String>();
        // Only invite, schedule and customer-service clicks are wired here; follow, message and
        // comment are wired once their data arrives.
        invite.setOnClickListener(this);
        dq.setOnClickListener(this);
        lxkf.setOnClickListener(this);
        //设置grid点击作用事件
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                intent = new Intent(context, WorkActivity.class);
                // position indexes list, the same object the grid adapter shows, so it matches the
                // tapped cell after filtering.
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("u", "0");
                startActivity(intent);
            }
        });
        // This client is replaced inside showMapWithLocationClient, which builds the one that gets
        // the listener and options.
        mLocClient = new LocationClient(getApplicationContext());
        showMapWithLocationClient();
        //注册2个百度sdk 的错误信息广播
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction(SDKInitializer.SDK_BROADTCAST_ACTION_STRING_PERMISSION_CHECK_ERROR);

        iFilter.addAction(SDKInitializer.SDK_BROADCAST_ACTION_STRING_NETWORK_ERROR);

        mBaiduReceiver = new BaiduSDKReceiver();
        // The receiver stays registered while the screen exists and is unregistered in onDestroy.
        registerReceiver(mBaiduReceiver, iFilter);

    }

    /**
     * The ping, infor and si cases fire only after photographer data has loaded, because their
     * listeners are attached in that callback; this keeps photographer non-null there.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.worker_invite:
                intent = new Intent(context, PartakeActivity.class);
                intent.putExtra("syte", 1);
                intent.putExtra("mid", id);
                startActivity(intent);
                break;
            case R.id.worker_infor:
                lian();
                break;
            case R.id.worker_dq:
                // a is reset to 0 on every click, replacing the 1 the schedule callback sets when
                // there are no dates; the date arrays are present only if that callback has
                // already returned.
                intent2.putExtra("a", 0);
                intent2.putExtra("mid", id);
                startActivity(intent2);
                break;
            case R.id.worker_ping:
                intent = new Intent(this, PingLunListActivity.class);
                intent.putExtra("to_mid", photographer.getMid());
                startActivity(intent);
                break;
            case R.id.worker_lxkf:
                Intent intent = new Intent(
                        Intent.ACTION_CALL,
                        Uri.parse("tel:13800000000"));
                startActivity(intent);
                break;
            case R.id.worker_si:
                // DL equal to 1 is treated as logged in; otherwise only a login prompt is shown.
                if (MyConfig.DL == 1) {
                    intent3.putExtra("userId", photographer.getNickname());
                    intent3.putExtra("jm", "xq");
                    // photographer itself goes in as an extra, alongside the face and name put
                    // there by the profile callback.
                    intent3.putExtra("duix", photographer);
                    startActivity(intent3);
                } else
                    MyConfig.initToast("请先登录", this);
                break;
            default:
                break;

        }

    }

    /**
     * Loads the customer comment count; runs only after photographer is set, since the URL uses
     * photographer.getMid().
     */
    private void initDataL() {
        String url = String.format(MyConfig.GETCOMMENTTWO2, photographer.getMid());
        PxHttp<GeShu> pxHttp = new PxHttp<GeShu>(this, GeShu.class);
        pxHttp.setOnResponseListener(new PxHttp.OnResponseListener<GeShu>() {
            @Override
            public void result(GeShu result, boolean isCache) {
                // The count is shown in parentheses, e.g. 12 gives "(12)" after the label, and the
                // comment click is enabled only once it is shown.
                int num = result.getNum();
                ping.setText("收到顾客的评论" + "   (" + num + ")");
                lick();
            }
        });
        pxHttp.startPost(url);
    }

    //评论点击事件
    public void lick() {
        ping.setOnClickListener(this);
    }

    //私信点击事件
    public void si() {
        si.setOnClickListener(this);
    }

    // 初始化自己传过来的几个值
    private void init() {
        gridView.setFocusable(false);

        cir = new ImageCir();
        inflater = LayoutInflater.from(context);
        vlist = new ArrayList<View>();
        covers = new ArrayList<String>();
        // intent first holds the launching intent; onClick later reuses the field for new screens.
        intent = getIntent();
        id = intent.getStringExtra("id");
        u = intent.getStringExtra("u");
        httpUtils = new HttpUtils();
        imageLoader = ImageLoader.getInstance();

        list = new ArrayList<Pho>();
        String name = getIntent().getStringExtra("name");
        String face = getIntent().getStringExtra("face");
        // name and face come from the launching intent and are passed as they are, possibly null,
        // to the photo adapter.
        adapter = new PhoAdapter(WorkerActivity.this, list, imageLoader, name, face);
        gridView.setAdapter(adapter);
        intent2 = new Intent(this, DialogActivity.class);
        intent3 = new Intent(this, SiXiActivity.class);
    }

    // 请求摄影师网络数据
    private void initData() {
        // 获取摄影师详情
        String url = String.format(MyConfig.PHOTOGRAPHERDATA, id);
        PxHttp<WorkerResponse> pxHttp = new PxHttp<WorkerResponse>(this,
                WorkerResponse.class);
        pxHttp.setOnResponseListener(new PxHttp.OnResponseListener<WorkerResponse>() {
            @Override
            public void result(WorkerResponse result, boolean isCache) {
                // Any non-OK code skips straight to notifyDataSetChanged, leaving the views as
                // laid out.
                if (result.getCode() == WorkerResponse.OK) {
                    photographer = result.getLists();
                    if (photographer == null) {
                        MyConfig.initToast("网络异常", WorkerActivity.this);
                    } else if (photographer.getFace() == null) {
                        MyConfig.initToast("头像获取不到", WorkerActivity.this);
                    } else {
                        // The avatar and the message screen get the face URL with the 60 by 60
                        // suffix; sharing gets the bare URL.
                        ImageCir.displayImage2Circle(avatar, photographer.getFace() + zp);
                        intent3.putExtra("face", photographer.getFace() + zp);
                        intent3.putExtra("name", photographer.getTruename());
                        share(photographer.getFace());
                        name.setText(photographer.getTruename());
                        name2.setText(photographer.getTruename());
                        address.setText(photographer.getProvice_value());
                        stype.setText(photographer.getShoot_type());
                        look.setText("浏览量：" + photographer.getViews());
                        pai.setText("拍摄量：" + photographer.getOrder_num());
                        // Strips HTML tags from the introduction, then removes &nbsp; entities and
                        // trims, e.g. "<p>Hi&nbsp;</p>" becomes "Hi".
                        String regEx_html = "<[^>]+>";
                        Pattern p_html = Pattern.compile(regEx_html,
                                Pattern.CASE_INSENSITIVE);
                        Matcher m_html = p_html.matcher(photographer.getInfo());
                        String htmlStr = m_html.replaceAll("");
                        htmlStr = htmlStr.replace("&nbsp;", "").trim();
                        photographer.getMappoint();
                        zw.setText("自我介绍：" + htmlStr);
                        // Photos are appended, then list is rebuilt with only those whose
                        // is_checked equals "1"; e.g. three photos flagged 1, 0, 1 leave two in
                        // list and add two covers.
                        if (photographer.getPhoto().size() != 0) {
                            list.addAll(photographer.getPhoto());
                            List<Pho> phos = new ArrayList<Pho>();
                            for (Pho pho : list) {
                                if (pho.getIs_checked().equals("1")) {
                                    phos.add(pho);
                                }
                            }
                            list.clear();
                            list.addAll(phos);
                            for (int i = 0; i < list.size(); i++) {
                                String cover = list.get(i).getCover();
                                covers.add(cover);
                            }
                        }
                        // With zero photos or one to four, listTwo is not assigned; with five or
                        // more it holds list items 0 to 3, e.g. seven photos give four.
                        if (list == null || list.size() == 0)
                            ;
                        else {
                            if (list.size() > 0 && list.size() < 5)
                                ;
                            else {
                                listTwo = new ArrayList<Pho>();
                                for (int i = 0; i < 4; i++) {
                                    listTwo.add(list.get(i));
                                }
                            }
                        }
                        // The pager adapter is recreated on each profile response, with listTwo
                        // and the full cover list.
                        vadapter = new WorkerAdapter(listTwo, WorkerActivity.this, covers, imageLoader);
                        ((ViewPager) findViewById(R.id.worker_pager)).setAdapter(vadapter);
                        //关注事件
                        infor.setOnClickListener(WorkerActivity.this);
                        //私信事件
                        si();
                        // The comment count is requested last because its URL needs
                        // photographer.getMid().
                        initDataL();

                    }
                }
                // Runs for every response, OK or not, so the grid redraws from list.
                adapter.notifyDataSetChanged();

            }
        });
        pxHttp.startGet(url);

        // 获取档期
        String durl = String.format(MyConfig.DANGQI, id);
        // The schedule request runs alongside the profile request; its results go only into
        // intent2, so nothing shows until the schedule button is pressed.
        httpUtils.send(HttpRequest.HttpMethod.POST, durl,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> objectResponseInfo) {
                        String result = objectResponseInfo.result;
                        // A body whose lists is null counts as no schedule.
                        if (!result.contains("\"lists\":null")) {
                            List<DangQi> dates = new ArrayList<DangQi>();
                            // If a required field is missing, getString throws and parsing stops,
                            // keeping only the entries read before it; a missing remark becomes an
                            // empty string through optString.
                            JSONObject jsonObj = null;
                            try {
                                jsonObj = new JSONObject(result);
                                JSONArray jsonArray = jsonObj.getJSONArray("lists");
                                for (int k = 0; k < jsonArray.length(); k++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(k);
                                    DangQi d = new DangQi();
                                    d.setId(jsonObject.getString("id"));
                                    d.setMid(jsonObject.getString("mid"));
                                    d.setDate(jsonObject.getString("date"));
                                    d.setRemark(jsonObject.optString("remark"));
                                    d.setCreate_time(jsonObject.getString("create_time"));
                                    d.setStatus(jsonObject.getString("status"));
                                    dates.add(d);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Each array has one slot more than the number of dates, with slot 0
                            // an empty string; slot i holds the parts of date i - 1 split on "-",
                            // e.g. two dates give arrays of length 3.
                            String[] years = new String[dates.size() + 1];
                            String[] months = new String[dates.size() + 1];
                            String[] days = new String[dates.size() + 1];
                            years[0] = "";
                            months[0] = "";
                            days[0] = "";

                            // times is cleared first so a repeat response does not append
                            // duplicates.
                            times.clear();
                            for (int i = 1; i < dates.size() + 1; i++) {
                                String s = dates.get(i - 1).getDate();
                                times.add(s);
                                String[] parts = s.split("-");
                                years[i] = parts[0];
                                months[i] = parts[1];
                                days[i] = parts[2];
                            }

                            intent2.putExtra("years", years);
                            intent2.putExtra("months", months);
                            intent2.putExtra("days", days);
                            intent2.putStringArrayListExtra("times", times);
                        } else {
                            // With no dates, each array holds only the empty slot and a is set to
                            // 1, while times is not put.
                            String[] years = new String[1];
                            String[] months = new String[1];
                            String[] days = new String[1];
                            years[0] = "";
                            months[0] = "";
                            days[0] = "";
                            intent2.putExtra("a", 1);
                            intent2.putExtra("years", years);
                            intent2.putExtra("months", months);
                            intent2.putExtra("days", days);
                        }

                    }

                    // Failures are ignored, so intent2 then carries no schedule extras.
                    @Override
                    public void onFailure(HttpException e, String s) {

                    }
                });
    }

    /**
     * Called from the profile callback with the photographer's face URL, which FenXUtil receives
     * as the last argument of fx alongside the app icon.
     */
    private void share(String url) {
        mController = UMServiceFactory.getUMSocialService("com.umeng.share");
        FenXUtil fenXUtil = new FenXUtil(context);
        fenXUtil.fx(1, "http://www.baidu.com", R.drawable.ic_laun, url);
    }

    // 关注摄影师
    private void lian() {
        // The same POST both follows and unfollows; the server's message decides which label infor
        // shows.
        String url = String.format(MyConfig.FANS, MyConfig.USERTOKEN, id);
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(
                            ResponseInfo<String> objectResponseInfo) {
                        String result = objectResponseInfo.result;
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // The message is always shown as a toast; only the two exact success
                            // texts change the label, and a reply that is not JSON or lacks
                            // message is ignored.
                            String message = (String) jsonObject
                                    .get("message");
                            MyConfig.initToast(message, WorkerActivity.this);
                            if (message.equals("关注成功")) {
                                infor.setText("已关注");
                            } else if (message.equals("取消成功")) {
                                infor.setText("关注");
                            }
                        } catch (JSONException e) {
                        }

                    }

                    @Override
                    public void onFailure(HttpException e,
                                          String s) {

                    }
                });
    }

    // 返回
    public void back(View v) {
        finish();
    }

    /**
     * 配置定位客户端
     */
    private void showMapWithLocationClient() {
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("gcj02"); // 设置坐标类型
        // Requests a fix every 30000 ms, i.e. every 30 seconds, while the client runs between
        // onResume and onPause.
        option.setScanSpan(30000);
        option.setAddrType("all");
        mLocClient.setLocOption(option);
    }

    /**
     * 定位监听，位置变化时计算距离
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {

            // A null fix, or one at exactly the same latitude and longitude as lastLocation, is
            // skipped.
            if (location == null) {
                return;
            }
            if (lastLocation != null) {
                if (lastLocation.getLatitude() == location.getLatitude()
                        && lastLocation.getLongitude() == location
                        .getLongitude()) {
                    return;
                }
            }
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            // Distance in miles from the current fix to the fixed coordinates passed as lat2 and
            // lon2.
            double miles = distance(latitude, longitude, 118.858469, 35.430794);
            // Keeps the digits before the decimal point, e.g. 12.7 gives "12".
            String distance = (miles + "").substring(0,
                    (miles + "").indexOf("."));// 截取距离
        }

        public void onReceivePoi(BDLocation poiLocation) {
            Log.i("info", "失败");

        }

    }

    /**
     * Takes longitude before latitude, in degrees, and returns the great-circle arc length in the
     * units of DEF_R.
     */
    public double GetLongDistance(double lon1, double lat1, double lon2,
                                  double lat2) {
        double ew1 = lon1 * DEF_PI180;
        double ns1 = lat1 * DEF_PI180;
        double ew2 = lon2 * DEF_PI180;
        double ns2 = lat2 * DEF_PI180;
        // 求大圆劣弧与球心所夹的角(弧度)
        double distance = Math.sin(ns1) * Math.sin(ns2) + Math.cos(ns1)
                * Math.cos(ns2) * Math.cos(ew1 - ew2);
        // 调整到[-1..1]范围内，避免溢出
        if (distance > 1.0)
            distance = 1.0;
        else if (distance < -1.0)
            distance = -1.0;
        // 求大圆劣弧长度
        distance = DEF_R * Math.acos(distance);
        // E.g. two points one degree apart on the equator give DEF_R * 0.01745329252, about
        // 111190.
        return distance;
    }

    static double DEF_PI = 3.14159265359; // PI
    static double DEF_2PI = 6.28318530712; // 2*PI
    /**
     * Degrees-to-radians factor used by GetLongDistance; distance uses deg2rad instead.
     */
    static double DEF_PI180 = 0.01745329252; // PI/180.0
    static double DEF_R = 6370693.5; // radius of earth

    /*::  此函数计算返回两点之间的距离            :*/
    /*::  返回的是以英里为单位的                 :*/
    double distance(double lat1, double lon1, double lat2, double lon2) {
        // The spherical law of cosines on both latitudes and the longitude difference gives the
        // cosine of the central angle.
        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2))
                + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2))
                * Math.cos(deg2rad(theta));
        // acos yields the central angle in radians, which is then converted to degrees.
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        // Each degree counts as 60 nautical miles and 1.1515 turns nautical into statute miles,
        // e.g. 1 degree gives 69.09.
        dist = dist * 60 * 1.1515;
        return (dist);
    }

	/*::  此函数将十进制数转换成弧度           :*/

    static double deg2rad(double degree) {
        // E.g. 90 gives π/2.
        return (degree / 180 * Math.PI);
    }

	/*::  此函数将弧度转换成十进制           :*/

    static double rad2deg(double radian) {
        return (radian * 180 / Math.PI);
    }

    @Override
    protected void onPause() {
        // Stops periodic fixes while the screen is hidden; onResume starts them again.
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
        if (mLocClient != null) {
            mLocClient.stop();
        }
        // Pairs with the registration in onCreate.
        unregisterReceiver(mBaiduReceiver);
        super.onDestroy();
    }

    private BaiduSDKReceiver mBaiduReceiver;

    /**
     * Turns the two map SDK error broadcasts registered in onCreate into toasts: a permission
     * check failure shows the please_check text, a network failure shows Network_error.
     */
    public class BaiduSDKReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // st1, the network error text, is loaded for every broadcast but shown only for the
            // network error action.
            String s = intent.getAction();
            String st1 = getResources().getString(R.string.Network_error);
            if (s.equals(SDKInitializer.SDK_BROADTCAST_ACTION_STRING_PERMISSION_CHECK_ERROR)) {
                String st2 = getResources().getString(R.string.please_check);
                MyConfig.initToast(st2, WorkerActivity.this);
            } else if (s.equals(SDKInitializer.SDK_BROADCAST_ACTION_STRING_NETWORK_ERROR)) {
                MyConfig.initToast(st1, WorkerActivity.this);
            }

        }
    }
}
