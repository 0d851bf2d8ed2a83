/*
 * Moves the text preview's shadow diagonally as its seek bar changes, with a fixed blur radius of
 * 2 and the screen's shadowColor.
 */
package com.renvomex.activity;

import android.widget.SeekBar;

class ShadowOffsetSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final PhotoVideoTextAndStickerScreen screen;

	ShadowOffsetSeekBarListener(PhotoVideoTextAndStickerScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Subtracting 10 centres the offset: progress 0 gives -10, 10 gives 0 and 25 gives 15, and
		// the same value is used for both x and y.
		progress = progress - 10;
		screen.textPreview.setShadowLayer(2, progress, progress, screen.shadowColor);
	}
	@Override public void onStartTrackingTouch(SeekBar seekBar) {}

	@Override public void onStopTrackingTouch(SeekBar seekBar) {}
}
