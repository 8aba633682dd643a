package com.umeng.fb;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

/**
 * Stand-in for Umeng's feedback SDK, which no registry serves: turning on the reply notice and
 * opening the feedback screen only write to the log, as there is no feedback server.
 */
public class c_2 {
	public static void a(Context context, a_2 notice) {
		Log.i(MobclickAgent.TAG, "feedback reply notice " + notice);
	}

	public static void a(Context context) {
		Log.i(MobclickAgent.TAG, "feedback screen opened");
	}
}
