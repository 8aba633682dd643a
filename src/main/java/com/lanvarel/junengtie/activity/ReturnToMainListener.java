/*
 * Opens MainActivity when the floating overlay is tapped; FLAG_ACTIVITY_NEW_TASK is needed because
 * the start comes from the application, not an activity.
 */
package com.lanvarel.junengtie.activity;

import android.content.Intent;
import android.view.View;

final class ReturnToMainListener implements android.view.View.OnClickListener {
	final MyApplication app;

	ReturnToMainListener(MyApplication app) {
		this.app = app;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(app.getApplicationContext(), MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		app.startActivity(intent);
	}
}
