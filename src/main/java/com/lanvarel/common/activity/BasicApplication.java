package com.lanvarel.common.activity;

import android.app.Application;

/**
 * Base class of the app's Application, as BasicActivity is of its screens.
 */
public class BasicApplication extends Application {
}
