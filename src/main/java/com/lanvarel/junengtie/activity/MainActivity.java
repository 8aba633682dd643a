/*
 * Hosts the three-page main screen: two message lists (modes 1 and 2) and a settings page. The
 * pages are held in the pages list that MainPagerAdapter reads, and are kept in step with three
 * radio tabs through onClick and PageChangeListener. On creation it starts the clipboard and float
 * services if they are not already running, then calls two library setup routines. The floating
 * overlay owned by MyApplication is hidden whenever this activity resumes. It is shown again on
 * destroy when the is_float preference is on.
 */
package com.lanvarel.junengtie.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import com.lanvarel.common.activity.BasicActivity;
import com.lanvarel.common.view.CustomTitle;
import com.lanvarel.junengtie.R;
import com.lanvarel.junengtie.preferences.PrefsUtil;
import com.lanvarel.junengtie.service.ClipboardService;
import com.lanvarel.junengtie.service.FloatService;
import com.lanvarel.junengtie.view.MessageListView;
import com.lanvarel.junengtie.view.SettingsView;
import com.umeng.fb.a_2;
import com.umeng.fb.c_2;

import java.util.ArrayList;

public class MainActivity extends BasicActivity {
	MessageListView firstView;
	MessageListView secondView;
	RadioButton tabFirst;
	RadioButton tabSecond;
	RadioButton tabThird;
	private ViewPager pager;
	/**
	 * Index order matters: pages 0, 1 and 2 match tabFirst, tabSecond and tabThird in onClick and
	 * PageChangeListener.
	 */
	ArrayList pages = new ArrayList();

	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_main);
		customTitle = (CustomTitle)findViewById(R.id.customTitleBar);
		customTitle.setTitleText(R.string.record);
		customTitle.setCenterImageResource(R.drawable.ic_record);
		customTitle.hideLeftLayout();
		customTitle.hideRightLayout();
		customTitle.getRightLayout().setOnClickListener(this);
		
		tabFirst = (RadioButton)findViewById(R.id.tabFirst);
		tabSecond = (RadioButton)findViewById(R.id.tabSecond);
		tabThird = (RadioButton)findViewById(R.id.tabThird);
		pager = (ViewPager)findViewById(R.id.nav_pager);
		
		firstView = new MessageListView(this);
		firstView.init(this, 1);
		pages.add(firstView);
		
		secondView = new MessageListView(this);
		secondView.init(this, 2);
		pages.add(secondView);
		
		SettingsView thirdView = new SettingsView(this);
		pages.add(thirdView);
		
		pager.setAdapter(new MainPagerAdapter(this));
		pager.clearAnimation();
		pager.setCurrentItem(0);
		// The first tab is checked by hand because the page listener is only attached below and so
		// cannot do it for the initial page.
		tabFirst.setChecked(true);
		tabFirst.setOnClickListener(this);
		tabSecond.setOnClickListener(this);
		tabThird.setOnClickListener(this);
		pager.setOnPageChangeListener(new PageChangeListener(this));

		/* 启动剪贴板服务 */
		if (!PrefsUtil.isServiceRunning(getApplicationContext(), ClipboardService.class.getName())) {
			// Started by action string, and only when the clipboard service is not already
			// running. Android 5 and later refuse a service intent that names no package.
			Intent intent = new Intent();
			intent.setAction("com.lanvarel.junengtie.ClipboardService"); 
			intent.setPackage(getPackageName());
			startService(intent);
		}
		
		/* 启动悬浮框 */
		if (!PrefsUtil.isServiceRunning(getApplicationContext(), FloatService.class.getName())) {
			// Unlike the clipboard service above, the float service is started by explicit class.
			Intent floatIntent = new Intent(this, FloatService.class);
			startService(floatIntent);
		}

		com.umeng.b.b.a(this);
		c_2.a(this, a_2.AlertDialog);
		// Assigned last in onCreate; onResume and onDestroy use it, and both run after onCreate.
		app = (MyApplication)getApplicationContext();
	}

	private MyApplication app;

	protected void onDestroy() {
		// is_float defaults to true, so the overlay reappears on exit unless it was turned off in
		// settings.
		if (PrefsUtil.getBoolean(this, "is_float", true)) {
			app.showFloat();
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tabFirst:
			// Tapping a list tab reloads that list before switching pages; the settings tab has
			// nothing to refresh.
			if (firstView != null) {
				firstView.refresh();
			}
			pager.setCurrentItem(0);
			break;
		case R.id.tabSecond:
			if (secondView != null) {
				secondView.refresh();
			}
			pager.setCurrentItem(1);
			break;
		case R.id.tabThird:
			pager.setCurrentItem(2);
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (firstView != null) {
			firstView.refresh();
		}
		if (secondView != null) {
			secondView.refresh();
		}
		// hideFloat does nothing when no overlay is shown, so repeated resumes are harmless.
		app.hideFloat();
	}
}
