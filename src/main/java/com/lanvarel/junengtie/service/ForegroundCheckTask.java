package com.lanvarel.junengtie.service;

import android.content.Intent;
import android.os.AsyncTask;

final class ForegroundCheckTask extends AsyncTask {
	final FloatService service;

	ForegroundCheckTask(FloatService service) {
		this.service = service;
	}

	// Polls every 200 ms and broadcasts whenever the home-screen state changes, until FloatService
	// cancels the task and so interrupts the sleep.
	private Void checkForeground() {
		// Starts as not-home, so no NotHome broadcast is sent until after an IsHome one.
		boolean isHome = false;
		while (true) {
			boolean homeStatus = this.service.isHome();
			if (isHome != homeStatus) {
				if (homeStatus)
					service.sendBroadcast(new Intent(HomeStateReceiver.ACTION_IS_HOME));
				else
					service.sendBroadcast(new Intent(HomeStateReceiver.ACTION_NOT_HOME));
				isHome = homeStatus;
			}
			try {
				Thread.sleep(200L);
			} catch (InterruptedException e) {
				return null;
			}
		}
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return checkForeground();
	}
}
