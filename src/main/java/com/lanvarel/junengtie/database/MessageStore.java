/*
 * Wraps the message table in one shared MessageStore that getInstance builds on the first call
 * given a non-null context; every method reaches the database through its MessageDbHelper. Writes
 * return true when SQLite reports a new row id or at least one affected row. queryMessages returns
 * the rows of one favorite state newest first, and trimHistory relies on that order to delete
 * everything past the thirtieth entry.
 */
package com.lanvarel.junengtie.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.lanvarel.common.util.CollectionUtils;

import java.util.ArrayList;

public class MessageStore {
	private MessageDbHelper dbHelper = null;
	private static MessageStore instance = null;

	private MessageStore(Context context) {
		this.dbHelper = new MessageDbHelper(context, "junengtie");
	}

	/**
	 * A null context returns whatever instance already exists, so callers get null until an
	 * earlier call passed a context; the second null check inside the lock stops two threads from
	 * each building a store.
	 */
	public static final MessageStore getInstance(Context context) {
		if (context == null) {
			return instance;
		}
		if (instance == null) {
			synchronized (MessageStore.class) {
				if (instance == null) {
					instance = new MessageStore(context);
				}
			}
		}
		return instance;
	}

	// Keeps only the 30 newest non-favorite messages.
	public final void trimHistory() {
		ArrayList list = queryMessages(0);
		if (CollectionUtils.isEmpty(list) || list.size() <= 30)
			return;
		int len = list.size();
		// The list is ordered by id descending, so indexes 30 and up are the oldest rows; with 35
		// rows, the items at positions 30 to 34 are deleted.
		for (int i = 30; i < len; i++) {
			MessageItem item = (MessageItem) list.get(i);
			deleteMessage(item.getId());
		}
	}

	public final boolean markFavorite(int id) {
		String[] whereArgs = { Integer.toString(id) };
		ContentValues values = new ContentValues();
		values.put("isfavor", 1);
		values.put("updatetime", "" + System.currentTimeMillis());
		long r = this.dbHelper != null ? this.dbHelper.getWritableDatabase()
				.update("message", values, "id=?", whereArgs) : 0L;
		return r > 0L;
	}

	public final boolean addMessage(String message) {
		ContentValues values = new ContentValues();
		values.put("content", message);
		values.put("isfavor", 0);
		values.put("updatetime", "" + System.currentTimeMillis());
		long r = this.dbHelper != null ? this.dbHelper.getWritableDatabase()
				.insert("message", null, values) : 0L;
		return r > 0L;
	}

	public final boolean deleteMessage(int id) {
		String[] whereArgs = { Integer.toString(id) };
		long r = this.dbHelper != null ? this.dbHelper.getWritableDatabase()
				.delete("message", "id=?", whereArgs) : 0L;
		return r > 0L;
	}

	public final ArrayList queryMessages(int isFavor) {
		ArrayList items = new ArrayList();
		String[] selectionArgs = { Integer.toString(isFavor) };
		if (this.dbHelper != null) {
			Cursor cursor = this.dbHelper.getReadableDatabase().query(
					"message", null, "isfavor=?", selectionArgs, null, null,
					" id desc");
			while (cursor.moveToNext()) {
				MessageItem item = new MessageItem();
				item.setId(cursor.getInt(cursor.getColumnIndex("id")));
				item.setIsFavor(cursor.getInt(cursor.getColumnIndex("isfavor")));
				item.setContent(cursor.getString(cursor
						.getColumnIndex("content")));
				item.setUpdateTime(cursor.getString(cursor
						.getColumnIndex("updatetime")));
				items.add(item);
			}
			if (cursor != null)
				cursor.close();
			return items;
		}
		return items;
	}
}
