/*
 * Lets the user take a photo or pick one from the gallery, rewrites it as head.jpg in the cache
 * directory, and uploads that file. Both picker requests end in onActivityResult, which turns
 * either source into a Bitmap, writes it and calls upload; only the upload callback can close the
 * page with the success result. The hardware back key goes through back(), so leaving without a
 * successful upload reports result 0.
 */
package com.example.tpp01.myapplication;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;

import com.example.tpp01.myapplication.config.MyConfig;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 更换头像: InformationActivity request 1. The photo (camera thumbnail or gallery pick) is saved as
 * a JPEG and uploaded to HEADPIC as the multipart field "file"; on success the result carries
 * "boo"=1 so InformationActivity fetches the profile (with the new face) again.
 * Back returns result 0 with an empty intent.
 */
public class TouActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tou);
	}

	public void camera(View v) {
		startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
	}

	public void gallery(View v) {
		startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		// The file name is fixed, so each new photo overwrites the previous file before it is
		// uploaded.
		File file = new File(getCacheDir(), "head.jpg");
		try {
			// Request 1 reads the camera's "data" extra, a small thumbnail because no output URI
			// was given; request 2 decodes the picked content URI. A null bitmap from either
			// source throws on compress and is caught below.
			Bitmap bitmap = requestCode == 1 ? (Bitmap) data.getExtras().get("data")
					: BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
			FileOutputStream out = new FileOutputStream(file);
			// Saved as JPEG at quality 90, so any source format is re-encoded before upload.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
		} catch (Exception e) {
			MyConfig.initToast("图片读取失败", this);
			return;
		}
		// Reached only after the file is written; any read or write error has already returned
		// above with a toast.
		upload(file);
	}

	private void upload(File file) {
		RequestParams params = new RequestParams();
		// Passing a File makes the request multipart, with the field name "file".
		params.addBodyParameter("file", file);
		new HttpUtils().send(HttpRequest.HttpMethod.POST, String.format(MyConfig.HEADPIC, MyConfig.USERTOKEN), params,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						try {
							JSONObject object = new JSONObject(responseInfo.result);
							if (object.optInt("status") == 1) {
								Intent intent = new Intent();
								intent.putExtra("boo", 1);
								// The caller checks result code 1 together with "boo"=1. On any
								// failure the page stays open so the user can try again.
								setResult(1, intent);
								finish();
							} else {
								MyConfig.initToast(object.optString("message", "上传失败"), TouActivity.this);
							}
						} catch (Exception e) {
							MyConfig.initToast("上传失败", TouActivity.this);
						}
					}

					@Override
					public void onFailure(HttpException e, String s) {
						MyConfig.initToast("网络异常", TouActivity.this);
					}
				});
	}

	public void back(View v) {
		setResult(0, new Intent());
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			back(null);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
