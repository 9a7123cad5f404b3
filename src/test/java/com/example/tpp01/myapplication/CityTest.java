package com.example.tpp01.myapplication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.tpp01.myapplication.config.MyConfig;
import com.ifangsoft.painimei.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Job 3: the place icon opens DwActivity, which shows the located city; the picked city comes back to the main screen. */
public class CityTest extends AppTestBase {

	@Test
	public void locatedCityShowsAndThePickedCityComesBackToTheMainScreen() {
		// MyConfig.isDw is static and outlives other tests, so it is reset before the main screen
		// starts.
		MyConfig.isDw = 0;
		MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
		TextView city = main.findViewById(R.id.city_tv);

		// Without a fix nothing is located and backing out returns the default city.
		DwActivity dw = openPicker(main, R.id.place);
		assertEquals("", text(dw));
		dw.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// With no fix, the back key still returns a city, the default.
		assertEquals("北京市", shadowOf(dw).getResultIntent().getStringExtra("city"));

		// Set only inside this try; finally clears it so other tests see no fix.
		System.setProperty("location.fix", "28.2,112.9,长沙市,湖南省长沙市");
		try {
			dw = openPicker(main, R.id.place);
			assertEquals("长沙市", text(dw));
			returnTo(main, dw, R.id.back);
			assertEquals("长沙市", city.getText().toString());
			assertEquals(View.VISIBLE, city.getVisibility());

			dw = openPicker(main, R.id.place);
			ListView cities = dw.findViewById(R.id.dw_listView);
			shadowOf(cities).performItemClick(0);
			assertEquals("北京", text(dw));
			shadowOf(cities).performItemClick(1); // only 北京 is served: other rows are ignored
			assertEquals("北京", text(dw));
			returnTo(main, dw, 0);
			assertEquals("北京", city.getText().toString());

			// The category screen's city button hands the pick to the main screen as well.
			main.findViewById(R.id.hunshasheying).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			// The category screen's button opens the same picker, with the same request code.
			returnTo(main, openPicker(main, R.id.cla_add), R.id.back);
			assertEquals("长沙市", city.getText().toString());
		} finally {
			System.clearProperty("location.fix");
		}
	}

	private static DwActivity openPicker(MainActivity1 main, int button) {
		main.findViewById(button).performClick();
		IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(3, started.requestCode);
		DwActivity dw = Robolectric.buildActivity(DwActivity.class, started.intent).setup().get();
		// Lets the work the picker posts while starting run before its text is read.
		shadowOf(Looper.getMainLooper()).idle();
		return dw;
	}

	/** Leaves the picker by its back icon (or the back key when id is 0) and hands its result to the main screen. */
	private static void returnTo(MainActivity1 main, DwActivity dw, int id) {
		// An id of 0 means the back key.
		if (id != 0) dw.findViewById(id).performClick();
		else dw.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Intent result = shadowOf(dw).getResultIntent();
		// Robolectric finds the pending request by an intent equal in filter terms to the started
		// one, so one naming DwActivity is enough and extras don't matter.
		shadowOf(main).receiveResult(new Intent(main, DwActivity.class), shadowOf(dw).getResultCode(), result);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(DwActivity dw) {
		return ((TextView) dw.findViewById(R.id.city_tv)).getText().toString();
	}
}
