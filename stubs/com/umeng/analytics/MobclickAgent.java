package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng's analytics SDK, which no registry serves: it reports each screen's resume
 * and pause to the log instead of to Umeng's servers.
 */
public class MobclickAgent {
	public static final String TAG = "UmengStub";

	public static void onResume(Context context) {
		Log.i(TAG, "MobclickAgent.onResume " + context.getClass().getName());
	}

	public static void onPause(Context context) {
		Log.i(TAG, "MobclickAgent.onPause " + context.getClass().getName());
	}
}
