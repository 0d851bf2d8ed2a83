/*
 * Handles key events in the text dialog of PhotoVideoTextAndStickerScreen and closes that dialog
 * when the back key is released.
 */
package com.renvomex.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {
	final PhotoVideoTextAndStickerScreen screen;

	BackKeyListener(PhotoVideoTextAndStickerScreen screen) {
		this.screen = screen;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only a completed back key release closes the dialog
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
			screen.textDialog.dismiss();
			// Returning true consumes the event, so the dialog does not run its own back handling
			// as well.
			return true;
        } else {
			Intent in = new Intent(screen, ImageSelectionScreen.class);
			in.putExtra("position", screen.selectedPosition);
			// Any other key, and the back key-down itself, returns false and is left to the
			// dialog's default handling.
			return false;
		}
    }
}
