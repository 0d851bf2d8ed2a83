/*
 * Receives colors while the picker wheel moves, but applies nothing, so the text color changes
 * only when ok reaches ColorConfirmListener.
 */
package com.renvomex.activity;

import com.flask.colorpicker.OnColorSelectedListener;

class ColorSelectListener implements OnColorSelectedListener {
	final ColorPickerOpenListener owner;

	ColorSelectListener(ColorPickerOpenListener owner) {
		this.owner = owner;
	}

	@Override
	public void onColorSelected(int selectedColor) {

	}
}
