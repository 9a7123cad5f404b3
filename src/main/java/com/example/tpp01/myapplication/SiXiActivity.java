/*
 * Shows a one-to-one chat with a single contact and sends new text and picture messages to that
 * contact. init reads the contact from the launching intent, which carries either a NewsTwo
 * message (when "jm" is "new") or a Phtographer. A NewsTwo message is stored in MessageDB unless a
 * message with the same date is already stored. init then loads that contact's stored history into
 * mDataArrays, which ChatMsgAdapter displays. Outgoing messages come from the send button, the
 * camera flow (request 17, then CameraActivity with request 18) or the picture picker (request
 * 20), and all of them go through sendMessage. That method shows the row at once and updates its
 * status from the server reply.
 */
package com.example.tpp01.myapplication;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.tpp01.myapplication.chat.ChatMsgAdapter;
import com.example.tpp01.myapplication.chat.ChatMsgEntity;
import com.example.tpp01.myapplication.chat.FaceRelativeLayout;
import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.entity.NewsTwo;
import com.example.tpp01.myapplication.entity.Phtographer;
import com.example.tpp01.myapplication.msgDB.MessageDB;
import com.example.tpp01.myapplication.po.MemberInfo;
import com.example.tpp01.myapplication.po.MessageInfo;
import com.example.tpp01.myapplication.utils.Utils;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@SuppressLint("ShowToast")
public class SiXiActivity extends BaseActivity {
	/**
	 * Created in init; sendMessage issues every POST through it.
	 */
	HttpUtils httpUtils;
	SharedPreferences preferences;
	private final String PREFERENCES_NAME = "cloudTeam_userinfo";
	/**
	 * Rows handed to ChatMsgAdapter; sendMessage appends here and its callbacks find a message's
	 * row again with indexOf.
	 */
	private List<ChatMsgEntity> mDataArrays = new ArrayList<ChatMsgEntity>();
	private List<ChatMsgEntity> unSendmDataArrays = new ArrayList<ChatMsgEntity>();
	private List<MessageInfo> msgInfo = new ArrayList<MessageInfo>();
	EditText et_sendmessage;// 发送消息框
	RelativeLayout ll_facechoose;// 表情界面布局
	ImageView btn_face;// 表情按钮
	private MessageDB messageDB;// 聊天信息数据库操作类
	TextView msgHint;// 给用户的提示信息布局
	/**
	 * Stays null unless a hint thread is assigned; onDestroy interrupts it only when it is
	 * non-null and still alive.
	 */
	closeHintThread hintThread = null;
	private RelativeLayout re;
	Context context = this;
	TextView contact_name;
	MemberInfo memberInfo;
	private String face = "";
	private ListView mListView;
	private ChatMsgAdapter mAdapter;
	InputMethodManager imm;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because a window feature cannot be requested once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sixin);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// Created before init because init both reads and writes stored messages.
		messageDB = new MessageDB(this);
		init();

	}

	@SuppressLint("NewApi")
	private void init() {
		httpUtils = new HttpUtils();
		// Replaces the shared static handler so its messages reach this screen's views. Code 1
		// hides the keyboard for the focused view, and code 4 hides msgHint.
		Utils.handlerInput = new Handler() {
			@SuppressLint("NewApi")
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 1) {
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				} else if (msg.what == 4) {
					msgHint.setVisibility(View.GONE);
				}
			}
		};
		// Assigned after the handler is built; that is enough because the handler only reads imm
		// when a message arrives.
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		et_sendmessage = (EditText) findViewById(R.id.et_sendmessage);
		mListView = (ListView) findViewById(R.id.listview);
		ll_facechoose = (RelativeLayout) findViewById(R.id.ll_facechoose);
		btn_face = (ImageView) findViewById(R.id.btn_face);
		msgHint = (TextView) findViewById(R.id.msgHint);
		contact_name = (TextView) findViewById(R.id.chat_contact_name);
		re = (RelativeLayout) findViewById(R.id.rl_bottom);
		Intent intent = getIntent();
		memberInfo = new MemberInfo();
		ChatMsgEntity chatMsgEntity = new ChatMsgEntity();
		// The "jm" extra picks how to read the "duix" extra: "new" means a NewsTwo message, any
		// other value means a Phtographer.
		if (intent.getStringExtra("jm").equals("new")) {
			NewsTwo newsTwo = (NewsTwo) intent.getSerializableExtra("duix");
			// Times containing slashes are kept as text with the slashes turned into dashes.
			// Otherwise the time is parsed as Unix seconds and multiplied by 1000 for Date, so 60
			// becomes 60000 ms.
			if (newsTwo.getTime().contains("/")) {
				String d = newsTwo.getTime().replace("/", "-");
				chatMsgEntity.setDate(d);
			} else {
				// The "HH" pattern is the 24-hour clock, so 14:05 is written as "14:05".
				String date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(newsTwo.getTime()) * 1000));
				chatMsgEntity.setDate(date);
			}


			memberInfo.setNickname(newsTwo.getName());
			memberInfo.setThumb(newsTwo.getImageurl());
			chatMsgEntity.setName(memberInfo.getNickname());
			chatMsgEntity.setStatus("成功");
			chatMsgEntity.setText(newsTwo.getCount());
			// If the sender is the logged-in user (MyConfig.ID), the contact is to_uid and the
			// message is flagged as outgoing (msgType false, as in sendMessage). Otherwise the
			// sender is the contact and the flag is true.
			if (newsTwo.getUid().equals(MyConfig.ID)) {
				memberInfo.setUid(newsTwo.getTo_uid());
				chatMsgEntity.setId(Integer.parseInt(newsTwo.getTo_uid()));
				chatMsgEntity.setMsgType(false);
			} else {
				memberInfo.setUid(newsTwo.getUid());
				chatMsgEntity.setId(Integer.parseInt(newsTwo.getUid()));
				chatMsgEntity.setMsgType(true);
			}
			face = newsTwo.getFace();
			// i counts stored messages with exactly the same date string, and the message is saved
			// only when i stays 0, so opening the same message twice stores it once.
			List<ChatMsgEntity> list = messageDB.getMsg(chatMsgEntity.getId());
			if (list.size() > 0) {
				int i = 0;
				for (ChatMsgEntity msg : list) {
					if (chatMsgEntity.getDate().equals(msg.getDate())) {
						i++;
					}
				}
				if (i == 0) {
					messageDB.saveMsg(chatMsgEntity.getId(), chatMsgEntity);
				}
			} else {
				messageDB.saveMsg(chatMsgEntity.getId(), chatMsgEntity);
			}

		} else {
			Phtographer phtographer = (Phtographer) intent.getSerializableExtra("duix");
			memberInfo.setNickname(phtographer.getTruename());
			chatMsgEntity.setName(memberInfo.getNickname());
			chatMsgEntity.setId(Integer.parseInt(phtographer.getMid()));
			memberInfo.setUid(phtographer.getMid());
			face = phtographer.getFace();
		}
		// History is read again after the possible save above so the new message is included;
		// entries with an empty name are left out of the display list.
		List<ChatMsgEntity> list = messageDB.getMsg(chatMsgEntity.getId());
		if (list.size() > 0)
			for (ChatMsgEntity msg : list) {
				if (!msg.getName().isEmpty() && !msg.getName().equals(""))
					mDataArrays.add(msg);
			}
		// For the "系统消息" contact the bottom input bar is hidden, so nothing can be sent from this
		// screen.
		if (memberInfo.getNickname().equals("系统消息")) {
			re.setVisibility(View.GONE);
		}
		contact_name.setText(memberInfo.getNickname());
		mAdapter = new ChatMsgAdapter(this, mDataArrays, face);
		mListView.setAdapter(mAdapter);
		// Jumps to the last row so the newest message is visible.
		mListView.setSelection(mListView.getCount() - 1);
	}

	public void btnClick(View v) {
		switch (v.getId()) {
		case R.id.chatView:
			// Goes through handler code 1 rather than calling imm directly.
			Utils.handlerInput.sendEmptyMessage(1);
			break;
		case R.id.btn_camera:
			// Request code 17 is matched in onActivityResult to save the returned thumbnail.
			startActivityForResult(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), 17);
			break;
		case R.id.btn_picture:
			startActivityForResult(new Intent(this, ScaleImageFromSdcardActivity.class), 20);
			break;
		case R.id.btn_send:// 发送按钮事件
			String sendMsg = et_sendmessage.getText().toString();
			// Empty text is ignored, so sendMessage receives non-empty text from here.
			if (sendMsg.length() > 0) {
				sendMessage("0", sendMsg, true);
			}
			break;
		}
	}

	/**
	 * 返回按钮
	 * 
	 * @param v
	 */
	public void back(View v) {
		Intent intent = new Intent(context, NewsActivity.class);
		// Hands result code 0 back to the caller.
		setResult(0, intent);
		finish();
		// finish only schedules the close, so this line still runs and clears Utils.CHAT_UID.
		Utils.CHAT_UID = "";
	}
	public int clickPosition = -1;// 当前点击的消息记录position
	/**
	 * 拍照后返回的数据压缩处理
	 */
	@SuppressLint("NewApi")
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The camera result holds a thumbnail Bitmap in the "data" extra. It is written as a JPEG
		// at quality 100 under /sdcard/cloudteam/, named from a yyyyMMdd_HHmmss timestamp plus
		// ".jpg", and its path is passed to CameraActivity.
		if (requestCode == 17 && resultCode == Activity.RESULT_OK && null != data) {
			String sdState = Environment.getExternalStorageState();// 获取内存卡状态
			if (!sdState.equals(Environment.MEDIA_MOUNTED)) {
				MyConfig.initToast("未找到SDK", SiXiActivity.this);
			} else {
				DateFormat df = new DateFormat();
				String name = df.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
				// 将调用的照相机返回的数据进行处理
				Bundle bundle = data.getExtras();
				Bitmap thumbnailBitmap = (Bitmap) bundle.get("data");
				FileOutputStream out = null;
				File file = new File("/sdcard/cloudteam/");
				if (!file.exists())
					file.mkdirs();
				String fileName = file.getPath() + "/" + name;
				try {
					out = new FileOutputStream(fileName);
					thumbnailBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					// If the file cannot be opened, the method returns before CameraActivity
					// starts; the finally block still runs and skips the close because out is
					// null.
					return;
				} finally {
					try {
						if (out != null) {
							out.flush();
							out.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				Intent intent = new Intent(this, CameraActivity.class);
				intent.putExtra("camera", fileName);
				startActivityForResult(intent, 18);
			}
		} else if (requestCode == 18 && resultCode == 19) {
			Bundle bundle = data.getExtras();
			// 获取拍照的图片的路径
			Object object = bundle.get("imgUrl");
			if (object.toString().length() > 0) {
				sendMessage("0", "[" + object.toString() + "]", true);
			}
		} else if (requestCode == 20 && resultCode == 21) {
			List<String> cloudTeam_PicturesUrl = new ArrayList<String>();
			Bundle bundle = data.getExtras();
			Object[] cloudTeam_Pictures = (Object[]) bundle.get("selectPicture");
			for (int i = 0; i < cloudTeam_Pictures.length; i++) {
				int key = Integer.parseInt(cloudTeam_Pictures[i].toString());
				String bmpUrl = ScaleImageFromSdcardActivity.map.get(key);
				cloudTeam_PicturesUrl.add(bmpUrl);
				sendMessage("0", "[" + bmpUrl + "]", true);
			}
		} else if (requestCode == 1001 && resultCode == 10001) {
			Bundle bundle = data.getExtras();
			String file_path = bundle.getString("filePath");

		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			FaceRelativeLayout layout = (FaceRelativeLayout) findViewById(R.id.FaceRelativeLayout);
			// When hideFaceView returns true the screen closes with result 0, as in back(), but
			// Utils.CHAT_UID is left unchanged. When it returns false the key falls through to the
			// default handling.
			if (layout.hideFaceView()) {
				Intent intent = new Intent(context, NewsActivity.class);
				setResult(0, intent);
				finish();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@SuppressLint("NewApi")
	public void sendMessage(final String id, String sendMsg, boolean isNew) {
		final MessageInfo msg = new MessageInfo();
		msg.setMsg_content(sendMsg);
		msg.setMsg_acceptTime(Utils.getNowDate());
		final ChatMsgEntity entity = new ChatMsgEntity();
		if (sendMsg.length() > 0) {
			// The entity is keyed by the contact's uid, so it is stored under the same id that
			// init reads history from.
			entity.setId(Integer.parseInt(memberInfo.getUid()));
			entity.setDate(Utils.getNowDate());
			entity.setMsgType(false);
			entity.setText(sendMsg);
			entity.setStatus("0");
			entity.setName(memberInfo.getNickname());
			if (isNew) {
				mDataArrays.add(entity);
			}
			mAdapter.notifyDataSetChanged();
			et_sendmessage.setText("");
			mListView.setSelection(mListView.getCount() - 1);
		}
		RequestParams rp = new RequestParams();
		rp.addBodyParameter("msg", sendMsg);
		// The URL is filled from the MyConfig.SENDMEG template with the user token and the
		// recipient uid, and the text goes in the "msg" body field.
		String url = String.format(MyConfig.SENDMEG, MyConfig.USERTOKEN, memberInfo.getUid());
		httpUtils.send(HttpRequest.HttpMethod.POST, url, rp, new RequestCallBack<String>() {
			@Override
			public void onLoading(long total, long current, boolean isUploading) {
				super.onLoading(total, current, isUploading);
			}
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String result = responseInfo.result;
				// The message is written to MessageDB only after the server accepts it.
				messageDB.saveMsg(entity.getId(), entity);
				// The status update targets this message's own row, even if another message was
				// added before this reply arrives.
				mAdapter.updataMsg(mDataArrays.indexOf(entity), "成功");

			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// "00" marks this message's row as failed; the message is not saved locally in
				// this case.
				mAdapter.updataMsg(mDataArrays.indexOf(entity), "00");
			}
		});
	}

	/** 给用户提示关键的信息 **/
	class closeHintThread extends Thread {
		/**
		 * Waits 3 s, then posts code 4 so msgHint is hidden on the handler's thread. If
		 * interrupted during the wait, it posts nothing and the hint stays.
		 */
		public void run() {
			super.run();
			try {
				sleep(3000);
				Utils.handlerInput.sendEmptyMessage(4);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	protected void onDestroy() {
		// Stops a pending hint thread so it does not post code 4 after the screen is destroyed.
		if (hintThread != null && hintThread.isAlive())
			hintThread.interrupt();
		super.onDestroy();
	}
}
