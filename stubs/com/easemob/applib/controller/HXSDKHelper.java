// Stand-in for the Easemob demo library's com.easemob.applib.controller.HXSDKHelper.
package com.easemob.applib.controller;

public class HXSDKHelper {
	private static HXSDKHelper me;

	protected HXSDKHelper() {
		me = this;
	}

	public static HXSDKHelper getInstance() {
		return me;
	}
}
