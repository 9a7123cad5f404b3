package com.example.tpp01.myapplication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.example.tpp01.myapplication.config.MyConfig;
import com.ifangsoft.painimei.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;


/** Job 15: the more tab's 精彩活动 row lists the activities; a row's button opens the activity's page. */
public class ActivitiesTest extends AppTestBase {

	@Test
	public void moreTabListsActivitiesAndARowOpensItsPage() {
		MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
		main.findViewById(R.id.more).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ListView more = main.findViewById(R.id.more_listView);
		shadowOf(more).performItemClick(3);
		ActActivity acts = next(main, ActActivity.class);
		ListView list = acts.findViewById(R.id.act_listView);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		JSONArray counted = JSON.parseObject(post("/act/index", "")).getJSONArray("lists"); // other tests sign up too
		assertEquals("情侣免费试拍活动 | 已报名： | " + counted.getJSONObject(0).get("enroll_num") + " |   名额： | 30 | 正在进行 | 立即报名 | ", row(list, 0));
		assertEquals("复古写真体验日 | 已报名： | " + counted.getJSONObject(1).get("enroll_num") + " |   名额： | 20 | 即将开始 | 立即报名 | ", row(list, 1));

		list.getAdapter().getView(1, null, list).findViewById(R.id.actI_ljbm).performClick();
		WebViewActivity page = next(acts, WebViewActivity.class);
		assertEquals("复古写真体验日", ((TextView) page.findViewById(R.id.web_title)).getText().toString());
		assertEquals("http://wei.shop.example/?redUrl=/activity/2", shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

		signIn(); // one user signs up on that page; another has joined nothing
		post("/act/enroll/token/" + MyConfig.USERTOKEN, "id=2");
		JoinActivity joined = open(JoinActivity.class, new Intent()).get();
		GridView grid = joined.findViewById(R.id.act_gridView);
		waitFor(() -> grid.getCount() == 1);
		post("/act/enroll/token/" + MyConfig.USERTOKEN, "id=1"); // then a second, and pulls the list down
		drag(joined.findViewById(R.id.act_refresh_view), 1);
		waitFor(() -> grid.getCount() > 1);
		assertEquals(2, grid.getCount());
		assertEquals(0, settled(grid)); // the pulled list springs back, also from a pull up that loads nothing
		drag(joined.findViewById(R.id.act_refresh_view), -1);
		assertEquals(0, settled(grid));
		signIn();
		joined = open(JoinActivity.class, new Intent()).get();
		waitFor(() -> "没有参与活动".equals(toast()));
		assertEquals(View.VISIBLE, joined.findViewById(R.id.my).getVisibility());
	}

	private static int settled(View v) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return v.getTop();
	}

	private static String row(ListView list, int i) {
		return screenText(list.getAdapter().getView(i, null, list));
	}
}
