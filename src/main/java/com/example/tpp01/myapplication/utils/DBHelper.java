/*
 * Opens the app's SQLite file and, on first creation, builds the user table that DatabaseUtil
 * reads and writes, keyed by mid.
 */
package com.example.tpp01.myapplication.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
	private static String DB_NAME = "TaoPaiPai.db";
	/**
	 * 用户表
	 */
	public static String TABLE_NAME = "user";

	public DBHelper(Context context) {
		// Schema version 2; onUpgrade is empty, so a file from an older version keeps its existing
		// tables unchanged.
		super(context, DB_NAME, null, 2);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when the file does not exist yet; every column is text and mid is the primary
		// key, so a second row with the same mid is rejected.
		String sql = "CREATE TABLE " + TABLE_NAME
				+ "(mid varchar(100) PRIMARY KEY,mobile varchar,info varchar,face varchar,truename varchar,"
				+ "nickname varchar,address varchar,sex varchar)";
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
