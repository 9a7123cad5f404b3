// Stand-in for the WeChat open SDK's com.tencent.mm.sdk.openapi.WXAPIFactory. There is no WeChat and no payment
// service here: a PayReq is answered unpaid (errCode -1) unless a test has set another result.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {
	private static int payResult = -1;
	private static IWXAPIEventHandler handler;
	private static BaseResp pending;
	private static final List<String> registered = new ArrayList<String>();

	/** The app ids registered with registerApp, oldest first. */
	public static synchronized List<String> registeredApps() {
		return new ArrayList<String>(registered);
	}

	/** For tests only: the errCode the next payments are answered with. */
	public static synchronized void setPayResultForTest(int errCode) {
		payResult = errCode;
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {
			public boolean registerApp(String id) {
				synchronized (WXAPIFactory.class) {
					registered.add(id);
				}
				return true;
			}

			public boolean sendReq(BaseReq req) {
				if (!(req instanceof PayReq))
					return false;
				synchronized (WXAPIFactory.class) {
					PayResp resp = new PayResp();
					resp.errCode = payResult;
					resp.errStr = payResult == -1 ? "unpaid: no payment service" : null;
					pending = resp;
					deliver();
				}
				return true;
			}

			/** The response to the last request goes to the handler given here. */
			public boolean handleIntent(Intent intent, IWXAPIEventHandler h) {
				// The intent is ignored here, unlike the WeChat SDK, which reads the response from
				// the intent WeChat sent. Whatever response is pending goes to h instead.
				synchronized (WXAPIFactory.class) {
					handler = h;
					return deliver();
				}
			}
		};
	}

	private static boolean deliver() {
		if (handler == null || pending == null)
			return false;
		final IWXAPIEventHandler h = handler;
		final BaseResp resp = pending;
		pending = null;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				h.onResp(resp);
			}
		});
		return true;
	}
}
