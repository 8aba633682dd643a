package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the old WeChat SDK: receives WeChat's answer to a request.
 */
public interface IWXAPIEventHandler {
	void onResp(BaseResp resp);
}
