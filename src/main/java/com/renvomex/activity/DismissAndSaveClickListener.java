/*
 * Closes the text dialog without adding a sticker, then clears the style and font adapters'
 * preferences when their stored positions call for it.
 */
package com.renvomex.activity;

import android.view.View;

class DismissAndSaveClickListener implements View.OnClickListener {
	final PhotoVideoTextAndStickerScreen screen;

	DismissAndSaveClickListener(PhotoVideoTextAndStickerScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		screen.textDialog.dismiss();
		int positionOfStyle = screen.preferences.getInt("position", 0);
		int positionOfFont = screen.preferences.getInt("posOfFontStyle", 0);
		// A missing key reads as 0, so clearing happens only when a value of -2 or lower was
		// stored.
		if (positionOfStyle < -1)
			screen.styleAdapter.preferences.edit().clear().commit();
		if (positionOfFont < -1) {
			screen.fontAdapter.preferences.edit().clear().commit();
		}
	}
}
