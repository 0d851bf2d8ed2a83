/*
 * Opens a color picker dialog for the text when its tab is clicked, and on every click closes the
 * tool panels and returns the other tabs and labels to their idle look. The tab uses the same gate
 * as the panel toggles: the preview must hold text and the text input panel must be hidden. The
 * dialog is wired to ColorSelectListener, ColorConfirmListener and ColorCancelListener, and the
 * last two receive toggledLabel so they can undo the highlight set here.
 */
package com.renvomex.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.srpinfosoft.phototovideomoviemaker.R;

class ColorPickerOpenListener implements View.OnClickListener {
	final PhotoVideoTextAndStickerScreen screen;
	private final TextView toggledLabel;
	private final TextView labelOne;
	private final TextView labelTwo;
	private final TextView labelThree;
	private final TextView labelFour;

	ColorPickerOpenListener(PhotoVideoTextAndStickerScreen screen, TextView toggledLabel, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour) {
		this.screen = screen;
		this.toggledLabel = toggledLabel;
		this.labelOne = labelOne;
		this.labelTwo = labelTwo;
		this.labelThree = labelThree;
		this.labelFour = labelFour;
	}

	@Override
	public void onClick(View v) {
		// equalsIgnoreCase against an empty string matches only an empty preview, and an input
		// panel that is not GONE means text is still being typed.
		if (screen.textPreview.getText().toString().equalsIgnoreCase("") || screen.textInputPanel.getVisibility() != View.GONE) {
			Toast.makeText(screen.context, R.string.please_add_text_first, Toast.LENGTH_SHORT).show();
			// Unlike the panel toggles there is no return here, so the panel and tab reset below
			// still runs after the warning.
			screen.colorPickerTab.setBackgroundColor(0);
		} else {
			screen.colorPickerTab.setBackgroundColor(screen.getResources().getColor(R.color.colorPrimaryDarkShadow));
			toggledLabel.setTextColor(screen.getResources().getColor(R.color.white));
			// The wheel starts at white with density 12, and the highlight is set before the
			// dialog is shown, so the tab stays marked until ok or cancel resets it.
			ColorPickerDialogBuilder.with(screen.context, R.style.AppAlertDialog).setTitle("Choose color").initialColor(screen.getResources().getColor(R.color.white)).wheelType(ColorPickerView.WHEEL_TYPE.FLOWER).density(12).setOnColorSelectedListener(new ColorSelectListener(this)).setPositiveButton("ok", new ColorConfirmListener(this,toggledLabel)).setNegativeButton("cancel", new
					ColorCancelListener(this,toggledLabel)).build().show();
		}
		// All four panels are hidden, including the color panel, so the dialog is the only tool
		// left open.
		screen.colorPanel.setVisibility(View.GONE);
		screen.opacityPanel.setVisibility(View.GONE);
		screen.fontPanel.setVisibility(View.GONE);
		screen.stylePanel.setVisibility(View.GONE);
		labelOne.setTextColor(screen.getResources().getColor(R.color.text_color));
		labelTwo.setTextColor(screen.getResources().getColor(R.color.text_color));
		labelThree.setTextColor(screen.getResources().getColor(R.color.text_color));
		labelFour.setTextColor(screen.getResources().getColor(R.color.text_color));
		screen.opacityTab.setBackgroundColor(0);
		screen.fontTab.setBackgroundColor(0);
		screen.styleTab.setBackgroundColor(0);
		screen.colorTab.setBackgroundColor(0);
	}
}
