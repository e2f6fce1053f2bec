/*
 * Asks the user to confirm removing the favorite shown in FolkContentDetailActivity. On confirm it
 * deletes the current detail's id from the store, drops it from the activity's favoriteIds cache
 * when that exists, and swaps the icon back to the add-to-favorites drawable. The title is chosen
 * from type exactly as in CollectRemoveDialog.
 */
package com.miridor.folkprescription.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.miridor.folkprescription.R;

/**
 * Description:收藏偏方删除对话框
 * 
 * 
 */
class ContentRemoveDialog extends Dialog implements View.OnClickListener {

	final FolkContentDetailActivity activity;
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
	 * title
	 */
	private TextView titleView;

	public ContentRemoveDialog(FolkContentDetailActivity activity,
			Context context, int theme, int type) {
		super(context, theme);
		this.activity = activity;
		this.context = context;
		this.type = type;

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_confirm:
			activity.store.removeCollect(activity.detail.getId());
			// favoriteIds may be null; in that case only the stored record and the icon are
			// updated.
			if (activity.favoriteIds != null) {
				// Boxing the id makes this a removal by value; on a List, passing the raw int
				// would remove by index instead.
				activity.favoriteIds.remove(Integer.valueOf(activity.detail
						.getId()));
			}
			activity.favoriteIcon.setBackgroundResource(R.drawable.png_add_collection);

			if (isShowing()) {
				dismiss();
			}
				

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
