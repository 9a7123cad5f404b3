/*
 * Exercises search end to end. ScreanActivity takes a keyword and starts JieActivity, which loads
 * matches. Tapping a result row starts a detail screen, and the test checks the intent that was
 * sent rather than building the screen. History is checked on newly built ScreanActivity
 * instances, so it has to outlive the activity that recorded it. rows flattens every adapter row
 * with screenText, so a single string comparison covers a whole list.
 */
package com.example.tpp01.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ifangsoft.painimei.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job 4: the search icon opens ScreanActivity; photographers or works by keyword -> JieActivity -> detail screens; history. */
public class SearchTest extends AppTestBase {

	@Test
	public void photographerAndWorkSearchesOpenTheirDetailScreens() {
		MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
		main.findViewById(R.id.eli).performClick();
		ScreanActivity search = next(main, ScreanActivity.class);

		JieActivity found = search(search, "婚纱");
		ListView photographers = found.findViewById(R.id.ss_listView);
		waitFor(() -> photographers.getAdapter().getCount() > 0);
		assertEquals(1, photographers.getAdapter().getCount());
		// Everything from the view counter on is cut off, because that number changes whenever a
		// profile is opened.
		assertEquals("林晓 | 北京市朝阳区 | 韩式 浪漫 | ", rows(photographers).replaceAll("浏览量.*", ""));
		shadowOf(photographers).performItemClick(0);
		assertEquals("11", started(found, WorkerActivity.class).getStringExtra("id"));

		// Opening the type spinner and picking the works option switches later searches from
		// photographers to works.
		search.findViewById(R.id.ls_spin).performClick();
		search.findViewById(R.id.ls_zp).performClick();
		assertEquals("作品", ((TextView) search.findViewById(R.id.ls_spin)).getText().toString());
		found = search(search, "胶片");
		AbsListView works = found.findViewById(R.id.ss_gridView);
		waitFor(() -> works.getAdapter().getCount() > 0);
		// The "N人拍过 | " part is removed because that count changes with bookings.
		assertEquals("复古胶片个人写真 | 陈雨 | ￥1299 | ", rows(works).replaceAll("\\d+人拍过 \\| ", ""));
		shadowOf(works).performItemClick(0);
		assertEquals("105", started(found, WorkActivity.class).getStringExtra("id"));
	}

	@Test
	public void historyIsKeptAcrossRestartsAndClearedByTheFirstRowEmptyAndUnknownKeywords() {
		ScreanActivity search = Robolectric.buildActivity(ScreanActivity.class).setup().get();
		assertEquals(View.GONE, search.findViewById(R.id.ls_listView).getVisibility());
		search.findViewById(R.id.ls_ss).performClick();
		// An empty keyword gives a toast and starts no screen.
		assertEquals("搜索内容为空", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString());
		assertNull(shadowOf(search).getNextStartedActivity());

		search(search, "婚纱");
		search(search, "旅拍");
		JieActivity none = search(search, "没有这个词");
		waitFor(() -> none.findViewById(R.id.ss_wnr).getVisibility() == View.VISIBLE);
		search(search, "婚纱");

		search = Robolectric.buildActivity(ScreanActivity.class).setup().get();
		ListView history = search.findViewById(R.id.ls_listView);
		// The newest entry comes first and a repeated keyword moves to the top instead of
		// appearing twice. The four searches 婚纱, 旅拍, 没有这个词, 婚纱 therefore leave 婚纱, 没有这个词, 旅拍 below
		// the clear row.
		assertEquals("清除搜索历史 | 婚纱 | 没有这个词 | 旅拍 | ", rows(history));
		// Row 3 is 旅拍, because row 0 is the clear entry.
		shadowOf(history).performItemClick(3);
		JieActivity again = next(search, JieActivity.class);
		assertEquals("旅拍", ((TextView) again.findViewById(R.id.ss_name)).getText().toString());
		ListView photographers = again.findViewById(R.id.ss_listView);
		waitFor(() -> photographers.getAdapter().getCount() > 0);
		assertEquals("王磊", ((TextView) photographers.getAdapter().getView(0, null, photographers).findViewById(R.id.atten_name)).getText());

		// Tapping row 0 hides the list at once, and a new screen shows no history either.
		shadowOf(history).performItemClick(0);
		assertEquals(View.GONE, history.getVisibility());
		search = Robolectric.buildActivity(ScreanActivity.class).setup().get();
		assertEquals(View.GONE, search.findViewById(R.id.ls_listView).getVisibility());
	}

	/** Types the keyword, taps 搜索 and builds the results screen it starts. */
	private static JieActivity search(ScreanActivity search, String keyword) {
		((EditText) search.findViewById(R.id.ls_edit)).setText(keyword);
		search.findViewById(R.id.ls_ss).performClick();
		JieActivity found = next(search, JieActivity.class);
		// Idling runs the results screen's posted startup work before the caller waits on its
		// lists.
		shadowOf(Looper.getMainLooper()).idle();
		return found;
	}

	/** The detail screen a result row started (its intent, as the system gets it). */
	private static Intent started(JieActivity found, Class<?> type) {
		Intent intent = shadowOf(found).getNextStartedActivity();
		// The component class name is compared, so a row that opens the wrong detail screen fails
		// here before its extras are read.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return intent;
	}

	private static String rows(AbsListView v) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < v.getAdapter().getCount(); i++) sb.append(screenText(v.getAdapter().getView(i, null, v)));
		return sb.toString();
	}
}
