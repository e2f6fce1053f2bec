package com.miridor.folkprescription.dialog;

/**
 * Told which button of a PromptDialog was pressed.
 */
public interface DialogCallback {
	void onConfirm();

	void onCancel();
}
