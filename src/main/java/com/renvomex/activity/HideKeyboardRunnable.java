/*
 * Hides the soft keyboard for the window that holds the given view; as a Runnable, it can be
 * posted to run later.
 */
package com.renvomex.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardRunnable implements Runnable {
	private final View view;

	HideKeyboardRunnable(View view) {
		this.view = view;
	}

	public void run() {
		InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// HIDE_NOT_ALWAYS leaves the keyboard on screen if it was shown with SHOW_FORCED.
		inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
