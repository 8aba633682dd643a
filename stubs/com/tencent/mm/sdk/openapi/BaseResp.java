package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the old WeChat SDK: WeChat's answer to a request.
 */
public class BaseResp {
	/**
	 * Only three codes here, while the SDK also defines others such as ERR_COMM (-1).
	 */
	public interface ErrCode {
		int ERR_OK = 0;
		int ERR_USER_CANCEL = -2;
		int ERR_AUTH_DENIED = -4;
	}

	public int errCode;
}
