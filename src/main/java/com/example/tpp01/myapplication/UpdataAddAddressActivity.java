package com.example.tpp01.myapplication;

import android.os.Bundle;

import com.example.tpp01.myapplication.config.MyConfig;

/**
 * 修改收货地址: ShouHuoActivity row tap, request 3, extras "name", "address" ("city-qu-detail"),
 * "tel", "id". Same form as AddAddressActivity, saved to UPADDRESS for that id; result 3 reloads.
 */
public class UpdataAddAddressActivity extends AddAddressActivity {

	String id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// valueOf on the raw extra accepts either a number or a string id.
		id = String.valueOf(getIntent().getExtras().get("id"));
		name_et.setText(getIntent().getStringExtra("name"));
		tel_et.setText(getIntent().getStringExtra("tel"));
		// Limit 3 keeps any "-" in the detail: "北京-朝阳-A-1" gives 北京, 朝阳, A-1. Fewer parts put the
		// whole address in the detail field.
		String[] parts = getIntent().getStringExtra("address").split("-", 3);
		if (parts.length == 3) {
			city = parts[0];
			qu = parts[1];
			diqu_tv.setText(city + " " + qu);
			xx_et.setText(parts[2]);
		} else {
			xx_et.setText(getIntent().getStringExtra("address"));
		}
	}

	@Override
	String url() {
		return String.format(MyConfig.UPADDRESS, MyConfig.USERTOKEN, id);
	}
}
