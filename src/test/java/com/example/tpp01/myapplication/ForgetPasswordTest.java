/*
 * Exercises password recovery from the login screen against the local API server, starting from an
 * account that signIn created with password secret1. The first test walks ForgetActivity,
 * YanActivity and SetPasswordActivity in turn, including the 60 second resend countdown. It then
 * checks on the login screen that the old password fails and the new one works. The second test
 * feeds each screen input it must refuse.
 */
package com.example.tpp01.myapplication;

import static com.example.tpp01.myapplication.RegisterLoginTest.click;
import static com.example.tpp01.myapplication.RegisterLoginTest.login;
import static com.example.tpp01.myapplication.RegisterLoginTest.says;
import static com.example.tpp01.myapplication.RegisterLoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.example.tpp01.myapplication.config.MyConfig;
import com.ifangsoft.painimei.R;

import org.junit.Test;

import java.time.Duration;

import apistub.Codes;

/** Job 9: forgotten password from the login screen: code (resend), new password, then log in with it. */
public class ForgetPasswordTest extends AppTestBase {

	@Test
	public void resetWithTheResentCodeThenOnlyTheNewPasswordLogsIn() {
		String mobile = signIn();
		RegisterActivity reg = RegisterLoginTest.loginScreen();
		click(reg, R.id.wang);
		ForgetActivity forget = next(reg, ForgetActivity.class);
		type(forget, R.id.for_number, mobile);
		says(() -> click(forget, R.id.for_next), "验证码已发送");
		YanActivity yan = next(forget, YanActivity.class);
		assertEquals("请输入手机号码" + mobile + "收到的短信验证", ((TextView) yan.findViewById(R.id.dit)).getText().toString());
		TextView resend = yan.findViewById(R.id.yan_dm);
		// Right after a code is sent, the resend button is disabled. Advancing the main looper's
		// clock by 60 seconds runs the countdown out without real waiting.
		assertFalse(resend.isEnabled());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertEquals("获取验证码", resend.getText().toString());
		says(() -> click(yan, R.id.yan_dm), "验证码已发送");
		assertEquals("重发(60)", resend.getText().toString());
		// The code is read from the server after the resend, so it is the one the second send
		// issued.
		String code = Codes.of(SERVER, mobile);
		// Builds a wrong code that still has six digits: code + 1, wrapped at 1000000 and zero
		// padded. So 123456 gives 123457, and 999999 gives 000000.
		type(yan, R.id.yan_number, String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
		says(() -> click(yan, R.id.yan_next), "验证码错误");
		type(yan, R.id.yan_number, code);
		click(yan, R.id.yan_next);
		// The code check answers on another thread; the next screen is looked for only after
		// YanActivity has finished.
		waitFor(yan::isFinishing);
		SetPasswordActivity set = next(yan, SetPasswordActivity.class);
		type(set, R.id.setpwd, "newpass1");
		type(set, R.id.setpwdtwo, "newpass1");
		says(() -> click(set, R.id.pwd_set), "密码设置成功");
		assertTrue(set.isFinishing());

		says(() -> login(reg, mobile, "secret1"), "密码错误");
		login(reg, mobile, "newpass1");
		waitFor(reg::isFinishing);
		assertTrue(post("/login", "name=" + mobile + "&pass=newpass1").contains(MyConfig.USERTOKEN));
	}

	@Test
	public void badNumberEmptyCodeAndUnequalShortOrEmptyPasswordsAreRefused() {
		ForgetActivity forget = open(ForgetActivity.class, new Intent()).get();
		// A ten digit number gets the refusal toast and starts no next screen.
		type(forget, R.id.for_number, "1380013800");
		says(() -> click(forget, R.id.for_next), "没有数据");
		assertNull(shadowOf(forget).getNextStartedActivity());

		YanActivity yan = open(YanActivity.class, new Intent().putExtra("number", "13800138000")).get();
		says(() -> click(yan, R.id.yan_next), "再去看下短信的验证码吧！");
		assertNull(shadowOf(yan).getNextStartedActivity());

		SetPasswordActivity set = open(SetPasswordActivity.class, new Intent().putExtra("number", "13800138000")).get();
		// Each row holds the first password, the second password and the expected toast. The
		// second row shows that a blank-only entry counts as empty and that emptiness is checked
		// before equality. The last row shows the six character minimum.
		String[][] cases = {{"", "", "密码不能为空"}, {"secret1", " ", "密码不能为空"}, {"secret1", "secret2", "密码输入不一致"},
				{"12345", "12345", "密码不能小于6位"}};
		for (String[] c : cases) {
			type(set, R.id.setpwd, c[0]);
			type(set, R.id.setpwdtwo, c[1]);
			says(() -> click(set, R.id.pwd_set), c[2]);
		}
		assertFalse(set.isFinishing());
	}
}
