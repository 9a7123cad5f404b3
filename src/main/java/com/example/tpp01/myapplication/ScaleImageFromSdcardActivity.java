package com.example.tpp01.myapplication;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ifangsoft.painimei.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;
import java.util.Map;

/**
 * 图片预览: shows the picture at extra "path" full-size. 发送 keeps the path in map under a new key
 * and returns result 21 with "selectPicture" = the chosen keys; SiXiActivity (request 20) looks
 * each key up in map and sends "[path]". Back returns result 0.
 */
public class ScaleImageFromSdcardActivity extends BaseActivity {

	public static Map<Integer, String> map = new HashMap<Integer, String>();

	@ViewInject(R.id.scale_img)
	ImageView img;

	String path;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scaleimagefromsdcard);
		ViewUtils.inject(this);
		path = getIntent().getStringExtra("path");
		img.setImageBitmap(BitmapFactory.decodeFile(path));
	}

	public void send(View v) {
		int key = map.size();
		map.put(key, path);
		Intent intent = new Intent();
		intent.putExtra("selectPicture", new String[] { String.valueOf(key) });
		setResult(21, intent);
		finish();
	}

	public void back(View v) {
		setResult(0);
		finish();
	}
}
