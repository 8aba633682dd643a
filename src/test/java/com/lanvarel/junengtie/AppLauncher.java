/*
 * Test-driven launcher that runs the app inside Robolectric and leaves its output on the console
 * and as an image. start builds MainActivity through setup and then drains the queue of services
 * the app asked to start, creating and starting each one. Finally it walks the main screen's view
 * tree, printing its texts, and draws it.
 */
package com.lanvarel.junengtie;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvarel.junengtie.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app with Robolectric as its host: `mvn -q test -Dtest=AppLauncher`. Robolectric
 * creates MyApplication from the manifest; this starts the launcher activity and the services it
 * asked for, prints the main screen's texts and writes target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent service;
		// getNextStartedService removes each intent from the queue. The loop ends only once every
		// request has been handled, including any the started services make themselves.
		while ((service = shadowOf(app).getNextStartedService()) != null) {
			// The intent is resolved through the package manager, so implicit service intents also
			// map to a class name.
			ResolveInfo info = app.getPackageManager().resolveService(service, 0);
			Class<?> type = Class.forName(info.serviceInfo.name);
			// create runs onCreate; startCommand(0, 1) runs onStartCommand with no flags and start
			// id 1.
			Robolectric.buildService(type.asSubclass(android.app.Service.class), service).create().startCommand(0, 1);
			System.out.println("started " + type.getName());
		}
		View screen = activity.getWindow().getDecorView();
		printTexts(screen);
		// NATIVE graphics mode makes draw render real pixels. The bitmap takes the decor view's
		// laid-out size.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen written to target/main-screen.png");
	}

	private static void printTexts(View view) {
		// A hidden view's whole subtree is skipped, so only texts the user could see are printed.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
