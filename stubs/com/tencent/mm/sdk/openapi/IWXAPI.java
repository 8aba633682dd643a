package com.tencent.mm.sdk.openapi;

import android.content.Intent;

/**
 * Stand-in for the old WeChat SDK's API, which no registry serves: a request goes to the WeChat
 * app by an Intent, and WeChat's answer comes back as an Intent with the code under EXTRA_ERR_CODE.
 */
public interface IWXAPI {
	String WECHAT_PACKAGE = "com.tencent.mm";
	String EXTRA_SCENE = "wx_scene";
	String EXTRA_ERR_CODE = "wx_err_code";

	/** Answers false when the WeChat app isn't installed. */
	boolean sendReq(SendMessageToWX.Req req);

	/** Hands an answer intent to the handler; false when the intent carries no answer. */
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
