// Stand-in for the Umeng share SDK's com.umeng.socialize.bean.SocializeConfig: keeps the SSO handlers.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.List;

public class SocializeConfig {
	private static final SocializeConfig config = new SocializeConfig();
	private final List<UMSsoHandler> handlers = new ArrayList<>();

	public static SocializeConfig getSocializeConfig() {
		return config;
	}

	public synchronized void setSsoHandler(UMSsoHandler handler) {
		handlers.add(handler);
	}
}
