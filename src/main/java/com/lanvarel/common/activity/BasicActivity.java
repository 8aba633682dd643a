/*
 * Base activity that reports each pause and resume to Umeng's MobclickAgent, and gives subclasses
 * a shared title field and an empty click handler.
 */
package com.lanvarel.common.activity;

import android.app.Activity;
import android.view.View;

import com.lanvarel.common.view.CustomTitle;
import com.umeng.analytics.MobclickAgent;

/**
 * 所有Activity的基类，在此统一处理友盟统计
 */
public class BasicActivity extends Activity implements View.OnClickListener {
	protected CustomTitle customTitle;

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onPause() {
		super.onPause();
		// The analytics call comes after the superclass call so the framework's pause steps run
		// first.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
