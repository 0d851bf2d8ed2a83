/*
 * Takes the typed text from the input field, renders it on the preview and hides the input panel,
 * which the tool tabs require to be hidden before they open.
 */
package com.renvomex.activity;

import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.srpinfosoft.phototovideomoviemaker.R;

class TextDoneClickListener implements View.OnClickListener {
	final PhotoVideoTextAndStickerScreen screen;

	TextDoneClickListener(PhotoVideoTextAndStickerScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		Log.d("tag1", "Done Click It...");
		// The keyboard is closed first, whatever the field holds.
		PhotoVideoTextAndStickerScreen.closeInput(screen.textInputField);
		// An empty field leaves the preview and the input panel as they were.
		if (screen.textInputField.getText().toString().equals("")) {
			Toast.makeText(screen.context, "add text first", Toast.LENGTH_SHORT).show();
		} else {
			screen.enteredText = screen.textInputField.getText().toString();
			// The current font, style and effect are passed back in, so they carry over to the new
			// text.
			screen.updateText(screen.enteredText, screen.textFont, screen.textStyle, screen.textEffect);
			screen.textInputPanel.setVisibility(View.GONE);
			screen.textInputPanel.startAnimation(AnimationUtils.loadAnimation(screen.getApplicationContext(), R.anim.push_up_in));
			screen.textInputPanel.startAnimation(AnimationUtils.loadAnimation(screen.getApplicationContext(), R.anim.push_up_out));
		}
		// The field is cleared in both cases, so the next entry starts empty.
		screen.textInputField.setText("");
	}
}
