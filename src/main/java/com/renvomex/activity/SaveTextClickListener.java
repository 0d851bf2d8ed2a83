/*
 * Turns the styled text preview into a bitmap, adds it to the screen as a sticker and closes the
 * text dialog. An empty preview is refused with a toast. After saving, it runs the same preference
 * clean-up as DismissAndSaveClickListener.
 */
package com.renvomex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.srpinfosoft.phototovideomoviemaker.R;

class SaveTextClickListener implements View.OnClickListener {
	final PhotoVideoTextAndStickerScreen screen;

	SaveTextClickListener(PhotoVideoTextAndStickerScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		// equals("") matches only a preview with no characters, so text made only of spaces still
		// goes through.
		if (screen.textPreview.getText().toString().equals("")) {
			Toast.makeText(screen.context, R.string.add_text_first_to_continue, Toast.LENGTH_SHORT).show();
			return;
		}
		ImageView iv = new ImageView(screen.getApplicationContext());
		// buildDrawingCache fills the cache that getDrawingCache then hands to the ImageView.
		screen.textPreview.buildDrawingCache();
		iv.setImageBitmap(screen.textPreview.getDrawingCache());
		iv.setVisibility(View.GONE);
		// The bitmap is stored in the static textBitmap, run through processBitmap, and that
		// result is what addSticker receives.
		PhotoVideoTextAndStickerScreen.textBitmap = PhotoVideoTextAndStickerScreen.bitmapFromView(iv);
		PhotoVideoTextAndStickerScreen.textBitmap = screen.processBitmap(PhotoVideoTextAndStickerScreen.textBitmap);
		screen.addSticker(PhotoVideoTextAndStickerScreen.textBitmap);
		screen.textDialog.dismiss();
		int positionOfStyle = screen.preferences.getInt("position", 0);
		int positionOfFont = screen.preferences.getInt("posOfFontStyle", 0);
		// A missing key reads as 0, so the preferences are cleared only when a value of -2 or
		// lower was stored.
		if (positionOfStyle < -1)
			screen.styleAdapter.preferences.edit().clear().commit();
		if (positionOfFont < -1) {
			screen.fontAdapter.preferences.edit().clear().commit();
		}
	}
}
