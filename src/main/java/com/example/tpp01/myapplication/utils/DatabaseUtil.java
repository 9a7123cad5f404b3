/*
 * Reads and writes rows of the user table through DBHelper, mapping each row to and from a Grzl.
 * Every method opens its own database from the shared helper and closes it before returning, so no
 * connection is kept between calls. Rows are found by mid, which the table declares as its primary
 * key.
 */
package com.example.tpp01.myapplication.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.example.tpp01.myapplication.entity.Grzl;

/**
 * 用户数据库操作
 * 
 */
public class DatabaseUtil {

	private DBHelper helper;

	public DatabaseUtil(Context context) {
		helper = new DBHelper(context);
	}

	/** 增添数据信息 */
	public boolean Insert(Grzl person) {
		SQLiteDatabase db = helper.getWritableDatabase();
		String sql = "INSERT INTO " + DBHelper.TABLE_NAME
				+ "(mid,mobile,info,face,truename,nickname,address,sex) VALUES(?, ?, ?, ?, ?, ?, ?, ?)";
		// Values are bound to the ? slots in column order, so text containing quotes needs no
		// escaping.
		Object[] args = new Object[] { person.getMid(), person.getMobile(),
						person.getInfo(), person.getFace(),
						person.getTruename(), person.getNickname(),
						person.getAddress(), person.getSex() };
		// A row whose mid already exists breaks the primary key; execSQL then throws SQLException
		// and the method returns false.
		try {
			db.execSQL(sql, args);
			return true;
		} catch (SQLException e) {
			return false;
		} finally {
			// Runs after either return, so the database is closed on success and on failure alike.
			db.close();
		}

	}

	/** 更新数据表数据 */
	public void Update(Grzl person, String id) {
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		// mid is written from id as well, so the row keeps the key it was matched on even if
		// person carries a different mid.
		values.put("mid", id);
		values.put("mobile", person.getMobile());
		values.put("sex", person.getSex());
		values.put("address", person.getAddress());
		values.put("nickname", person.getNickname());
		values.put("truename", person.getTruename());
		values.put("face", person.getFace());
		values.put("info", person.getInfo());
		// If no row has this mid, nothing is changed and no error is raised.
		db.update(DBHelper.TABLE_NAME, values, "mid=?",
				new String[] { id });
		db.close();
	}

	/** 删除 */
	public void Delete(int id) {

		SQLiteDatabase db = helper.getWritableDatabase();
		// The int id is turned into text to match the mid column, so 42 is compared as "42".
		db.delete(DBHelper.TABLE_NAME, "mid=?", new String[] { id + "" });
		db.close();

	}

	/** 查询数据表的数据 */
	public Grzl queryByid(String id) {
		SQLiteDatabase db = helper.getReadableDatabase();
		Grzl person = new Grzl();
		Cursor cursor = db.query(DBHelper.TABLE_NAME, new String[] { "mid",
				"mobile", "info", "face", "truename", "nickname", "address",
				"sex" }, "mid=?", new String[] { id }, null, null, null);
		if (!cursor.toString().isEmpty()) {
			// Since mid is the primary key, at most one row matches and the loop fills person
			// once; with no match person keeps the fields of a fresh Grzl.
			while (cursor.moveToNext()) {
				person.setMid(cursor.getString(cursor.getColumnIndex("mid")));
				person.setMobile(cursor.getString(cursor
						.getColumnIndex("mobile")));
				person.setInfo(cursor.getString(cursor.getColumnIndex("info")));
				person.setFace(cursor.getString(cursor.getColumnIndex("face")));
				person.setTruename(cursor.getString(cursor
						.getColumnIndex("truename")));
				person.setNickname(cursor.getString(cursor
						.getColumnIndex("nickname")));
				person.setAddress(cursor.getString(cursor
						.getColumnIndex("address")));
				person.setSex(cursor.getString(cursor.getColumnIndex("sex")));
			}
			// The cursor and then the database are closed.
			cursor.close();
			db.close();
			return person;
		}
		return null;
	}

}
