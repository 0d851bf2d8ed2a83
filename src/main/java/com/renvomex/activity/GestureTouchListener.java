/*
 * Forwards every touch event on its view to the given GestureDetector, which reads the event
 * stream to recognise taps, double taps and other gestures.
 */
package com.renvomex.activity;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class GestureTouchListener implements View.OnTouchListener {
	final PhotoVideoTextAndStickerScreen screen;
	private final GestureDetector gestureDetector;

	GestureTouchListener(PhotoVideoTextAndStickerScreen screen, GestureDetector gestureDetector) {
		this.screen = screen;
		this.gestureDetector = gestureDetector;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View view, MotionEvent e) {
		// The detector's result is returned as is, so a touch counts as consumed only when the
		// detector handled it.
		return gestureDetector.onTouchEvent(e);
	}
}
