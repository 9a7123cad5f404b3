package com.example.tpp01.myapplication;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ifangsoft.painimei.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 拍照预览: SiXiActivity request 18 with "camera" = the saved JPEG path. 发送 returns result 19
 * with "imgUrl" = that path, which SiXiActivity sends as "[imgUrl]"; back returns result 0.
 */
public class CameraActivity extends BaseActivity {

	@ViewInject(R.id.camera_img)
	ImageView img;

	String path;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera);
		ViewUtils.inject(this);
		path = getIntent().getStringExtra("camera");
		// Decoded at full size. A missing or unreadable path leaves the image blank, because
		// decodeFile returns null.
		img.setImageBitmap(BitmapFactory.decodeFile(path));
	}

	/**
	 * Returns the path it was given. SiXiActivity sends the file itself.
	 */
	public void send(View v) {
		Intent intent = new Intent();
		intent.putExtra("imgUrl", path);
		setResult(19, intent);
		finish();
	}

	public void back(View v) {
		setResult(0);
		finish();
	}
}
