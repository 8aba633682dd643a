package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the old WeChat SDK: a message sent to a friend (session) or to the timeline.
 */
public class SendMessageToWX {
	public static class Req {
		public static final int WXSceneSession = 0;
		public static final int WXSceneTimeline = 1;

		public WXMediaMessage message;
		public int scene;
	}
}
