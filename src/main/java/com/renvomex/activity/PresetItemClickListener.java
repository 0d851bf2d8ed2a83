/*
 * Applies the preset picked from a list, then closes the dialog that shows that list.
 */
package com.renvomex.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

class PresetItemClickListener implements AdapterView.OnItemClickListener {
	final PhotoVideoTextAndStickerScreen screen;
	private final Dialog progressDialog;

	PresetItemClickListener(PhotoVideoTextAndStickerScreen screen, Dialog progressDialog) {
		this.screen = screen;
		this.progressDialog = progressDialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The chosen index is stored in presetPosition and then passed to applyPreset, so the
		// screen's field and the applied preset always match.
		screen.presetPosition = position;
		screen.applyPreset(screen.presetPosition);
		progressDialog.dismiss();
	}
}
