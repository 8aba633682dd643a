/*
 * Keeps the clipboard history running in the background. onCreate loads the saved last_content,
 * may put it back on the clipboard, and starts a timer that runs ClipboardCheckTask at once and
 * then every 5 seconds. The task reads clipboardManager and lastContent directly, which is why
 * both are package-visible.
 */
package com.lanvarel.junengtie.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.ClipboardManager;

import com.lanvarel.common.util.StringUtils;
import com.lanvarel.junengtie.preferences.PrefsUtil;

import java.util.Timer;

public class ClipboardService extends Service {
	private Timer checkTimer;
	ClipboardManager clipboardManager;
	String lastContent;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		this.clipboardManager = ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE));
		Context applicationContext = getApplicationContext();
		this.lastContent = applicationContext != null && !StringUtils.isEmpty("last_content")
				? applicationContext.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("last_content", "") : "";
		// is_restore defaults to true, so the clip is restored unless the setting was turned off;
		// setting the clip to lastContent also means the first check sees no change.
		if ((PrefsUtil.getBoolean(getApplicationContext(), "is_restore", true))
				&& (!StringUtils.isEmpty(this.lastContent)))
			this.clipboardManager.setText(this.lastContent);
		this.checkTimer = new Timer();
		this.checkTimer.schedule(new ClipboardCheckTask(this), 0L, 5000L);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (this.checkTimer != null)
			this.checkTimer.cancel();
	}
}
