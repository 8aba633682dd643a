/*
 * Shows a recommendation screen with a back button in the title bar and a download button. The
 * download button hands apkUrl in an ACTION_VIEW intent to whichever app handles that link.
 */
package com.lanvarel.junengtie.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.lanvarel.common.activity.BasicActivity;
import com.lanvarel.common.view.CustomTitle;
import com.lanvarel.junengtie.R;

public class RecommendActivity extends BasicActivity {
	private String apkUrl = "http://downloads.example/apk/app.apk";
	private LinearLayout downloadButton;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recommend);
	
		customTitle = (CustomTitle)findViewById(R.id.customTitleBar);
		customTitle.setTitleText(R.string.recommend);
		customTitle.setCenterImageResource(R.drawable.ic_back);
		customTitle.getCenterLayout().setOnClickListener(this);
		
		downloadButton = (LinearLayout)findViewById(R.id.DownloadButton);
		downloadButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.titleButtonCenter:
			finish();
			break;
		case R.id.DownloadButton:
			Uri uri = Uri.parse(apkUrl);
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			// If no installed app can view the link, startActivity throws
			// ActivityNotFoundException.
			startActivity(it);
			break;
		}
	}
}
