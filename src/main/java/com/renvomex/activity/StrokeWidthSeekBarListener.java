/*
 * Sets the blur radius of the text preview's shadow from its seek bar, with zero offset, so the
 * shadow spreads evenly around the text.
 */
package com.renvomex.activity;

import android.util.Log;
import android.widget.SeekBar;

class StrokeWidthSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final PhotoVideoTextAndStickerScreen screen;

	StrokeWidthSeekBarListener(PhotoVideoTextAndStickerScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		Log.d("tag111", "Progress of Stroke : " + progress);
		// This replaces the preview's single shadow layer and resets any offset from
		// ShadowOffsetSeekBarListener to 0; progress 0 gives radius 0, which removes the shadow.
		screen.textPreview.setShadowLayer(progress, 0, 0, screen.shadowColor);
	}
	@Override public void onStartTrackingTouch(SeekBar seekBar) {}

	@Override public void onStopTrackingTouch(SeekBar seekBar) {}
}
