/*
 * Drives the floating icon owned by MyApplication. A press swaps in the pressed image, and moves
 * drag the overlay window by the finger's change in position. On release after a drag, the window
 * snaps to the nearer screen edge and its x, y and side are saved to preferences. On release
 * without a drag, the edge image comes back and the tap is passed to the application's
 * clickListener. It reads and writes the application's layoutParams, floatView, floatIcon, isRight
 * and dragging fields, so showFloat must have run first.
 */
package com.lanvarel.junengtie.activity;

import android.view.MotionEvent;
import android.view.View;

import com.lanvarel.junengtie.R;
import com.lanvarel.junengtie.preferences.PrefsUtil;

final class FloatTouchListener implements android.view.View.OnTouchListener {
	/**
	 * Raw screen coordinates of the last accepted touch point; each accepted move resets them, so
	 * every change in position is measured from the previous step.
	 */
	int startX;
	int startY;
	final MyApplication app;

	FloatTouchListener(MyApplication app) {
		this.app = app;
	}

	public final boolean onTouch(View view, MotionEvent event) { 
		int screenWidth = app.getResources().getDisplayMetrics().widthPixels;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: 
			startX = (int)event.getRawX();
			startY = (int)event.getRawY();
			if (app.isRight) {
				app.floatIcon.setImageResource(R.drawable.ic_float_right_click);
			} else {
				app.floatIcon.setImageResource(R.drawable.ic_float_left_click);
			}
			break; 
		case MotionEvent.ACTION_MOVE: 
			int newX = (int)event.getRawX();
			int newY = (int)event.getRawY(); 
			// Moves within 35 pixels of either edge are ignored entirely: on a 1080-wide screen
			// only x from 36 to 1044 moves the window and counts as a drag.
			if (newX > 35 && screenWidth - newX > 35) {
				app.dragging = true;
				app.floatIcon.setImageResource(R.drawable.ic_float);
				int dx = newX - startX; 
				int dy = newY - startY; 
				app.layoutParams.x += dx;
				app.layoutParams.y += dy;
				app.windowManager.updateViewLayout(app.floatView, app.layoutParams); 
				startX = (int)event.getRawX(); 
				startY = (int)event.getRawY(); 
			}
			break; 
		case MotionEvent.ACTION_UP: 
			if (app.dragging) {
				app.dragging = false; 
				// The side is chosen from the last accepted finger position, not the window
				// position: on a 1080-wide screen x 540 or less snaps left.
				if (startX <= screenWidth / 2) {
					app.layoutParams.x = 0;
					app.windowManager.updateViewLayout(app.floatView, app.layoutParams); 
					app.floatIcon.setImageResource(R.drawable.ic_float_left);
					PrefsUtil.setFloat(app, "x", 0);
					app.isRight = false;
				} else {
					app.layoutParams.x = screenWidth; 
					app.windowManager.updateViewLayout(app.floatView, app.layoutParams); 
					app.floatIcon.setImageResource(R.drawable.ic_float_right);
					PrefsUtil.setFloat(app, "x", screenWidth);
					app.isRight = true;
				}
				PrefsUtil.setFloat(app, "y", startY);
				PrefsUtil.setBoolean(app, "is_right", app.isRight);
			} else {
				if (app.isRight) {
					app.floatIcon.setImageResource(R.drawable.ic_float_right);
				} else {
					app.floatIcon.setImageResource(R.drawable.ic_float_left);
				}
				if (app.clickListener != null) {
					app.clickListener.onClick(app.floatView);
				}
			}
			break; 
		default: 
			break; 
		} 
		// Returning true consumes every event, so the view's own OnClickListener never fires and
		// taps reach the app only through the call above.
		return true;
    }
}
