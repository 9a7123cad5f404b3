// Stand-in for the Easemob chat demo's com.easemob.chatuidemo.db.UserDao: stores the contact list in SQLite.
package com.easemob.chatuidemo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.easemob.chatuidemo.domain.User;

import java.util.List;

public class UserDao {
	private final Context context;

	public UserDao(Context context) {
		this.context = context;
	}

	public void saveContactList(List<User> contactList) {
		SQLiteDatabase db = context.openOrCreateDatabase("hx_demo.db", Context.MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS uers (username TEXT PRIMARY KEY, nick TEXT, header TEXT)");
		db.delete("uers", null, null);
		for (User user : contactList) {
			ContentValues values = new ContentValues();
			values.put("username", user.getUsername());
			values.put("nick", user.getNick());
			values.put("header", user.getHeader());
			db.replace("uers", null, values);
		}
		db.close();
	}
}
