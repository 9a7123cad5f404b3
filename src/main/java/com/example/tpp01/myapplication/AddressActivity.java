/*
 * Lists a fixed set of eight city names and, on a tap, hands the chosen name to UpDataUtils.baoCun
 * under the key "address"; the save and the return are left to UpDataUtils. The back button and
 * the hardware back key share one path that returns result 0 with an empty intent.
 */
package com.example.tpp01.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.tpp01.myapplication.utils.UpDataUtils;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.message.PushAgent;

/**
 * 地区: InformationActivity request 5. A tapped city is saved as the profile "address" through
 * UpDataUtils, which returns result 1 with "address"; back returns result 0.
 */
public class AddressActivity extends BaseActivity {

	@ViewInject(R.id.address_listView)
	ListView listView;

	String[] cities = {"北京", "上海", "长沙", "杭州", "南京", "苏州", "深圳", "成都"};

	UpDataUtils upDataUtils;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address);

		PushAgent.getInstance(this).onAppStart();

		ViewUtils.inject(this);

		upDataUtils = new UpDataUtils(this);

		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, cities));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes cities directly because the adapter was built from that same
				// array.
				UpDataUtils.baoCun("address", cities[position]);
			}
		});
	}

	public void back(View v) {
		Intent intent = new Intent();
		setResult(0, intent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press is handled (repeat count 0); held-key repeats fall through to the
		// default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			back(null);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
