/*
 * Drives the floating icon through MyApplication's fields. Destroying MainActivity adds floatView
 * to the window manager, and touch events drag it. A tap starts MainActivity again, and that start
 * removes the icon. Position and side are read back from the settings preferences.
 */
package com.lanvarel.junengtie.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.lanvarel.junengtie.R;
import com.lanvarel.junengtie.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/** The floating icon shows when the main screen closes, drags, snaps and opens it. */
@RunWith(RobolectricTestRunner.class)
public class FloatIconTest {
	@After
	public void tearDown() throws Exception {
		TestApp.resetStore();
	}

	private static void touch(View view, int action, int x, int y) {
		// Down time, event time and meta state are all 0; only the action and coordinates vary.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	private static List<View> windows(MyApplication app) {
		// The views the shadow window manager holds; a shown icon appears here.
		return ((ShadowWindowManagerImpl) Shadow.extract(app.windowManager)).getViews();
	}

	private static int icon(MyApplication app) {
		// Reads which drawable resource the icon's image was built from, to tell the left icon
		// from the right one.
		return shadowOf(((ImageView) app.floatView.findViewById(R.id.imageFloat)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void iconShowsOnCloseDragsSnapsToAnEdgeAndOpensTheMainScreen() {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		SharedPreferences prefs = app.getSharedPreferences("settings", 0);
		int width = app.getResources().getDisplayMetrics().widthPixels;
		Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
		View floatView = app.floatView;
		assertTrue(windows(app).contains(floatView));
		assertEquals(R.drawable.ic_float_left, icon(app));

		touch(floatView, MotionEvent.ACTION_DOWN, 60, 200);
		// A release at width - 60 snaps x to width, not to the release point. x is stored as that
		// snapped value and y as 260, and is_right turns on together with the right-side icon.
		touch(floatView, MotionEvent.ACTION_MOVE, width - 60, 260);
		touch(floatView, MotionEvent.ACTION_UP, width - 60, 260);
		assertEquals(width, app.layoutParams.x);
		assertEquals(width, prefs.getFloat("x", -1), 0);
		assertEquals(260, prefs.getFloat("y", -1), 0);
		assertTrue(prefs.getBoolean("is_right", false));
		assertEquals(R.drawable.ic_float_right, icon(app));

		touch(floatView, MotionEvent.ACTION_DOWN, width - 60, 260);
		touch(floatView, MotionEvent.ACTION_MOVE, 60, 300);
		touch(floatView, MotionEvent.ACTION_UP, 60, 300);
		// A release 60 px from the left edge snaps x to 0 and switches back to the left side.
		assertEquals(0, app.layoutParams.x);
		assertFalse(prefs.getBoolean("is_right", true));
		assertEquals(R.drawable.ic_float_left, icon(app));

		touch(floatView, MotionEvent.ACTION_DOWN, 60, 300);
		// A down and an up at the same point, with no move, count as a tap.
		touch(floatView, MotionEvent.ACTION_UP, 60, 300);
		Intent open = shadowOf(app).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
		// NEW_TASK is needed because the start comes from the application context, not from an
		// activity.
		assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		Robolectric.buildActivity(MainActivity.class, open).setup();
		assertFalse(app.isFloatShown());
		assertFalse(windows(app).contains(floatView));
	}
}
