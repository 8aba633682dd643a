/*
 * Supplies the message database schema: the base helper gets the database name, and prepareTables
 * fills createSqls with the single message-table statement.
 */
package com.lanvarel.junengtie.database;

import android.content.Context;

import com.lanvarel.common.db.DatabaseHelper;

import java.util.ArrayList;

public final class MessageDbHelper extends DatabaseHelper {
	public MessageDbHelper(Context context, String dbName) {
		super(context, dbName);
	}

	@Override
	public final void prepareTables() {
		createSqls = new ArrayList();
		createSqls.add("create table message(id integer primary key autoincrement,content varchar ,isfavor integer ,updatetime varchar);");
	}
}
