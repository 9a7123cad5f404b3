// Stand-in for the Umeng push SDK's com.umeng.message.PushAgent: keeps the enabled flag, delivers no pushes.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

public class PushAgent {
	private final SharedPreferences sp;

	private PushAgent(Context context) {
		sp = context.getApplicationContext().getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
	}

	/** The state lives in SharedPreferences, so every agent for the same app sees the same flag. */
	public static PushAgent getInstance(Context context) {
		return new PushAgent(context);
	}

	/** The real SDK reports the launch to Umeng; there is no push service to report to here. */
	public void onAppStart() {
	}

	public void enable() {
		sp.edit().putBoolean("enabled", true).apply();
	}

	public void disable() {
		sp.edit().putBoolean("enabled", false).apply();
	}
}
