/*
 * Drives the login and registration screen with Robolectric against the backend reached through
 * AppTestBase, checking views, toasts, shared preferences and MyConfig fields after each step.
 * Every test reaches RegisterActivity the way a user does: loginScreen clears the remembered
 * auto-login flag, builds a fresh MainActivity1 and taps the personal tab. The helpers type text
 * straight into views. For clicks and tab switches they also idle the main looper, so posted work
 * runs before the next assertion. says reads the toast count before it acts, so a toast left over
 * from an earlier step cannot satisfy its wait.
 */
package com.example.tpp01.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.view.TimeButton;
import com.ifangsoft.painimei.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.ProxySelector;

import apistub.Codes;

/** Job 8: the personal tab asks for a login; register with the SMS code, log in, auto-login remembered; input rules. */
public class RegisterLoginTest extends AppTestBase {

	@Test
	public void personalTabAsksForLoginThenRegisteringWithTheCodeSignsIn() {
		RegisterActivity reg = loginScreen();
		tab(reg, 1);
		assertEquals("注册", ((TextView) reg.findViewById(R.id.register_title)).getText().toString());
		String mobile = unregistered();
		type(reg, R.id.usernum, mobile);
		TimeButton send = reg.findViewById(R.id.send);
		send.performClick();
		// The button disables itself and starts its countdown as soon as it is tapped, before any
		// reply about the code arrives.
		assertFalse(send.isEnabled());
		assertEquals("重新获取(60)", send.getText().toString());
		waitFor(() -> "验证码发送中。。。。".equals(toast()));
		type(reg, R.id.password, "secret1");
		String code = Codes.of(SERVER, mobile);
		// Adding 1 modulo a million and padding to six digits gives a well-formed code that is
		// sure to differ from the real one; for example "999999" becomes "000000".
		type(reg, R.id.yan, String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
		says(() -> click(reg, R.id.enroll), "验证码错误"); // the chat account is made; the backend refuses
		type(reg, R.id.yan, code);
		click(reg, R.id.enroll);
		// The activity finishes before the profile arrives, so the nickname in "meinfo" is waited
		// for rather than asserted.
		waitFor(reg::isFinishing);
		SharedPreferences me = reg.getSharedPreferences("meinfo", 0), user = reg.getSharedPreferences("userInfo", 0);
		waitFor(() -> ("ATPP" + MyConfig.ID).equals(me.getString("nickname", "")));
		assertEquals(MyConfig.USERTOKEN, user.getString("AUTO_TOKEN", ""));
		assertEquals(MyConfig.ID, me.getString("mid", ""));
		// Logging in again with the same password returns the token the app already stored, which
		// shows registration created the account with that password.
		assertTrue(post("/login", "name=" + mobile + "&pass=secret1").contains(MyConfig.USERTOKEN));
		MainActivity1 main = next(reg, MainActivity1.class);
		TextView name = main.findViewById(R.id.user_name);
		waitFor(() -> name.getText().toString().equals("ATPP" + MyConfig.ID));
	}

	@Test
	public void loginSavesTheTokenAndIsRememberedOnlyWithAutoLogin() {
		String mobile = signIn();
		RegisterActivity reg = loginScreen();
		login(reg, mobile, "secret1");
		waitFor(reg::isFinishing);
		SharedPreferences user = reg.getSharedPreferences("userInfo", 0);
		String token = MyConfig.USERTOKEN;
		assertTrue(post("/login", "name=" + mobile + "&pass=secret1").contains(token));
		assertEquals(token, user.getString("AUTO_TOKEN", ""));
		assertTrue(user.getBoolean("AUTO_ISCHECK", false));
		next(reg, MainActivity1.class);

		String mid = MyConfig.ID;
		// Clearing the in-memory session means the next checks can only pass if the main screen
		// restores it from the saved token.
		MyConfig.USERTOKEN = MyConfig.ID = "";
		MainActivity1 main = personalTab();
		// No started activity means the personal tab opened without asking for a login.
		assertNull(shadowOf(main).getNextStartedActivity());
		assertEquals(token, MyConfig.USERTOKEN);
		assertEquals(mid, MyConfig.ID);

		reg = loginScreen();
		// Unchecking auto-login before logging in makes AUTO_ISCHECK false, so the next personal
		// tab starts the login screen again.
		click(reg, R.id.auto);
		login(reg, mobile, "secret1");
		waitFor(reg::isFinishing);
		assertFalse(user.getBoolean("AUTO_ISCHECK", true));
		next(personalTab(), RegisterActivity.class);
	}

	@Test
	public void badInputWrongPasswordAndMissingOrWrongCodeAreRefused() {
		String mobile = signIn(), fresh = unregistered();
		RegisterActivity reg = loginScreen();
		// Each row holds a mobile, a password and the toast expected for it; only the last row has
		// the right shape and reaches the password check.
		String[][] login = {{"", "secret1", "你自己电话也能输入错误？"}, {"12345678901", "secret1", "你自己电话也能输入错误？"},
				{mobile, "", "用手机可以找回密码哦！"}, {mobile, "12345", "用手机可以找回密码哦！"}, {mobile, "wrong12", "密码错误"}};
		for (String[] c : login)
			says(() -> login(reg, c[0], c[1]), c[2]);
		// None of the refused logins may leave the screen or turn auto-login on.
		assertNull(shadowOf(reg).getNextStartedActivity());
		assertFalse(reg.getSharedPreferences("userInfo", 0).getBoolean("AUTO_ISCHECK", true));

		tab(reg, 1);
		type(reg, R.id.usernum, "1234567890");
		says(() -> click(reg, R.id.send), "认真点输入嘛");
		// The 10-digit number is refused before a code is requested, so the server holds no code
		// for it.
		assertNull(Codes.of(SERVER, "1234567890"));
		// Each row holds a mobile, a password, a code and the expected toast; the rows are applied
		// in order to the same screen, and every field is set again each time.
		String[][] enroll = {{"", "secret1", "1", "密码很重要哦！"}, {"1234567890", "secret1", "1", "认真点输入嘛"},
				{fresh, "12345", "1", "密码很重要哦！"}, {fresh, "secret1", "", "再去看下短信的验证码吧！"}, {fresh, "secret1", "000000", "验证码错误"}};
		for (String[] c : enroll)
			says(() -> {
				type(reg, R.id.usernum, c[0]);
				type(reg, R.id.password, c[1]);
				type(reg, R.id.yan, c[2]);
				click(reg, R.id.enroll);
			}, c[3]);
		// None of the refused registrations created the account.
		assertTrue(post("/login", "name=" + fresh + "&pass=secret1").contains("用户不存在"));
		assertFalse(reg.isFinishing());
	}

	@Test
	public void aRegistrationTheNetworkDropsSaysSoAndOneLeftWhileTheChatAccountIsMadeStillGoesToTheBackend() {
		RegisterActivity reg = loginScreen();
		tab(reg, 1);
		String mobile = unregistered();
		post("/login/getverify", "mobile=" + mobile + "&type=1");
		type(reg, R.id.usernum, mobile);
		type(reg, R.id.password, "secret1");
		type(reg, R.id.yan, Codes.of(SERVER, mobile));
		ProxySelector given = ProxySelector.getDefault();
		// Restoring the previous selector in finally keeps the following steps able to reach the
		// server.
		ProxySelector.setDefault(ProxySelector.of(new InetSocketAddress("127.0.0.1", 1))); // no request gets through
		try {
			says(() -> click(reg, R.id.enroll), "网络异常");
		} finally {
			ProxySelector.setDefault(given);
		}

		// A second screen is opened directly with an empty intent rather than through the main
		// screen.
		ActivityController<RegisterActivity> left = open(RegisterActivity.class, new Intent());
		tab(left.get(), 1);
		type(left.get(), R.id.usernum, unregistered());
		type(left.get(), R.id.password, "secret1");
		type(left.get(), R.id.yan, "123456"); // no code was asked for
		// The screen is finished and destroyed while the chat manager's monitor is held. The later
		// toast shows that the backend request was still sent after the screen was gone.
		synchronized (EMChatManager.getInstance()) { // the chat server is still making the account
			click(left.get(), R.id.enroll);
			left.get().finish();
			left.pause().stop().destroy();
		}
		waitFor(() -> "验证码错误".equals(toast()));
	}

	/** Signed out, as a fresh start leaves it; the personal tab of the main screen starts the login screen. */
	static RegisterActivity loginScreen() {
		// commit writes synchronously, so the flag is stored before MainActivity1 reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).edit().putBoolean("AUTO_ISCHECK", false).commit();
		MainActivity1 main = personalTab();
		// The home tab stays checked, so the tap opened the login screen instead of switching
		// tabs.
		assertTrue(((RadioButton) main.findViewById(R.id.home)).isChecked());
		return next(main, RegisterActivity.class);
	}

	/** A fresh main screen (home tab, so MyConfig.DL is reset) with the personal tab tapped. */
	static MainActivity1 personalTab() {
		MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
		click(main, R.id.main_my);
		return main;
	}

	/** Runs the action and waits for a new toast with the text. */
	static void says(Runnable action, String text) {
		int shown = ShadowToast.shownToastCount();
		action.run();
		waitFor(() -> ShadowToast.shownToastCount() > shown && text.equals(toast()));
	}

	private static String unregistered() {
		// "137" plus eight digits taken from nanoTime gives an 11-digit mobile; floorMod keeps it
		// non-negative. For example, 123456789012 gives "13756789012". Values usually differ
		// between calls, but this is not guaranteed.
		return "137" + String.format("%08d", Math.floorMod(System.nanoTime(), 100000000L));
	}

	static void login(Activity a, String mobile, String pass) {
		type(a, R.id.number, mobile);
		type(a, R.id.pass, pass);
		click(a, R.id.login);
	}

	static void tab(RegisterActivity reg, int i) {
		((RadioGroup) reg.findViewById(R.id.register)).getChildAt(i).performClick();
		// Idling lets the tab change redraw the form before fields are typed into it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
