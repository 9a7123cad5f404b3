/*
 * Drives the home screen, and the category screen its tiles open inside MainActivity1, reading
 * rows straight from list adapters while the local API server supplies the data. The helpers build
 * on each other: choose opens a filter bar's pop-up and taps a row, and pick wraps it with waits
 * for a non-empty list. pull scrolls a list to one end, drags its pull-to-refresh layout and waits
 * for a given condition. Replies arrive on other threads, so steps wait on the main looper and
 * advance its clock for delayed UI work.
 */
package com.example.tpp01.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ifangsoft.painimei.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Job 2: home banner and tiles -> ClassIfication (works / photographers), pop-up filters, load-more pages, back home. */
public class HomeBrowseTest extends AppTestBase {

	@Test
	public void tileOpensWorksAndPhotographersAndTheBackKeyReturnsHome() {
		MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
		ViewPager banner = main.findViewById(R.id.home_viewpager);
		// The banner gets its adapter only after the home data has come back.
		waitFor(() -> banner.getAdapter() != null);
		ViewGroup dots = main.findViewById(R.id.ll);
		// The dot of the shown page is disabled and the others are enabled, so showing page 1
		// leaves dot 0 enabled and dot 1 disabled.
		banner.setCurrentItem(1);
		assertTrue(dots.getChildAt(0).isEnabled());
		assertFalse(dots.getChildAt(1).isEnabled());

		main.findViewById(R.id.hunshasheying).performClick();
		idle();
		AbsListView works = main.findViewById(R.id.port_gridView);
		waitFor(() -> count(works) > 0);
		// column joins each row's texts with a space, so two works with three views each give six
		// items and a trailing space.
		assertEquals("浪漫韩式婚纱套系 林晓 ￥2999 经典教堂婚纱 林晓 ￥4599 ", column(works, R.id.col_name, R.id.col_user_name, R.id.col_pia));
		assertEquals(View.GONE, main.findViewById(R.id.linearLayout).getVisibility());

		((RadioGroup) main.findViewById(R.id.cla_show)).getChildAt(1).performClick();
		idle();
		AbsListView photographers = main.findViewById(R.id.port_listView);
		waitFor(() -> count(photographers) > 0);
		// Advances the looper clock so that delayed updates to the photographer rows run before
		// the rows are read.
		idleFor(300);
		assertEquals("林晓 周明 陈雨 ", column(photographers, R.id.atten_name));

		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
		// After the back key the category views are gone from the activity, so this lookup returns
		// null and the home tiles show again.
		assertNull(main.findViewById(R.id.cla_show));
		assertEquals(View.VISIBLE, main.findViewById(R.id.hunshasheying).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.linearLayout).getVisibility());
		// Switching to another tab and back to home must still show the home tiles.
		main.findViewById(R.id.more).performClick();
		main.findViewById(R.id.home).performClick();
		idle();
		assertTrue(main.findViewById(R.id.hunshasheying).isShown());
	}

	@Test
	public void popUpFiltersKeepEachOtherAndLoadMoreAddsPagesUntilTheEnd() {
		MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
		main.findViewById(R.id.hunshasheying).performClick();
		idle();
		AbsListView works = main.findViewById(R.id.port_gridView);
		pick(main, R.id.tv_rank, "价格最高", works);
		assertEquals("经典教堂婚纱 浪漫韩式婚纱套系 ", column(works, R.id.col_name));
		pick(main, R.id.tv_style, "韩式", works);
		assertEquals("浪漫韩式婚纱套系 ", column(works, R.id.col_name));
		// choose is used here instead of pick, because pick waits for a non-empty list and this
		// empty result would never give one.
		choose(main, R.id.tv_style, "性感");
		assertEquals(0, works.getCount());
		// Clearing the style first matters: pick begins by waiting for rows, and after 性感 there
		// are none.
		choose(main, R.id.tv_style, "全部风格");
		pick(main, R.id.tv_sort, "写真", works);
		assertEquals("复古胶片个人写真 ", column(works, R.id.col_name));

		pick(main, R.id.tv_sort, "全部类别", works);
		// The price ranking is still in force, so the full list arrives three works at a time,
		// dearest first.
		assertEquals("￥5999 ￥4599 ￥4299 ", column(works, R.id.col_pia));
		// Each pull up adds a page: 3, 6, 9 and then 11 works. A further pull finds no more and
		// leaves the footer INVISIBLE.
		pullUp(main, R.id.refresh_view, works, () -> count(works) == 6);
		assertEquals("￥5999 ￥4599 ￥4299 ￥3899 ￥3299 ￥2999 ", column(works, R.id.col_pia));
		pullUp(main, R.id.refresh_view, works, () -> count(works) == 9);
		pullUp(main, R.id.refresh_view, works, () -> count(works) == 11);
		View footer = main.findViewById(R.id.loadmore_view);
		pullUp(main, R.id.refresh_view, works, () -> footer.getVisibility() == View.INVISIBLE);
		assertEquals("￥5999 ￥4599 ￥4299 ￥3899 ￥3299 ￥2999 ￥2599 ￥1999 ￥1299 ￥899 ￥699 ", column(works, R.id.col_pia));

		((RadioGroup) main.findViewById(R.id.cla_show)).getChildAt(1).performClick();
		idle();
		AbsListView photographers = main.findViewById(R.id.port_listView);
		pick(main, R.id.tv_rank, "人气优先", photographers);
		assertEquals("陈雨 林晓 周明 ", column(photographers, R.id.atten_name));
		pullUp(main, R.id.refresh_view2, photographers, () -> count(photographers) == 4);
		assertEquals("陈雨 林晓 周明 王磊 ", column(photographers, R.id.atten_name));
		// Pulling down from the top reloads only the first page, so the list drops from 4 rows to
		// 3 before the next pull up.
		pull(main, R.id.refresh_view2, photographers, 1, () -> count(photographers) == 3);
		pullUp(main, R.id.refresh_view2, photographers, () -> count(photographers) == 4);
		pick(main, R.id.tv_style, "复古", photographers);
		assertEquals("陈雨 ", column(photographers, R.id.atten_name));
		choose(main, R.id.tv_style, "古典");
		assertEquals(0, photographers.getCount());

		// Offline the tab shows its retry hint; a retry the stand-in answers with no photographers shows it again.
		ConnectivityManager cm = main.getSystemService(ConnectivityManager.class);
		NetworkInfo online = cm.getActiveNetworkInfo();
		// With no active network, leaving the photographer tab and returning to it makes the tab
		// show its retry view instead of loading.
		shadowOf(cm).setActiveNetworkInfo(null);
		((RadioGroup) main.findViewById(R.id.cla_show)).getChildAt(0).performClick();
		idle();
		((RadioGroup) main.findViewById(R.id.cla_show)).getChildAt(1).performClick();
		idle();
		View retry = main.findViewById(R.id.pho_wlbj);
		assertTrue(retry.isShown());
		// The style is set to 古典 before going back online, so the retried request comes back
		// empty. The retry view then shows again, and the loading view stays hidden.
		choose(main, R.id.tv_style, "古典");
		shadowOf(cm).setActiveNetworkInfo(online);
		retry.performClick();
		waitFor(retry::isShown);
		assertFalse(main.findViewById(R.id.pho_loading).isShown());
	}

	@Test
	public void aKeyOtherThanBackKeepsTheCategoryScreen() {
		MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
		main.findViewById(R.id.hunshasheying).performClick();
		idle();
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		idle();
		assertNotNull(main.findViewById(R.id.cla_show));
	}

	/** Opens a filter bar's pop-up, taps the choice and waits for the list the stand-in sends back. */
	private static void pick(MainActivity1 main, int bar, String choice, AbsListView list) {
		// The first wait makes sure the list has loaded before the pop-up is opened. The second
		// wait is for the filtered reply, and the last step lets delayed updates run.
		waitFor(() -> count(list) > 0);
		choose(main, bar, choice);
		waitFor(() -> count(list) > 0);
		idleFor(300);
	}

	private static void choose(MainActivity1 main, int bar, String choice) {
		main.findViewById(bar).performClick();
		idle();
		// Takes the latest pop-up the application has shown and clicks its first row whose text
		// contains the choice. A choice that is part of an earlier row's text would therefore hit
		// that earlier row.
		ListView pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup);
		shadowOf(pop).clickFirstItemContainingText(choice);
		idleFor(300);
	}

	/** Scrolls the list to its end and drags the pull-to-refresh layout up past its footer, then waits for the page. */
	private static void pullUp(MainActivity1 main, int layout, AbsListView list, java.util.function.BooleanSupplier done) {
		pull(main, layout, list, -1, done);
	}

	/** Drags the pull-to-refresh layout up (way -1, from the list's end) or down (way 1, from its top), then waits. */
	private static void pull(MainActivity1 main, int layout, AbsListView list, int way, java.util.function.BooleanSupplier done) {
		// Selects the last row for an upward drag or the first row for a downward one, so the list
		// sits at the end the drag acts on.
		list.setSelection(way < 0 ? count(list) - 1 : 0);
		idleFor(100);
		drag(main.findViewById(layout), way);
		// The condition must not already hold right after the drag, so the wait that follows
		// proves a new load rather than passing at once.
		assertFalse("the pull started no load", done.getAsBoolean());
		waitFor(done);
		idleFor(300);
	}

	/** The texts the rows of a list show in the given views, row by row. */
	private static String column(AbsListView v, int... ids) {
		StringBuilder sb = new StringBuilder();
		// Builds each row with getView(i, null, v), so every row is read, not only those on
		// screen; each text is followed by a space.
		for (int i = 0; i < count(v); i++)
			for (int id : ids)
				sb.append(((TextView) v.getAdapter().getView(i, null, v).findViewById(id)).getText()).append(' ');
		return sb.toString();
	}

	private static int count(AbsListView v) {
		return v.getAdapter().getCount();
	}

	private static void idleFor(long ms) {
		// Runs the main looper tasks that fall due within the next ms milliseconds of the looper's
		// clock.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}
}
