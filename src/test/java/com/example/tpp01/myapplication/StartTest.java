/*
 * Runs the launcher twice in one test. On the first run SplashActivity leads to the guide; moving
 * the pager to index 3 opens MainActivity1 and stores "false" under guide_activity in my_pref. On
 * the second run the flag sends the launcher through QiActivity instead, so the two halves must
 * run in this order. The main looper is advanced by fixed durations so that the timed screen
 * changes fire.
 */
package com.example.tpp01.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.ifangsoft.painimei.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** Job 1: the launcher shows the guide on the first run, then the main screen with the home tab. */
public class StartTest extends AppTestBase {

	@Test
	public void firstRunShowsGuideThenLaterRunsGoThroughQiToMain() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(screenText(splash.getWindow().getDecorView()).contains("拍你媚"));
		YinActivity guide = next(splash, YinActivity.class);
		ViewPager pager = (ViewPager) guide.findViewById(R.id.pager);
		// Moving the pager to index 3 is what starts MainActivity1 here.
		pager.setCurrentItem(3);
		shadowOf(Looper.getMainLooper()).idle();
		next(guide, MainActivity1.class);
		assertEquals("false", guide.getSharedPreferences("my_pref", Context.MODE_PRIVATE).getString("guide_activity", ""));

		splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		QiActivity qi = next(splash, QiActivity.class);
		// Five seconds of looper time lets QiActivity's timed move to the main screen run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		MainActivity1 main = next(qi, MainActivity1.class);
		ViewPager banner = (ViewPager) main.findViewById(R.id.home_viewpager);
		waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() > 0);
		String screen = screenText(main.getWindow().getDecorView());
		System.out.println("Screen: " + main.getClass().getSimpleName() + ": " + screen + "banner pages: " + banner.getAdapter().getCount());
		assertEquals(3, banner.getAdapter().getCount());
		assertTrue(screen, screen.startsWith("拍你媚 | 首页 | 我的 | 更多"));
		main.findViewById(R.id.main_my).performClick();
		next(main, RegisterActivity.class);
		// The main screen's title is unchanged after the personal tab starts the login screen.
		assertEquals("拍你媚", ((TextView) main.findViewById(R.id.title)).getText().toString());
	}
}
