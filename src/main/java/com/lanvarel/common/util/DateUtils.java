/*
 * Formats epoch-millisecond timestamps as text using a pattern the caller supplies.
 */
package com.lanvarel.common.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class DateUtils {

	public static String formatTime(long time, String format) {
		// Zero or negative times give an empty string. So does a pattern that makes
		// SimpleDateFormat throw.
		if (time > 0) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(time);
			try {
				// A new formatter is built on each call and uses the default locale and time zone.
				SimpleDateFormat formatter = new SimpleDateFormat(format);
				return formatter.format(calendar.getTime());
			} catch (Exception ex) {
				// 格式化失败时返回空字符串
			}
		}
		return "";
	}
}
