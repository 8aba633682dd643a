/*
 * Helpers the Robolectric tests share, for state that would otherwise carry over between tests or
 * be missing.
 */
package com.lanvarel.junengtie;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.lanvarel.junengtie.database.MessageStore;

import java.lang.reflect.Field;

/** What the tests share: a fresh message store for each test, and WeChat installed. */
public final class TestApp {
	/** MessageStore is a singleton; each Robolectric test has a new application and database. */
	public static void resetStore() throws Exception {
		// Clearing the static field through reflection makes the next getInstance build a store
		// for the current test's application. The call throws NoSuchFieldException if the field is
		// renamed.
		Field instance = MessageStore.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	public static void installWeChat(Context context) {
		PackageInfo info = new PackageInfo();
		info.packageName = "com.tencent.mm";
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = "com.tencent.mm";
		// Registers only the package, so checks for an installed WeChat find it.
		shadowOf(context.getPackageManager()).installPackage(info);
	}
}
