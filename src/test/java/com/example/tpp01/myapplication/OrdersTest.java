/*
 * Walks the order flow reached from the personal tab. Orders are created and paid by posting
 * straight to the backend (addOrder, pay), and the app's list, details, payment and review screens
 * are then checked against that state. myTab signs in and stores the auto-login values before
 * building MainActivity1. orderList opens OrderActivity and waits until it has rows or shows its
 * empty marker. row reads a laid-out child after letting the clock run, and the more-settings test
 * imports it too.
 */
package com.example.tpp01.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.tpp01.myapplication.config.MyConfig;
import com.ifangsoft.painimei.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.time.Duration;
import java.util.ArrayList;

/** Job 12: orders from the personal tab, details, payment screen, review. */
public class OrdersTest extends AppTestBase {

	@Test
	public void orderListDetailsPaymentScreenThenReviewShowsInPhotographerReviews() {
		MainActivity1 main = myTab();
		// Work 101 of photographer 11; the new unpaid row must show its 2999 price with the pay
		// button text.
		String id = addOrder("101", "11");
		GridView grid = orderList(main);
		View row = row(grid, 0);
		assertEquals("2999 | 未支付 | 去支付 | ", screenText(row));

		row.findViewById(R.id.message_ll).performClick();
		OrderXActivity details = next((Activity) grid.getContext(), OrderXActivity.class);
		TextView state = details.findViewById(R.id.or_zt), button = details.findViewById(R.id.or_si);
		// The details only fill in after the screen's request answers, so the state text is polled
		// until it is non-empty before being compared.
		waitFor(() -> state.getText().length() > 0);
		assertEquals("未支付200档期保障金", state.getText().toString());
		assertTrue(screenText(details.getWindow().getDecorView()).contains("预约人：张三"));
		button.performClick();
		ZjiFuActivity pay = next(details, ZjiFuActivity.class);
		assertEquals("档期保障金：￥200", ((TextView) pay.findViewById(R.id.zf_money)).getText().toString());

		// Paying both price types through the backend moves the order to awaiting review; the list
		// is opened again so it reloads instead of showing the old state.
		pay(id, "dj");
		pay(id, "wk");
		grid = orderList(main);
		row = row(grid, 0);
		assertEquals("2999 | 待评价 | 查看订单 | ", screenText(row));
		row.findViewById(R.id.order_looka).performClick();
		details = next((Activity) grid.getContext(), OrderXActivity.class);
		TextView done = details.findViewById(R.id.or_si);
		waitFor(() -> done.getText().toString().equals("去评论"));
		done.performClick();
		IntentForResult started = shadowOf(details).getNextStartedActivityForResult();
		PingLunActivity review = Robolectric.buildActivity(PingLunActivity.class, started.intent).setup().get();
		// An empty review must be refused with a toast and keep the screen open; the second
		// submit, with text, must finish with code 2 and set is_comment to 1 on the order.
		click(review, "提交评价");
		assertEquals("请输入评价内容", toast());
		assertFalse(review.isFinishing());
		((EditText) review.findViewById(R.id.pl_content)).setText("拍得很好，很专业，message都秒回");
		click(review, "提交评价");
		waitFor(review::isFinishing);
		assertEquals(2, shadowOf(review).getResultCode());
		assertEquals(1, order(id).getIntValue("is_comment"));
		// Forwarding code 2 to the details screen is what makes it reload and show the finished
		// state, since Robolectric does not deliver the result by itself.
		shadowOf(details).receiveResult(started.intent, 2, shadowOf(review).getResultIntent());
		waitFor(() -> done.getText().toString().equals("已完成"));

		// Reviews are listed by to_mid, the photographer 11 booked above, so the new review with
		// its rating must be in the first row.
		PingLunListActivity reviews = open(PingLunListActivity.class,
				new Intent(main, PingLunListActivity.class).putExtra("to_mid", "11")).get();
		ListView lv = reviews.findViewById(R.id.pinglun_lv);
		waitFor(() -> lv.getAdapter() != null);
		String text = screenText(row(lv, 0));
		assertTrue(text, text.contains("拍得很好，很专业，message都秒回") && text.contains("好评"));
	}

	@Test
	public void listShowsNoOrdersMarkerThenARowPaysTheBalance() {
		MainActivity1 main = myTab();
		GridView grid = orderList(main);
		View empty = ((Activity) grid.getContext()).findViewById(R.id.order_no);
		waitFor(() -> empty.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, grid.getVisibility());

		// Work 105 costs 1299; after only the dj payment the pay screen must ask for 1099, which
		// is 1299 minus the 200 deposit seen in the first test.
		String half = addOrder("105", "13");
		pay(half, "dj");
		grid = orderList(main);
		assertEquals(1, grid.getAdapter().getCount());
		View row = row(grid, 0);
		assertEquals("1299 | 等待支付尾款 | 支付尾款 | ", screenText(row));
		row.findViewById(R.id.order_looka).performClick();
		ZjiFuActivity pay = next((Activity) grid.getContext(), ZjiFuActivity.class);
		assertEquals("尾款：￥1099", ((TextView) pay.findViewById(R.id.zf_money)).getText().toString());
	}

	@Test
	public void pullingTheEmptyListEndsTheRefreshAndALaterPullShowsNewOrders() {
		GridView grid = orderList(myTab());
		View empty = ((Activity) grid.getContext()).findViewById(R.id.order_no);
		View pull = ((Activity) grid.getContext()).findViewById(R.id.order_refresh_view);
		waitFor(() -> empty.getVisibility() == View.VISIBLE);
		pullDown(pull);
		// Each poll moves the clock 50 ms so the timed work of the refresh can finish; the list
		// back at top 0 shows the refresh has ended.
		waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			return grid.getTop() == 0;
		});
		// The order added after the first refresh only appears after a second pull, which must
		// also swap the empty marker for the grid.
		addOrder("105", "13");
		pullDown(pull);
		waitFor(() -> grid.getAdapter().getCount() == 1);
		assertEquals(View.VISIBLE, grid.getVisibility());
		assertEquals(View.GONE, empty.getVisibility());
	}

	/** Drags the order list down from its top as a user pulls to refresh, and lets it lay out. */
	private static void pullDown(View pull) {
		drag(pull, 1);
		// 100 ms of clock lets the pull's posted work run before the caller checks anything.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** A fresh signed-in user, remembered as LoginFragment leaves it, on the personal tab of the main screen. */
	private static MainActivity1 myTab() {
		signIn();
		// commit writes synchronously, so both values are stored before the MainActivity1 built
		// below reads the preferences.
		RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).edit().putBoolean("AUTO_ISCHECK", true)
				.putString("AUTO_TOKEN", MyConfig.USERTOKEN).commit();
		MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
		main.findViewById(R.id.main_my).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	/** Opens 我的订单 from the personal tab and waits for its answer. */
	private static GridView orderList(MainActivity1 main) {
		main.findViewById(R.id.my_order).performClick();
		OrderActivity orders = next(main, OrderActivity.class);
		GridView grid = orders.findViewById(R.id.order_listView);
		View empty = orders.findViewById(R.id.order_no);
		// Either outcome ends the wait: rows for a user with orders, or the order_no marker for
		// one without.
		waitFor(() -> grid.getAdapter().getCount() > 0 || empty.getVisibility() == View.VISIBLE);
		return grid;
	}

	/** A laid-out row of a list, as the user sees it. */
	static View row(AbsListView lv, int i) {
		// The clock moves 100 ms so pending layout creates the children; getChildAt takes the
		// on-screen index, so with position 3 first on screen, item 5 is child 2.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return lv.getChildAt(i - lv.getFirstVisiblePosition());
	}

	static void click(Activity a, String text) {
		ArrayList<View> found = new ArrayList<>();
		// Collects every view whose text contains the given string and clicks the first; when
		// nothing matches, get(0) throws and the test fails there.
		a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Books the work on the first open date of its photographer's schedule on the stand-in. */
	private static String addOrder(String work, String photographer) {
		// Books the first listed open date, so the photographer needs at least one; the backend's
		// order_id is returned for the later pay and order calls.
		JSONArray open = JSON.parseObject(post("/Schedule/index/uid/" + photographer, "")).getJSONArray("lists");
		return JSON.parseObject(post("/order/addOrder", "mid=" + MyConfig.ID + "&work_id=" + work + "&book_date="
				+ open.getJSONObject(0).getString("date") + "&receive_name=张三&receive_tel=13800000000")).getString("order_id");
	}

	/** Records a payment as WeChat's payment callback would. */
	private static void pay(String id, String type) {
		// The reply must contain the success text, so a refused payment fails here and not at a
		// later screen check.
		assertTrue(post("/order/dopay", "token=" + MyConfig.USERTOKEN + "&order_id=" + id + "&price_type=" + type).contains("支付成功"));
	}

	private static JSONObject order(String id) {
		// The order's lists object, read by the review step for its is_comment flag.
		return JSON.parseObject(post("/order/view/token/" + MyConfig.USERTOKEN + "/id/" + id, "")).getJSONObject("lists");
	}
}
