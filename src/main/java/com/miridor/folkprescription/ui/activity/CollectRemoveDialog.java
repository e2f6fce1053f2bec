/*
 * Asks the user to confirm deleting one favorite from FavoriteFragment's list. On confirm it
 * deletes the record through the DAO, drops the row from the adapter and from contentList,
 * switches the anchor row back from its delete label to its normal label, reloads favorites from
 * the DAO, and shows or hides the empty view. The id has to be read from favorites at the given
 * position before the reload, because position indexes the list as it was before the delete. The
 * title text depends on type (1, 2 or 22); any other value keeps the layout's default title.
 */
package com.miridor.folkprescription.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.miridor.folkprescription.R;

/**
 * Description:收藏索引删除确认对话框
 * 
 */
class CollectRemoveDialog extends Dialog implements
		android.view.View.OnClickListener {

	final FavoriteFragment fragment;
	/**
	 * 取消
	 */
	private TextView cancelButton;
	/**
	 * 确定
	 */
	private TextView confirmButton;
	/**
	 * 上下文对象
	 */
	private Context context;
	/**
	 * 对话框类型
	 */
	private int type;
	/**
	 * ui组件锚点对象
	 */
	private View anchorView;
	/**
	 * listview 中的item位置
	 */
	private int position;
	/**
	 * title
	 */
	private TextView titleView;

	/**
	 * v is the list row whose labels are reset after a delete; position is that row's index in
	 * favorites, the adapter and contentList alike.
	 */
	public CollectRemoveDialog(FavoriteFragment favoriteFragment,
			Context context, int theme, int type, View v, int position) {
		super(context, theme);
		this.fragment = favoriteFragment;
		this.context = context;
		this.type = type;
		this.anchorView = v;
		this.position = position;

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_confirm:
			// Uses the pre-delete favorites list; after the reload below, position could point at
			// a different entry.
			fragment.favoriteDao.removeCollect(fragment.favorites.get(position).getId());
			
			
			fragment.adapter.removeItem(position);
			fragment.contentList.remove(position);
			// After a delete, the row goes back from the delete label to the normal one.
			fragment.deleteText = (TextView) anchorView
					.findViewById(R.id.delete_text);
			fragment.normalText = (TextView) anchorView
					.findViewById(R.id.favorite_item);

			fragment.deleteText.setVisibility(View.GONE);
			fragment.normalText.setVisibility(View.VISIBLE);
			
			

			// Reloading makes favorites match the adapter again, so later positions passed to new
			// dialogs line up.
			fragment.favorites = fragment.favoriteDao.loadCollects();
			
			// Emptiness is judged from the reloaded list; for example, deleting the last of one
			// favorite gives size 0 and shows the empty view.
			if (fragment.favorites.size() <= 0) {
				fragment.emptyView.setVisibility(View.VISIBLE);
				
			} else {
				fragment.emptyView.setVisibility(View.GONE);
			}
			if (isShowing())
				dismiss();

			break;
		case R.id.dialog_cancel:

			if (isShowing())
				dismiss();
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_confirm);

		titleView = (TextView) findViewById(R.id.dialog_title);

		// Picks the title by type; 22 is the offline wording, and unmatched types leave the title
		// unchanged.
		if (type == 1) {
			titleView.setText(context.getString(R.string.title_remove_index));
		} else if (type == 2) {
			titleView.setText(context.getString(R.string.title_remove_folk));
		} else if (type == 22) {
			titleView.setText(context.getString(R.string.title_remove_offline));
		}

		confirmButton = (TextView) findViewById(R.id.dialog_confirm);
		cancelButton = (TextView) findViewById(R.id.dialog_cancel);

		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

}
