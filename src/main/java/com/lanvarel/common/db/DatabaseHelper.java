/*
 * Opens a version 1 SQLite database and runs SQL statements from two public lists. On creation it
 * first calls the prepareTables hook, then executes createSqls in list order. On upgrade it
 * executes upgradeSqls. A null list runs nothing.
 */
package com.lanvarel.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanvarel.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class DatabaseHelper extends SQLiteOpenHelper {
	public ArrayList createSqls = null;
	public ArrayList upgradeSqls = null;
	
	public DatabaseHelper(Context context, String databaseName) {
		super(context, databaseName, null, 1);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		// This must run before the loop so an overriding subclass can fill createSqls in time.
		prepareTables();
		for(Iterator it = CollectionUtils.emptyIfNull(createSqls).iterator(); it.hasNext();) {
			// Elements are cast to String, so any other element type throws ClassCastException.
			String sql = (String) it.next();
			db.execSQL(sql);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		for(Iterator it = CollectionUtils.emptyIfNull(upgradeSqls).iterator(); it.hasNext();) {
			String sql = (String) it.next();
			db.execSQL(sql);
		}
	}
	
	/**
	 * 建表前调用，子类可覆盖此方法来填充 createSqls
	 */
	public void prepareTables() {}
}
