/*
 * Serves MainActivity's prebuilt pages list to the ViewPager. Each page object is itself the View:
 * it is added on instantiate and removed on destroy, which is why isViewFromObject compares by
 * identity. Pages are never created here.
 */
package com.lanvarel.junengtie.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class MainPagerAdapter extends PagerAdapter {
	final MainActivity activity;

	MainPagerAdapter(MainActivity activity) {
		this.activity = activity;
	}

	public final void destroyItem(View view, int position, Object object) {
		((ViewPager) view).removeView((View)activity.pages.get(position));
	}

	public final int getCount() {
		return activity.pages.size();
	}
	
	public final int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	public final Object instantiateItem(View view, int position) {
		((ViewPager)view).addView((View)activity.pages.get(position));
		return activity.pages.get(position);
	}

	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
