/*
 * Positive button of the delete confirmation: it removes the adapter's selectedItem from the store
 * and from the shown list.
 */
package com.lanvarel.junengtie.adapter;

import android.content.DialogInterface;

final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
	final RecordAdapter adapter;

	ConfirmDeleteListener(RecordAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(DialogInterface dialog, int which) {
		adapter.deleteSelected();
	}
}
