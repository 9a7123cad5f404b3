package com.example.tpp01.myapplication;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ifangsoft.painimei.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.android.volley.RequestQueue;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.httpUtils.PxHttp;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import apistub.ApiServer;
import apistub.Codes;

/** Starts the API stand-in once, on 127.0.0.1 at the port of api.baseurl (set by the pom, read by MyConfig). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	/**
	 * Needs the api.baseurl system property; without it URI.create gets null and class
	 * initialisation fails, taking every subclass down with it. The server is started once per JVM
	 * and shared by all tests.
	 */
	protected static final ApiServer SERVER = ApiServer.start(java.net.URI.create(System.getProperty("api.baseurl")).getPort());

	/**
	 * A reply still on its way when a test ends is dropped with that test's looper, and Volley then holds back
	 * every later request to the same URL; so each test starts with a fresh queue, as each start of the app does.
	 */
	@Before
	public void freshRequestQueue() throws ReflectiveOperationException {
		// The field name must match PxHttp's; renaming it there makes every test fail here with
		// NoSuchFieldException.
		Field queue = PxHttp.class.getDeclaredField("mQueue");
		queue.setAccessible(true);
		// It is null before the first test. The old queue is stopped before it is dropped, so its
		// threads deliver nothing more.
		if (queue.get(null) != null) ((RequestQueue) queue.get(null)).stop();
		queue.set(null, null);
	}

	/** Runs the main looper until the condition holds (the app's requests answer on other threads). */
	protected static void waitFor(BooleanSupplier condition) {
		// 15 s of wall time in all; fail throws, which also ends the loop.
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) fail("timed out");
			// Replies arrive on Volley's threads and are posted to the main looper, so that looper
			// must be run between checks; the short sleep gives those threads time to post.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The text of the app's last toast (MyConfig.initToast shows it in its own view), or "" when none. */
	protected static String toast() {
		Toast t = ShadowToast.getLatestToast();
		if (t == null) return "";
		// A toast with its own view has no text for ShadowToast to return, so the text is read
		// from that view's message TextView.
		return t.getView() == null ? ShadowToast.getTextOfLatestToast() : ((TextView) t.getView().findViewById(R.id.message)).getText().toString();
	}

	/** Builds and shows the activity that the given one started last, as the system would. */
	protected static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent started = shadowOf(from).getNextStartedActivity();
		// The class name is compared so that starting the wrong screen fails here, not in a later
		// lookup; with no start the message reads "got null".
		if (started == null || !started.getComponent().getClassName().equals(type.getName()))
			fail("expected " + type.getSimpleName() + " but got " + started);
		return Robolectric.buildActivity(type, started).setup().get();
	}

	/** Drags a pull-to-refresh layout down (way 1) or up (way -1) as a finger does. */
	protected static void drag(View layout, int way) {
		// 8 events: DOWN at y 400, six MOVEs, then UP at i 7. Way 1 ends at y 750 and way -1 ends
		// at y 50, a 350 px drag either way.
		for (int i = 0; i < 8; i++)
			layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? MotionEvent.ACTION_DOWN : i < 7 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, 50, 400 + 50 * way * i, 0));
	}

	protected static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup();
	}

	/** The texts a user sees on the screen, in view order. */
	protected static String screenText(View v) {
		StringBuilder sb = new StringBuilder();
		collect(v, sb);
		return sb.toString();
	}

	private static void collect(View v, StringBuilder sb) {
		// A hidden or gone view skips its whole subtree, so text inside a hidden parent never
		// shows.
		if (v.getVisibility() != View.VISIBLE) return;
		// Empty texts are left out, and each kept text ends with " | ".
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			sb.append(((TextView) v).getText()).append(" | ");
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
	}

	/**
	 * Static and shared by every test class in the JVM; it keeps two sign-ins in the same
	 * millisecond apart.
	 */
	private static int accounts;

	/** Registers a fresh account on the stand-in and leaves it signed in as LoginFragment does. */
	protected static String signIn() {
		// Eight digits after 139: millis % 100000 * 100 is 0..9999900, the counter adds 0..99,
		// plus 10000000 gives 10000000..19999999. For example 12345 ms and counter 3 give
		// 13911234503.
		String mobile = "139" + (System.currentTimeMillis() % 100000 * 100 + accounts++ % 100 + 10000000);
		// doreg needs the code that getverify has just issued for this number, so this call must
		// come first.
		post("/login/getverify", "mobile=" + mobile + "&type=1");
		post("/login/doreg", "username=" + mobile + "&password=secret1&verify=" + Codes.of(SERVER, mobile));
		JSONObject r = JSON.parseObject(post("/login", "name=" + mobile + "&pass=secret1"));
		// These static fields and the prefs written below are what the screens under test read as
		// the signed-in user.
		MyConfig.USERTOKEN = r.getString("token");
		MyConfig.ID = r.getString("mid");
		MyConfig.DL = 1;
		// commit writes synchronously, so an activity built right after sees these values.
		RuntimeEnvironment.getApplication().getSharedPreferences("meinfo", 0).edit().putString("name", r.getString("truename"))
				.putString("nickname", r.getString("nickname")).putString("tle", r.getString("tel")).putString("mid", r.getString("mid")).commit();
		return mobile;
	}

	/** A form POST to the stand-in, as the app's requests reach it; returns the body. */
	protected static String post(String path, String form) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(SERVER.baseUrl() + path).openConnection();
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = c.getOutputStream()) {
				out.write(form.getBytes(StandardCharsets.UTF_8));
			}
			// HttpURLConnection throws on an error status, so a rejected request fails the test
			// here.
			try (InputStream in = c.getInputStream()) {
				return new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
