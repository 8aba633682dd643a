/*
 * Owns the floating overlay icon shown above other apps. showFloat inflates it, restores its saved
 * side, x and y from preferences, and adds it to the window manager; hideFloat removes it. The
 * package-visible fields are shared with FloatTouchListener, which moves and snaps the window
 * through them and calls clickListener to open MainActivity. onCreate must run before showFloat
 * because it fetches windowManager, and it also trims stored message history at start-up.
 */
package com.lanvarel.junengtie.activity;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lanvarel.common.activity.BasicApplication;
import com.lanvarel.junengtie.R;
import com.lanvarel.junengtie.database.MessageStore;
import com.lanvarel.junengtie.preferences.PrefsUtil;

public class MyApplication extends BasicApplication {
	WindowManager windowManager;
	WindowManager.LayoutParams layoutParams;
	View floatView;
	boolean isRight;
	ImageView floatIcon;
	boolean dragging;
	ReturnToMainListener clickListener;
	
	public final void showFloat() {
		floatView = View.inflate(this, R.layout.activity_float, null);
		floatView.setOnClickListener(new ReturnToMainListener(this));
		// A separate instance is kept because FloatTouchListener consumes all touches and calls
		// this one itself on a tap.
		clickListener = new ReturnToMainListener(this);
		floatView.setOnTouchListener(new FloatTouchListener(this));
		isRight = PrefsUtil.getBoolean(this, "is_right", false);
		floatIcon = (ImageView)floatView.findViewById(R.id.imageFloat);
		if (isRight) {
			floatIcon.setImageResource(R.drawable.ic_float_right);
		} else {
			floatIcon.setImageResource(R.drawable.ic_float_left);
		}
		
		layoutParams = new WindowManager.LayoutParams();
		layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
		/**
		 * WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL 不阻塞其他软件的触摸事件
		 * WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE 不获取按键焦点
		 */
		layoutParams.format = PixelFormat.RGBA_8888;
		layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		layoutParams.x = (int)PrefsUtil.getFloat(this, "x", 0);
		// Default y is half the display height less 60 pixels; a 1920-tall display gives 900.
		layoutParams.y = (int)PrefsUtil.getFloat(this, "y", windowManager.getDefaultDisplay().getHeight() / 2 - 60);
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		// LEFT|TOP gravity makes x and y offsets from the top-left corner, so a saved x of 0 puts
		// the icon at the left edge.
		layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
		/* 将悬浮框添加到窗口 */
		windowManager.addView(floatView, layoutParams);
	}
	
	public final boolean isFloatShown() {
		return floatView != null;
	}

	public final void hideFloat() {
		if (floatView != null) {
			windowManager.removeView(floatView);
		}
		// Cleared on every call so isFloatShown reports false after any hide.
		floatView = null;
	}

	public void onCreate() {
		super.onCreate();
		MessageStore.getInstance(this).trimHistory();
		windowManager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
	}
}
