// Stand-in for the Easemob chat demo's com.easemob.chatuidemo.DemoHXSDKHelper: holds the contact list.
package com.easemob.chatuidemo;

import com.easemob.EMCallBack;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.domain.User;

import java.util.Map;

public class DemoHXSDKHelper extends HXSDKHelper {
	private Map<String, User> contactList;

	public static DemoHXSDKHelper getInstance() {
		return (DemoHXSDKHelper) HXSDKHelper.getInstance();
	}

	public void setContactList(Map<String, User> contactList) {
		this.contactList = contactList;
	}

	/**
	 * unbindDeviceToken is ignored; the demo hands it on to EMChatManager's logout.
	 */
	public void logout(boolean unbindDeviceToken, EMCallBack callback) {
		contactList = null;
		DemoApplication.getInstance().setPassword(null);
		EMChatManager.getInstance().logout();
		if (callback != null)
			callback.onSuccess();
	}
}
