package com.example.tpp01.myapplication.msgDB;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.tpp01.myapplication.chat.ChatMsgEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天信息数据库操作类: chat messages kept per contact uid, oldest first.
 */
public class MessageDB {
	private SQLiteDatabase db;

	public MessageDB(Context context) {
		db = context.openOrCreateDatabase("message.db", Context.MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS msg (_id INTEGER PRIMARY KEY AUTOINCREMENT, uid INTEGER, name TEXT, date TEXT, text TEXT, come INTEGER)");
	}

	public void saveMsg(int id, ChatMsgEntity entity) {
		db.execSQL("INSERT INTO msg (uid, name, date, text, come) VALUES (?, ?, ?, ?, ?)",
				new Object[] { id, entity.getName(), entity.getDate(), entity.getText(), entity.getMsgType() ? 1 : 0 });
	}

	public List<ChatMsgEntity> getMsg(int id) {
		List<ChatMsgEntity> list = new ArrayList<ChatMsgEntity>();
		Cursor c = db.rawQuery("SELECT name, date, text, come FROM msg WHERE uid = ? ORDER BY _id", new String[] { String.valueOf(id) });
		while (c.moveToNext()) {
			ChatMsgEntity entity = new ChatMsgEntity();
			entity.setId(id);
			entity.setName(c.getString(0));
			entity.setDate(c.getString(1));
			entity.setText(c.getString(2));
			entity.setMsgType(c.getInt(3) == 1);
			// only delivered messages are saved
			entity.setStatus("成功");
			list.add(entity);
		}
		c.close();
		return list;
	}
}
