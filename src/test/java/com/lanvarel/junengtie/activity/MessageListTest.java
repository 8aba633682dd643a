/*
 * Tests MainActivity's history and favourites pages against a store filled before the activity
 * starts. Each test adds clips, marks some as favourites by id and builds the screen. It then
 * checks rows, empty texts, tap-to-copy and the long-press menu. The helpers read rows through the
 * ListView and idle the main looper first, so the list shows the store's latest data.
 */
package com.lanvarel.junengtie.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvarel.junengtie.R;
import com.lanvarel.junengtie.TestApp;
import com.lanvarel.junengtie.database.MessageItem;
import com.lanvarel.junengtie.database.MessageStore;
import com.lanvarel.junengtie.preferences.PrefsUtil;
import com.lanvarel.junengtie.view.MessageListView;
import com.lanvarel.junengtie.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The history and favourites pages and what a tap and a long press do. */
@RunWith(RobolectricTestRunner.class)
public class MessageListTest {
	/**
	 * MyApplication and its MessageStore singleton, which is fresh each test because tearDown
	 * resets it.
	 */
	private MyApplication app;
	private MessageStore store;

	@Before
	public void setUp() {
		app = (MyApplication) RuntimeEnvironment.getApplication();
		store = MessageStore.getInstance(app);
	}

	@After
	public void tearDown() throws Exception {
		TestApp.resetStore();
	}

	private static int rows(MessageListView page) {
		// Counts the adapter's items, which are all of the page's data, not only the rows laid out
		// on screen.
		return ((ListView) page.findViewById(R.id.list)).getAdapter().getCount();
	}

	/** The row as the list shows it, after the list has laid out its latest data. */
	private static View row(MessageListView page, int position) {
		// Idling runs the pending layout pass. getChildAt then indexes the laid-out children,
		// which match data positions only while the list is scrolled to the top.
		shadowOf(Looper.getMainLooper()).idle();
		return ((ListView) page.findViewById(R.id.list)).getChildAt(position);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Long-presses a row and picks an entry of the menu that opens. */
	private static AlertDialog menu(MessageListView page, int position, String[] expected) {
		// Entries are clicked by index, so the expected labels also pin the order callers rely on.
		// In history, 0 shares, 1 favourites and 2 deletes; in favourites, 0 shares and 1 deletes.
		row(page, position).performLongClick();
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		CharSequence[] items = shadowOf(menu).getItems();
		String[] labels = new String[items.length];
		for (int i = 0; i < items.length; i++) {
			labels[i] = items[i].toString();
		}
		assertArrayEquals(expected, labels);
		return menu;
	}

	private static final String[] HISTORY_MENU = { "微信分享", "加入收藏", "删除" };
	private static final String[] FAVOURITES_MENU = { "微信分享", "删除" };

	@Test
	public void pagesListNewestFirstAndReloadOnResumeTabAndSwipe() {
		store.addMessage("first");
		store.addMessage("second");
		store.addMessage("kept");
		// Id 3 is "kept", which goes to favourites. History then shows two rows, newest first:
		// "second" at 0 and "first" at 1.
		store.markFavorite(3);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		ViewPager pager = (ViewPager) main.findViewById(R.id.nav_pager);
		assertEquals(2, rows(main.firstView));
		assertEquals("second", text(row(main.firstView, 0), R.id.title));
		assertEquals("first", text(row(main.firstView, 1), R.id.title));
		// The time column must read as a full date with a four-digit year and two-digit month,
		// day, hour, minute and second.
		assertTrue(text(row(main.firstView, 0), R.id.time).matches("\\d{4}年\\d{2}月\\d{2}日 \\d{2}:\\d{2}:\\d{2}"));
		assertEquals("kept", text(row(main.secondView, 0), R.id.title));
		// The tip line shows by default.
		assertEquals(View.VISIBLE, main.firstView.findViewById(R.id.prompt_word_text).getVisibility());

		store.addMessage("third");
		// Pausing and resuming reloads the history page, which picks up "third".
		controller.pause().resume();
		assertEquals(3, rows(main.firstView));

		store.markFavorite(4);
		// Id 4 is "third". Switching tabs moves the pager to page 1 and reloads favourites to two
		// rows.
		main.tabSecond.performClick();
		assertEquals(1, pager.getCurrentItem());
		assertEquals(2, rows(main.secondView));

		store.addMessage("fourth");
		// Swiping the pager checks the matching tab and reloads history to "fourth", "second" and
		// "first".
		pager.setCurrentItem(0);
		assertTrue(main.tabFirst.isChecked());
		assertEquals(3, rows(main.firstView));
		pager.setCurrentItem(2);
		assertTrue(main.tabThird.isChecked());
	}

	@Test
	public void emptyPagesShowTheirTextAndTheTipLineFollowsItsSetting() {
		// The setting is stored before the activity is built, so both pages read it when they
		// first load.
		PrefsUtil.setBoolean(app, "is_show_prompt_word", false);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (MessageListView page : new MessageListView[] { main.firstView, main.secondView }) {
			assertEquals(0, rows(page));
			assertEquals(View.VISIBLE, page.findViewById(R.id.empty).getVisibility());
			assertEquals(View.GONE, page.findViewById(R.id.prompt_word_text).getVisibility());
		}
		assertEquals("亲，剪切板还没数据，复制后我们将保存您的记录~", text(main.firstView, R.id.empty));
		assertEquals("亲，您还没有收藏数据，赶紧去挑选常用数据收藏吧~", text(main.secondView, R.id.empty));
	}

	@Test
	public void tapCopiesTheRowsText() {
		store.addMessage("alpha");
		store.addMessage("beta");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Row 1 is "alpha" because "beta", added later, sits at row 0.
		row(main.firstView, 1).performClick();
		ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("alpha", clipboard.getText().toString());
		assertEquals("已复制", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void longPressMenuSharesAndFavouritesTheRow() {
		store.addMessage("alpha");
		store.addMessage("beta");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Sharing row 1 starts WXEntryActivity with that row's text as its content extra.
		shadowOf(menu(main.firstView, 1, HISTORY_MENU)).clickOnItem(0);
		Intent share = shadowOf(main).getNextStartedActivity();
		assertEquals(WXEntryActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("alpha", share.getStringExtra("content"));

		// Favouriting row 0 takes "beta" out of history at once, leaves "alpha", and puts "beta"
		// on the favourites page.
		shadowOf(menu(main.firstView, 0, HISTORY_MENU)).clickOnItem(1);
		assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
		assertEquals(1, rows(main.firstView));
		assertEquals("alpha", text(row(main.firstView, 0), R.id.title));
		assertEquals("beta", ((MessageItem) store.queryMessages(1).get(0)).getContent());
		main.tabSecond.performClick();
		assertEquals("beta", text(row(main.secondView, 0), R.id.title));
		// The favourites menu has no favourite entry; this call only checks its labels.
		menu(main.secondView, 0, FAVOURITES_MENU);
	}

	@Test
	public void deleteAsksFirstUnlessTurnedOff() {
		store.addMessage("alpha");
		store.addMessage("beta");
		store.addMessage("gamma");
		// "gamma" becomes a favourite, so history shows "beta" at row 0 and "alpha" at row 1.
		store.markFavorite(3);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AlertDialog menu = menu(main.firstView, 0, HISTORY_MENU);
		shadowOf(menu).clickOnItem(2);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// Delete opens its own confirmation dialog instead of acting at once.
		assertNotSame(menu, confirm);
		assertEquals("取消", confirm.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// The dialog button's click is delivered through the main looper, so idling runs it before
		// the counts are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, rows(main.firstView));
		// Cancelling leaves both the list and the store unchanged.
		assertEquals(2, store.queryMessages(0).size());

		shadowOf(menu(main.firstView, 0, HISTORY_MENU)).clickOnItem(2);
		confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定", confirm.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("已删除", ShadowToast.getTextOfLatestToast());
		assertEquals(1, rows(main.firstView));
		assertEquals("alpha", ((MessageItem) store.queryMessages(0).get(0)).getContent());

		// With the confirmation off, delete in favourites removes "gamma" at once. No new dialog
		// opens, so the latest dialog is still the menu.
		PrefsUtil.setBoolean(app, "is_show_delete_dialog", false);
		menu = menu(main.secondView, 0, FAVOURITES_MENU);
		shadowOf(menu).clickOnItem(1);
		assertSame(menu, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(0, rows(main.secondView));
		assertEquals(0, store.queryMessages(1).size());
	}
}
