/*
 * Screen that shares one text on WeChat and reports WeChat's answer. onCreate shows the content
 * extra and builds the API object. The two share rows send a text request with a chosen scene.
 * When WeChat reopens this activity, handleIntent in onCreate or onNewIntent passes its response
 * to onResp, which shows a toast.
 */
package com.lanvarel.junengtie.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvarel.common.activity.BasicActivity;
import com.lanvarel.common.view.CustomTitle;
import com.lanvarel.junengtie.R;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;

/**
 * Shows the text passed under the "content" extra and shares it on WeChat, to a friend or to the
 * timeline. WeChat calls this activity back with its answer.
 */
public class WXEntryActivity extends BasicActivity implements IWXAPIEventHandler {
	private static final String APP_ID = "junengtie_app_id";
	private IWXAPI api;
	private String content;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weixin);

		customTitle = (CustomTitle)findViewById(R.id.customTitleBar);
		customTitle.setTitleText(R.string.share_to_wx);
		customTitle.setCenterImageResource(R.drawable.ic_back);
		// The center button acts as the back button; onClick matches its id, titleButtonCenter,
		// and finishes the screen.
		customTitle.getCenterLayout().setOnClickListener(this);

		content = getIntent().getStringExtra("content");
		((TextView)findViewById(R.id.share_content)).setText(content);
		findViewById(R.id.share_to_friends).setOnClickListener(this);
		findViewById(R.id.share_to_timeline).setOnClickListener(this);

		api = WXAPIFactory.createWXAPI(this, APP_ID);
		// Lets a launch by WeChat that carries its answer reach onResp.
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return the new intent instead of the one that
		// first created the activity.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.titleButtonCenter:
			finish();
			break;
		case R.id.share_to_friends:
			// WXSceneSession sends to a chat with a friend; WXSceneTimeline posts to the timeline.
			share(SendMessageToWX.Req.WXSceneSession);
			break;
		case R.id.share_to_timeline:
			share(SendMessageToWX.Req.WXSceneTimeline);
			break;
		}
	}

	/* 以文本消息发送到微信；微信未安装时sendReq返回false，什么也不发生 */
	private void share(int scene) {
		WXTextObject textObject = new WXTextObject();
		textObject.text = content;
		WXMediaMessage message = new WXMediaMessage();
		message.mediaObject = textObject;
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.message = message;
		req.scene = scene;
		api.sendReq(req);
	}

	@Override
	public void onResp(BaseResp resp) {
		int result;
		// Success, cancel and denied each map to their own message. Every other error code falls
		// to the unknown message.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			result = R.string.errcode_success;
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = R.string.errcode_cancel;
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = R.string.errcode_deny;
			break;
		default:
			result = R.string.errcode_unknown;
			break;
		}
		Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
	}
}
