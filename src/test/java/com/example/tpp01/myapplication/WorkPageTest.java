/*
 * Opens a work from the grid that a category button fills on the main screen, then checks its
 * details and the invite text. The follow, collect and book buttons are tried first while signed
 * out and then after signIn. Effects on the server are checked by posting to the member list
 * endpoints with the token that signIn leaves in MyConfig.
 */
package com.example.tpp01.myapplication;

import static com.example.tpp01.myapplication.PhotographerPageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.AdapterView;
import android.widget.CompoundButton;

import com.example.tpp01.myapplication.config.MyConfig;
import com.ifangsoft.painimei.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 6: the work page as the category screen's works grid opens it. */
public class WorkPageTest extends AppTestBase {

	@Test
	public void worksGridOpensTheWorkWithImagesFollowCollectInviteAndBook() {
		MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
		// Idling after setup and after the tap lets the main screen and the category request
		// finish before the grid is read.
		idle();
		main.findViewById(R.id.ertongsheying).performClick();
		idle();
		AdapterView<?> grid = (AdapterView<?>) main.findViewById(R.id.port_gridView);
		waitFor(() -> grid.getAdapter().getCount() > 0);
		// The item click goes through the AdapterView with a null view, at position 0.
		grid.performItemClick(null, 0, 0);
		WorkActivity work = next(main, WorkActivity.class);
		waitFor(() -> text(work, R.id.work_name).equals("宝贝成长纪念照"));
		String screen = screenText(work.getWindow().getDecorView());
		assertTrue(screen, screen.contains("拍摄场地：室内影棚 | 摄影风格：清新 | ￥699 | ") && screen.contains("底片全送")
				&& screen.contains("2套服装") && screen.contains("精修12张"));
		// The adapter holds the work's two images.
		assertEquals(2, work.adapter.getCount());

		work.findViewById(R.id.work_invite).performClick();
		PartakeActivity invite = next(work, PartakeActivity.class);
		// The shared text must end with the work page address built from work id 103 and
		// photographer id 12.
		assertTrue(text(invite, R.id.partake_tv).endsWith(String.format(MyConfig.PORTFOLIODATAWEB, "103", "12")));

		// Not signed in: follow, collect and book only ask for a login.
		CompoundButton collect = (CompoundButton) work.findViewById(R.id.work_coll);
		collect.performClick();
		// While signed out, the collect tap leaves the box unchecked instead of toggling it.
		assertFalse(collect.isChecked());
		work.findViewById(R.id.work_si).performClick();
		assertEquals("请先登录", toast());
		assertNull(shadowOf(work).getNextStartedActivity());

		signIn();
		// The "/token/T" path pair identifies the signed-in user to the list endpoints.
		String mine = "/token/" + MyConfig.USERTOKEN;
		work.findViewById(R.id.work_lian).performClick();
		waitFor(() -> text(work, R.id.work_lian).equals("已关注"));
		assertTrue(post("/member/myFav" + mine, "").contains("\"mid\":\"12\""));
		collect.performClick();
		waitFor(() -> toast().equals("收藏成功"));
		assertTrue(collect.isChecked());
		assertTrue(post("/member/myCollection" + mine, "").contains("\"id\":\"103\""));
		// A second tap toggles the collection off, and the work leaves the server's list.
		collect.performClick();
		waitFor(() -> toast().equals("取消收藏"));
		assertFalse(collect.isChecked());
		assertFalse(post("/member/myCollection" + mine, "").contains("\"id\":\"103\""));

		work.findViewById(R.id.work_si).performClick();
		YuYueActivity book = next(work, YuYueActivity.class);
		assertEquals("周明", text(book, R.id.yu_name));
		assertEquals("(宝贝成长纪念照)", text(book, R.id.yu_style));
		assertEquals("￥699", text(book, R.id.yu_price));
	}
}
