// Stand-in for the Easemob SDK's com.easemob.chat.EMGroupManager (the app keeps no chat groups).
package com.easemob.chat;

public class EMGroupManager {
	private static final EMGroupManager instance = new EMGroupManager();

	public static EMGroupManager getInstance() {
		return instance;
	}

	/** No groups are kept in this stand-in, so there is nothing to load. */
	public void loadAllGroups() {
	}
}
