/*
 * Applies the choice from the long-press menu to the adapter's selectedItem. Index 0 opens
 * WXEntryActivity with the item's text; indexes 1 and 2 favorite or delete it, depending on the
 * adapter's mode.
 */
package com.lanvarel.junengtie.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.lanvarel.junengtie.database.MessageStore;
import com.lanvarel.junengtie.wxapi.WXEntryActivity;

final class MenuClickListener implements DialogInterface.OnClickListener {
	final RecordAdapter adapter;

	MenuClickListener(RecordAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			Intent intent = new Intent(adapter.context, WXEntryActivity.class);
			intent.putExtra("content", adapter.selectedItem.getContent());
			adapter.context.startActivity(intent);
			break;
		case 1: 
			// In mode 1 the menu has three entries, so index 1 is favorite; in any other mode it
			// has two, and index 1 is delete.
			if (adapter.mode == 1) {
				MessageStore.getInstance(adapter.context).markFavorite(adapter.selectedItem.getId());
				// The favorited row leaves this list at once, without reloading from the store.
				adapter.items.remove(adapter.selectedItem);
				Toast.makeText(adapter.context, "已收藏", Toast.LENGTH_SHORT).show();
				adapter.notifyDataSetChanged();
			} else {
				RecordAdapter.confirmDelete(adapter);
			}
			break;
		case 2:
			RecordAdapter.confirmDelete(adapter);
			break;
		}
	}

}
