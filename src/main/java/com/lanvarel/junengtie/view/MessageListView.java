/*
 * Shows one message list with its empty-state text and an optional hint line. init must run first:
 * it inflates the layout, finds the views and sets the list type, all of which refresh uses.
 * refresh reloads rows from MessageStore into the shared items list, creates the adapter once, and
 * after that only notifies it.
 */
package com.lanvarel.junengtie.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvarel.common.util.CollectionUtils;
import com.lanvarel.junengtie.R;
import com.lanvarel.junengtie.adapter.RecordAdapter;
import com.lanvarel.junengtie.database.MessageStore;
import com.lanvarel.junengtie.preferences.PrefsUtil;

import java.util.ArrayList;

public final class MessageListView extends RelativeLayout {
	private RecordAdapter adapter;
	private ListView listView;
	private TextView tipText;
	private TextView emptyView;
	private int listType;
	private Context context;
	/**
	 * The adapter is given this same list, so setItems clears and refills it in place instead of
	 * replacing it.
	 */
	private ArrayList items = new ArrayList();

	public MessageListView(Context context) {
		super(context);
	}

	private void setItems(ArrayList items) {
		this.items.clear();
		if (CollectionUtils.isEmpty(items))
			return;
		this.items.addAll(items);
	}

	public final void refresh() {
		boolean isShowPromptWord = PrefsUtil.getBoolean(this.context,
				"is_show_prompt_word", true);
		if (isShowPromptWord)
			this.tipText.setVisibility(View.VISIBLE);
		else {
			this.tipText.setVisibility(View.GONE);
		}
		// List type 1 shows non-favorite history (isfavor 0); any other value shows favorites.
		if (this.listType == 1)
			setItems(MessageStore.getInstance(this.context).queryMessages(0));
		else {
			setItems(MessageStore.getInstance(this.context).queryMessages(1));
		}
		if (this.adapter == null) {
			this.adapter = new RecordAdapter(this.context, this.items,
					this.listType);
			this.listView.setAdapter(this.adapter);
		} else {
			this.adapter.notifyDataSetChanged();
		}

		this.listView.invalidate();
	}

	public final void init(Context context, int listType) {
		this.context = context;
		this.listType = listType;
		LayoutInflater.from(context).inflate(
				R.layout.message_listview_layout, this);
		this.emptyView = ((TextView) findViewById(R.id.empty));
		this.tipText = ((TextView) findViewById(R.id.prompt_word_text));
		this.listView = ((ListView) findViewById(R.id.list));
		// The ListView shows this empty view whenever the adapter has no rows.
		this.listView.setEmptyView(this.emptyView);
		if (this.listType == 1) {
			this.emptyView.setText("亲，剪切板还没数据，复制后我们将保存您的记录~");
		} else {
			this.emptyView.setText("亲，您还没有收藏数据，赶紧去挑选常用数据收藏吧~");
		}
		this.tipText.setText("单击复制，长按有惊喜 ^_^");
	}
}
