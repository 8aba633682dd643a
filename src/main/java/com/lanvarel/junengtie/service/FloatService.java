/*
 * Runs the home-screen check for the floating icon. onCreate registers a HomeStateReceiver for the
 * two home-state actions and starts a ForegroundCheckTask with this service. isHome reads the
 * front task, and the receiver shows or hides the icon. onDestroy undoes both steps.
 */
package com.lanvarel.junengtie.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.IBinder;

import com.lanvarel.common.util.CollectionUtils;

import java.util.List;

/**
 * Started-only service that shows the floating icon while a home screen is in front and hides it
 * otherwise. ForegroundCheckTask watches the task in front and broadcasts the changes.
 */
public class FloatService extends Service {
	private HomeStateReceiver receiver;
	private ForegroundCheckTask task;

	@Override
	public IBinder onBind(Intent intent) {
		// Binding isn't supported; the service can only be started.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		receiver = new HomeStateReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(HomeStateReceiver.ACTION_IS_HOME);
		filter.addAction(HomeStateReceiver.ACTION_NOT_HOME);
		// The receiver is registered before the task starts, so it is already listening when the
		// first state is broadcast.
		registerReceiver(receiver, filter);
		task = new ForegroundCheckTask(this);
		task.execute();
	}

	@Override
	public void onDestroy() {
		// cancel(true) may interrupt a running check. The registerReceiver call in onCreate and
		// unregisterReceiver here must stay paired.
		task.cancel(true);
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	/**
	 * True when the task in front belongs to a home-screen app; false when no task can be read.
	 */
	final boolean isHome() {
		ActivityManager activityManager = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
		List tasks = activityManager.getRunningTasks(1);
		if (CollectionUtils.isEmpty(tasks)) {
			return false;
		}
		// Only the top task is read. A front package such as com.example.home counts as home when
		// any activity answering MAIN with CATEGORY_HOME belongs to it. MATCH_DEFAULT_ONLY limits
		// that query to default activities.
		String front = ((ActivityManager.RunningTaskInfo)tasks.get(0)).topActivity.getPackageName();
		Intent home = new Intent(Intent.ACTION_MAIN);
		home.addCategory(Intent.CATEGORY_HOME);
		List<ResolveInfo> homes = getPackageManager().queryIntentActivities(home, PackageManager.MATCH_DEFAULT_ONLY);
		for (ResolveInfo info : homes) {
			if (info.activityInfo.packageName.equals(front)) {
				return true;
			}
		}
		return false;
	}
}
