/*
 * Binds MessageItem records to rows that show content and formatted update time. It also holds the
 * state its helper listeners act on: the selected item, the clipboard, the mode and the menu
 * labels. A tap copies, and a long press opens a menu whose choice MenuClickListener applies.
 * Deletes go through confirmDelete, which asks first unless the is_show_delete_dialog preference
 * is off. Deleting or favoriting removes the row from items in place and calls
 * notifyDataSetChanged, so the list passed in by the caller changes too.
 */
package com.lanvarel.junengtie.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvarel.common.util.CollectionUtils;
import com.lanvarel.common.util.DateUtils;
import com.lanvarel.junengtie.R;
import com.lanvarel.junengtie.database.MessageItem;
import com.lanvarel.junengtie.database.MessageStore;
import com.lanvarel.junengtie.preferences.PrefsUtil;

import java.util.ArrayList;

public final class RecordAdapter extends BaseAdapter {
	Context context;
	/**
	 * A value of 1 picks the three-entry menu with favorite; any other value gives the two-entry
	 * menu.
	 */
	int mode;
	ArrayList items;
	/**
	 * Set by the copy and long-press listeners before any menu action, delete or share reads it.
	 */
	MessageItem selectedItem;
	ClipboardManager clipboard;
	private LayoutInflater inflater;
	
	public RecordAdapter(Context context, ArrayList items, int mode) {
		this.context = context;
		this.items = items;
		this.mode = mode;
		inflater = LayoutInflater.from(this.context); 
		clipboard = (ClipboardManager)this.context.getSystemService(Context.CLIPBOARD_SERVICE);
	}

	public int getCount() {
		if (CollectionUtils.isEmpty(items)) {
			return 0;
		} else {
			return items.size();
		}
	}

	public Object getItem(int position) { 
		if (CollectionUtils.isEmpty(items)) {
			return null;
		} else {
			return items.get(position);
		}
	}

	public long getItemId(int position) { 
		// Every row reports id 0.
		return 0;
	} 
	
	AlertDialog.Builder dialogBuilder = null;
	/**
	 * Label order must match the which indexes handled in MenuClickListener.
	 */
	String[] menuItemsWithFavorite = {"微信分享", "加入收藏", "删除"};
	String[] menuItems = {"微信分享", "删除"};

	DialogInterface.OnClickListener menuListener = new MenuClickListener(this);
	
	/**
	 * The store row is deleted by id and the list entry by ArrayList.remove(Object), which matches
	 * with equals; the list is then redrawn.
	 */
	final void deleteSelected() {
		MessageStore.getInstance(context).deleteMessage(selectedItem.getId());
		items.remove(selectedItem);
		Toast.makeText(context, "已删除", Toast.LENGTH_SHORT).show();
		notifyDataSetChanged();
	}

	/* 按设置决定是直接删除还是先弹出确认框 */
	static void confirmDelete(RecordAdapter adapter) {
		if (!PrefsUtil.getBoolean(adapter.context, "is_show_delete_dialog", true)) {
			adapter.deleteSelected();
		} else {
			adapter.dialogBuilder = new AlertDialog.Builder(adapter.context);
			adapter.dialogBuilder.setTitle("您确定删除吗？");
			adapter.dialogBuilder.setPositiveButton("确定", new ConfirmDeleteListener(adapter));
			adapter.dialogBuilder.setNegativeButton("取消", new CancelDeleteListener(adapter));
			adapter.dialogBuilder.create().show();
		}
	}
	
	public View getView(int position, View convertView, ViewGroup parent) { 
		ViewHolder holder = null;
        
		// A row is inflated only when no recycled view is given; the ViewHolder tag saves the
		// findViewById lookups on reuse.
		if (convertView == null) {  
			convertView = inflater.inflate(R.layout.item_layout, null);

			holder = new ViewHolder();  
			holder.titleView = (TextView)convertView.findViewById(R.id.title);  
			holder.timeView = (TextView)convertView.findViewById(R.id.time); 
			convertView.setTag(holder); 
		} else { 
			holder = (ViewHolder)convertView.getTag();  
		}
		
		MessageItem item = (MessageItem)items.get(position); 
		
		if (item != null) {
			holder.titleView.setText(item.getContent());
			// updateTime must parse as a long, or Long.parseLong throws NumberFormatException.
			holder.timeView.setText(DateUtils.formatTime(Long.parseLong(item.getUpdateTime()), "yyyy年MM月dd日 HH:mm:ss"));
		}
		
		// Listeners are made on every bind, so a recycled row always acts on the position it now
		// shows.
		convertView.setOnClickListener(new CopyClickListener(this, position));
		convertView.setOnLongClickListener(new ItemLongClickListener(this, position));
		
		return convertView;
	}
}
