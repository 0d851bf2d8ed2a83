/*
 * Gesture callbacks for the text and sticker screen: a double tap is reported as handled and
 * triggers no action, and other gestures keep SimpleOnGestureListener's defaults.
 */
package com.renvomex.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DoubleTapIgnoringListener extends GestureDetector.SimpleOnGestureListener {
	final PhotoVideoTextAndStickerScreen screen;

	DoubleTapIgnoringListener(PhotoVideoTextAndStickerScreen screen) {
		this.screen = screen;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		return true;
	}
}
