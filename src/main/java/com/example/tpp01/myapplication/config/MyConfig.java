/*
 * Holds app-wide static configuration: storage names, mutable session state (login and location
 * flags, order and peer ids, user token), and server URL templates. The templates use %s slots
 * filled with String.format. They are built from BASEURL and CT once, at class initialisation, so
 * reassigning BASEURL or CT later leaves them unchanged. Two helpers check network availability
 * and show a custom toast.
 */
package com.example.tpp01.myapplication.config;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ifangsoft.painimei.R;

import java.io.File;
import java.util.HashMap;

public class MyConfig {

	public static HashMap<String, Object> MY_MAP;
	public static final String DB_NAME = "TaoPaiPai.db";
	public static final String APP_CACHE = "TaoPaiPaiAPP";
	/**
	 * With Android's "/" separator this is "TaoPaiPaiAPP/TaoPaiPaiImageCache"; DB_CACHE below is
	 * "TaoPaiPaiAPP/db".
	 */
	public static final String IMAGE_CACHE = APP_CACHE + File.separator
			+ "TaoPaiPaiImageCache";
	public static final String DB_CACHE = APP_CACHE + File.separator + "db";

	public static int DL = 0;// 登陆状态

	public static int isDw = 0; // 定位状态

	/**
	 * Appended after an image path on the PAIPAI host, for example String.format(IMGURL, 100,
	 * 100).
	 */
	public static  String IMGURL = "?imageView2/1/w/%s/h/%s";

	public static String ORDER_ID = "";

	public static String TO_MID = "";// 对方id

	public static int CHANG = 0;
	public static int is0 = 7;

	public static boolean isPush = true;

	/**
	 * Image host prefix ending in "/"; the adapters concatenate an item path straight onto it.
	 */
	public static String PAIPAI = "http://img.studio.example/";
	public static String PAIPAI1 = "http://shop.example/";

	public static String USERTOKEN= "";

	public static String ID = "";

	public static String CT = "17";

	public static String DKH = "192.168.56.1";

	/**
	 * Read from the "api.baseurl" system property once, when the class loads, else the default;
	 * every BASEURL template below captures this value.
	 */
	public static String BASEURL = System.getProperty("api.baseurl", "http://203.0.113.10/api.shop.example/index.php");
	public static String BASEURL4 = "http://192.168.1.42/api.shop.example/index.php";
	public static String BASEURL2 = "http://api.shop.example/index.php";

	/**
	 * Four underscore-joined choice values and then a page number; with CT "17" the URL ends in
	 * "/city/17".
	 */
	public static String PHOTOGRAPHER = BASEURL+"/photographer/index/choice/%s_%s_%s_%s/p/%s/city/" + CT; 

	public static final String PHOTOGRAPHERDATA = BASEURL + "/photographer/view/id/%s";

	public static final String PHOTOGRAPHERDATAWEB = "http://wei.shop.example/#/photoInfo/%s";
	public static final String PORTFOLIODATAWEB = "http://wei.shop.example/#/worksDetail/%s/%s";

    public static final String ACTDATA = "http://wei.shop.example/?redUrl=/activity/%s";

	/**
	 * Five underscore-joined choice values, then the page, then the city fixed at load time.
	 */
	public static String PORTFOLIO = BASEURL + "/portfolio/search/choice/%s_%s_%s_%s_%s/p/%s/city/" + CT;

	public static final String PORTFOLIODATA = BASEURL + "/portfolio/view/id/%s";

	public static final String ACT = BASEURL + "/act/index/";

	public static String JIE = BASEURL+"/index/search/key/%s/type/1";

	/**
	 * Same search as JIE except for type 0 instead of 1.
	 */
	public static String JIE2 = BASEURL+"/index/search/key/%s/type/0";

	/**
	 * Member endpoints from here on take the token as their first %s.
	 */
	public static String USER = BASEURL+"/member/index/token/%s";

	public static String USERFANS = BASEURL + "/member/myFav/token/%s";

	public static String USERACT = BASEURL + "/member/myAct/token/%s";

	public static String SYSTEMNEW = BASEURL + "/message/index/token/%s";

	public static String USERNEW = BASEURL + "/message/lists/token/%s";

	public static String JIFEN = BASEURL + "/member/getScore/token/%s";

	public static String XIAOFEI = BASEURL + "/Account/spent/token/%s";

	public static String USERORDER = BASEURL + "/order/index/token/%s";

	/**
	 * Two slots, filled in order: token first, then order id.
	 */
	public static String USERORDERDATA = BASEURL + "/order/view/token/%s/id/%s";

	public static String USERCOLLENT = BASEURL + "/member/myCollection/token/%s";

	public static String USERCOLLENTDATA = BASEURL + "/member/myCollection/token/%s/id/%s";


	public static final String DANGQI = BASEURL + "/Schedule/index/uid/%s";

	public static String SHOUHUODIZHI = BASEURL + "/member/getAddress/token/%s";

	//注册操作
	public static final String ENROLL = BASEURL + "/login/doreg";
	//验证码
	public static final String YANZM = BASEURL + "/login/getverify";
	//设置密码
	public static final String SETPWD = BASEURL + "/login/setPwd";
	//登陆
	public static final String LOGIN = BASEURL + "/login";
	//忘记密码
	public static final String GETPWD = BASEURL + "/login/yanzeng";


	public static String FANS = BASEURL + "/member/manLike/token/%s/id/%s";
	public static String COLLENT = BASEURL + "/member/postLike/token/%s/id/%s";
	public static String HEADPIC = BASEURL + "/member/updateHeadpic/token/%s";
	public static String SETADDRESS = BASEURL + "/member/setAddress/token/%s";
	public static String UPADDRESS = BASEURL + "/member/updateAddress/token/%s/id/%s";
	public static String UPZILIAO = BASEURL + "/member/updateField/token/%s";
	public static String SENDMEG = BASEURL + "/message/sendMessage/token/%s/mid/%s";
	public static String FEEDACK = BASEURL + "/feedack/addfk";
	public static String ADDPINJIAIMAGES = BASEURL + "/Order/setComment/token/%s";
	public static String GETCOMMENTTWO = BASEURL + "/Order/getComment/to_mid/%s";
	public static String GETCOMMENTTWO2 = BASEURL + "/Order/getCommentTwo/to_mid/%s";



	/**
	 * ORDERCALLBACK and ORDERCALLBACK2 are the same URL.
	 */
	public static String ORDERCALLBACK = BASEURL + "/order/dopay";
	public static String ORDERCALLBACK2 = BASEURL + "/order/dopay";
	public static String ORDERCALLBACKTwo = BASEURL + "/order/addOrder";
	public static String ORDERTUI = BASEURL + "/order/refund";
	public static String ORDERCALLBACKTwo2 = BASEURL + "/order/addOrder2/token/%s";

	public static String UPDATAADDRESS = BASEURL + "/member/updateAddress/token/%s";

	public static String LUNBOTU = BASEURL + "/index/slider";

	public static String CARDLIST = BASEURL + "/Order/cards/token/%s";

	public static String USERORDERSUN = BASEURL + "/order/orderSum/token/%s";

	public static String FINDCARD = BASEURL + "/order/checkcard";

	/**
	 * Slots are uid and then date.
	 */
	public static String PANDUAN = BASEURL + "/Schedule/select/uid/%s/date/%s";

	public static String FINDCARDLIST = BASEURL + "/order/getcanusedcard";


	//发送短信
	public static String SMS = BASEURL + "/login/messageses";

	/**
	 * 验证网络是否可用
	 */
	public static boolean isNetworkConnected(Context context) {
		// A null context returns false without querying any system service.
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// Null when there is no active network, which also yields false.
			NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				// Reports isAvailable, not isConnected, so an available but still-connecting
				// network counts as true.
				return mNetworkInfo.isAvailable();
			}
		}
		return false;
	}

	public static void initToast(String text, Activity  context){
		// Needs an Activity for its layout inflater; inflating with a null parent ignores the
		// root's XML layout params.
		View toastRoot = context.getLayoutInflater().inflate(
				R.layout.toast, null);

		TextView message = (TextView) toastRoot.findViewById(R.id.message);
		message.setText(text);
		Toast toastStart = new Toast(context);
		// Anchored at the bottom, 10 px up, showing for the long duration.
		toastStart.setGravity(Gravity.BOTTOM, 0, 10);
		toastStart.setDuration( Toast.LENGTH_LONG) ;
		toastStart.setView(toastRoot);
		toastStart.show();
	}

}
