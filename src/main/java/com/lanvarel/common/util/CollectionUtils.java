/*
 * Null-tolerant helpers for iterables and lists.
 */
package com.lanvarel.common.util;

import java.util.Collections;
import java.util.List;

public final class CollectionUtils {
	
	/**
	 * 根据传进来的可以校验的集合，进行校验，如果校验的集合为null，则，直接返回一个空的集合
	 */
	public static Iterable emptyIfNull(Iterable iterable) {
		// A null argument becomes an immutable empty list, so callers can loop without a null
		// check.
		return iterable == null ? Collections.emptyList() : iterable;
	}

	/**
	 * 判断一个List是否为null或为空
	 */
	public static boolean isEmpty(final List list) {
		// True for null or for a list with no elements.
		return (list == null) || list.isEmpty() || list.size() == 0;
	}
}
