/*
 * Asks the user to confirm removing the shown prescription from favourites. onCreate inflates the
 * layout, picks the title from type and wires both buttons to onClick. Confirm calls removeCollect
 * with the activity's prescription id, resets the favourite button image and closes the dialog.
 * Cancel only closes it.
 */
package com.miridor.folkprescription.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.miridor.folkprescription.R;

class FavoriteDialog extends Dialog implements View.OnClickListener {
	private Context context;
	private TextView titleView, confirmView, cancelView;
	/**
	 * Values 1, 2 and 22 each select a title string resource; any other value keeps the layout's
	 * own title text.
	 */
	private int type;
	final WineContentDetailActivity activity;
		
	public FavoriteDialog(WineContentDetailActivity activity,Context context, int theme,
					int type) {
		super(context, theme);		
		this.activity = activity;
		this.context = context;
		this.type = type;
	}
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.confirm:
				// activity.prescription is read at click time, so it must be non-null by then or
				// getId throws.
				activity.dataManager.removeCollect(activity.prescription.getId());
				activity.favoriteView.setBackgroundResource(R.drawable.btn_favorite_normal);
				// isShowing keeps dismiss from running on a dialog that is already closed.
				if (this.isShowing()) {
					this.dismiss();
				}
				break;
			case R.id.cancel:
				if (this.isShowing()) {
					this.dismiss();
				}
				break;
			default:
				break;
			}
		}
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.dialog_delete_favorite);
			titleView = (TextView) findViewById(R.id.tv_title);
			if (type == 1){
				titleView.setText(context.getString(R.string.folk_delete_from_type1));
			}
			else if (type == 2){
				titleView.setText(context.getString(R.string.folk_delete_from_type2));
			}
			else if(type == 22){
				titleView.setText(context.getString(R.string.folk_delete_from_type3));
			}
			confirmView = (TextView) findViewById(R.id.confirm);
			cancelView = (TextView) findViewById(R.id.cancel);		
			confirmView.setOnClickListener(this);
			cancelView.setOnClickListener(this);
		}
	}
