/*
 * Sends WeChat's refresh broadcast to the application and idles the main looper so the receiver
 * declared in the manifest runs. The test then checks that exactly one id, Constants.APP_ID, was
 * added at the end of WXAPIFactory.registeredApps.
 */
package com.example.tpp01.myapplication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.example.tpp01.myapplication.simcpux.Constants;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Job 16: the manifest's AppRegister registers the app with WeChat when WeChat's refresh broadcast arrives. */
public class WeChatRegisterTest extends AppTestBase {

	@Test
	public void refreshBroadcastRegistersTheAppId() {
		// The size is taken first, so registrations made earlier in the run don't affect the
		// count.
		int before = WXAPIFactory.registeredApps().size();
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
		shadowOf(Looper.getMainLooper()).idle();
		List<String> after = WXAPIFactory.registeredApps();
		assertEquals(before + 1, after.size());
		assertEquals(Constants.APP_ID, after.get(after.size() - 1));
	}
}
