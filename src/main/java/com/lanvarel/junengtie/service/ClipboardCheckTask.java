/*
 * Runs on the service's timer thread and saves new clipboard text. When the clipboard holds text
 * that differs from the service's lastContent, the text is inserted into MessageStore, stored as
 * last_content in settings, and becomes the new lastContent. Later ticks with unchanged text add
 * nothing.
 */
package com.lanvarel.junengtie.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mm.sdk.platformtools.Log;
import com.lanvarel.common.util.StringUtils;
import com.lanvarel.junengtie.database.MessageStore;

import java.util.TimerTask;

final class ClipboardCheckTask extends TimerTask {
	final ClipboardService service;

	ClipboardCheckTask(ClipboardService service) {
		this.service = service;
	}

	@Override
	public final void run() {
		if (service.clipboardManager.hasText()) {
			String newClip = service.clipboardManager.getText().toString();
			// An empty lastContent counts as a change, so the first text seen after start is
			// stored unless it equals the restored value.
			if ((StringUtils.isEmpty(service.lastContent))
					|| (!service.lastContent.equals(newClip))) {
				MessageStore.getInstance(service.getApplicationContext()).addMessage(
						service.clipboardManager.getText().toString());
				Context applicationContext = service.getApplicationContext();
				if (applicationContext != null && !StringUtils.isEmpty(newClip)) {
					SharedPreferences.Editor editor = applicationContext.getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
					editor.putString("last_content", newClip);
					editor.commit();
				}
				service.lastContent = service.clipboardManager.getText()
						.toString();
				// Only the length is logged: the clip itself may be private.
				Log.e("ClipboardService",
						"复制内容：" + newClip.length() + " 字");
			}
		}
	}
}
