/*
 * Reads and writes single values in the private "settings" preference file, and checks whether a
 * named service is running. Setters do nothing when the context is null or the key is empty.
 * isServiceRunning compares the given name with the class name of each running service that
 * ActivityManager reports.
 */
package com.lanvarel.junengtie.preferences;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.lanvarel.common.util.CollectionUtils;
import com.lanvarel.common.util.StringUtils;

import java.util.List;

public final class PrefsUtil {
	public static void setFloat(Context context, String key, float value) {
		if ((context == null) || (StringUtils.isEmpty(key)))
			return;
		SharedPreferences share = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = share.edit();
		editor.putFloat(key, value);
		// commit writes before returning, so a read made right after this call sees the new value.
		editor.commit();
	}

	public static void setBoolean(Context context, String key, boolean value) {
		if ((context == null) || (StringUtils.isEmpty(key)))
			return;
		SharedPreferences share = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = share.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public static boolean isServiceRunning(Context context,
			String serviceClassName) {
		boolean isRunning = false;
		if ((context == null) || (StringUtils.isEmpty(serviceClassName)))
			return false;
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Integer.MAX_VALUE asks for every running service, so no match is lost to a size cap.
		List serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
		if (CollectionUtils.isEmpty(serviceList))
			return false;
		int size = serviceList.size();
		for (int i = 0; i < size; i++) {
			String className = ((ActivityManager.RunningServiceInfo) serviceList
					.get(i)).service.getClassName();
			// The match is exact on the fully qualified class name, so a simple name such as
			// ClipboardService never matches.
			if (className.equals(serviceClassName)) {
				isRunning = true;
				break;
			}
		}
		return isRunning;
	}

	public static float getFloat(Context context, String key, float defaultValue) {
		if ((context == null) || (StringUtils.isEmpty(key)))
			return 0.0F;
		SharedPreferences share = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		return share.getFloat(key, defaultValue);
	}

	public static boolean getBoolean(Context context, String key,
			boolean defaultValue) {
		if ((context == null) || (StringUtils.isEmpty(key)))
			return defaultValue;
		SharedPreferences share = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		return share.getBoolean(key, defaultValue);
	}
}
