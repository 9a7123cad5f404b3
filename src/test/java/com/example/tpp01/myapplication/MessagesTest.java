/*
 * Tests the personal tab's message screens against the local API server using two accounts from
 * signIn: the first becomes the other side and the second stays signed in. Messages are placed on
 * the server by direct posts; NewsActivity then lists the conversations, and SiXiActivity shows
 * and sends them. Rebuilding SiXiActivity from the same intent shows what it kept locally, while
 * chats reads the other side's list on the server to see what arrived. news opens the message
 * screen through the main activity, with the saved login the app reads at start.
 */
package com.example.tpp01.myapplication;

import static com.example.tpp01.myapplication.OrdersTest.click;
import static com.example.tpp01.myapplication.OrdersTest.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.tpp01.myapplication.chat.ChatMsgEntity;
import com.example.tpp01.myapplication.config.MyConfig;
import com.ifangsoft.painimei.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Job 13: messages from the personal tab, a conversation kept in MessageDB, text with faces and a picture sent. */
public class MessagesTest extends AppTestBase {

	@Test
	public void conversationIsKeptAndTextFacesAndPictureReachTheOtherSide() throws IOException {
		signIn();
		// The first account's token is kept here, because the second signIn overwrites
		// MyConfig.USERTOKEN.
		String otherToken = MyConfig.USERTOKEN;
		signIn();
		// Posted with the other side's token to the current user's mid, so it arrives as an
		// incoming message.
		post("/message/sendMessage/token/" + otherToken + "/mid/" + MyConfig.ID, "msg=你好，想约拍[微笑]");
		NewsActivity news = news();
		ListView users = news.findViewById(R.id.news_user), system = news.findViewById(R.id.news_system);
		// The user list holds the system conversation in row 0 and the new contact in row 1.
		waitFor(() -> users.getAdapter().getCount() == 2 && system.getAdapter().getCount() == 1);
		assertTrue(screenText(row(system, 0)).contains("欢迎加入拍你媚"));
		String contact = ((TextView) row(users, 1).findViewById(R.id.new_name)).getText().toString();
		assertTrue(screenText(row(users, 1)).contains("你好，想约拍[微笑]"));

		users.performItemClick(row(users, 1), 1, 1);
		IntentForResult chatStart = shadowOf(news).getNextStartedActivityForResult();
		SiXiActivity chat = Robolectric.buildActivity(SiXiActivity.class, chatStart.intent).setup().get();
		assertEquals(contact, ((TextView) chat.findViewById(R.id.chat_contact_name)).getText().toString());
		EditText input = chat.findViewById(R.id.et_sendmessage);
		// Sending with an empty input adds no row, so the list still holds only the incoming
		// message.
		click(chat, "发送");
		assertEquals(1, ((ListView) chat.findViewById(R.id.listview)).getAdapter().getCount());

		input.setText("好的");
		// Putting the cursor after the two characters makes the face code land at their end.
		input.setSelection(2);
		chat.findViewById(R.id.btn_face).performClick();
		View faces = chat.findViewById(R.id.ll_facechoose);
		assertEquals(View.VISIBLE, faces.getVisibility());
		GridView grid = (GridView) ((ViewGroup) faces).getChildAt(0);
		// Face 14 of the grid inserts the code [赞] at the cursor.
		grid.performItemClick(null, 14, 14);
		assertEquals("好的[赞]", input.getText().toString());
		click(chat, "发送");
		waitFor(() -> chats(otherToken).contains("好的[赞]"));

		// A second SiXiActivity built from the same intent shows both messages. It shows the
		// bracketed face codes as the characters in the escapes, while the server keeps the codes
		// themselves.
		SiXiActivity again = Robolectric.buildActivity(SiXiActivity.class, chatStart.intent).setup().get();
		ListView lv = again.findViewById(R.id.listview);
		assertEquals(2, lv.getAdapter().getCount());
		String shown = screenText(row(lv, 0)) + screenText(row(lv, 1));
		assertTrue(shown, shown.contains("你好，想约拍\uD83D\uDE0A") && shown.contains("好的\uD83D\uDC4D"));

		click(again, "图片");
		IntentForResult pick = shadowOf(again).getNextStartedActivityForResult();
		// The picture button starts the picker with request 20, and the picker in turn asks the
		// gallery with ACTION_PICK.
		assertEquals(20, pick.requestCode);
		ScaleImageFromSdcardActivity picker = Robolectric.buildActivity(ScaleImageFromSdcardActivity.class, pick.intent).setup().get();
		IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
		Uri picture = Uri.parse("content://media/external/images/media/7");
		byte[] bytes = "jpeg bytes of the picked picture".getBytes();
		// The content resolver is given bytes for the chosen URI, so the picker can read the
		// picture without a real gallery.
		shadowOf(picker.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(bytes));
		shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picture));
		click(picker, "发送");
		// The picker answers with 21, and that result is handed to the conversation. The other
		// side then receives the path of picker.path in brackets, and that file holds the picked
		// bytes.
		assertEquals(21, shadowOf(picker).getResultCode());
		shadowOf(again).receiveResult(pick.intent, 21, shadowOf(picker).getResultIntent());
		waitFor(() -> chats(otherToken).contains("[" + picker.path + "]"));
		assertArrayEquals(bytes, Files.readAllBytes(Paths.get(picker.path)));
		// The picture message becomes the third row.
		assertEquals(3, lv.getAdapter().getCount());

	}

	@Test
	public void aLastMessageTheUserSentElsewhereShowsOnTheUsersSide() {
		signIn();
		// The first account's mid is kept, and the message is then posted with the second
		// account's own token, so the signed-in user is its sender.
		String otherMid = MyConfig.ID;
		signIn();
		post("/message/sendMessage/token/" + MyConfig.USERTOKEN + "/mid/" + otherMid, "msg=明天见");
		NewsActivity news = news();
		ListView users = news.findViewById(R.id.news_user);
		waitFor(() -> users.getAdapter().getCount() == 2);
		users.performItemClick(row(users, 1), 1, 1);
		SiXiActivity chat = Robolectric.buildActivity(SiXiActivity.class, shadowOf(news).getNextStartedActivityForResult().intent).setup().get();
		ListAdapter shown = ((ListView) chat.findViewById(R.id.listview)).getAdapter();
		assertEquals(1, shown.getCount());
		// The single row has message type false, which is the value this test expects for the
		// signed-in user's own message.
		assertFalse(((ChatMsgEntity) shown.getItem(0)).getMsgType());
	}

	@Test
	public void systemConversationShowsTheLatestNoticeAndCannotBeAnswered() {
		signIn();
		NewsActivity news = news();
		ListView users = news.findViewById(R.id.news_user);
		// A fresh account has only the system conversation.
		waitFor(() -> users.getAdapter().getCount() == 1);
		assertEquals("系统消息", ((TextView) row(users, 0).findViewById(R.id.new_name)).getText().toString());
		users.performItemClick(row(users, 0), 0, 0);
		SiXiActivity chat = next(news, SiXiActivity.class);
		assertEquals("系统消息", ((TextView) chat.findViewById(R.id.chat_contact_name)).getText().toString());
		// The input bar is hidden, so the system conversation cannot be answered.
		assertEquals(View.GONE, chat.findViewById(R.id.rl_bottom).getVisibility());
		assertTrue(screenText(row((ListView) chat.findViewById(R.id.listview), 0)).contains("欢迎加入拍你媚"));
	}

	/** 我的消息 (row 5 of the personal tab's list) for the signed-in user, remembered as LoginFragment leaves it. */
	private static NewsActivity news() {
		// Stores the login in the "userInfo" preferences so that the main activity starts signed
		// in with the current token.
		RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).edit().putBoolean("AUTO_ISCHECK", true)
				.putString("AUTO_TOKEN", MyConfig.USERTOKEN).commit();
		MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
		main.findViewById(R.id.main_my).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ListView menu = main.findViewById(R.id.my_listView);
		// Row 5 of the personal menu opens the message list, and next builds that list from the
		// started intent.
		menu.performItemClick(row(menu, 5), 5, 5);
		return next(main, NewsActivity.class);
	}

	/** The other side's conversation list on the stand-in. */
	private static String chats(String token) {
		// Posts to the message list path with the given token and returns the raw reply, which the
		// tests search for the text they sent.
		return post("/message/lists/token/" + token, "");
	}
}
