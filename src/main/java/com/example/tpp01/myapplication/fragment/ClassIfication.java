/*
 * Builds a two-tab filter screen, with a portfolio list and a photographer list, and three
 * drop-down pickers for category, style and sort order. Each picker row writes one filter value
 * into SharedPreferences, reads back all four values for the active tab, builds a search URL and
 * passes it to that tab's fragment through setUrl. The portfolio tab uses the zuoping1 to zuoping4
 * stores and the photographer tab uses the sys1 to sys4 stores, so changing one tab's filters
 * leaves the other tab's filters alone. onCreateView must run init, initPopup and initClick in
 * that order, because the popups need the two child fragments and the click handler needs the
 * popups. A tab switch updates tabIndex and rebuilds the popups, and every row handler checks
 * tabIndex when it runs.
 */
package com.example.tpp01.myapplication.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.tpp01.myapplication.DwActivity;
import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.utils.SharedPreferencesutils;
import com.example.tpp01.myapplication.utils.TabUtilss;
import com.example.tpp01.myapplication.view.PopupUtils;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that is also the click listener for its own return, add and picker buttons. All state
 * is kept in instance fields except the six public static picker positions.
 */
public class ClassIfication extends BaseFragment implements View.OnClickListener {
	@ViewInject(R.id.cla_return)
	ImageView returnButton;

	/**
	 * Category picker labels. The category handler's cases 0 to 9 match these ten entries by
	 * position, and case 0 stores the string "null".
	 */
	String[] sorts = { "全部类别", "婚纱摄影", "儿童摄影", "婚礼跟拍", "写真", "商业", "肖像摄影", "全家福", "旅拍", "其他" };
	/**
	 * Eleven style labels. The style handler has cases 0 to 10 for them, and case 0 again stores
	 * the string "null".
	 */
	String[] styles = { "全部风格", "韩式", "浪漫", "时尚", "经典", "复古", "清新", "唯美", "古典", "欧式", "性感" };
	/**
	 * Six sort-order labels. Rows 0 to 4 store the codes "1" to "5", and row 5 stores "0".
	 */
	String[] ranks = { "好评优先", "最新更新", "人气优先", "价格最低", "价格最高", "其他" };
	/**
	 * Labels for the fourth popup. That popup is passed to PopupUtils.setpop together with both
	 * child fragments and gets no row listener in this class.
	 */
	String[] screens = { "签约摄影师", "注册摄影师", "认证摄影师", "摄影名师" };
	/**
	 * url holds the fragment argument first and then the latest portfolio search URL. aurl holds
	 * the photographer search URL and stays null until a row is clicked on the photographer tab.
	 */
	String url, aurl;
	/**
	 * Radio group that TabUtilss uses to switch between the two child fragments.
	 */
	@ViewInject(R.id.cla_show)
	RadioGroup group;
	@ViewInject(R.id.cla_add)
	RadioButton add;
	@ViewInject(R.id.tv_sort)
	RadioButton sort;
	@ViewInject(R.id.tv_style)
	RadioButton style;
	@ViewInject(R.id.tv_rank)
	RadioButton rank;
	/**
	 * Rebuilt by initPopup on every tab change. onClick always shows whichever instance these
	 * fields hold at that moment.
	 */
	PopupWindow sortPop;
	PopupWindow stylePop;
	PopupWindow rankPop;
	PopupWindow screenPop;
	/**
	 * Set to the host activity in onCreateView and used as the Context for every popup.
	 */
	Context context;
	Intent intent;
	/**
	 * Page counters that the row handlers set back to 1. The portfolio branch resets PhotoPage and
	 * the photographer branch resets PortPage. Every URL built in this class asks for page 1
	 * through the literal /p/1 segment.
	 */
	int PortPage = 1, PhotoPage = 1;
	/**
	 * Selected row of each picker, one set per tab. Names without a suffix track the portfolio tab
	 * and names ending in 2 track the photographer tab. Because these fields are public static,
	 * all instances share them, which is why onCreateView resets all six to 0.
	 */
	public static int SORTPOP = 0,// 类别
			SORTPOP2 = 0;
	public static int STYLEPOP = 0,// 风格
			STYLEPOP2 = 0;
	public static int RANKPOP = 0,// 排序
			RANKPOP2 = 0;
	/**
	 * Child fragments created in init. Their order in fragments decides which one tabIndex 0
	 * refers to.
	 */
	PortFragment portFragment;
	PhotoFragment photoFragment;
	PopupUtils popupUtils;
	/**
	 * tabIndex and switchover both receive the index that TabUtilss reports. unusedIndex stays 0
	 * and is only passed through to PopupUtils.
	 */
	int unusedIndex = 0, tabIndex = 0, switchover = 0;
	TabUtilss tabUtilss;
	List<Fragment> fragments;
	/**
	 * Last values read back from SharedPreferences for each filter slot. They start as the string
	 * "null" and change only in the row handlers, because init reads into local variables with the
	 * same names.
	 */
	String zuoping1 = "null", zuoping2 = "null", zuoping3 = "null", zuoping4 = "null", sys1 = "null", sys2 = "null",
			sys3 = "null", sys4 = "null";

	/**
	 * Resets the picker positions, inflates the layout, binds the annotated views, hides the
	 * activity's linearLayout view, and then sets up tabs, popups and buttons. The host activity's
	 * layout must contain R.id.linearLayout; otherwise findViewById returns null and setVisibility
	 * throws.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The static positions can still hold values from an earlier instance, so they are cleared
		// before any popup is built.
		SORTPOP = 0;
		SORTPOP2 = 0;
		STYLEPOP = 0;
		STYLEPOP2 = 0;
		RANKPOP = 0;
		RANKPOP2 = 0;
		View view = inflater.inflate(R.layout.classification, container, false);
		// Must run before init, which passes the injected group to TabUtilss, and before
		// initClick, which sets listeners on the injected buttons.
		ViewUtils.inject(this, view);
		context = activity;
		LinearLayout linear = (LinearLayout) activity.findViewById(R.id.linearLayout);
		linear.setVisibility(View.GONE);
		// The order matters: initPopup reads the photoFragment and portFragment that init creates,
		// and onClick needs the windows that initPopup creates.
		init();
		initPopup();
		initClick();
		return view;
	}

	/**
	 * Seeds both filter sets in SharedPreferences, builds the first portfolio URL and sets up the
	 * tab switcher. getArguments() must be non-null. The "url" argument becomes the first
	 * portfolio filter value, not a full address.
	 */
	private void init() {
		url = getArguments().getString("url");
		Log.i("info", "url=====" + url);
		//作品新增选择方法-------------------------------
		SharedPreferencesutils.save("key", url, getActivity(), "zuoping1");//zuoping1 全部类别
		SharedPreferencesutils.save("key2", "null", getActivity(), "zuoping2");//zuoping2 全部风格
		SharedPreferencesutils.save("key3", "null", getActivity(), "zuoping3");//zuoping3 全部级别
		SharedPreferencesutils.save("key4", "null", getActivity(), "zuoping4");//zuoping4 全部排序
		SharedPreferencesutils.save("key", "null", getActivity(), "sys1");//sys1 全部类别
		SharedPreferencesutils.save("key2", "null", getActivity(), "sys2");//sys2 全部风格
		SharedPreferencesutils.save("key3", "null", getActivity(), "sys3");//系统级别
		SharedPreferencesutils.save("key4", "null", getActivity(), "sys4");//系统排序

		// These locals shadow the fields of the same names, so the fields keep their "null" start
		// values after init.
		String zuoping1 = SharedPreferencesutils.get("key", getActivity(), "zuoping1");//类别
		String zuoping2 = SharedPreferencesutils.get("key2", getActivity(), "zuoping2");//风格
		String zuoping3 = SharedPreferencesutils.get("key3", getActivity(), "zuoping3");
		String zuoping4 = SharedPreferencesutils.get("key4", getActivity(), "zuoping4");//默认排序
		// Portfolio URLs have five underscore-separated segments, and the third segment is always
		// the literal null. For an argument x this gives BASEURL plus
		// /portfolio/search/choice/x_null_null_null_null/p/1/city/17.
		url = MyConfig.BASEURL + "/portfolio/search/choice/" + zuoping1 + "_" + zuoping2 + "_null_" + zuoping3 + "_"
				+ zuoping4 + "/p/1/city/17";
		fragments = new ArrayList<Fragment>();
		// PortFragment receives the starting URL at construction. PhotoFragment gets no URL here;
		// in this class it gets one only through setUrl in the photographer-tab row handlers.
		portFragment = new PortFragment(url);
		photoFragment = new PhotoFragment();

		// The add order fixes the index mapping. Index 0 is the portfolio fragment and index 1 is
		// the photographer fragment, which matches the tabIndex == 0 checks in the row handlers.
		fragments.add(portFragment);
		fragments.add(photoFragment);
		// This is the activity's fragment manager, not a child manager, so TabUtilss places both
		// fragments into R.id.class_frament through the host activity.
		final FragmentManager manager = getActivity().getSupportFragmentManager();

		tabUtilss = new TabUtilss(manager, fragments, R.id.class_frament, group);
		// On each tab change, the reported index is stored in tabIndex and switchover,
		// MyConfig.is0 is set to 7, and initPopup rebuilds all four windows with the new tab
		// index.
		tabUtilss.setOnRgsExtraCheckedChangedListener(new TabUtilss.OnRgsExtraCheckedChangedListener() {

			@Override
			public void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index) {

				tabIndex = index;
				switchover = index;
				MyConfig.is0 = 7; // 当前页面
				initPopup();
			}
		});
	}

	/**
	 * Creates a new PopupUtils and four PopupWindows, then attaches row listeners to the list
	 * inside the category, style and sort windows. The fourth window goes to popupUtils.setpop and
	 * gets no listener here. Because this method runs again on every tab switch, earlier windows
	 * and listeners are replaced rather than updated.
	 */
	private void initPopup() {

		popupUtils = new PopupUtils(photoFragment);
		// Each window's content view must contain a ListView with id R.id.popup. Otherwise the
		// findViewById calls below return null and setting the listener throws.
		sortPop = popupUtils.getPopupWindow(sorts, context, 0, tabIndex, unusedIndex, 0, switchover);
		ListView sortListView = (ListView) sortPop.getContentView().findViewById(R.id.popup);
		stylePop = popupUtils.getPopupWindow(styles, context, 0, tabIndex, unusedIndex, 1, switchover);
		ListView styleListView = (ListView) stylePop.getContentView().findViewById(R.id.popup);
		rankPop = popupUtils.getPopupWindow(ranks, context, 1, tabIndex, unusedIndex, 2, switchover);
		ListView rankListView = (ListView) rankPop.getContentView().findViewById(R.id.popup);
		// This overload receives both child fragments in place of the trailing index and
		// switchover arguments.
		screenPop = popupUtils.getPopupWindow(screens, context, 2, tabIndex, unusedIndex, portFragment, photoFragment);
		popupUtils.setpop(screenPop);
		// Category picker: records the row in SORTPOP or SORTPOP2, stores the category code in
		// slot key of the active tab's store, reads all four slots back and reloads the active
		// fragment. A position outside 0 to 9 matches no case, so nothing changes and the window
		// stays open.
		sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// tabIndex is read when the row is tapped, so the branch follows the tab that is
				// showing at that moment.
				if (tabIndex == 0) {// 作品
					switch (position) {
					// Row 0 writes the string "null", so the category segment carries no category
					// code.
					case 0:
						SORTPOP = 0;
						PhotoPage = 1;
						SharedPreferencesutils.save("key", "null", getActivity(), "zuoping1");//全部类别
						// All four slots are read back, not only the one just saved, and this is
						// what combines filters: the style and sort chosen earlier stay in the
						// URL.
						zuoping1 = SharedPreferencesutils.get("key", getActivity(), "zuoping1");//类别
						zuoping2 = SharedPreferencesutils.get("key2", getActivity(), "zuoping2");//风格
						zuoping3 = SharedPreferencesutils.get("key3", getActivity(), "zuoping3");//默认等级
						zuoping4 = SharedPreferencesutils.get("key4", getActivity(), "zuoping4");//默认排序
						// Example: if style hanshi was saved earlier, this gives
						// .../choice/null_hanshi_null_null_null/p/1/city/17.
						url = MyConfig.BASEURL + "/portfolio/search/choice/" + zuoping1 + "_" + zuoping2 + "_null_"
								+ zuoping3 + "_" + zuoping4 + "/p/1/city/17";
						// The window is dismissed before the fragment receives the new URL.
						sortPop.dismiss();
						portFragment.setUrl(url);
						break;
					// Rows 1 to 9 repeat the row 0 steps and differ only in the stored position
					// and the saved code. For row 1 with no other filters, the URL becomes
					// .../choice/hunshasheying_null_null_null_null/p/1/city/17.
					case 1:
						SORTPOP = 1;
						PhotoPage = 1;
						SharedPreferencesutils.save("key", "hunshasheying", getActivity(), "zuoping1");//婚纱
						zuoping1 = SharedPreferencesutils.get("key", getActivity(), "zuoping1");
						zuoping2 = SharedPreferencesutils.get("key2", getActivity(), "zuoping2");
						zuoping3 = SharedPreferencesutils.get("key3", getActivity(), "zuoping3");
						zuoping4 = SharedPreferencesutils.get("key4", getActivity(), "zuoping4");
						url = MyConfig.BASEURL + "/portfolio/search/choice/" + zuoping1 + "_" + zuoping2 + "_null_"
								+ zuoping3 + "_" + zuoping4 + "/p/1/city/17";
						sortPop.dismiss();
						portFragment.setUrl(url);
						break;
					case 2:
						SORTPOP = 2;
						PhotoPage = 1;
						SharedPreferencesutils.save("key", "ertongsheying", getActivity(), "zuoping1");
						zuoping1 = SharedPreferencesutils.get("key", getActivity(), "zuoping1");
						zuoping2 = SharedPreferencesutils.get("key2", getActivity(), "zuoping2");
						zuoping3 = SharedPreferencesutils.get("key3", getActivity(), "zuoping3");
						zuoping4 = SharedPreferencesutils.get("key4", getActivity(), "zuoping4");
						url = MyConfig.BASEURL + "/portfolio/search/choice/" + zuoping1 + "_" + zuoping2 + "_null_"
								+ zuoping3 + "_" + zuoping4 + "/p/1/city/17";
						sortPop.dismiss();
						portFragment.setUrl(url);
						break;
					// Picking this row replaces the category that init seeded from the fragment
					// argument. From here on that argument value is gone from the portfolio URL.
					case 3:
						SORTPOP = 3;
						PhotoPage = 1;
						SharedPreferencesutils.save("key", "hunligenpai", getActivity(), "zuoping1");
						zuoping1 = SharedPreferencesutils.get("key", getActivity(), "zuoping1");
						zuoping2 = SharedPreferencesutils.get("key2", getActivity(), "zuoping2");
						zuoping3 = SharedPreferencesutils.get("key3", getActivity(), "zuoping3");
						zuoping4 = SharedPreferencesutils.get("key4", getActivity(), "zuoping4");
						url = MyConfig.BASEURL + "/portfolio/search/choice/" + zuoping1 + "_" + zuoping2 + "_null_"
								+ zuoping3 + "_" + zuoping4 + "/p/1/city/17";
						sortPop.dismiss();
						portFragment.setUrl(url);
						break;
					case 4:
						SORTPOP = 4;
						PhotoPage = 1;
						SharedPreferencesutils.save("key", "xiezhen", getActivity(), "zuoping1");
						zuoping1 = SharedPreferencesutils.get("key", getActivity(), "zuoping1");
						zuoping2 = SharedPreferencesutils.get("key2", getActivity(), "zuoping2");
						zuoping3 = SharedPreferencesutils.get("key3", getActivity(), "zuoping3");
						zuoping4 = SharedPreferencesutils.get("key4", getActivity(), "zuoping4");
						url = MyConfig.BASEURL + "/portfolio/search/choice/" + zuoping1 + "_" + zuoping2 + "_null_"
								+ zuoping3 + "_" + zuoping4 + "/p/1/city/17";
						sortPop.dismiss();
						portFragment.setUrl(url);
						break;
					case 5:
						SORTPOP = 5;
						PhotoPage = 1;
						SharedPreferencesutils.save("key", "shangye", getActivity(), "zuoping1");
						zuoping1 = SharedPreferencesutils.get("key", getActivity(), "zuoping1");
						zuoping2 = SharedPreferencesutils.get("key2", getActivity(), "zuoping2");
						zuoping3 = SharedPreferencesutils.get("key3", getActivity(), "zuoping3");
						zuoping4 = SharedPreferencesutils.get("key4", getActivity(), "zuoping4");
						url = MyConfig.BASEURL + "/portfolio/search/choice/" + zuoping1 + "_" + zuoping2 + "_null_"
								+ zuoping3 + "_" + zuoping4 + "/p/1/city/17";
						sortPop.dismiss();
						portFragment.setUrl(url);
						break;
					case 6:
						SORTPOP = 6;
						PhotoPage = 1;
						SharedPreferencesutils.save("key", "xiaoxiangsheying", getActivity(), "zuoping1");
						zuoping1 = SharedPreferencesutils.get("key", getActivity(), "zuoping1");
						zuoping2 = SharedPreferencesutils.get("key2", getActivity(), "zuoping2");
						zuoping3 = SharedPreferencesutils.get("key3", getActivity(), "zuoping3");
						zuoping4 = SharedPreferencesutils.get("key4", getActivity(), "zuoping4");
						url = MyConfig.BASEURL + "/portfolio/search/choice/" + zuoping1 + "_" + zuoping2 + "_null_"
								+ zuoping3 + "_" + zuoping4 + "/p/1/city/17";
						sortPop.dismiss();
						portFragment.setUrl(url);
						break;
					case 7:
						SORTPOP = 7;
						PhotoPage = 1;
						SharedPreferencesutils.save("key", "quanjiafu", getActivity(), "zuoping1");
						zuoping1 = SharedPreferencesutils.get("key", getActivity(), "zuoping1");
						zuoping2 = SharedPreferencesutils.get("key2", getActivity(), "zuoping2");
						zuoping3 = SharedPreferencesutils.get("key3", getActivity(), "zuoping3");
						zuoping4 = SharedPreferencesutils.get("key4", getActivity(), "zuoping4");
						url = MyConfig.BASEURL + "/portfolio/search/choice/" + zuoping1 + "_" + zuoping2 + "_null_"
								+ zuoping3 + "_" + zuoping4 + "/p/1/city/17";
						sortPop.dismiss();
						portFragment.setUrl(url);
						break;
					case 8:
						SORTPOP = 8;
						PhotoPage = 1;
						SharedPreferencesutils.save("key", "lvpai", getActivity(), "zuoping1");
						zuoping1 = SharedPreferencesutils.get("key", getActivity(), "zuoping1");
						zuoping2 = SharedPreferencesutils.get("key2", getActivity(), "zuoping2");
						zuoping3 = SharedPreferencesutils.get("key3", getActivity(), "zuoping3");
						zuoping4 = SharedPreferencesutils.get("key4", getActivity(), "zuoping4");
						url = MyConfig.BASEURL + "/portfolio/search/choice/" + zuoping1 + "_" + zuoping2 + "_null_"
								+ zuoping3 + "_" + zuoping4 + "/p/1/city/17";
						sortPop.dismiss();
						portFragment.setUrl(url);
						break;
					// Last category row. The sorts array has ten labels, and these ten cases must
					// stay aligned with them by position.
					case 9:
						SORTPOP = 9;
						PhotoPage = 1;
						SharedPreferencesutils.save("key", "qita", getActivity(), "zuoping1");
						zuoping1 = SharedPreferencesutils.get("key", getActivity(), "zuoping1");
						zuoping2 = SharedPreferencesutils.get("key2", getActivity(), "zuoping2");
						zuoping3 = SharedPreferencesutils.get("key3", getActivity(), "zuoping3");
						zuoping4 = SharedPreferencesutils.get("key4", getActivity(), "zuoping4");
						url = MyConfig.BASEURL + "/portfolio/search/choice/" + zuoping1 + "_" + zuoping2 + "_null_"
								+ zuoping3 + "_" + zuoping4 + "/p/1/city/17";
						sortPop.dismiss();
						portFragment.setUrl(url);
						break;
					}
				} else {// 摄影师
					// Photographer branch: the same steps run against the sys1 to sys4 store,
					// building aurl and sending it to photoFragment. The portfolio store is not
					// touched, so each tab keeps its own filters.
					switch (position) {
					case 0:
						PortPage = 1;
						SORTPOP2 = 0;
						SharedPreferencesutils.save("key", "null", getActivity(), "sys1");//全部类别
						sys1 = SharedPreferencesutils.get("key", getActivity(), "sys1");//类别
						sys2 = SharedPreferencesutils.get("key2", getActivity(), "sys2");//风格
						sys3 = SharedPreferencesutils.get("key3", getActivity(), "sys3");//等级
						sys4 = SharedPreferencesutils.get("key4", getActivity(), "sys4");//排序
						// Photographer URLs have four segments and no fixed null segment. Row 0 on
						// a fresh view gives
						// .../photographer/index/choice/null_null_null_null/p/1/city/17.
						aurl = MyConfig.BASEURL + "/photographer/index/choice/" + sys1 + "_" + sys2 + "_" + sys3 + "_"
								+ sys4 + "/p/1/city/17";
						sortPop.dismiss();
						photoFragment.setUrl(aurl);
						break;
					case 1:
						PortPage = 1;
						SORTPOP2 = 1;
						// Example: picking this row with nothing else set gives the choice segment
						// hunshasheying_null_null_null.
						SharedPreferencesutils.save("key", "hunshasheying", getActivity(), "sys1");
						sys1 = SharedPreferencesutils.get("key", getActivity(), "sys1");
						sys2 = SharedPreferencesutils.get("key2", getActivity(), "sys2");
						sys3 = SharedPreferencesutils.get("key3", getActivity(), "sys3");
						sys4 = SharedPreferencesutils.get("key4", getActivity(), "sys4");
						aurl = MyConfig.BASEURL + "/photographer/index/choice/" + sys1 + "_" + sys2 + "_" + sys3 + "_"
								+ sys4 + "/p/1/city/17";
						sortPop.dismiss();
						photoFragment.setUrl(aurl);
						break;
					case 2:
						PortPage = 1;
						SORTPOP2 = 2;
						SharedPreferencesutils.save("key", "ertongsheying", getActivity(), "sys1");
						sys1 = SharedPreferencesutils.get("key", getActivity(), "sys1");
						sys2 = SharedPreferencesutils.get("key2", getActivity(), "sys2");
						sys3 = SharedPreferencesutils.get("key3", getActivity(), "sys3");
						sys4 = SharedPreferencesutils.get("key4", getActivity(), "sys4");
						aurl = MyConfig.BASEURL + "/photographer/index/choice/" + sys1 + "_" + sys2 + "_" + sys3 + "_"
								+ sys4 + "/p/1/city/17";
						sortPop.dismiss();
						photoFragment.setUrl(aurl);
						break;
					case 3:
						PortPage = 1;
						SORTPOP2 = 3;
						SharedPreferencesutils.save("key", "hunligenpai", getActivity(), "sys1");
						sys1 = SharedPreferencesutils.get("key", getActivity(), "sys1");
						sys2 = SharedPreferencesutils.get("key2", getActivity(), "sys2");
						sys3 = SharedPreferencesutils.get("key3", getActivity(), "sys3");
						sys4 = SharedPreferencesutils.get("key4", getActivity(), "sys4");
						aurl = MyConfig.BASEURL + "/photographer/index/choice/" + sys1 + "_" + sys2 + "_" + sys3 + "_"
								+ sys4 + "/p/1/city/17";
						sortPop.dismiss();
						photoFragment.setUrl(aurl);
						break;
					case 4:
						PortPage = 1;
						SORTPOP2 = 4;
						SharedPreferencesutils.save("key", "xiezhen", getActivity(), "sys1");
						sys1 = SharedPreferencesutils.get("key", getActivity(), "sys1");
						sys2 = SharedPreferencesutils.get("key2", getActivity(), "sys2");
						sys3 = SharedPreferencesutils.get("key3", getActivity(), "sys3");
						sys4 = SharedPreferencesutils.get("key4", getActivity(), "sys4");
						aurl = MyConfig.BASEURL + "/photographer/index/choice/" + sys1 + "_" + sys2 + "_" + sys3 + "_"
								+ sys4 + "/p/1/city/17";
						sortPop.dismiss();
						photoFragment.setUrl(aurl);
						break;
					case 5:
						PortPage = 1;
						SORTPOP2 = 5;
						SharedPreferencesutils.save("key", "shangye", getActivity(), "sys1");
						sys1 = SharedPreferencesutils.get("key", getActivity(), "sys1");
						sys2 = SharedPreferencesutils.get("key2", getActivity(), "sys2");
						sys3 = SharedPreferencesutils.get("key3", getActivity(), "sys3");
						sys4 = SharedPreferencesutils.get("key4", getActivity(), "sys4");
						aurl = MyConfig.BASEURL + "/photographer/index/choice/" + sys1 + "_" + sys2 + "_" + sys3 + "_"
								+ sys4 + "/p/1/city/17";
						sortPop.dismiss();
						photoFragment.setUrl(aurl);
						break;
					case 6:
						PortPage = 1;
						SORTPOP2 = 6;
						SharedPreferencesutils.save("key", "xiaoxiangsheying", getActivity(), "sys1");
						sys1 = SharedPreferencesutils.get("key", getActivity(), "sys1");
						sys2 = SharedPreferencesutils.get("key2", getActivity(), "sys2");
						sys3 = SharedPreferencesutils.get("key3", getActivity(), "sys3");
						sys4 = SharedPreferencesutils.get("key4", getActivity(), "sys4");
						aurl = MyConfig.BASEURL + "/photographer/index/choice/" + sys1 + "_" + sys2 + "_" + sys3 + "_"
								+ sys4 + "/p/1/city/17";
						sortPop.dismiss();
						photoFragment.setUrl(aurl);
						break;
					case 7:
						PortPage = 1;
						SORTPOP2 = 7;
						SharedPreferencesutils.save("key", "quanjiafu", getActivity(), "sys1");
						sys1 = SharedPreferencesutils.get("key", getActivity(), "sys1");
						sys2 = SharedPreferencesutils.get("key2", getActivity(), "sys2");
						sys3 = SharedPreferencesutils.get("key3", getActivity(), "sys3");
						sys4 = SharedPreferencesutils.get("key4", getActivity(), "sys4");
						aurl = MyConfig.BASEURL + "/photographer/index/choice/" + sys1 + "_" + sys2 + "_" + sys3 + "_"
								+ sys4 + "/p/1/city/17";
						sortPop.dismiss();
						photoFragment.setUrl(aurl);
						break;
					case 8:
						PortPage = 1;
						SORTPOP2 = 8;
						SharedPreferencesutils.save("key", "lvpai", getActivity(), "sys1");
						sys1 = SharedPreferencesutils.get("key", getActivity(), "sys1");
						sys2 = SharedPreferencesutils.get("key2", getActivity(), "sys2");
						sys3 = SharedPreferencesutils.get("key3", getActivity(), "sys3");
						sys4 = SharedPreferencesutils.get("key4", getActivity(), "sys4");
						aurl = MyConfig.BASEURL + "/photographer/index/choice/" + sys1 + "_" + sys2 + "_" + sys3 + "_"
								+ sys4 + "/p/1/city/17";
						sortPop.dismiss();
						photoFragment.setUrl(aurl);
						break;
					// Last photographer category row. It must stay aligned with the tenth sorts
					// label.
					case 9:
						PortPage = 1;
						SORTPOP2 = 9;
						SharedPreferencesutils.save("key", "qita", getActivity(), "sys1");
						sys1 = SharedPreferencesutils.get("key", getActivity(), "sys1");
						sys2 = SharedPreferencesutils.get("key2", getActivity(), "sys2");
						sys3 = SharedPreferencesutils.get("key3", getActivity(), "sys3");
						sys4 = SharedPreferencesutils.get("key4", getActivity(), "sys4");
						aurl = MyConfig.BASEURL + "/photographer/index/choice/" + sys1 + "_" + sys2 + "_" + sys3 + "_"
								+ sys4 + "/p/1/city/17";
						sortPop.dismiss();
						photoFragment.setUrl(aurl);
						break;
					}

				}

			}
		});
		// Style picker: the same save, read-back, rebuild and reload steps as the category picker,
		// but it writes slot key2 and records STYLEPOP or STYLEPOP2. Its eleven cases, 0 to 10,
		// line up with the styles array.
		styleListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (tabIndex == 0) {
					switch (position) {
					case 0:
						STYLEPOP = 0;
						PhotoPage = 1;
						// Row 0 stores "null", which clears any earlier style without touching the
						// category or sort slots.
						SharedPreferencesutils.save("key2", "null", getActivity(), "zuoping2");
						zuoping1 = SharedPreferencesutils.get("key", getActivity(), "zuoping1");
						zuoping2 = SharedPreferencesutils.get("key2", getActivity(), "zuoping2");
						zuoping3 = SharedPreferencesutils.get("key3", getActivity(), "zuoping3");
						zuoping4 = SharedPreferencesutils.get("key4", getActivity(), "zuoping4");
						url = MyConfig.BASEURL + "/portfolio/search/choice/" + zuoping1 + "_" + zuoping2 + "_null_"
								+ zuoping3 + "_" + zuoping4 + "/p/1/city/17";
						stylePop.dismiss();
						portFragment.setUrl(url);
						break;
					case 1:
						STYLEPOP = 1;
						PhotoPage = 1;
						// Example: if category ertongsheying was chosen earlier, this row gives
						// ertongsheying_hanshi_null_null_null in the portfolio URL.
						SharedPreferencesutils.save("key2", "hanshi", getActivity(), "zuoping2");
						zuoping1 = SharedPreferencesutils.get("key", getActivity(), "zuoping1");
						zuoping2 = SharedPreferencesutils.get("key2", getActivity(), "zuoping2");
						zuoping3 = SharedPreferencesutils.get("key3", getActivity(), "zuoping3");
						zuoping4 = SharedPreferencesutils.get("key4", getActivity(), "zuoping4");
						url = MyConfig.BASEURL + "/portfolio/search/choice/" + zuoping1 + "_" + zuoping2 + "_null_"
								+ zuoping3 + "_" + zuoping4 + "/p/1/city/17";
						stylePop.dismiss();
						portFragment.setUrl(url);
						break;
					case 2:
						STYLEPOP = 2;
						PhotoPage = 1;
						SharedPreferencesutils.save("key2", "langman", getActivity(), "zuoping2");
						zuoping1 = SharedPreferencesutils.get("key", getActivity(), "zuoping1");
						zuoping2 = SharedPreferencesutils.get("key2", getActivity(), "zuoping2");
						zuoping3 = SharedPreferencesutils.get("key3", getActivity(), "zuoping3");
						zuoping4 = SharedPreferencesutils.get("key4", getActivity(), "zuoping4");
						url = MyConfig.BASEURL + "/portfolio/search/choice/" + zuoping1 + "_" + zuoping2 + "_null_"
								+ zuoping3 + "_" + zuoping4 + "/p/1/city/17";
						stylePop.dismiss();
						portFragment.setUrl(url);
						break;
					case 3:
						STYLEPOP = 3;
						PhotoPage = 1;
						SharedPreferencesutils.save("key2", "shishang", getActivity(), "zuoping2");
						zuoping1 = SharedPreferencesutils.get("key", getActivity(), "zuoping1");
						zuoping2 = SharedPreferencesutils.get("key2", getActivity(), "zuoping2");
						zuoping3 = SharedPreferencesutils.get("key3", getActivity(), "zuoping3");
						zuoping4 = SharedPreferencesutils.get("key4", getActivity(), "zuoping4");
						url = MyConfig.BASEURL + "/portfolio/search/choice/" + zuoping1 + "_" + zuoping2 + "_null_"
								+ zuoping3 + "_" + zuoping4 + "/p/1/city/17";
						stylePop.dismiss();
						portFragment.setUrl(url);
						break;
					case 4:
						STYLEPOP = 4;
						PhotoPage = 1;
						SharedPreferencesutils.save("key2", "jingdian", getActivity(), "zuoping2");
						zuoping1 = SharedPreferencesutils.get("key", getActivity(), "zuoping1");
						zuoping2 = SharedPreferencesutils.get("key2", getActivity(), "zuoping2");
						zuoping3 = SharedPreferencesutils.get("key3", getActivity(), "zuoping3");
						zuoping4 = SharedPreferencesutils.get("key4", getActivity(), "zuoping4");
						url = MyConfig.BASEURL + "/portfolio/search/choice/" + zuoping1 + "_" + zuoping2 + "_null_"
								+ zuoping3 + "_" + zuoping4 + "/p/1/city/17";
						stylePop.dismiss();
						portFragment.setUrl(url);
						break;
					case 5:
						STYLEPOP = 5;
						PhotoPage = 1;
						SharedPreferencesutils.save("key2", "fugu", getActivity(), "zuoping2");
						zuoping1 = SharedPreferencesutils.get("key", getActivity(), "zuoping1");
						zuoping2 = SharedPreferencesutils.get("key2", getActivity(), "zuoping2");
						zuoping3 = SharedPreferencesutils.get("key3", getActivity(), "zuoping3");
						zuoping4 = SharedPreferencesutils.get("key4", getActivity(), "zuoping4");
						url = MyConfig.BASEURL + "/portfolio/search/choice/" + zuoping1 + "_" + zuoping2 + "_null_"
								+ zuoping3 + "_" + zuoping4 + "/p/1/city/17";
						stylePop.dismiss();
						portFragment.setUrl(url);
						break;
					case 6:
						STYLEPOP = 6;
						PhotoPage = 1;
						SharedPreferencesutils.save("key2", "qingxin", getActivity(), "zuoping2");
						zuoping1 = SharedPreferencesutils.get("key", getActivity(), "zuoping1");
						zuoping2 = SharedPreferencesutils.get("key2", getActivity(), "zuoping2");
						zuoping3 = SharedPreferencesutils.get("key3", getActivity(), "zuoping3");
						zuoping4 = SharedPreferencesutils.get("key4", getActivity(), "zuoping4");
						url = MyConfig.BASEURL + "/portfolio/search/choice/" + zuoping1 + "_" + zuoping2 + "_null_"
								+ zuoping3 + "_" + zuoping4 + "/p/1/city/17";
						stylePop.dismiss();
						portFragment.setUrl(url);
						break;
					case 7:
						STYLEPOP = 7;
						PhotoPage = 1;
						SharedPreferencesutils.save("key2", "weimei", getActivity(), "zuoping2");
						zuoping1 = SharedPreferencesutils.get("key", getActivity(), "zuoping1");
						zuoping2 = SharedPreferencesutils.get("key2", getActivity(), "zuoping2");
						zuoping3 = SharedPreferencesutils.get("key3", getActivity(), "zuoping3");
						zuoping4 = SharedPreferencesutils.get("key4", getActivity(), "zuoping4");
						url = MyConfig.BASEURL + "/portfolio/search/choice/" + zuoping1 + "_" + zuoping2 + "_null_"
								+ zuoping3 + "_" + zuoping4 + "/p/1/city/17";
						stylePop.dismiss();
						portFragment.setUrl(url);
						break;
					case 8:
						STYLEPOP = 8;
						PhotoPage = 1;
						SharedPreferencesutils.save("key2", "gudian", getActivity(), "zuoping2");
						zuoping1 = SharedPreferencesutils.get("key", getActivity(), "zuoping1");
						zuoping2 = SharedPreferencesutils.get("key2", getActivity(), "zuoping2");
						zuoping3 = SharedPreferencesutils.get("key3", getActivity(), "zuoping3");
						zuoping4 = SharedPreferencesutils.get("key4", getActivity(), "zuoping4");
						url = MyConfig.BASEURL + "/portfolio/search/choice/" + zuoping1 + "_" + zuoping2 + "_null_"
								+ zuoping3 + "_" + zuoping4 + "/p/1/city/17";
						stylePop.dismiss();
						portFragment.setUrl(url);
						break;
					case 9:
						STYLEPOP = 9;
						PhotoPage = 1;
						SharedPreferencesutils.save("key2", "oushi", getActivity(), "zuoping2");
						zuoping1 = SharedPreferencesutils.get("key", getActivity(), "zuoping1");
						zuoping2 = SharedPreferencesutils.get("key2", getActivity(), "zuoping2");
						zuoping3 = SharedPreferencesutils.get("key3", getActivity(), "zuoping3");
						zuoping4 = SharedPreferencesutils.get("key4", getActivity(), "zuoping4");
						url = MyConfig.BASEURL + "/portfolio/search/choice/" + zuoping1 + "_" + zuoping2 + "_null_"
								+ zuoping3 + "_" + zuoping4 + "/p/1/city/17";
						stylePop.dismiss();
						portFragment.setUrl(url);
						break;
					// Row 10 exists only in the style picker, because styles has one more entry
					// than sorts.
					case 10:
						STYLEPOP = 10;
						PhotoPage = 1;
						SharedPreferencesutils.save("key2", "xinggan", getActivity(), "zuoping2");
						zuoping1 = SharedPreferencesutils.get("key", getActivity(), "zuoping1");
						zuoping2 = SharedPreferencesutils.get("key2", getActivity(), "zuoping2");
						zuoping3 = SharedPreferencesutils.get("key3", getActivity(), "zuoping3");
						zuoping4 = SharedPreferencesutils.get("key4", getActivity(), "zuoping4");
						url = MyConfig.BASEURL + "/portfolio/search/choice/" + zuoping1 + "_" + zuoping2 + "_null_"
								+ zuoping3 + "_" + zuoping4 + "/p/1/city/17";
						stylePop.dismiss();
						portFragment.setUrl(url);
						break;

					}
				} else {
					// Photographer style branch. Unlike the portfolio branch, it also logs each
					// built aurl under the tag info.
					switch (position) {
					case 0:
						STYLEPOP2 = 0;
						PortPage = 1;
						SharedPreferencesutils.save("key2", "null", getActivity(), "sys2");
						sys1 = SharedPreferencesutils.get("key", getActivity(), "sys1");
						sys2 = SharedPreferencesutils.get("key2", getActivity(), "sys2");
						sys3 = SharedPreferencesutils.get("key3", getActivity(), "sys3");
						sys4 = SharedPreferencesutils.get("key4", getActivity(), "sys4");
						aurl = MyConfig.BASEURL + "/photographer/index/choice/" + sys1 + "_" + sys2 + "_" + sys3 + "_"
								+ sys4 + "/p/1/city/17";
						stylePop.dismiss();
						photoFragment.setUrl(aurl);
						Log.i("info", aurl);
						break;
					case 1:
						STYLEPOP2 = 1;
						PortPage = 1;
						SharedPreferencesutils.save("key2", "hanshi", getActivity(), "sys2");
						sys1 = SharedPreferencesutils.get("key", getActivity(), "sys1");
						sys2 = SharedPreferencesutils.get("key2", getActivity(), "sys2");
						sys3 = SharedPreferencesutils.get("key3", getActivity(), "sys3");
						sys4 = SharedPreferencesutils.get("key4", getActivity(), "sys4");
						// Example: if photographer category hunshasheying was saved earlier, this
						// gives hunshasheying_hanshi_null_null.
						aurl = MyConfig.BASEURL + "/photographer/index/choice/" + sys1 + "_" + sys2 + "_" + sys3 + "_"
								+ sys4 + "/p/1/city/17";
						stylePop.dismiss();
						photoFragment.setUrl(aurl);
						Log.i("info", aurl);
						break;
					case 2:
						STYLEPOP2 = 2;
						PortPage = 1;
						SharedPreferencesutils.save("key2", "langman", getActivity(), "sys2");
						sys1 = SharedPreferencesutils.get("key", getActivity(), "sys1");
						sys2 = SharedPreferencesutils.get("key2", getActivity(), "sys2");
						sys3 = SharedPreferencesutils.get("key3", getActivity(), "sys3");
						sys4 = SharedPreferencesutils.get("key4", getActivity(), "sys4");
						aurl = MyConfig.BASEURL + "/photographer/index/choice/" + sys1 + "_" + sys2 + "_" + sys3 + "_"
								+ sys4 + "/p/1/city/17";
						stylePop.dismiss();
						photoFragment.setUrl(aurl);
						Log.i("info", aurl);
						break;
					case 3:
						STYLEPOP2 = 3;
						PortPage = 1;
						SharedPreferencesutils.save("key2", "shishang", getActivity(), "sys2");
						sys1 = SharedPreferencesutils.get("key", getActivity(), "sys1");
						sys2 = SharedPreferencesutils.get("key2", getActivity(), "sys2");
						sys3 = SharedPreferencesutils.get("key3", getActivity(), "sys3");
						sys4 = SharedPreferencesutils.get("key4", getActivity(), "sys4");
						aurl = MyConfig.BASEURL + "/photographer/index/choice/" + sys1 + "_" + sys2 + "_" + sys3 + "_"
								+ sys4 + "/p/1/city/17";
						stylePop.dismiss();
						photoFragment.setUrl(aurl);
						Log.i("info", aurl);
						break;
					case 4:
						STYLEPOP2 = 4;
						PortPage = 1;
						SharedPreferencesutils.save("key2", "jingdian", getActivity(), "sys2");
						sys1 = SharedPreferencesutils.get("key", getActivity(), "sys1");
						sys2 = SharedPreferencesutils.get("key2", getActivity(), "sys2");
						sys3 = SharedPreferencesutils.get("key3", getActivity(), "sys3");
						sys4 = SharedPreferencesutils.get("key4", getActivity(), "sys4");
						aurl = MyConfig.BASEURL + "/photographer/index/choice/" + sys1 + "_" + sys2 + "_" + sys3 + "_"
								+ sys4 + "/p/1/city/17";
						stylePop.dismiss();
						photoFragment.setUrl(aurl);
						Log.i("info", aurl);
						break;
					case 5:
						STYLEPOP2 = 5;
						PortPage = 1;
						SharedPreferencesutils.save("key2", "fugu", getActivity(), "sys2");
						sys1 = SharedPreferencesutils.get("key", getActivity(), "sys1");
						sys2 = SharedPreferencesutils.get("key2", getActivity(), "sys2");
						sys3 = SharedPreferencesutils.get("key3", getActivity(), "sys3");
						sys4 = SharedPreferencesutils.get("key4", getActivity(), "sys4");
						aurl = MyConfig.BASEURL + "/photographer/index/choice/" + sys1 + "_" + sys2 + "_" + sys3 + "_"
								+ sys4 + "/p/1/city/17";
						stylePop.dismiss();
						photoFragment.setUrl(aurl);
						Log.i("info", aurl);

						break;
					case 6:
						STYLEPOP2 = 6;
						PortPage = 1;
						SharedPreferencesutils.save("key2", "qingxin", getActivity(), "sys2");
						sys1 = SharedPreferencesutils.get("key", getActivity(), "sys1");
						sys2 = SharedPreferencesutils.get("key2", getActivity(), "sys2");
						sys3 = SharedPreferencesutils.get("key3", getActivity(), "sys3");
						sys4 = SharedPreferencesutils.get("key4", getActivity(), "sys4");
						aurl = MyConfig.BASEURL + "/photographer/index/choice/" + sys1 + "_" + sys2 + "_" + sys3 + "_"
								+ sys4 + "/p/1/city/17";
						stylePop.dismiss();
						photoFragment.setUrl(aurl);
						Log.i("info", aurl);
						break;
					case 7:
						STYLEPOP2 = 7;
						PortPage = 1;
						SharedPreferencesutils.save("key2", "weimei", getActivity(), "sys2");
						sys1 = SharedPreferencesutils.get("key", getActivity(), "sys1");
						sys2 = SharedPreferencesutils.get("key2", getActivity(), "sys2");
						sys3 = SharedPreferencesutils.get("key3", getActivity(), "sys3");
						sys4 = SharedPreferencesutils.get("key4", getActivity(), "sys4");
						aurl = MyConfig.BASEURL + "/photographer/index/choice/" + sys1 + "_" + sys2 + "_" + sys3 + "_"
								+ sys4 + "/p/1/city/17";
						stylePop.dismiss();
						photoFragment.setUrl(aurl);
						Log.i("info", aurl);

						break;
					case 8:

						STYLEPOP2 = 8;
						PortPage = 1;
						SharedPreferencesutils.save("key2", "gudian", getActivity(), "sys2");
						sys1 = SharedPreferencesutils.get("key", getActivity(), "sys1");
						sys2 = SharedPreferencesutils.get("key2", getActivity(), "sys2");
						sys3 = SharedPreferencesutils.get("key3", getActivity(), "sys3");
						sys4 = SharedPreferencesutils.get("key4", getActivity(), "sys4");
						aurl = MyConfig.BASEURL + "/photographer/index/choice/" + sys1 + "_" + sys2 + "_" + sys3 + "_"
								+ sys4 + "/p/1/city/17";
						stylePop.dismiss();
						photoFragment.setUrl(aurl);
						Log.i("info", aurl);
						break;
					case 9:
						STYLEPOP2 = 9;
						PortPage = 1;
						SharedPreferencesutils.save("key2", "oushi", getActivity(), "sys2");
						sys1 = SharedPreferencesutils.get("key", getActivity(), "sys1");
						sys2 = SharedPreferencesutils.get("key2", getActivity(), "sys2");
						sys3 = SharedPreferencesutils.get("key3", getActivity(), "sys3");
						sys4 = SharedPreferencesutils.get("key4", getActivity(), "sys4");
						aurl = MyConfig.BASEURL + "/photographer/index/choice/" + sys1 + "_" + sys2 + "_" + sys3 + "_"
								+ sys4 + "/p/1/city/17";
						stylePop.dismiss();
						photoFragment.setUrl(aurl);
						Log.i("info", aurl);
						break;
					// Last photographer style row. It must stay aligned with the eleventh styles
					// label.
					case 10:
						STYLEPOP2 = 10;
						PortPage = 1;
						SharedPreferencesutils.save("key2", "xinggan", getActivity(), "sys2");
						sys1 = SharedPreferencesutils.get("key", getActivity(), "sys1");
						sys2 = SharedPreferencesutils.get("key2", getActivity(), "sys2");
						sys3 = SharedPreferencesutils.get("key3", getActivity(), "sys3");
						sys4 = SharedPreferencesutils.get("key4", getActivity(), "sys4");
						aurl = MyConfig.BASEURL + "/photographer/index/choice/" + sys1 + "_" + sys2 + "_" + sys3 + "_"
								+ sys4 + "/p/1/city/17";
						stylePop.dismiss();
						photoFragment.setUrl(aurl);
						Log.i("info", aurl);
						break;

					}
				}
			}
		});
		// Sort picker: writes slot key4, records RANKPOP or RANKPOP2 and reloads the active
		// fragment. The stored codes are not the row positions: rows 0 to 4 store "1" to "5", and
		// row 5, the last label, stores "0".
		rankListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (tabIndex == 0) {
					switch (position) {
					case 0:
						PhotoPage = 1;
						RANKPOP = 0;
						// Example: with the category reset to row 0 and no style, this row makes
						// the portfolio choice segment null_null_null_null_1.
						SharedPreferencesutils.save("key4", "1", getActivity(), "zuoping4");
						zuoping1 = SharedPreferencesutils.get("key", getActivity(), "zuoping1");
						zuoping2 = SharedPreferencesutils.get("key2", getActivity(), "zuoping2");
						zuoping3 = SharedPreferencesutils.get("key3", getActivity(), "zuoping3");
						zuoping4 = SharedPreferencesutils.get("key4", getActivity(), "zuoping4");
						url = MyConfig.BASEURL + "/portfolio/search/choice/" + zuoping1 + "_" + zuoping2 + "_null_"
								+ zuoping3 + "_" + zuoping4 + "/p/1/city/17";
						rankPop.dismiss();
						portFragment.setUrl(url);
						break;
					case 1:
						RANKPOP = 1;
						PhotoPage = 1;
						SharedPreferencesutils.save("key4", "2", getActivity(), "zuoping4");
						zuoping1 = SharedPreferencesutils.get("key", getActivity(), "zuoping1");
						zuoping2 = SharedPreferencesutils.get("key2", getActivity(), "zuoping2");
						zuoping3 = SharedPreferencesutils.get("key3", getActivity(), "zuoping3");
						zuoping4 = SharedPreferencesutils.get("key4", getActivity(), "zuoping4");
						url = MyConfig.BASEURL + "/portfolio/search/choice/" + zuoping1 + "_" + zuoping2 + "_null_"
								+ zuoping3 + "_" + zuoping4 + "/p/1/city/17";
						rankPop.dismiss();
						portFragment.setUrl(url);
						break;
					case 2:
						PhotoPage = 1;
						RANKPOP = 2;
						SharedPreferencesutils.save("key4", "3", getActivity(), "zuoping4");
						zuoping1 = SharedPreferencesutils.get("key", getActivity(), "zuoping1");
						zuoping2 = SharedPreferencesutils.get("key2", getActivity(), "zuoping2");
						zuoping3 = SharedPreferencesutils.get("key3", getActivity(), "zuoping3");
						zuoping4 = SharedPreferencesutils.get("key4", getActivity(), "zuoping4");
						url = MyConfig.BASEURL + "/portfolio/search/choice/" + zuoping1 + "_" + zuoping2 + "_null_"
								+ zuoping3 + "_" + zuoping4 + "/p/1/city/17";
						rankPop.dismiss();
						portFragment.setUrl(url);
						break;
					case 3:
						RANKPOP = 3;
						PhotoPage = 1;
						// The position-plus-one pattern holds here: row 3 stores "4", so the last
						// URL segment before /p/1 is 4.
						SharedPreferencesutils.save("key4", "4", getActivity(), "zuoping4");
						zuoping1 = SharedPreferencesutils.get("key", getActivity(), "zuoping1");
						zuoping2 = SharedPreferencesutils.get("key2", getActivity(), "zuoping2");
						zuoping3 = SharedPreferencesutils.get("key3", getActivity(), "zuoping3");
						zuoping4 = SharedPreferencesutils.get("key4", getActivity(), "zuoping4");
						url = MyConfig.BASEURL + "/portfolio/search/choice/" + zuoping1 + "_" + zuoping2 + "_null_"
								+ zuoping3 + "_" + zuoping4 + "/p/1/city/17";
						rankPop.dismiss();
						portFragment.setUrl(url);
						break;
					case 4:
						RANKPOP = 4;
						PhotoPage = 1;
						SharedPreferencesutils.save("key4", "5", getActivity(), "zuoping4");
						zuoping1 = SharedPreferencesutils.get("key", getActivity(), "zuoping1");
						zuoping2 = SharedPreferencesutils.get("key2", getActivity(), "zuoping2");
						zuoping3 = SharedPreferencesutils.get("key3", getActivity(), "zuoping3");
						zuoping4 = SharedPreferencesutils.get("key4", getActivity(), "zuoping4");
						url = MyConfig.BASEURL + "/portfolio/search/choice/" + zuoping1 + "_" + zuoping2 + "_null_"
								+ zuoping3 + "_" + zuoping4 + "/p/1/city/17";
						rankPop.dismiss();
						portFragment.setUrl(url);
						break;
					case 5:
						RANKPOP = 5;
						PhotoPage = 1;
						// The last row stores "0", which breaks the position-plus-one pattern of
						// the rows above. With nothing else set, this gives
						// .../choice/null_null_null_null_0.
						SharedPreferencesutils.save("key4", "0", getActivity(), "zuoping4");
						zuoping1 = SharedPreferencesutils.get("key", getActivity(), "zuoping1");
						zuoping2 = SharedPreferencesutils.get("key2", getActivity(), "zuoping2");
						zuoping3 = SharedPreferencesutils.get("key3", getActivity(), "zuoping3");
						zuoping4 = SharedPreferencesutils.get("key4", getActivity(), "zuoping4");
						url = MyConfig.BASEURL + "/portfolio/search/choice/" + zuoping1 + "_" + zuoping2 + "_null_"
								+ zuoping3 + "_" + zuoping4 + "/p/1/city/17";
						rankPop.dismiss();
						portFragment.setUrl(url);
						break;

					}
				} else {
					// Photographer branch with the same sort codes. The sort code is the fourth
					// and last segment, so row 2 alone gives null_null_null_3.
					switch (position) {
					case 0:
						RANKPOP2 = 0;
						PortPage = 1;
						SharedPreferencesutils.save("key4", "1", getActivity(), "sys4");
						sys1 = SharedPreferencesutils.get("key", getActivity(), "sys1");
						sys2 = SharedPreferencesutils.get("key2", getActivity(), "sys2");
						sys3 = SharedPreferencesutils.get("key3", getActivity(), "sys3");
						sys4 = SharedPreferencesutils.get("key4", getActivity(), "sys4");
						aurl = MyConfig.BASEURL + "/photographer/index/choice/" + sys1 + "_" + sys2 + "_" + sys3 + "_"
								+ sys4 + "/p/1/city/17";
						rankPop.dismiss();
						Log.i("info", aurl);
						photoFragment.setUrl(aurl);
						break;
					case 1:
						RANKPOP2 = 1;
						PortPage = 1;
						SharedPreferencesutils.save("key4", "2", getActivity(), "sys4");
						sys1 = SharedPreferencesutils.get("key", getActivity(), "sys1");
						sys2 = SharedPreferencesutils.get("key2", getActivity(), "sys2");
						sys3 = SharedPreferencesutils.get("key3", getActivity(), "sys3");
						sys4 = SharedPreferencesutils.get("key4", getActivity(), "sys4");
						aurl = MyConfig.BASEURL + "/photographer/index/choice/" + sys1 + "_" + sys2 + "_" + sys3 + "_"
								+ sys4 + "/p/1/city/17";
						rankPop.dismiss();
						Log.i("info", aurl);
						photoFragment.setUrl(aurl);
						break;
					case 2:
						RANKPOP2 = 2;
						PortPage = 1;
						SharedPreferencesutils.save("key4", "3", getActivity(), "sys4");
						sys1 = SharedPreferencesutils.get("key", getActivity(), "sys1");
						sys2 = SharedPreferencesutils.get("key2", getActivity(), "sys2");
						sys3 = SharedPreferencesutils.get("key3", getActivity(), "sys3");
						sys4 = SharedPreferencesutils.get("key4", getActivity(), "sys4");
						aurl = MyConfig.BASEURL + "/photographer/index/choice/" + sys1 + "_" + sys2 + "_" + sys3 + "_"
								+ sys4 + "/p/1/city/17";
						rankPop.dismiss();
						Log.i("info", aurl);
						photoFragment.setUrl(aurl);
						break;
					case 3:
						RANKPOP2 = 3;
						PortPage = 1;
						SharedPreferencesutils.save("key4", "4", getActivity(), "sys4");
						sys1 = SharedPreferencesutils.get("key", getActivity(), "sys1");
						sys2 = SharedPreferencesutils.get("key2", getActivity(), "sys2");
						sys3 = SharedPreferencesutils.get("key3", getActivity(), "sys3");
						sys4 = SharedPreferencesutils.get("key4", getActivity(), "sys4");
						aurl = MyConfig.BASEURL + "/photographer/index/choice/" + sys1 + "_" + sys2 + "_" + sys3 + "_"
								+ sys4 + "/p/1/city/17";
						rankPop.dismiss();
						Log.i("info", aurl);
						photoFragment.setUrl(aurl);
						break;
					case 4:
						RANKPOP2 = 4;
						PortPage = 1;
						SharedPreferencesutils.save("key4", "5", getActivity(), "sys4");
						sys1 = SharedPreferencesutils.get("key", getActivity(), "sys1");
						sys2 = SharedPreferencesutils.get("key2", getActivity(), "sys2");
						sys3 = SharedPreferencesutils.get("key3", getActivity(), "sys3");
						sys4 = SharedPreferencesutils.get("key4", getActivity(), "sys4");
						aurl = MyConfig.BASEURL + "/photographer/index/choice/" + sys1 + "_" + sys2 + "_" + sys3 + "_"
								+ sys4 + "/p/1/city/17";
						rankPop.dismiss();
						Log.i("info", aurl);
						photoFragment.setUrl(aurl);
						break;
					case 5:
						RANKPOP2 = 5;
						PortPage = 1;
						// Same "0" code as the portfolio branch uses for the final row.
						SharedPreferencesutils.save("key4", "0", getActivity(), "sys4");
						sys1 = SharedPreferencesutils.get("key", getActivity(), "sys1");
						sys2 = SharedPreferencesutils.get("key2", getActivity(), "sys2");
						sys3 = SharedPreferencesutils.get("key3", getActivity(), "sys3");
						sys4 = SharedPreferencesutils.get("key4", getActivity(), "sys4");
						aurl = MyConfig.BASEURL + "/photographer/index/choice/" + sys1 + "_" + sys2 + "_" + sys3 + "_"
								+ sys4 + "/p/1/city/17";
						rankPop.dismiss();
						Log.i("info", aurl);
						photoFragment.setUrl(aurl);
						break;

					}
				}
			}
		});

	}

	/**
	 * Sends the five buttons to onClick. This must run after ViewUtils.inject, because these
	 * fields are null before that call.
	 */
	private void initClick() {
		returnButton.setOnClickListener(this);
		add.setOnClickListener(this);
		sort.setOnClickListener(this);
		style.setOnClickListener(this);
		rank.setOnClickListener(this);
	}

	/**
	 * Dispatches by view id. Any id other than the five handled here falls through without effect.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cla_return:
			// Replaces whatever is in the activity's R.id.fragment container with a new
			// HomeFragment. There is no addToBackStack call, so this transaction is not put on the
			// back stack.
			FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
			HomeFragment homeFragment = new HomeFragment();
			ft.replace(R.id.fragment, homeFragment, "");
			ft.commit();

			break;
		case R.id.cla_add:
			// Launched through the activity's startActivityForResult, so the result with request
			// code 3 goes to the activity's onActivityResult, not to this fragment.
			intent = new Intent(activity, DwActivity.class);
			activity.startActivityForResult(intent, 3);

			break;
		case R.id.tv_sort:
			// 弹出popupwindow
			sortPop.showAsDropDown(v);
			break;
		case R.id.tv_style:
			// 弹出popupwindow
			stylePop.showAsDropDown(v);
			break;
		case R.id.tv_rank:
			// 弹出popupwindow
			rankPop.showAsDropDown(v);
			break;
		}
	}
}
