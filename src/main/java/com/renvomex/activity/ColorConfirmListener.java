/*
 * Applies the color confirmed in the picker dialog to the text preview, then clears the picker
 * tab's highlight in the same way the cancel button does.
 */
package com.renvomex.activity;

import android.content.DialogInterface;
import android.widget.TextView;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.srpinfosoft.phototovideomoviemaker.R;

class ColorConfirmListener implements ColorPickerClickListener {
	final ColorPickerOpenListener owner;
	private final TextView label;

	ColorConfirmListener(ColorPickerOpenListener owner, TextView label) {
		this.owner = owner;
		this.label = label;
	}

	@Override
	public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        // A shader on the paint is drawn in place of the text color, so it is removed first or the
        // chosen color would not show.
        owner.screen.textPreview.getPaint().setShader(null);
		owner.screen.textPreview.setTextColor(selectedColor);
		// The stored text, font, style and effect are passed back in, so the redraw uses the
		// current settings together with the new color.
		owner.screen.updateText(owner.screen.enteredText, owner.screen.textFont, owner.screen.textStyle, owner.screen.textEffect);
		owner.screen.colorPickerTab.setBackgroundColor(0);
		label.setTextColor(owner.screen.getResources().getColor(R.color.text_color));
	}
}
