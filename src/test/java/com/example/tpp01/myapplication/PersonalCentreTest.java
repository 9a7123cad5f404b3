/*
 * Seeds a signed-in user through backend posts (nickname, a liked photographer and work, a partly
 * paid order, two activity enrollments), then opens the personal tab. It checks that each row's
 * screen shows that data and that the profile is also cached in the local Grzl table. signedInTab
 * stores the auto-login values before personalTab builds the screen, row clicks an entry of
 * my_listView by position, and shows polls the screen text while moving the clock. The test ends
 * with a token the backend rejects, after which the information row must open nothing.
 */
package com.example.tpp01.myapplication;

import static com.example.tpp01.myapplication.RegisterLoginTest.click;
import static com.example.tpp01.myapplication.RegisterLoginTest.personalTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.entity.Grzl;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Job 10: the personal tab shows the profile from USER (cached) and its rows open their screens. */
public class PersonalCentreTest extends AppTestBase {

	@Test
	public void personalTabShowsTheProfileAndEveryRowOpensItsScreenWithData() throws Exception {
		signIn();
		String t = "/token/" + MyConfig.USERTOKEN;
		post("/member/updateField" + t, "key=nickname&value=小明");
		post("/member/manLike" + t + "/id/11", "");
		post("/member/postLike" + t + "/id/101", "");
		// Photographer 14's first open date is booked for work 107 and only the dj part is paid,
		// the payment the news row reports as 200.
		String date = JSON.parseObject(post("/Schedule/index/uid/14", "")).getJSONArray("lists").getJSONObject(0).getString("date");
		String order = JSON.parseObject(post("/order/addOrder", "mid=" + MyConfig.ID + "&work_id=107&book_date=" + date
				+ "&receive_name=张三&receive_tel=13800000000")).getString("order_id");
		post("/order/dopay" + t, "order_id=" + order + "&price_type=dj");
		post("/act/enroll" + t, "id=1");
		post("/act/enroll" + t, "id=2");
		MainActivity1 main = signedInTab();
		TextView name = main.findViewById(R.id.user_name);
		waitFor(() -> name.getText().toString().equals("小明"));
		// No face has been uploaded, so the avatar must be the default drawable icon_txti.
		assertEquals(R.drawable.icon_txti, shadowOf(((ImageView) main.findViewById(R.id.my_photo)).getDrawable()).getCreatedFromResId());
		// The tab caches the profile by mid in the xUtils database; the cached nickname must match
		// the one posted above.
		Grzl cached = DbUtils.create(main).findFirst(Selector.from(Grzl.class).where("mid", "=", MyConfig.ID));
		assertEquals("小明", cached.getNickname());

		click(main, R.id.my_attention);
		shows(next(main, MyAttentionActivity.class), "林晓");
		click(main, R.id.my_collect);
		shows(next(main, MyCollectActivity.class), "浪漫韩式婚纱套系");
		click(main, R.id.my_order);
		next(main, OrderActivity.class);
		// Positions in my_listView: 0 invite, 1 points, 2 coupons, 3 bill, 4 joined activities, 5
		// news; reordering the list breaks these.
		shows(row(main, 0, InviteActivity.class), "我的邀请码：" + MyConfig.ID);
		JiFenActivity points = row(main, 1, JiFenActivity.class);
		shows(points, "注册赠送");
		assertEquals("300", ((TextView) points.findViewById(R.id.jifen_tv)).getText().toString());
		shows(row(main, 2, CouponActivity.class), "新人专享摄影代金券");
		BillActivity bill = row(main, 3, BillActivity.class);
		shows(bill, "三亚海边旅拍");
		shows(bill, "情侣免费试拍活动 | ￥0 | 免费报名");
		assertFalse(screenText(bill.getWindow().getDecorView()).contains("复古写真体验日")); // its fee is unpaid
		String joined = JSON.parseObject(post("/act/index", "")).getJSONArray("lists").getJSONObject(0).getString("enroll_num"); // other tests sign up too
		shows(row(main, 4, JoinActivity.class), "情侣免费试拍活动 | ￥0 | " + joined + "人参与 | 复古写真体验日");
		shows(row(main, 5, NewsActivity.class), "已支付200元");

		int shown = ShadowToast.shownToastCount(); // a token the stand-in no longer knows: no profile, so it stays closed
		MyConfig.USERTOKEN = "rejected";
		main = signedInTab();
		// Comparing the toast count with the one taken before keeps an earlier toast from
		// satisfying the wait.
		waitFor(() -> ShadowToast.shownToastCount() > shown && "没有数据".equals(toast()));
		click(main, R.id.my_information);
		// With no profile loaded, the information row must start no activity at all.
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	/** The personal tab of a fresh main screen for the user signIn() made, remembered as LoginFragment leaves it. */
	static MainActivity1 signedInTab() {
		// commit stores both values synchronously, so the activity personalTab builds reads them
		// on its first start.
		RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).edit().putBoolean("AUTO_ISCHECK", true)
				.putString("AUTO_TOKEN", MyConfig.USERTOKEN).commit();
		return personalTab();
	}

	private static <T extends Activity> T row(MainActivity1 main, int position, Class<T> type) {
		ListView rows = main.findViewById(R.id.my_listView);
		// getChildAt takes the on-screen index, which equals the position only while the list sits
		// at its top.
		rows.performItemClick(rows.getChildAt(position), position, position);
		return next(main, type);
	}

	/** Waits until the screen shows the text (lists are laid out by frames, so the clock moves on a little). */
	static void shows(Activity a, String text) {
		waitFor(() -> {
			// Each poll moves the clock 20 ms so frame-driven layout can add the rows being looked
			// for.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			return screenText(a.getWindow().getDecorView()).contains(text);
		});
	}
}
