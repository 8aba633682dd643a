package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the old WeChat SDK: the message that a request carries.
 */
public class WXMediaMessage {
	public WXTextObject mediaObject;
}
