/*
 * Tests FloatService end to end under Robolectric. A home activity registered in the shadow
 * package manager and a set front task feed isHome, the check task broadcasts, and
 * HomeStateReceiver shows or hides MyApplication's icon. Destroying the service must end the
 * check, freeing AsyncTask's serial executor.
 */
package com.lanvarel.junengtie.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Looper;

import com.lanvarel.junengtie.TestApp;
import com.lanvarel.junengtie.activity.MyApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * FloatService shows the icon while a home screen is in front. Its check loops on AsyncTask's
 * one serial executor until the service is destroyed.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatServiceTest {
	@After
	public void tearDown() throws Exception {
		TestApp.resetStore();
	}

	private static void front(ActivityManager activityManager, String packageName) {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(packageName, packageName + ".Main");
		// The running-task list gets this single task, which isHome reads as the front one.
		shadowOf(activityManager).setTasks(Collections.singletonList(task));
	}

	private static void await(BooleanSupplier condition) throws InterruptedException {
		// Polls up to 100 × 50 ms = 5 s, idling the main looper each round so queued broadcasts
		// reach the receiver.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	@Test
	public void showsTheIconOnAHomeScreenAndHidesItElsewhere() throws Exception {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		ResolveInfo home = new ResolveInfo();
		home.activityInfo = new ActivityInfo();
		home.activityInfo.packageName = "com.example.home";
		home.activityInfo.name = "com.example.home.Main";
		// Marked default so the MATCH_DEFAULT_ONLY query in isHome returns it. is_float keeps its
		// default of on, so no preference needs setting.
		home.isDefault = true;
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
		ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		front(activityManager, "com.example.home");

		ServiceController<FloatService> controller = Robolectric.buildService(FloatService.class).create();
		// A front task in the home package shows the icon; another package in front then hides it.
		await(app::isFloatShown);
		front(activityManager, "com.example.other");
		await(() -> !app.isFloatShown());
		controller.destroy();

		// The check has ended, so the serial executor runs the next task.
		CountDownLatch next = new CountDownLatch(1);
		// execute runs on the serial executor, so this task starts only after the check loop has
		// returned. A check that is still looping makes the latch time out after 5 s.
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				next.countDown();
				return null;
			}
		}.execute();
		assertTrue(next.await(5, TimeUnit.SECONDS));
	}
}
