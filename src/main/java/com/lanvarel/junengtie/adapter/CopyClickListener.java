/*
 * Handles a tap on a record row: it makes that row's message the adapter's selectedItem, copies
 * its text to the clipboard and shows a short toast.
 */
package com.lanvarel.junengtie.adapter;

import android.view.View;
import android.widget.Toast;

import com.lanvarel.junengtie.database.MessageItem;

final class CopyClickListener implements android.view.View.OnClickListener {
	private final int position;
	final RecordAdapter adapter;

	CopyClickListener(RecordAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View view) {
		adapter.selectedItem = (MessageItem)adapter.items.get(position);
		// A null entry copies nothing and leaves selectedItem null.
		if (adapter.selectedItem != null) {
			adapter.clipboard.setText(adapter.selectedItem.getContent());
			Toast.makeText(adapter.context, "已复制", Toast.LENGTH_SHORT).show();
		}
	}
}
