package com.umeng.b;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

/**
 * Stand-in for Umeng's update SDK, which no registry serves: the update check only writes to the
 * log, as there is no update server to ask.
 */
public class b {
	public static void a(Context context) {
		Log.i(MobclickAgent.TAG, "update check " + context.getPackageName());
	}
}
