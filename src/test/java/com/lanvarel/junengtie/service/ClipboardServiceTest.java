/*
 * Tests ClipboardService against the shadow clipboard and the settings preferences. On create, the
 * service puts last_content back on the clipboard unless is_restore is off. Its checks record each
 * new clip once, both in the store and in last_content.
 */
package com.lanvarel.junengtie.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.ClipboardManager;

import com.lanvarel.junengtie.TestApp;
import com.lanvarel.junengtie.database.MessageItem;
import com.lanvarel.junengtie.database.MessageStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;

/** ClipboardService records each new clip and puts the last one back at start. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardServiceTest {
	private Application app;
	private ClipboardManager clipboard;
	private SharedPreferences prefs;
	private ServiceController<ClipboardService> controller;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		prefs = app.getSharedPreferences("settings", 0);
		// Saved before the service is built, so create has a last clip to restore.
		prefs.edit().putString("last_content", "saved").commit();
	}

	@After
	public void tearDown() throws Exception {
		// Destroys the service the test built, before the store is reset.
		controller.destroy();
		TestApp.resetStore();
	}

	@Test
	public void recordsEachNewClipOnceAndRestoresTheLastOne() throws Exception {
		controller = Robolectric.buildService(ClipboardService.class).create();
		assertEquals("saved", clipboard.getText().toString());

		// The timer checks at once, then every 5 s; its log line is the last thing a check does.
		clipboard.setText("new clip");
		// Waits up to 160 × 50 ms = 8 s for the timer's first check to finish, which is longer
		// than one 5 s period.
		for (int i = 0; i < 160 && ShadowLog.getLogsForTag("ClipboardService").isEmpty(); i++) {
			Thread.sleep(50);
		}
		// A second check, run directly on the test thread, sees the same clip. A history of one
		// entry and a single log line show the clip is neither stored nor logged again.
		new ClipboardCheckTask(controller.get()).run();
		ArrayList history = MessageStore.getInstance(app).queryMessages(0);
		assertEquals(1, history.size());
		assertEquals("new clip", ((MessageItem) history.get(0)).getContent());
		assertEquals("new clip", prefs.getString("last_content", null));
		assertEquals(1, ShadowLog.getLogsForTag("ClipboardService").size());
		// The log line must not contain the clip's text.
		assertFalse(ShadowLog.getLogsForTag("ClipboardService").get(0).msg.contains("new clip"));
	}

	@Test
	public void restoreTurnedOffLeavesTheClipboardEmpty() {
		prefs.edit().putBoolean("is_restore", false).commit();
		controller = Robolectric.buildService(ClipboardService.class).create();
		// With is_restore off, the saved clip is not put back and nothing is recorded.
		assertFalse(clipboard.hasText());
		assertTrue(MessageStore.getInstance(app).queryMessages(0).isEmpty());
	}
}
