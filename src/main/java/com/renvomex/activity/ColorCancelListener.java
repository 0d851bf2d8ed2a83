/*
 * Handles the cancel button of the color picker dialog by clearing the picker tab's highlight and
 * restoring its label to the normal text color, leaving the text's color as it was.
 */
package com.renvomex.activity;

import android.content.DialogInterface;
import android.widget.TextView;

import com.srpinfosoft.phototovideomoviemaker.R;

class ColorCancelListener implements DialogInterface.OnClickListener {
	final ColorPickerOpenListener owner;
	private final TextView label;

	ColorCancelListener(ColorPickerOpenListener owner, TextView label) {
		this.owner = owner;
		this.label = label;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 0 is fully transparent, which removes the highlight that ColorPickerOpenListener set.
		owner.screen.colorPickerTab.setBackgroundColor(0);
		label.setTextColor(owner.screen.getResources().getColor(R.color.text_color));
	}
}
