// Stand-in for the Umeng share SDK's com.umeng.socialize.controller.UMServiceFactory.
package com.umeng.socialize.controller;

import java.util.HashMap;
import java.util.Map;

public class UMServiceFactory {
	private static final Map<String, UMSocialService> services = new HashMap<>();

	public static synchronized UMSocialService getUMSocialService(String descriptor) {
		UMSocialService service = services.get(descriptor);
		if (service == null)
			services.put(descriptor, service = new UMSocialService());
		return service;
	}
}
