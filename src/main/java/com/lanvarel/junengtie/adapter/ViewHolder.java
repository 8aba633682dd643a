/*
 * Caches a row's title and time text views; it is stored as the row view's tag.
 */
package com.lanvarel.junengtie.adapter;

import android.widget.TextView;

final class ViewHolder {
	public TextView titleView;
	public TextView timeView; 
}
