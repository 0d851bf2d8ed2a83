/*
 * Sets the preview's text size from its seek bar and keeps the value in screen.textSize.
 */
package com.renvomex.activity;

import android.widget.SeekBar;

class TextSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final PhotoVideoTextAndStickerScreen screen;

	TextSizeSeekBarListener(PhotoVideoTextAndStickerScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// 30 is the minimum: progress 0 gives 30 and 20 gives 50, and setTextSize(float) reads the
		// value in scaled pixels.
		screen.textSize = 30 + progress;
		screen.textPreview.setTextSize(screen.textSize);
	}
	@Override public void onStartTrackingTouch(SeekBar seekBar) {}

	@Override public void onStopTrackingTouch(SeekBar seekBar) {}
}
