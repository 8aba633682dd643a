/*
 * Negative button of the delete confirmation: it only dismisses the dialog and leaves the selected
 * record untouched.
 */
package com.lanvarel.junengtie.adapter;

import android.content.DialogInterface;

final class CancelDeleteListener implements DialogInterface.OnClickListener {
	final RecordAdapter adapter;

	CancelDeleteListener(RecordAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
