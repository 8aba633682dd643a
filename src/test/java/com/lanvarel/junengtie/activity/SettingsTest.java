/*
 * Tests the settings page, page 2 of MainActivity's pager. Each of four rows flips an on/off
 * status text and a boolean in the settings preferences, and the effects show on the tip line and
 * the floating icon. The other rows start AboutActivity, RecommendActivity or WXEntryActivity,
 * write a log line, or open WeChat once it is installed.
 */
package com.lanvarel.junengtie.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.lanvarel.junengtie.R;
import com.lanvarel.junengtie.TestApp;
import com.lanvarel.junengtie.view.SettingsView;
import com.lanvarel.junengtie.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The settings page's toggles and the rows that open other screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private MyApplication app;
	private ActivityController<MainActivity> controller;
	private MainActivity main;
	private SettingsView settings;

	@Before
	public void setUp() {
		app = (MyApplication) RuntimeEnvironment.getApplication();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		main = controller.get();
		// pages holds the pager's views in order; index 2 is the settings page.
		settings = (SettingsView) main.pages.get(2);
	}

	@After
	public void tearDown() throws Exception {
		TestApp.resetStore();
	}

	private String status(int id) {
		return ((TextView) settings.findViewById(id)).getText().toString();
	}

	private Intent open(int row) {
		settings.findViewById(row).performClick();
		// Returns null when the click starts no activity.
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void togglesFlipAreSavedAndReadBack() {
		SharedPreferences prefs = app.getSharedPreferences("settings", 0);
		int[][] toggles = { { R.id.restore_row, R.id.restore_status }, { R.id.float_row, R.id.float_status },
				{ R.id.prompt_row, R.id.prompt_status }, { R.id.delete_dialog_row, R.id.delete_dialog_status } };
		String[] keys = { "is_restore", "is_float", "is_show_prompt_word", "is_show_delete_dialog" };
		for (int i = 0; i < keys.length; i++) {
			// Every toggle starts on, and each click turns off only its own status text and
			// preference.
			assertEquals("是", status(toggles[i][1]));
			settings.findViewById(toggles[i][0]).performClick();
			assertEquals("否", status(toggles[i][1]));
			assertFalse(prefs.getBoolean(keys[i], true));
		}
		// refresh rereads is_show_prompt_word, which is now off, so the tip line hides.
		main.firstView.refresh();
		assertEquals(View.GONE, main.firstView.findViewById(R.id.prompt_word_text).getVisibility());
		// Closing the main screen with is_float off leaves the icon hidden.
		controller.pause().stop().destroy();
		assertFalse(app.isFloatShown());

		settings.findViewById(R.id.float_row).performClick();
		assertEquals("是", status(R.id.float_status));
		assertTrue(prefs.getBoolean("is_float", false));
		// With the icon shown by hand, turning is_float off hides it at once, without waiting for
		// a close or a home broadcast.
		app.showFloat();
		settings.findViewById(R.id.float_row).performClick();
		assertFalse(app.isFloatShown());
	}

	@Test
	public void rowsOpenTheOtherScreens() {
		Intent about = open(R.id.about_row);
		assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
		Activity aboutScreen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
		aboutScreen.findViewById(R.id.titleButtonCenter).performClick();
		// The center button of the title bar finishes the screen it sits on.
		assertTrue(aboutScreen.isFinishing());

		Intent recommend = open(R.id.recommend_row);
		assertEquals(RecommendActivity.class.getName(), recommend.getComponent().getClassName());
		Activity recommendScreen = Robolectric.buildActivity(RecommendActivity.class, recommend).setup().get();
		recommendScreen.findViewById(R.id.DownloadButton).performClick();
		Intent download = shadowOf(recommendScreen).getNextStartedActivity();
		// The download button opens its download link with ACTION_VIEW.
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://downloads.example/apk/app.apk", download.getDataString());
		recommendScreen.findViewById(R.id.titleButtonCenter).performClick();
		assertTrue(recommendScreen.isFinishing());

		Intent share = open(R.id.share_row);
		assertEquals(WXEntryActivity.class.getName(), share.getComponent().getClassName());
		// The share row's content extra begins with a fixed opening text.
		assertTrue(share.getStringExtra("content").startsWith("巨能贴"));

		// Feedback starts no activity; its only trace is the latest log line under the tag read
		// here.
		assertNull(open(R.id.feedback_row));
		List<ShadowLog.LogItem> umeng = ShadowLog.getLogsForTag("UmengStub");
		assertEquals("feedback screen opened", umeng.get(umeng.size() - 1).msg);

		// Without WeChat installed, this row starts nothing. Once TestApp.installWeChat registers
		// the package, the row opens the WeChat activity named in the assertion.
		assertNull(open(R.id.wechat_row));
		TestApp.installWeChat(app);
		Intent follow = open(R.id.wechat_row);
		assertEquals("com.tencent.mm.ui.qrcode.GetQRCodeInfoUI", follow.getComponent().getClassName());
	}
}
