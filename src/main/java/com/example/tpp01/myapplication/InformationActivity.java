/*
 * Shows and edits the signed-in user's profile as a ListView with a header avatar row and one row
 * per title. On create, queryUser looks up a cached Grzl row in the local xUtils database by the
 * "id" intent extra; if none is found, initData fetches the profile from the server, caches it and
 * renders it. Tapping a row starts an editor activity with a request code, and onActivityResult
 * writes the returned value into ts, grzl and the database before refreshing the list. The fields
 * ts, grzl, dbUtils, adapter and img are shared by all these steps, so queryUser must have run
 * before any result arrives.
 */
package com.example.tpp01.myapplication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.example.tpp01.myapplication.adapter.InForAdapter;
import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.entity.Grzl;
import com.example.tpp01.myapplication.entity.GrzlBean;
import com.example.tpp01.myapplication.utils.ImageCir;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.message.PushAgent;

/**
 *  我的资料
 */
public class InformationActivity extends BaseActivity {


	/**
	 * Filled by ViewUtils.inject in onCreate, so it is null until that call has run.
	 */
	@ViewInject(R.id.in_listView) ListView listView;

	//存放左侧文字
	String[] titles = { "姓名", "昵称", "收货地址", "性别", "地区", "个性签名"
	};
	/**
	 * Values shown beside the titles, where index i pairs with titles[i]; index 2 is always a
	 * single space because the shipping-address row only opens another screen.
	 */
	String[] ts = new String[8];

	InForAdapter adapter;

	Intent intent;
	/**
	 * grzl is the profile currently shown; grzl2 is the replacement row built during an edit
	 * before it is saved.
	 */
	Grzl grzl,grzl2;

	ImageCir cir;
	Context context;
	ImageView img;
	/**
	 * Created in queryUser, then used by the network callback and by every edit branch in
	 * onActivityResult.
	 */
	DbUtils dbUtils;
	HttpUtils httpUtils;
	RequestParams params;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myinformation);
		// Must run before any use of listView, since it assigns the @ViewInject fields.
		ViewUtils.inject(this);
		PushAgent.getInstance(this).onAppStart();
		context = InformationActivity.this;
		httpUtils = new HttpUtils();
		init();
		// queryUser creates dbUtils, which the initData callback needs when no cached row is
		// found.
		queryUser();
		//item的监听
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// Positions count the header view from addHeader, so position 0 opens the avatar screen
				// and each title row sits one past its index in titles. The request codes here
				// must match the branches in onActivityResult.
				switch (position) {
					case 0:
						intent = new Intent(context, TouActivity.class);
						startActivityForResult(intent, 1);
						break;
					case 1:
						intent = new Intent(context, NameActivity.class);
						startActivityForResult(intent, 2);
						break;
					case 2:
						intent = new Intent(context, NickNameActivity.class);
						startActivityForResult(intent, 3);
						break;
					case 3:
						intent = new Intent(context, ShouHuoActivity.class);
						// Started without a request code, so this screen gets no result back and
						// no branch in onActivityResult handles it.
						startActivity(intent);
						break;
					case 4:
						intent = new Intent(context, SexActivity.class);
						startActivityForResult(intent, 4);
						break;
					case 5:
						intent = new Intent(context, AddressActivity.class);
						startActivityForResult(intent, 5);
						break;
					case 6:
						intent = new Intent(context, GeActivity.class);
						startActivityForResult(intent, 6);
						break;
				}
			}
		});
	}

	private void init() {
		cir = new ImageCir();
	}

	private void initData() {
		// The profile URL depends only on the stored user token, not on the id extra used for the
		// local lookup.
		String url = String.format(MyConfig.USER, MyConfig.USERTOKEN);
		httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException e, String s) {

			}
			@Override
			public void onSuccess(ResponseInfo<String> stringResponseInfo) {
				String result = stringResponseInfo.result;
				// Any body that contains the text "message" is treated as an empty or error reply,
				// so nothing is rendered or cached.
				if (result.contains("message")) {
					MyConfig.initToast("没有数据",InformationActivity.this);
				} else {
					GrzlBean bean = JSONObject.parseObject(result, GrzlBean.class);
					grzl = bean.getLists();
					try {
						// Caches the profile so the next open takes the cached path in queryUser;
						// a save failure only prints the stack trace and the screen still renders.
						dbUtils.save(grzl);
					} catch (DbException e) {
						e.printStackTrace();
					}
					ts[0] = grzl.getTruename();
					ts[1] = grzl.getNickname();
					ts[2] = " ";
					ts[3] = grzl.getSex();
					ts[4] = grzl.getAddress();
					ts[5] = grzl.getSign_info();
					// The header is added before setAdapter, the order older ListView versions
					// require for header views to appear.
					addHeader();
					adapter = new InForAdapter(titles, ts, InformationActivity.this);
					listView.setAdapter(adapter);
				}
			}
		});
	}

	private void queryUser(){
		dbUtils = DbUtils.create(this);
		try {
			// Finds the cached row whose mid equals the id extra; a database error leaves grzl
			// null and falls through to the network fetch.
			grzl = dbUtils.findFirst(Selector.from(Grzl.class).where("mid","=",getIntent().getStringExtra("id")));
		} catch (DbException e) {
			e.printStackTrace();
		}
		if(grzl == null){
			Log.e("fdsdf", "fsdfsd");
			initData();
		}else{
			Log.e("fdsdf", "else");
			ts[0] = grzl.getTruename();
			ts[1] = grzl.getNickname();
			ts[2] = " ";
			ts[3] = grzl.getSex();
			ts[4] = grzl.getAddress();
			ts[5] = grzl.getSign_info();
			addHeader();
			adapter = new InForAdapter(titles, ts, InformationActivity.this);
			listView.setAdapter(adapter);
		}
	}

	private void addHeader(){
		// Inflated with a null root; img is kept so onActivityResult can refresh the avatar
		// without adding a second header.
		View v = LayoutInflater.from(context).inflate(R.layout.tou,null);
		listView.addHeaderView(v);
		img = (ImageView) v.findViewById(R.id.tou_ewm);
		// A face value that is null or of zero length shows the bundled placeholder; otherwise the
		// value is passed to ImageCir to show in the circular view.
		if(grzl.getFace() == null ||""==grzl.getFace()|| grzl.getFace().length() == 0 || TextUtils.isEmpty(grzl.getFace())){
			img.setImageResource(R.drawable.icon_txti);
		}else{
			ImageCir.displayImage2Circle(img, grzl.getFace());
		}
	}

      @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent data) {
         super.onActivityResult(requestCode, resultCode, data);
		 // data is dereferenced directly, so a child that finishes without setting a result Intent
		 // causes a NullPointerException here. A "boo" extra of 1 means the whole profile changed
		 // remotely and is refetched, reusing the header image created by addHeader rather than adding
		 // another.
		 if (data.getIntExtra("boo",0)==1){
			 String url = String.format(MyConfig.USER, MyConfig.USERTOKEN);
			 httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
				 @Override
				 public void onFailure(HttpException e, String s) {

				 }
				 @Override
				 public void onSuccess(ResponseInfo<String> stringResponseInfo) {
					 String result = stringResponseInfo.result;
					 if (result.contains("message")) {
						 MyConfig.initToast("没有数据",InformationActivity.this);
					 } else {
						 GrzlBean bean = JSONObject.parseObject(result, GrzlBean.class);
						 grzl = bean.getLists();
						 ts[0] = grzl.getTruename();
						 ts[1] = grzl.getNickname();
						 ts[2] = " ";
						 ts[3] = grzl.getSex();
						 ts[4] = grzl.getAddress();
						 ts[5] = grzl.getSign_info();
						 if(grzl.getFace() == null ||""==grzl.getFace()|| grzl.getFace().length() == 0 || TextUtils.isEmpty(grzl.getFace())){
							 img.setImageResource(R.drawable.icon_txti);
						 }else{
							 ImageCir.displayImage2Circle(img, grzl.getFace());
						 }
						 // A new adapter is built from the refilled ts rather than notifying the
						 // old one.
						 adapter = new InForAdapter(titles, ts, InformationActivity.this);
						 listView.setAdapter(adapter);
					 }
				 }
			 });
		 }else{
			 // This branch tests only for a non-empty value, not the result code, so an editor
			 // that returns an empty truename leaves the profile unchanged.
			 if (requestCode == 2) {// 姓名
				 String value = data.getStringExtra("truename");
				 if (""!=value&&!("".equals(value))) {
					 ts[0] = value;
					 grzl.setTruename(value);
					 try {
						 // Re-reads the stored row and copies every field into a new Grzl with
						 // only truename replaced; this read replaces the object on which
						 // setTruename was just called.
						 grzl = dbUtils.findFirst(Selector.from(Grzl.class).where("mid", "=", getIntent().getStringExtra("id")));
						 grzl2 = new Grzl();
						 grzl2.setAddress(grzl.getAddress());
						 grzl2.setFace(grzl.getFace());
						 grzl2.setSex(grzl.getSex());
						 grzl2.setMid(getIntent().getStringExtra("id"));
						 grzl2.setId(grzl.getId());
						 grzl2.setSign_info(grzl.getSign_info());
						 grzl2.setTruename(value);
						 grzl2.setNickname(grzl.getNickname());
					 } catch (DbException e) {
						 e.printStackTrace();
					 }
					 try {
						 // Deleting every row before the save leaves one cached profile row, which
						 // is then read back so that grzl matches what is stored.
						 dbUtils.deleteAll(Grzl.class);
					 } catch (DbException e) {
						 e.printStackTrace();
					 }
					 try {
						 dbUtils.save(grzl2);
						 grzl = dbUtils.findFirst(Selector.from(Grzl.class).where("mid","=",getIntent().getStringExtra("id")));
					 } catch (DbException e) {
						 e.printStackTrace();
					 }
				 }
				 adapter.notifyDataSetChanged();
			 } else if (requestCode == 4 && resultCode != 0) {// 性别
				 String value = data.getStringExtra("sex");
				 ts[3] = value;
				 grzl.setSex(value);
				 try {
					 grzl = dbUtils.findFirst(Selector.from(Grzl.class).where("mid", "=", getIntent().getStringExtra("id")));
					 grzl2 = new Grzl();
					 grzl2.setAddress(grzl.getAddress());
					 grzl2.setFace(grzl.getFace());
					 grzl2.setSex(value);
					 grzl2.setMid(getIntent().getStringExtra("id"));
					 grzl2.setId(grzl.getId());
					 grzl2.setSign_info(grzl.getSign_info());
					 grzl2.setTruename(grzl.getTruename());
					 grzl2.setNickname(grzl.getNickname());
				 } catch (DbException e) {
					 e.printStackTrace();
				 }
				 try {
					 dbUtils.deleteAll(Grzl.class);
				 } catch (DbException e) {
					 e.printStackTrace();
				 }
				 try {
					 dbUtils.save(grzl2);
					 grzl = dbUtils.findFirst(Selector.from(Grzl.class).where("mid","=",getIntent().getStringExtra("id")));
				 } catch (DbException e) {
					 e.printStackTrace();
				 }
				 adapter.notifyDataSetChanged();
			 } else if (requestCode == 5) {// 地址
				 if(resultCode!=0){
					 String value = data.getStringExtra("address");
					 ts[4] = value;
					 grzl.setAddress(value);
					 try {
						 grzl = dbUtils.findFirst(Selector.from(Grzl.class).where("mid", "=", getIntent().getStringExtra("id")));
						 grzl2 = new Grzl();
						 grzl2.setAddress(value);
						 grzl2.setFace(grzl.getFace());
						 grzl2.setSex(grzl.getSex());
						 grzl2.setMid(getIntent().getStringExtra("id"));
						 grzl2.setId(grzl.getId());
						 grzl2.setSign_info(grzl.getSign_info());
						 grzl2.setTruename(grzl.getTruename());
						 grzl2.setNickname(grzl.getNickname());
					 } catch (DbException e) {
						 e.printStackTrace();
					 }
					 try {
						 dbUtils.deleteAll(Grzl.class);
					 } catch (DbException e) {
						 e.printStackTrace();
					 }
					 try {
						 dbUtils.save(grzl2);
						 grzl = dbUtils.findFirst(Selector.from(Grzl.class).where("mid","=",getIntent().getStringExtra("id")));
					 } catch (DbException e) {
						 e.printStackTrace();
					 }
					 adapter.notifyDataSetChanged();
				 }
			 }else if(requestCode == 6){
				 if(resultCode!=0){
					 String value = data.getStringExtra("sign_info");
					 ts[5] =value;
					 grzl.setSign_info(value);
					 try {
						 // Unlike the other edits, the signature is written with update on the
						 // current object instead of the delete-and-save copy.
						 dbUtils.update(grzl);
					 } catch (DbException e) {
						 e.printStackTrace();
					 }
					 adapter.notifyDataSetChanged();
				 }
			 }else if(requestCode==3){
				 if(resultCode!=0){
					 String value = data.getStringExtra("nickname");
					 ts[1] = value;
					 grzl.setNickname(value);
					 try {
						 grzl = dbUtils.findFirst(Selector.from(Grzl.class).where("mid", "=", getIntent().getStringExtra("id")));
						 grzl2 = new Grzl();
						 grzl2.setAddress(grzl.getAddress());
						 grzl2.setFace(grzl.getFace());
						 grzl2.setSex(grzl.getSex());
						 grzl2.setMid(getIntent().getStringExtra("id"));
						 grzl2.setId(grzl.getId());
						 grzl2.setSign_info(grzl.getSign_info());
						 grzl2.setTruename(grzl.getTruename());
						 grzl2.setNickname(value);
					 } catch (DbException e) {
						 e.printStackTrace();
					 }
					 try {
						 dbUtils.deleteAll(Grzl.class);
					 } catch (DbException e) {
						 e.printStackTrace();
					 }
					 try {
						 dbUtils.save(grzl2);
						 grzl = dbUtils.findFirst(Selector.from(Grzl.class).where("mid", "=", getIntent().getStringExtra("id")));
					 } catch (DbException e) {
						 e.printStackTrace();
					 }
					 adapter.notifyDataSetChanged();
				 }
			 }
		 }

	  }
	 
    //返回
	public void back(View v) {
		Intent intent = new Intent();
		   // Hands the member id back to the caller under the key "mid", with result code 0.
		   intent.putExtra("mid", getIntent().getStringExtra("id"));
		   setResult(0, intent);
		   finish();
	}
      //监听android 的back键，同时也是results的值进行改变，
	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
         boolean result;
         // Only the first Back event is handled, so holding the key does not finish the screen
         // again; returning true consumes the key after the same result that back() sets.
         if (keyCode == KeyEvent.KEYCODE_BACK&& event.getRepeatCount() == 0) {
		  Intent intent = new Intent();
		  intent.putExtra("mid", getIntent().getStringExtra("id"));
		  setResult(0, intent);
		  finish();
                  result = true;
         }else{
                   result = super.onKeyDown(keyCode, event);
          }
         return result;
      }

}
