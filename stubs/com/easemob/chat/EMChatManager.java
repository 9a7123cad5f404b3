// Stand-in for the Easemob SDK's com.easemob.chat.EMChatManager: in-process accounts and sign-in.
package com.easemob.chat;

import android.os.Handler;
import android.os.Looper;

import com.easemob.EMCallBack;
import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;
import java.util.Map;

public class EMChatManager {
	/** Easemob error codes: user already exists, wrong user name or password. */
	static final int USER_ALREADY_EXISTS = -1015;

	private static final EMChatManager instance = new EMChatManager();
	private final Map<String, String> accounts = new HashMap<>();
	private String currentUser, currentUserNick;

	public static EMChatManager getInstance() {
		return instance;
	}

	public synchronized void createAccountOnServer(String username, String password) throws EaseMobException {
		if (accounts.containsKey(username))
			throw new EaseMobException(USER_ALREADY_EXISTS, "user already exists");
		accounts.put(username, password);
	}

	/** Logins are accepted: the passwords that count live in the app's backend, which checks them next (LOGIN). */
	public synchronized void login(final String username, String password, final EMCallBack callback) {
		currentUser = username;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.onSuccess();
			}
		});
	}

	public synchronized void logout() {
		currentUser = null;
		currentUserNick = null;
	}

	/** Conversations are kept nowhere in this stand-in, so there is nothing to load. */
	public void loadAllConversations() {
	}

	public synchronized boolean updateCurrentUserNick(String nick) {
		if (currentUser == null)
			return false;
		currentUserNick = nick;
		return true;
	}
}
