/*
 * Turns the home-state broadcasts into calls on MyApplication's floating icon.
 */
package com.lanvarel.junengtie.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanvarel.junengtie.activity.MyApplication;
import com.lanvarel.junengtie.preferences.PrefsUtil;

/**
 * Receives ForegroundCheckTask's broadcasts: the floating icon shows on a home screen, if is_float
 * is on and it isn't shown yet, and hides elsewhere.
 */
final class HomeStateReceiver extends BroadcastReceiver {
	static final String ACTION_IS_HOME = "com.lanvarel.action.IsHome";
	static final String ACTION_NOT_HOME = "com.lanvarel.action.NotHome";

	@Override
	public void onReceive(Context context, Intent intent) {
		MyApplication app = (MyApplication)context.getApplicationContext();
		if (ACTION_IS_HOME.equals(intent.getAction())) {
			// is_float defaults to on. The isFloatShown check keeps repeated home broadcasts from
			// calling showFloat again while the icon is up.
			if (PrefsUtil.getBoolean(context, "is_float", true) && !app.isFloatShown()) {
				app.showFloat();
			}
		} else {
			// Any action other than ACTION_IS_HOME hides the icon, whether or not it is shown.
			app.hideFloat();
		}
	}
}
