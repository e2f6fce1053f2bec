/*
 * Shows a dialog whose title and message come from the constructor and are set in onCreate; both
 * buttons route to onClick, which passes the press on to the DialogCallback given by setCallback.
 */
package com.miridor.folkprescription.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.miridor.folkprescription.R;

/**
 * A titled message with OK and cancel; the callback hears which was pressed.
 */
public class PromptDialog extends Dialog implements View.OnClickListener {

	private final String title;
	private final String message;
	private DialogCallback callback;
	private View cancelButton;

	public PromptDialog(Context context, int theme, String title, String message, boolean cancelable) {
		super(context, theme);
		this.title = title;
		this.message = message;
		setCancelable(cancelable);
	}

	public void setCallback(DialogCallback callback) {
		this.callback = callback;
	}

	/**
	 * Call only after onCreate has run, since cancelButton is found there and is null before.
	 */
	public void setCancelVisible(boolean visible) {
		cancelButton.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_confirm);
		((TextView) findViewById(R.id.dialog_title)).setText(title);
		TextView messageView = (TextView) findViewById(R.id.dialog_message);
		messageView.setText(message);
		messageView.setVisibility(View.VISIBLE);
		findViewById(R.id.dialog_confirm).setOnClickListener(this);
		cancelButton = findViewById(R.id.dialog_cancel);
		cancelButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Without a callback either button just dismisses; with one, the dialog stays open and
		// closing it is left to the callback.
		if (callback == null) {
			dismiss();
		} else if (v.getId() == R.id.dialog_confirm) {
			callback.onConfirm();
		} else {
			callback.onCancel();
		}
	}
}
