/*
 * Shows the about screen: the activity itself listens for clicks on the custom title bar, whose
 * center back icon closes it.
 */
package com.lanvarel.junengtie.activity;

import android.os.Bundle;
import android.view.View;

import com.lanvarel.common.activity.BasicActivity;
import com.lanvarel.common.view.CustomTitle;
import com.lanvarel.junengtie.R;

public class AboutActivity extends BasicActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		
		customTitle = (CustomTitle)findViewById(R.id.customTitleBar);
		customTitle.setTitleText(R.string.about);
		customTitle.setCenterImageResource(R.drawable.ic_back);
		customTitle.getCenterLayout().setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Only the center title button is handled; clicks from any other view do nothing.
		case R.id.titleButtonCenter:
			finish();
			break;
		}
	}
}
