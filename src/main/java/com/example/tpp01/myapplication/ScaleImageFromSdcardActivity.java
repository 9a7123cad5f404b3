package com.example.tpp01.myapplication;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.ifangsoft.painimei.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 图片预览: shows a picture picked from the gallery full-size. 发送 keeps its path in map under a new key
 * and returns result 21 with "selectPicture" = the chosen keys; SiXiActivity (request 20) looks
 * each key up in map and sends "[path]". Back returns result 0.
 */
public class ScaleImageFromSdcardActivity extends BaseActivity {

	/**
	 * Static, so the keys outlive this activity for SiXiActivity's lookup. Entries are never
	 * removed here.
	 */
	public static Map<Integer, String> map = new HashMap<Integer, String>();

	@ViewInject(R.id.scale_img)
	ImageView img;

	String path;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scaleimagefromsdcard);
		ViewUtils.inject(this);
		// The picker opens at once. This page only previews and sends what it returns.
		startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);// 从相册选择
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelling the picker closes this page too, without setting a result.
		if (resultCode != RESULT_OK || data == null) {
			finish();
			return;
		}
		try {
			// A timestamped name gives each pick its own file in the cache.
			File file = new File(getCacheDir(), System.currentTimeMillis() + ".jpg");
			InputStream in = getContentResolver().openInputStream(data.getData());
			FileOutputStream out = new FileOutputStream(file);
			byte[] buf = new byte[8192];
			// read returns -1 at the end of the stream, which stops the copy.
			for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
			in.close();
			out.close();
			path = file.getPath();
			img.setImageBitmap(BitmapFactory.decodeFile(path));
		} catch (IOException e) {
			finish();
		}
	}

	public void send(View v) {
		// Key = current size, so keys run 0, 1, 2… for as long as nothing is removed.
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
