/*
 * Loads two independent lists, conversations and system messages, each with its own POST and
 * adapter, through one generic load method. initData runs both requests at creation and again
 * after each return from the chat page, and each request replaces its own list in place. Tapping a
 * conversation passes its NewsTwo object and "jm"="new" to SiXiActivity.
 */
package com.example.tpp01.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.tpp01.myapplication.adapter.NewAdapter;
import com.example.tpp01.myapplication.adapter.NewTwoAdapter;
import com.example.tpp01.myapplication.adapter.PxBaseAdapter;
import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.entity.Msg;
import com.example.tpp01.myapplication.entity.NewsTwo;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息：conversations (USERNEW, one NewsTwo a contact, type 2 = system) open the chat SiXiActivity;
 * below them the system messages (SYSTEMNEW). Both reload when the chat returns.
 */
public class NewsActivity extends BaseActivity {
	@ViewInject(R.id.news_user)
	ListView userList;
	@ViewInject(R.id.news_system)
	ListView systemList;
	HttpUtils httpUtils = new HttpUtils();
	/**
	 * The adapters hold these same lists, which load clears and refills instead of replacing.
	 */
	List<NewsTwo> news = new ArrayList<NewsTwo>();
	List<Msg> msgs = new ArrayList<Msg>();
	NewTwoAdapter newsAdapter;
	NewAdapter msgAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news);
		ViewUtils.inject(this);
		newsAdapter = new NewTwoAdapter(this, news);
		userList.setAdapter(newsAdapter);
		msgAdapter = new NewAdapter(this, msgs);
		systemList.setAdapter(msgAdapter);
		userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(NewsActivity.this, SiXiActivity.class);
				intent.putExtra("jm", "new");
				intent.putExtra("duix", news.get(position));
				// Started for a result only so that onActivityResult triggers a reload; neither
				// the request code nor the result code is checked.
				startActivityForResult(intent, 1);
			}
		});
		initData();
	}

	private void initData() {
		// The TypeToken subclasses keep the generic element type, which Gson needs to build
		// NewsTwo or Msg objects rather than plain maps.
		load(String.format(MyConfig.USERNEW, MyConfig.USERTOKEN), news, new TypeToken<List<NewsTwo>>() {}.getType(), newsAdapter);
		load(String.format(MyConfig.SYSTEMNEW, MyConfig.USERTOKEN), msgs, new TypeToken<List<Msg>>() {}.getType(), msgAdapter);
	}

	/** Both endpoints answer {"status":1,"lists":[..]}; any other status means no messages. */
	private <T> void load(String url, final List<T> list, final Type type, final PxBaseAdapter<T> adapter) {
		httpUtils.send(HttpRequest.HttpMethod.POST, url, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// Cleared before parsing, so a malformed body or a missing "lists" leaves the list
				// empty, not stale.
				list.clear();
				try {
					// Example: {"status":0} has no "lists", so lists is null and nothing is added;
					// a body that is not a JSON object throws and is caught below.
					JsonElement lists = JsonParser.parseString(responseInfo.result).getAsJsonObject().get("lists");
					if (lists != null && lists.isJsonArray()) {
						List<T> items = new Gson().fromJson(lists, type);
						list.addAll(items);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Notified on every success path, including after a caught exception, so the view
				// matches the cleared or refilled list.
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onFailure(HttpException e, String s) {
				MyConfig.initToast("网络异常", NewsActivity.this);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads whatever the result, so a chat closed with back also refreshes both lists.
		initData();
	}

	public void back(View v) {
		finish();
	}
}
