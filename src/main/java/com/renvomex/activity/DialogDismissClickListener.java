/*
 * Closes the dialog given at construction when the view it is bound to is clicked, and does
 * nothing else.
 */
package com.renvomex.activity;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
	final BlankScreenScreen screen;
	private final Dialog onCancelDialog;

	DialogDismissClickListener(BlankScreenScreen screen, Dialog onCancelDialog) {
		this.screen = screen;
		this.onCancelDialog = onCancelDialog;
	}

	@Override
	public void onClick(View v) {
			onCancelDialog.dismiss();
	}
}
