/*
 * Tip dialog whose text depends on the type given at construction; either of its buttons closes
 * it.
 */
package com.miridor.folkprescription.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.miridor.folkprescription.R;

/**
 * 提示对话框，按类型显示提示内容
 */
class TipDialog extends Dialog implements android.view.View.OnClickListener {

	private Context context;
	private int type;
	private TextView titleView, okButton, cancelButton;

	public TipDialog(Context context, int theme, int type) {
		super(context, theme);

		this.context = context;
		this.type = type;
	}

	@Override
	public void onClick(View v) {

		// OK and cancel behave the same, and clicks from other views do nothing.
		switch (v.getId()) {
		case R.id.ok_btn:
		case R.id.cancle_btn:
			if (this.isShowing())
				this.dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.wine_detail_tip_dialog);// 加载布局

		// The views exist only after setContentView, so the text and listeners are set in onCreate
		// rather than the constructor. Types 1, 2 and 3 each pick their own string resource, and
		// any other type keeps the layout's text.
		titleView = (TextView) this.findViewById(R.id.title_textView);
		// 设置提示内容
		if (type == 1)
			titleView.setText(context.getString(R.string.wine_detail_tip));
		else if (type == 2)
			titleView.setText(context.getString(R.string.wine_bank_tip));
		else if (type == 3)
			titleView.setText(context.getString(R.string.wine_bank_tip2));

		okButton = (TextView) this.findViewById(R.id.ok_btn);
		cancelButton = (TextView) this.findViewById(R.id.cancle_btn);

		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}
}
