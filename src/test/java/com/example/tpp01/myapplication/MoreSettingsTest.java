/*
 * Drives the main screen's more-settings tab under Robolectric and checks each row against a real
 * effect. A 2 MiB file written into the app cache dir has to appear as the cache size. The
 * clear-cache dialog's cancel button must keep that file and its confirm button must delete it.
 * moreTab builds a fresh MainActivity1 and switches to the tab, and clear routes one ClearActivity
 * round trip back into that main screen. The push test relies on MyConfig.isPush being a shared
 * static that a fresh start refills from the "userInfo" preferences.
 */
package com.example.tpp01.myapplication;

import static com.example.tpp01.myapplication.OrdersTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.example.tpp01.myapplication.config.MyConfig;
import com.ifangsoft.painimei.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Job 14: the more tab's rows: help, agreement, version, cache size and clearing, push switch kept across starts. */
public class MoreSettingsTest extends AppTestBase {

	@Test
	public void moreTabShowsHelpAgreementVersionAndClearsTheCache() throws IOException {
		Context app = RuntimeEnvironment.getApplication();
		File cached = new File(app.getCacheDir(), "img.cache");
		// 2 << 20 is 2,097,152 bytes, the size the row is expected to show as 2.00MB; it is
		// written before moreTab so the tab measures it when it first lays out.
		Files.write(cached.toPath(), new byte[2 << 20]);
		MainActivity1 main = moreTab();
		ListView rows = main.findViewById(R.id.more_listView);
		// The rows are addressed by position from here on (0 help, 1 agreement, 4 version, 5
		// cache, 6 push), so inserting a row changes which screen each click reaches.
		assertEquals(7, rows.getAdapter().getCount());
		assertEquals("当前版本 | V1.0 | ", screenText(row(rows, 4)));
		TextView size = row(rows, 5).findViewById(R.id.more_con);
		assertEquals("2.00MB", size.getText().toString());

		rows.performItemClick(row(rows, 0), 0, 0);
		assertTrue(screenText(next(main, SybzActivity.class).getWindow().getDecorView()).contains("使用帮助"));
		rows.performItemClick(row(rows, 1), 1, 1);
		XieYiActivity agreement = next(main, XieYiActivity.class);
		assertEquals(asset(app, "test.txt"), ((TextView) agreement.findViewById(R.id.xie_tv1)).getText().toString());
		assertTrue(((TextView) agreement.findViewById(R.id.xie_tv16)).getText().toString().contains("第16部分"));

		// Cancel must return result code 3 and leave both the file and the shown size as they
		// were; confirm must return 4, delete the file and make the row read 0K.
		assertEquals(3, clear(main, rows, R.id.tv_cancel));
		assertTrue(cached.exists());
		assertEquals("2.00MB", ((TextView) row(rows, 5).findViewById(R.id.more_con)).getText().toString());
		assertEquals(4, clear(main, rows, R.id.tv_que));
		assertFalse(cached.exists());
		assertEquals("0K", ((TextView) row(rows, 5).findViewById(R.id.more_con)).getText().toString());
	}

	@Test
	public void pushSwitchedOffStaysOffAfterARestart() {
		// isPush is a static that outlives activities in this JVM, so it is set true first to make
		// the click a switch from on to off.
		MyConfig.isPush = true;
		MainActivity1 main = moreTab();
		row(main.findViewById(R.id.more_listView), 6).findViewById(R.id.more_kg).performClick();
		assertFalse(main.getSharedPreferences("userInfo", 0).getBoolean("MPUSH", true));

		// Resetting the static to true before the second start proves the new main screen reloads
		// it from the stored MPUSH false instead of keeping the in-memory value.
		MyConfig.isPush = true;
		main = moreTab();
		assertFalse(MyConfig.isPush);
		// the switch shows off: one click turns push back on
		row(main.findViewById(R.id.more_listView), 6).findViewById(R.id.more_kg).performClick();
		assertTrue(main.getSharedPreferences("userInfo", 0).getBoolean("MPUSH", false));
	}

	private static MainActivity1 moreTab() {
		MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
		main.findViewById(R.id.more).performClick();
		// Idling the main looper runs the work posted by the tab click before the title is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("更多设置", ((TextView) main.findViewById(R.id.title)).getText().toString());
		return main;
	}

	/** Row 5 opens ClearActivity; the given button answers it and its result goes back to the tab. */
	private static int clear(MainActivity1 main, ListView rows, int button) {
		rows.performItemClick(row(rows, 5), 5, 5);
		// The row click launched ClearActivity for a result; its intent is taken from the shadow
		// so the dialog is built exactly as the system would start it.
		IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		ClearActivity dialog = Robolectric.buildActivity(ClearActivity.class, started.intent).setup().get();
		dialog.findViewById(button).performClick();
		assertTrue(dialog.isFinishing());
		// Without receiveResult the main screen's onActivityResult never runs and the size row
		// would not change after confirm.
		shadowOf(main).receiveResult(started.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
		return shadowOf(dialog).getResultCode();
	}

	private static String asset(Context c, String name) throws IOException {
		// The whole asset is decoded as UTF-8 so it can be compared with the agreement text as one
		// string.
		return new String(c.getAssets().open(name).readAllBytes(), "UTF-8");
	}
}
