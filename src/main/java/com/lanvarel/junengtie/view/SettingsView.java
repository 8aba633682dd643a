/*
 * Settings page that shows four boolean preferences and opens other screens. initViews inflates
 * the layout, reads is_float, is_restore, is_show_prompt_word and is_show_delete_dialog (each
 * defaulting to true), shows each one as a yes or no label, and makes this view the click listener
 * for every row. onClick dispatches on the clicked row's id: toggle rows flip the cached flag,
 * save it through PrefsUtil and refresh its label, while the other rows start activities or
 * outside intents.
 */
package com.lanvarel.junengtie.view;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvarel.common.util.DialogUtils;
import com.lanvarel.junengtie.R;
import com.lanvarel.junengtie.activity.AboutActivity;
import com.lanvarel.junengtie.activity.MyApplication;
import com.lanvarel.junengtie.activity.RecommendActivity;
import com.lanvarel.junengtie.preferences.PrefsUtil;
import com.lanvarel.junengtie.wxapi.WXEntryActivity;
import com.umeng.fb.c_2;

public class SettingsView  extends LinearLayout implements View.OnClickListener  {
	/**
	 * These are cached copies of the stored flags; onClick flips them and writes them back, so
	 * they must stay in step with the preferences.
	 */
	private boolean promptEnabled;
	private RelativeLayout aboutRow;
	private RelativeLayout floatRow;
	private RelativeLayout recommendRow;
	private RelativeLayout promptRow;
	private RelativeLayout restoreRow;
	private TextView promptStatus;
	private TextView floatStatus;
	private TextView restoreStatus;
	private TextView deleteDialogStatus;
	private RelativeLayout deleteDialogRow;
	private boolean restoreEnabled;
	private Context context;
	private boolean floatEnabled;
	private boolean deleteDialogEnabled;
	private RelativeLayout shareRow;
	private RelativeLayout feedbackRow;
    private RelativeLayout wechatRow;

	/**
	 * Maps true and false to the yes and no characters shown beside each setting.
	 */
	private static String yesOrNo(boolean f) {
		if (f)
			return "是";
		return "否";
	}

	/**
	 * Both constructors call this, so the view is ready whether it is built from XML or from code;
	 * the stored context is the one later used for preferences and for starting activities.
	 */
	private void initViews(Context context) {
		this.context = context;
		LayoutInflater.from(context).inflate(
				R.layout.setting_page_layout, this);
		this.aboutRow = ((RelativeLayout) findViewById(R.id.about_row));
		this.shareRow = ((RelativeLayout) findViewById(R.id.share_row));
		this.feedbackRow = ((RelativeLayout) findViewById(R.id.feedback_row));
        this.recommendRow = ((RelativeLayout) findViewById(R.id.recommend_row));
		this.restoreRow = ((RelativeLayout) findViewById(R.id.restore_row));
		this.restoreStatus = ((TextView) findViewById(R.id.restore_status));
		this.floatRow = ((RelativeLayout) findViewById(R.id.float_row));
		this.wechatRow = ((RelativeLayout) findViewById(R.id.wechat_row));
		this.floatStatus = ((TextView) findViewById(R.id.float_status));
		this.promptRow = ((RelativeLayout) findViewById(R.id.prompt_row));
		this.deleteDialogRow = ((RelativeLayout) findViewById(R.id.delete_dialog_row));
		this.promptStatus = ((TextView) findViewById(R.id.prompt_status));
		this.deleteDialogStatus = ((TextView) findViewById(R.id.delete_dialog_status));
		// These defaults match the readers shown elsewhere: ClipboardService reads is_restore with
		// true and MessageListView reads is_show_prompt_word with true, so on a fresh install the
		// labels agree with behavior.
		this.floatEnabled = PrefsUtil.getBoolean(this.context, "is_float",
				true);
		this.restoreEnabled = PrefsUtil.getBoolean(this.context, "is_restore",
				true);
		this.promptEnabled = PrefsUtil.getBoolean(this.context,
				"is_show_prompt_word", true);
		this.deleteDialogEnabled = PrefsUtil.getBoolean(this.context,
				"is_show_delete_dialog", true);
		this.floatStatus.setText(yesOrNo(this.floatEnabled));
		this.restoreStatus.setText(yesOrNo(this.restoreEnabled));
		this.promptStatus.setText(yesOrNo(this.promptEnabled));
		this.deleteDialogStatus.setText(yesOrNo(this.deleteDialogEnabled));
		this.aboutRow.setOnClickListener(this);
		this.floatRow.setOnClickListener(this);
		this.shareRow.setOnClickListener(this);
		this.feedbackRow.setOnClickListener(this);
        this.recommendRow.setOnClickListener(this);
		this.wechatRow.setOnClickListener(this);
		this.restoreRow.setOnClickListener(this);
		this.deleteDialogRow.setOnClickListener(this);
		this.promptRow.setOnClickListener(this);
	}


	private void openActivity(Class<?> activityClass) {
		Intent i = new Intent(this.context, activityClass);
		this.context.startActivity(i);
	}

	public SettingsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public SettingsView(Context context) {
		super(context);
		initViews(context);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.about_row:
			openActivity(AboutActivity.class);
			break;
		case R.id.restore_row:
			// ClipboardService reads is_restore only in onCreate, so this change takes effect the
			// next time the service starts.
			this.restoreEnabled = (!this.restoreEnabled);
			PrefsUtil.setBoolean(this.context, "is_restore", this.restoreEnabled);
			this.restoreStatus.setText(yesOrNo(this.restoreEnabled));
			break;
		case R.id.float_row:
			// The floating view is hidden only when the option is being turned off; turning it on
			// just saves the flag and updates the label.
			if (this.floatEnabled)
				((MyApplication) this.context.getApplicationContext()).hideFloat();
			this.floatEnabled = (!this.floatEnabled);
			PrefsUtil.setBoolean(this.context, "is_float", this.floatEnabled);
			this.floatStatus.setText(yesOrNo(this.floatEnabled));
			break;
		// MessageListView reads is_show_prompt_word on every refresh, so the hint line follows
		// this change the next time a list refreshes.
		case R.id.prompt_row:
			this.promptEnabled = (!this.promptEnabled);
			PrefsUtil.setBoolean(this.context, "is_show_prompt_word",
					this.promptEnabled);
			this.promptStatus.setText(yesOrNo(this.promptEnabled));
			break;
		case R.id.delete_dialog_row:
			this.deleteDialogEnabled = (!this.deleteDialogEnabled);
			PrefsUtil.setBoolean(this.context, "is_show_delete_dialog",
					this.deleteDialogEnabled);
			this.deleteDialogStatus.setText(yesOrNo(this.deleteDialogEnabled));
			break;
		case R.id.share_row:
			// WXEntryActivity receives the promotional text under the "content" extra.
			Intent intent=new Intent(this.context,
					WXEntryActivity.class);
			intent.putExtra("content","巨能贴是一款由示例工作室推出的超级剪切板工具，能帮助用户记录copy历史，减少用户手工录入");
			this.context.startActivity(intent);
			break;
        case R.id.recommend_row:
            openActivity(RecommendActivity.class);
            break;
        case R.id.feedback_row:
			c_2.a(this.context);
			break;
		case R.id.wechat_row:
			 // The QR-code intent targets a fixed package and activity, so it is started only when
			 // that package is installed; otherwise the click does nothing.
			 boolean installed = DialogUtils.isPackageInstalled(this.context, "com.tencent.mm");
			if (installed) {
				final String OFFICAL_WECHAT_SCHEME_URL = "weixin://qr/exampleAccountQrCode";
				Intent qrIntent = new Intent(Intent.ACTION_VIEW,
						Uri.parse(OFFICAL_WECHAT_SCHEME_URL));
				ComponentName cn = new ComponentName("com.tencent.mm",
						"com.tencent.mm.ui.qrcode.GetQRCodeInfoUI");
				qrIntent.setComponent(cn);
				context.startActivity(qrIntent);
			}
		}

	}
}
