/*
 * Drives booking against the local API server. Each test signs up a fresh account with signIn and
 * fills the profile the booking screen reads, then checks both the screens and the server's order
 * records. The first test goes from a work page through the date picker to the pay screen, where
 * WeChat's default answer leaves the order unpaid. The second checks that an incomplete booking is
 * refused. The third creates the order directly, applies the coupon and makes the WeChat entry
 * point answer paid.
 */
package com.example.tpp01.myapplication;

import static com.example.tpp01.myapplication.PhotographerPageTest.schedule;
import static com.example.tpp01.myapplication.PhotographerPageTest.tapDate;
import static com.example.tpp01.myapplication.PhotographerPageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.tpp01.myapplication.config.MyConfig;
import com.ifangsoft.painimei.R;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Job 7: booking a work (YuYueActivity) and paying the deposit (ZjiFuActivity) through the WeChat stand-in. */
public class BookingTest extends AppTestBase {

	/**
	 * Writes the contact name and nickname into the "meinfo" preferences that signIn filled and
	 * leaves the stored phone number in place. The tests show the booking screen takes its contact
	 * from name, or from nickname when name is empty.
	 */
	static void profile(String name, String nickname) {
		RuntimeEnvironment.getApplication().getSharedPreferences("meinfo", 0).edit().putString("name", name)
				.putString("nickname", nickname).commit();
	}

	/**
	 * Reads the signed-in account's order list from the server. The account is new from signIn, so
	 * row 0 is the order the test itself made.
	 */
	static JSONObject lastOrder() {
		return JSON.parseObject(post("/order/index/token/" + MyConfig.USERTOKEN, "")).getJSONArray("lists").getJSONObject(0);
	}

	/**
	 * Clicks the first view on the pay screen whose text contains "微信支付"; with no such view,
	 * get(0) throws IndexOutOfBoundsException.
	 */
	static void payByWeChat(ZjiFuActivity pay) {
		ArrayList<View> button = new ArrayList<>();
		pay.getWindow().getDecorView().findViewsWithText(button, "微信支付", View.FIND_VIEWS_WITH_TEXT);
		button.get(0).performClick();
	}

	/** The booking screen with the extras WorkActivity's book button gives for work 103. */
	static YuYueActivity booking() {
		return open(YuYueActivity.class, new Intent().putExtra("name", "宝贝成长纪念照").putExtra("username", "周明").putExtra("price", "699")
				.putExtra("mid", "12").putExtra("id", "103")).get();
	}

	@Test
	public void bookingTheWorkCreatesAnOrderThatAnUnpaidAnswerLeavesUnpaid() {
		String mobile = signIn();
		profile("张三", "");
		WorkActivity work = open(WorkActivity.class, new Intent().putExtra("id", "103").putExtra("u", "0")).get();
		waitFor(() -> text(work, R.id.work_name).length() > 0);
		work.findViewById(R.id.work_si).performClick();
		YuYueActivity book = next(work, YuYueActivity.class);
		// The schedule arrives over the network; the date picker is opened only once YuYueActivity
		// has put it into intent2 under "times".
		waitFor(() -> book.intent2.hasExtra("times"));
		assertEquals("张三", text(book, R.id.yu_lxr));
		assertEquals(mobile, text(book, R.id.yu_lxdh));

		// The date picker is built by hand from the intent the booking screen started. It is given
		// the first date in photographer 12's schedule, and its result is fed back as the system
		// would.
		book.findViewById(R.id.yu_dq).performClick();
		Intent pick = shadowOf(book).getNextStartedActivity();
		DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, pick).setup().get();
		String day = schedule("12").getJSONObject(0).getString("date");
		tapDate(dialog, day);
		shadowOf(book).receiveResult(pick, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
		assertEquals(day, text(book, R.id.yu_dq));

		book.findViewById(R.id.yu_ljyd).performClick();
		// Order creation answers on another thread, so the pay screen is started only after that
		// reply.
		waitFor(() -> shadowOf(book).peekNextStartedActivity() != null);
		ZjiFuActivity pay = next(book, ZjiFuActivity.class);
		JSONObject order = lastOrder();
		assertEquals("0", order.getString("status"));
		assertEquals(day, order.getString("book_date"));
		assertEquals("张三", order.getString("book_name"));
		assertTrue(text(pay, R.id.zf_info).contains(order.getString("order_no") + "\n摄影师：周明\n档期：" + day));
		assertEquals("档期保障金：￥200", text(pay, R.id.zf_money));
		AdapterView<?> cards = (AdapterView<?>) pay.findViewById(R.id.zf_cards);
		waitFor(() -> cards.getAdapter().getCount() == 1); // only the 50 yuan coupon reaches its minimum on 699

		// No pay result is set in this test, so the WeChat entry point gives the default that the
		// third test restores in its finally block, which the app treats as an unfinished payment.
		payByWeChat(pay);
		idle();
		assertEquals("支付未完成，订单未支付", toast());
		assertFalse(pay.isFinishing());
		assertEquals("0", lastOrder().getString("status"));
	}

	@Test
	public void bookingWithoutADateOrAContactIsRefused() {
		signIn();
		profile("", "小周");
		YuYueActivity book = booking();
		assertEquals("小周", text(book, R.id.yu_lxr));
		book.findViewById(R.id.yu_ljyd).performClick();
		// The nickname supplies a contact here, so the refusal comes from the missing date.
		assertEquals("联系人或档期不能为空", toast());
		assertNull(shadowOf(book).getNextStartedActivity());
		// No activity was started, and the new account's order index is checked at its top-level
		// status, showing the refused click created nothing.
		assertEquals("0", JSON.parseObject(post("/order/index/token/" + MyConfig.USERTOKEN, "")).getString("status"));
	}

	@Test
	public void aCouponLowersTheDepositAndOnlyAPaidAnswerRecordsThePayment() {
		String mobile = signIn();
		String day = schedule("12").getJSONObject(0).getString("date");
		// Creates the order straight on the server, using the same date rule as the first test.
		// The pay screen is then opened with the extras from the order reply plus the
		// photographer, price type "dj" and the date.
		JSONObject o = JSON.parseObject(post("/order/addOrder", "mid=" + MyConfig.ID + "&book_date=" + day + "&work_id=103&receive_name=张三&receive_tel=" + mobile));
		ZjiFuActivity pay = open(ZjiFuActivity.class, new Intent().putExtra("order_id", o.getString("order_id")).putExtra("order_no", o.getString("order_no"))
				.putExtra("work_title", o.getString("work_title")).putExtra("price", o.getString("price")).putExtra("pay_price", o.getString("pay_price"))
				.putExtra("username", "周明").putExtra("to_mid", "12").putExtra("price_type", "dj").putExtra("dq", day)).get();
		AdapterView<?> cards = (AdapterView<?>) pay.findViewById(R.id.zf_cards);
		waitFor(() -> cards.getAdapter().getCount() == 1);
		// Choosing the only coupon takes its 50 yuan off the 200 yuan deposit: 200 - 50 = 150.
		cards.performItemClick(null, 0, 0);
		waitFor(() -> text(pay, R.id.zf_money).equals("档期保障金：￥150"));

		// Makes the WeChat entry point answer paid. The finally block puts back -1, so later tests
		// get the unpaid answer even if the wait times out.
		WXAPIFactory.setPayResultForTest(0);
		try {
			payByWeChat(pay);
			waitFor(pay::isFinishing);
		} finally {
			WXAPIFactory.setPayResultForTest(-1);
		}
		assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
		assertEquals("1", lastOrder().getString("status"));
		String mine = "/token/" + MyConfig.USERTOKEN;
		// The account's spending record shows 150 paid, and its coupon list now reports a coupon
		// with is_lock "1".
		assertEquals("150", JSON.parseObject(post("/Account/spent" + mine, "")).getJSONArray("order").getJSONObject(0).getString("pay_price"));
		assertTrue(post("/Order/cards" + mine, "").contains("\"is_lock\":\"1\""));
	}
}
