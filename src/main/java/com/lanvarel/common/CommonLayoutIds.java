/*
 * Exposes the shared top bar layout resource for views that inflate it.
 */
package com.lanvarel.common;

public final class CommonLayoutIds {
	public static final int commonTopLayout = com.lanvarel.junengtie.R.layout.common_top;
}
