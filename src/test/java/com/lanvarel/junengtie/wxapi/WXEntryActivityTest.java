/*
 * Drives WXEntryActivity under Robolectric. It starts the activity with a "content" extra and
 * checks the shown text, then clicks the share buttons before and after TestApp.installWeChat.
 * Last, it feeds answer intents back through newIntent and checks each toast. tearDown calls
 * TestApp.resetStore after each test.
 */
package com.lanvarel.junengtie.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.lanvarel.junengtie.R;
import com.lanvarel.junengtie.TestApp;
import com.tencent.mm.sdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The share screen sends the text to WeChat and shows WeChat's answer. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
	@After
	public void tearDown() throws Exception {
		TestApp.resetStore();
	}

	@Test
	public void sharesTheTextToFriendOrTimelineAndShowsTheAnswer() {
		Application app = RuntimeEnvironment.getApplication();
		Intent start = new Intent(app, WXEntryActivity.class).putExtra("content", "hello");
		ActivityController<WXEntryActivity> controller = Robolectric.buildActivity(WXEntryActivity.class, start).setup();
		WXEntryActivity screen = controller.get();
		assertEquals("hello", ((TextView) screen.findViewById(R.id.share_content)).getText().toString());

		screen.findViewById(R.id.share_to_friends).performClick();
		// No WeChat is installed yet, so the stub's package lookup fails, sendReq returns false
		// and no intent is started.
		assertNull(shadowOf(screen).getNextStartedActivity());

		TestApp.installWeChat(app);
		int[] buttons = { R.id.share_to_friends, R.id.share_to_timeline };
		// The loop index doubles as the expected scene: friends must give 0 (WXSceneSession) and
		// timeline must give 1 (WXSceneTimeline).
		for (int scene = 0; scene < buttons.length; scene++) {
			screen.findViewById(buttons[scene]).performClick();
			// getNextStartedActivity removes the intent it returns, so each pass sees only its own
			// click.
			Intent sent = shadowOf(screen).getNextStartedActivity();
			assertEquals("com.tencent.mm", sent.getPackage());
			assertEquals("hello", sent.getStringExtra(Intent.EXTRA_TEXT));
			assertEquals(scene, sent.getIntExtra(IWXAPI.EXTRA_SCENE, -1));
		}

		// The codes 0, -2 and -4 are BaseResp's ERR_OK, ERR_USER_CANCEL and ERR_AUTH_DENIED. -1
		// has no constant there, so it must give the unknown-error toast. toasts[i] pairs with
		// codes[i].
		int[] codes = { 0, -2, -4, -1 };
		String[] toasts = { "分享成功", "分享已取消", "分享被拒绝", "未知错误" };
		for (int i = 0; i < codes.length; i++) {
			// The answer comes in as a new intent, and the stub's handleIntent acts only on
			// intents that carry EXTRA_ERR_CODE.
			controller.newIntent(new Intent(app, WXEntryActivity.class).putExtra(IWXAPI.EXTRA_ERR_CODE, codes[i]));
			assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
		}
	}
}
