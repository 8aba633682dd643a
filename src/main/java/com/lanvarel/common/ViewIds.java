/*
 * Gathers the resource ids of the common_top title bar under one class, so lookups go through
 * these constants. centerLayout is the id titleButtonCenter, which screens match in onClick to
 * handle their back button.
 */
package com.lanvarel.common;

import com.lanvarel.junengtie.R;

/**
 * The ids of the views in the common_top layout that CustomTitle looks up.
 */
public final class ViewIds {
	public static final int title = R.id.title;
	public static final int leftLayout = R.id.left_layout;
	public static final int leftImage = R.id.left_image;
	public static final int rightLayout = R.id.right_layout;
	public static final int rightImage = R.id.right_image;
	public static final int centerLayout = R.id.titleButtonCenter;
	public static final int centerImage = R.id.center_image;
}
