/*
 * Opens the photographer page from the category screen's photographer tab and compares it with
 * backend data: header fields, works grid, review count, schedule calendar, invite link and
 * picture pager. tapDate turns the calendar dialog to a date's month and taps that day's cell at
 * coordinates computed from the calendar view's size. schedule supplies the open dates that count
 * as valid picks. The second test checks that follow and message need a login and that a follow
 * then shows in the attention list.
 */
package com.example.tpp01.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.example.tpp01.myapplication.adapter.WorkerAdapter;
import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.entity.Phtographer;
import com.ifangsoft.painimei.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;

/** Job 5: the photographer page as the category screen's photographer tab opens it. */
public class PhotographerPageTest extends AppTestBase {

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The photographer's open schedule dates on the stand-in (DANGQI). */
	static JSONArray schedule(String mid) {
		return JSON.parseObject(post("/Schedule/index/uid/" + mid, "")).getJSONArray("lists");
	}

	/** Taps the day "yyyy-MM-dd" on the dialog's calendar, turning to its month first. */
	static void tapDate(DialogActivity d, String day) {
		LocalDate date = LocalDate.parse(day);
		// The header is compared as year年month月 with an unpadded month; the loop only presses next
		// month, so the date must be in the shown month or a later one.
		while (!text(d, R.id.tvCurrentMonth).equals(date.getYear() + "年" + date.getMonthValue() + "月"))
			d.findViewById(R.id.btnNextMonth).performClick();
		View cal = d.findViewById(R.id.calendar);
		// Cell index in a week grid that starts on Sunday: getValue is 1 for Monday to 7 for
		// Sunday, so % 7 makes Sunday 0; a month starting on Wednesday (3) puts its 10th at 3 + 9
		// = 12.
		int i = date.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + date.getDayOfMonth() - 1;
		// The calendar is split into 7 columns and 7 row heights, and one row height above the day
		// rows is skipped; cell 12 is tapped at x = width / 7 × 5.5 and y = height / 7 × 2.5.
		float x = cal.getWidth() / 7f * (i % 7 + 0.5f), y = cal.getHeight() / 7f * (i / 7 + 1.5f);
		// A down and an up at the same point form the tap; the dialog acts on the pair.
		cal.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		cal.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void photographerTabOpensThePageWithWorksReviewsScheduleInviteAndPictures() {
		MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
		idle();
		main.findViewById(R.id.hunshasheying).performClick();
		idle();
		((RadioGroup) main.findViewById(R.id.cla_show)).getChildAt(1).performClick();
		idle();
		AdapterView<?> list = (AdapterView<?>) main.findViewById(R.id.port_listView);
		waitFor(() -> list.getAdapter().getCount() > 0);
		Phtographer ph = (Phtographer) list.getAdapter().getItem(0);
		// A null view is enough here: the listener gets position 0, the photographer read just
		// above.
		list.performItemClick(null, 0, 0);
		WorkerActivity worker = next(main, WorkerActivity.class);
		String mid = ph.getMid();
		// The expected count comes from the backend's num, and the label must show it after three
		// spaces in parentheses.
		int reviews = JSON.parseObject(post("/Order/getCommentTwo/to_mid/" + mid, "")).getIntValue("num");
		waitFor(() -> text(worker, R.id.worker_ping).equals("收到顾客的评论   (" + reviews + ")"));

		String screen = screenText(worker.getWindow().getDecorView());
		assertTrue(screen, screen.contains(ph.getTruename() + " | ") && screen.contains("拍摄量：" + ph.getOrder_num())
				&& screen.contains("自我介绍：") && screen.contains(ph.getShoot_type()));
		AdapterView<?> works = (AdapterView<?>) worker.findViewById(R.id.worker_gridView);
		// The first photographer has exactly two works; row 0 must carry the name, the work title
		// and its 2999 price.
		assertEquals(2, works.getAdapter().getCount());
		String row = screenText(works.getAdapter().getView(0, null, works));
		assertTrue(row, row.contains(ph.getTruename()) && row.contains("浪漫韩式婚纱套系") && row.contains("￥2999"));
		works.performItemClick(null, 0, 0);
		assertEquals("101", next(worker, WorkActivity.class).getIntent().getStringExtra("id"));

		worker.findViewById(R.id.worker_ping).performClick();
		assertEquals(mid, next(worker, PingLunListActivity.class).getIntent().getStringExtra("to_mid"));

		// The schedule calendar marks the open dates (some have a null remark): only they can be picked.
		String day = schedule(mid).getJSONObject(0).getString("date");
		worker.findViewById(R.id.worker_dq).performClick();
		DialogActivity dialog = next(worker, DialogActivity.class);
		// Today must not be an open date, so tapping it keeps the dialog; the first open date
		// finishes it and returns that date in the dq extra.
		tapDate(dialog, LocalDate.now().toString());
		assertFalse(dialog.isFinishing());
		tapDate(dialog, day);
		assertTrue(dialog.isFinishing());
		assertEquals(day, shadowOf(dialog).getResultIntent().getStringExtra("dq"));

		worker.findViewById(R.id.worker_invite).performClick();
		PartakeActivity invite = next(worker, PartakeActivity.class);
		assertTrue(text(invite, R.id.partake_tv).endsWith(String.format(MyConfig.PHOTOGRAPHERDATAWEB, mid)));

		// With five works or more the picture pager shows the first four; a picture opens the gallery there.
		assertEquals(0, ((ViewPager) worker.findViewById(R.id.worker_pager)).getAdapter().getCount());
		WorkerActivity many = open(WorkerActivity.class, new Intent().putExtra("id", "14")).get();
		ViewPager pager = (ViewPager) many.findViewById(R.id.worker_pager);
		waitFor(() -> pager.getAdapter() != null);
		assertEquals(4, pager.getAdapter().getCount());
		shadowOf(Looper.getMainLooper()).idle();
		// The pager's image views get ids counting up from OFFSET_IMAGE_VIEW; after layout the
		// first must be as wide as the pager.
		assertEquals(pager.getWidth(), many.findViewById(WorkerAdapter.OFFSET_IMAGE_VIEW).getWidth());
		many.findViewById(WorkerAdapter.OFFSET_IMAGE_VIEW + 1).performClick();
		ViewPager gallery = (ViewPager) next(many, GalleryActivity.class).findViewById(R.id.gallery_pager);
		assertEquals(5, gallery.getAdapter().getCount());
		assertEquals(1, gallery.getCurrentItem());
	}

	@Test
	public void followAndMessageNeedALoginThenTheFollowShowsInMyAttention() {
		// DL 0 and an empty token make the page open signed out.
		MyConfig.DL = 0;
		MyConfig.USERTOKEN = "";
		WorkerActivity worker = open(WorkerActivity.class, new Intent().putExtra("id", "12")).get();
		// The review label gaining its count shows the page has loaded before the buttons are
		// tried.
		waitFor(() -> text(worker, R.id.worker_ping).contains("("));
		worker.findViewById(R.id.worker_infor).performClick();
		waitFor(() -> toast().equals("请先登录"));
		assertEquals("关注", text(worker, R.id.worker_infor));
		worker.findViewById(R.id.worker_si).performClick();
		// Message while signed out must start no screen.
		assertNull(shadowOf(worker).getNextStartedActivity());

		signIn();
		// The same page, without reopening, must now follow, so the signed-in state is read at
		// click time.
		worker.findViewById(R.id.worker_infor).performClick();
		waitFor(() -> text(worker, R.id.worker_infor).equals("已关注"));
		assertTrue(post("/member/myFav/token/" + MyConfig.USERTOKEN, "").contains("\"mid\":\"12\""));
		worker.findViewById(R.id.worker_si).performClick();
		SiXiActivity chat = next(worker, SiXiActivity.class);
		assertEquals("xq", chat.getIntent().getStringExtra("jm"));
		assertEquals("周明", text(chat, R.id.chat_contact_name));

		MyAttentionActivity follows = open(MyAttentionActivity.class, new Intent()).get();
		AdapterView<?> list = (AdapterView<?>) follows.findViewById(R.id.atten_listView);
		// The fresh user follows only photographer 12, so the list has exactly one row.
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertTrue(screenText(list.getAdapter().getView(0, null, list)).contains("周明"));
		list.performItemClick(null, 0, 0);
		assertEquals("已关注", text(next(follows, WorkerActivity.class), R.id.worker_infor));
	}
}
