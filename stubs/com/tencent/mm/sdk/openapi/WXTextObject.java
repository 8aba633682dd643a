package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the old WeChat SDK: the text of a text message.
 */
public class WXTextObject {
	public String text;
}
