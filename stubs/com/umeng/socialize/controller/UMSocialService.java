// Stand-in for the Umeng share SDK's com.umeng.socialize.controller.UMSocialService: keeps the share contents.
package com.umeng.socialize.controller;

import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.media.BaseShareContent;

import java.util.HashMap;
import java.util.Map;

public class UMSocialService {
	/** The content for each platform, keyed by its content class. */
	private final Map<Class<?>, BaseShareContent> media = new HashMap<>();

	public SocializeConfig getConfig() {
		return SocializeConfig.getSocializeConfig();
	}

	public void setShareMedia(BaseShareContent content) {
		media.put(content.getClass(), content);
	}
}
