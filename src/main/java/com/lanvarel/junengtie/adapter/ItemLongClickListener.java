/*
 * On a long press, makes the row's message the adapter's selectedItem and opens an action menu.
 * Mode 1 lists add a favorite entry, which moves delete from index 1 to index 2 in
 * MenuClickListener.
 */
package com.lanvarel.junengtie.adapter;

import android.view.View;

import com.lanvarel.common.util.DialogUtils;
import com.lanvarel.junengtie.database.MessageItem;

final class ItemLongClickListener implements android.view.View.OnLongClickListener {
	private final int position;
	final RecordAdapter adapter;

	ItemLongClickListener(RecordAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final boolean onLongClick(View view) {
		adapter.selectedItem = (MessageItem)adapter.items.get(position);
		if (adapter.mode == 1) {
			DialogUtils.showListDialog(adapter.context, "请选择操作", adapter.menuItemsWithFavorite, adapter.menuListener);
		} else {
			DialogUtils.showListDialog(adapter.context, "请选择操作", adapter.menuItems, adapter.menuListener);
		}
		// Consumed, so lifting the finger does not also run the row's copy click.
		return true;
	}
}
