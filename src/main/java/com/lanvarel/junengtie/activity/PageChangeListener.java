/*
 * Keeps MainActivity's radio tabs in step with swipes. When a page becomes selected, it checks the
 * matching tab and first refreshes the list on either message-list page. Scroll callbacks are
 * ignored.
 */
package com.lanvarel.junengtie.activity;

import android.support.v4.view.ViewPager;

final class PageChangeListener implements ViewPager.OnPageChangeListener {
	final MainActivity activity;

	PageChangeListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onPageScrollStateChanged(int state) {
	}

	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	public final void onPageSelected(int position) {
		switch (position) {
		case 0:
			if (activity.firstView != null) {
				activity.firstView.refresh();
			}
			activity.tabFirst.setChecked(true);
			break;
		case 1:
			if (activity.secondView != null) {
				activity.secondView.refresh();
			}
			activity.tabSecond.setChecked(true);
			break;
		case 2:
			activity.tabThird.setChecked(true);
			break;
		}
	}
}
