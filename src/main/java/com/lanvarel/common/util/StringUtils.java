/*
 * Treats a string as empty only when it is null or zero-length, so whitespace counts as content.
 */
package com.lanvarel.common.util;

public final class StringUtils {
	public static boolean isEmpty(final String str) {
		return str == null || "".equals(str);
	}
}
