/*
 * Checks what app start does. MyApplication.onCreate trims the clip history, and MainActivity
 * opens with its title, three tabs and a three-page pager. The start asks for ClipboardService and
 * then FloatService, logs an update check and a feedback notice, and each screen logs a resume and
 * a pause line.
 */
package com.lanvarel.junengtie.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.lanvarel.junengtie.R;
import com.lanvarel.junengtie.TestApp;
import com.lanvarel.junengtie.database.MessageItem;
import com.lanvarel.junengtie.database.MessageStore;
import com.lanvarel.junengtie.service.ClipboardService;
import com.lanvarel.junengtie.service.FloatService;
import com.lanvarel.junengtie.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	@After
	public void tearDown() throws Exception {
		TestApp.resetStore();
	}

	/**
	 * Matches whole log messages exactly, across every tag logged so far in the test.
	 */
	private static boolean logged(String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.msg.equals(text)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void startTrimsHistoryAndOpensMainScreenWithItsServices() {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		MessageStore store = MessageStore.getInstance(app);
		// The markFavorite(1) and markFavorite(2) calls below rely on the store numbering clips
		// from 1 in insertion order.
		for (int i = 1; i <= 35; i++) {
			store.addMessage("clip " + i);
		}
		store.markFavorite(1);
		store.markFavorite(2);
		// Robolectric ran onCreate before the store was filled, so calling it again runs the trim
		// on 35 clips. Of clips 3 to 35, the newest 30 (clip 35 down to clip 6) stay and clips 3
		// to 5 go. The two favourites are kept apart from that limit.
		app.onCreate();
		ArrayList history = store.queryMessages(0);
		assertEquals(30, history.size());
		assertEquals("clip 35", ((MessageItem) history.get(0)).getContent());
		assertEquals("clip 6", ((MessageItem) history.get(29)).getContent());
		assertEquals(2, store.queryMessages(1).size());

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("剪切板记录", ((TextView) main.findViewById(R.id.title)).getText().toString());
		assertEquals("历史", main.tabFirst.getText().toString());
		assertEquals("收藏", main.tabSecond.getText().toString());
		assertEquals("设置", main.tabThird.getText().toString());
		assertTrue(main.tabFirst.isChecked());
		assertEquals(3, ((ViewPager) main.findViewById(R.id.nav_pager)).getAdapter().getCount());
		// The first request is resolved through the package manager, while the second carries an
		// explicit component. The order of the two is part of the check.
		Intent clipboard = shadowOf(app).getNextStartedService();
		assertEquals(ClipboardService.class.getName(),
				app.getPackageManager().resolveService(clipboard, 0).serviceInfo.name);
		assertEquals(FloatService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertTrue(logged("update check com.lanvarel.junengtie"));
		assertTrue(logged("feedback reply notice AlertDialog"));
	}

	@Test
	public void everyScreenReportsResumeAndPause() {
		Intent share = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtra("content", "x");
		ActivityController[] screens = { Robolectric.buildActivity(MainActivity.class),
				Robolectric.buildActivity(AboutActivity.class), Robolectric.buildActivity(RecommendActivity.class),
				Robolectric.buildActivity(WXEntryActivity.class, share) };
		for (ActivityController screen : screens) {
			// The name is read before setup, from the instance that buildActivity already created.
			String name = ((Activity) screen.get()).getClass().getName();
			// setup runs create through resume, which must log the onResume line; pause must then
			// log the onPause line.
			screen.setup();
			assertTrue(logged("MobclickAgent.onResume " + name));
			screen.pause();
			assertTrue(logged("MobclickAgent.onPause " + name));
		}
	}
}
