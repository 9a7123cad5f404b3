/*
 * Main screen that hosts three tab fragments (home, my, more) switched by a radio group through
 * TabUtils. TabUtils calls OnRgsExtraCheckedChanged, which recolors the tab buttons and shows or
 * hides header views for the chosen tab. Choosing the my tab without a saved login sends the user
 * back to home and opens RegisterActivity. The class shares login state with other screens through
 * MyConfig statics (DL, USERTOKEN, ID, isDw, isPush). The back key and onActivityResult also steer
 * which tab is checked, and onCreate must run init before kPush because kPush reads the
 * preferences that init opens.
 */
package com.example.tpp01.myapplication;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.fragment.HomeFragment;
import com.example.tpp01.myapplication.fragment.MoreFragment;
import com.example.tpp01.myapplication.fragment.MyFragment;
import com.example.tpp01.myapplication.utils.TabUtils;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

public class MainActivity1 extends FragmentActivity implements TabUtils.OnRgsExtraCheckedChangedListener, View.OnClickListener {
	@ViewInject(R.id.radio)
	RadioGroup radioGroup;
	@ViewInject(R.id.main_my)
	RadioButton main_my;
	@ViewInject(R.id.home)
	RadioButton home;
	@ViewInject(R.id.more)
	RadioButton more;
	@ViewInject(R.id.city_tv)
	TextView city_tv;
	TabUtils tabUtils;
	/**
	 * Indexed by tab index when the title is set, so the order must match the fragments list and
	 * the radio buttons.
	 */
	String[] titles = {"拍你媚","个人中心","更多设置"};
	List<Fragment> fragments;
	FragmentManager manager;
	/**
	 * Static so that other classes can reach the push agent created in kPush.
	 */
	public static PushAgent mPushAgent;
	@ViewInject(R.id.title)
	TextView title;
	@ViewInject(R.id.eli)
	ImageView srea;
	@ViewInject(R.id.linearLayout)
	LinearLayout linear;
	@ViewInject(R.id.place)
	ImageView place;
	Context context = this;
	private SharedPreferences sp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ViewUtils.inject(this);
		init();
		kPush();
		// The "index" extra picks the radio child to check; checking it triggers
		// OnRgsExtraCheckedChanged for that tab.
		int index = getIntent().getIntExtra("index", 0);
		RadioButton r = (RadioButton) radioGroup.getChildAt(index);
		r.setChecked(true);
		if (index == 0){
			// Starting on the home tab clears the DL flag, so the my tab then counts as logged in
			// only through the AUTO_ISCHECK preference.
			MyConfig.DL = 0;
		}

		srea.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, ScreanActivity.class);
				startActivity(intent);
			}
		});

		place.setOnClickListener(this);
	}
	
	@Override  
    public void onResume() {  
        super.onResume();  
        MobclickAgent.onResume(this);  
    }  
	@Override
    public void onPause() {  
        super.onPause();  
        MobclickAgent.onPause(this);  
    }  

	private void init(){
		   // sp must be set here, before kPush reads the MPUSH flag from it.
		   sp = getSharedPreferences("userInfo",
					MODE_PRIVATE);
		fragments = new ArrayList<>();
		fragments.add(new HomeFragment());
		fragments.add(new MyFragment());
		fragments.add(new MoreFragment());
		manager = getSupportFragmentManager();
		// TabUtils swaps the fragments into R.id.fragment as the radio selection changes, starting
		// from index 0.
		tabUtils = new TabUtils(manager, fragments, R.id.fragment, radioGroup, 0);
		tabUtils.setOnRgsExtraCheckedChangedListener(this);
	}
	
	private void kPush(){
		mPushAgent = PushAgent.getInstance(this);
		PushAgent.getInstance(this).onAppStart();//友盟推送
		// Push stays on unless MPUSH was stored as false; the value is copied into MyConfig.isPush
		// for other screens.
		MyConfig.isPush = sp.getBoolean("MPUSH", true);
		if(MyConfig.isPush){
			mPushAgent.enable();
		}else{
			mPushAgent.disable();
		}
	}
	
	@Override
	
	public void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index) {
		if(index==0){
			home.setBackgroundColor(Color.parseColor("#E88A24"));
			main_my.setBackgroundColor(Color.parseColor("#F20909"));
			more.setBackgroundColor(Color.parseColor("#F20909"));
			ImageView imageView = (ImageView) findViewById(R.id.backtwo);
			imageView.setVisibility(View.GONE);
			ImageView eli = (ImageView)findViewById(R.id.eli);
			eli.setVisibility(View.VISIBLE);
			place.setVisibility(View.VISIBLE);
			srea.setVisibility(View.VISIBLE);
			// The city label is shown on the home tab only when MyConfig.isDw is 1.
			if(MyConfig.isDw == 1){
				city_tv.setVisibility(View.VISIBLE);
			}else{
				city_tv.setVisibility(View.GONE);
			}
		}else if (index==1){
			linear.setVisibility(View.VISIBLE);
			place.setVisibility(View.GONE);
			srea.setVisibility(View.GONE);
			city_tv.setVisibility(View.GONE);
			ImageView imageView = (ImageView) findViewById(R.id.backtwo);
			imageView.setVisibility(View.GONE);
			ImageView eli = (ImageView)findViewById(R.id.eli);
			eli.setVisibility(View.GONE);
			// A click on the hidden backtwo view reaches onClick's default case, which checks the
			// home tab.
			imageView.setOnClickListener(this);
			// A login counts if auto-login is saved or DL is already 1; the saved token and mid
			// are then copied into MyConfig, where JoinActivity and MyAttentionActivity read the
			// token to build their URLs.
			if(sp.getBoolean("AUTO_ISCHECK", false) || MyConfig.DL == 1){
				home.setBackgroundColor(Color.parseColor("#F20909"));
				main_my.setBackgroundColor(Color.parseColor("#E88A24"));
				more.setBackgroundColor(Color.parseColor("#F20909"));
				Log.i("info", MyConfig.DL+"MyConfig.DL");
				MyConfig.DL = 1;
				MyConfig.USERTOKEN = sp.getString("AUTO_TOKEN", "");
				MyConfig.ID = getSharedPreferences("meinfo", MODE_PRIVATE).getString("mid", "");
			}else{
				home.setBackgroundColor(Color.parseColor("#F20909"));
				main_my.setBackgroundColor(Color.parseColor("#E88A24"));
				more.setBackgroundColor(Color.parseColor("#F20909"));
				// Without a login, selection snaps back to the home tab, which sets the home title,
				// and the register screen opens with dl=0.
				RadioButton r = (RadioButton) radioGroup.getChildAt(0);
				r.setChecked(true);
				Intent intent = new Intent(this, RegisterActivity.class);
				intent.putExtra("dl", 0);
				startActivity(intent);
				// Returning here skips setting the title, because checking the home tab has
				// already set it.
				return;

			}
		}else{
			home.setBackgroundColor(Color.parseColor("#F20909"));
			main_my.setBackgroundColor(Color.parseColor("#F20909"));
			more.setBackgroundColor(Color.parseColor("#E88A24"));
			linear.setVisibility(View.VISIBLE);
			place.setVisibility(View.GONE);
			srea.setVisibility(View.GONE);
			ImageView imageView = (ImageView) findViewById(R.id.backtwo);
			imageView.setVisibility(View.GONE);
			ImageView eli = (ImageView)findViewById(R.id.eli);
			eli.setVisibility(View.GONE);
			city_tv.setVisibility(View.GONE);
		}
		// index is 0, 1 or 2 for the three radio children, matching titles.
		title.setText(titles[index]);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 1 selects the my tab and 2 selects the more tab; code 0 from request 3, the
		// DwActivity pick, updates the city label.
		if(resultCode==1){
			RadioButton r = (RadioButton) radioGroup.getChildAt(1);
			r.setChecked(true);
		}else if (resultCode==2) {
			RadioButton r = (RadioButton) radioGroup.getChildAt(2);
			r.setChecked(true);
		}else if(resultCode == 0 && requestCode == 3 && data != null){
			city_tv.setText(data.getStringExtra("city"));
			city_tv.setVisibility(MyConfig.isDw == 1 ? View.VISIBLE : View.GONE);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A value of 3 means a fragment other than HomeFragment is visible. The back key then swaps
		// in a fresh HomeFragment and restores the home header, consuming the event.
		if(keyCode == KeyEvent.KEYCODE_BACK && getVisibleFragment() == 3)
        {
			// A new HomeFragment replaces whatever fragment is shown, without adding to the back
			// stack.
			FragmentTransaction ft = manager.beginTransaction();
	        Fragment homeFragment = new HomeFragment();
	        ft.replace(R.id.fragment, homeFragment, "");
	        ft.commit();
	        
            ((ImageView) findViewById(R.id.backtwo)).setVisibility(View.GONE);
            ImageView eli = (ImageView)findViewById(R.id.eli);
            eli.setVisibility(View.VISIBLE);
            place.setVisibility(View.VISIBLE);
            srea.setVisibility(View.VISIBLE);
            RadioButton r = (RadioButton) radioGroup.getChildAt(0);
			r.setChecked(true);
            return true;
        }
		return super.onKeyDown(keyCode, event);
	}
	// 现在可见的fragment的id
	public int getVisibleFragment() {
		List<Fragment> fragments = new ArrayList<>(this.fragments);// support-v4 r7 has no getFragments()
		// The hosted fragment is put first so it is checked before the tab fragments. The loop
		// returns 3 if the first visible fragment is not a HomeFragment, and otherwise that
		// fragment's position, or 0 when nothing is visible. For example, a visible MyFragment
		// gives 3, and a visible hosted HomeFragment gives 0.
		fragments.add(0, manager.findFragmentById(R.id.fragment));
		int i = 0;
		for (Fragment fragment : fragments) {
			if (fragment != null && fragment.isVisible()){
				if(fragment.getClass().equals(HomeFragment.class)){
					
				}else{
					i = 3;
				}
				return i;
			}
				i++;
		}
		return 0;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.place:
			Intent intent = new Intent(this, DwActivity.class);
			// Request code 3 is the code onActivityResult matches to read the "city" extra.
			startActivityForResult(intent, 3);
			break;
			default:
				((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
				break;
		}
	}
}
