/*
 * Opens or closes the opacity panel under the same rules as the color, font and style tabs. Until
 * the preview has text and the input panel is hidden, a click only shows a warning. After that,
 * the panel and its tab highlight are flipped, the other three panels are hidden, and their tabs
 * and labels are reset. The picker tab's highlight is cleared too, so after a click no tab but
 * this one can be marked.
 */
package com.renvomex.activity;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.srpinfosoft.phototovideomoviemaker.R;

class OpacityToggleListener implements View.OnClickListener {
	final PhotoVideoTextAndStickerScreen screen;
	private final TextView toggledLabel;
	private final TextView labelOne;
	private final TextView labelTwo;
	private final TextView labelThree;
	private final TextView labelFour;

	OpacityToggleListener(PhotoVideoTextAndStickerScreen screen, TextView toggledLabel, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour) {
		this.screen = screen;
		this.toggledLabel = toggledLabel;
		this.labelOne = labelOne;
		this.labelTwo = labelTwo;
		this.labelThree = labelThree;
		this.labelFour = labelFour;
	}

	@Override
	public void onClick(View v) {
		// An empty preview, or an input panel that is still showing, blocks the tab.
		if (screen.textPreview.getText().toString().equalsIgnoreCase("") || screen.textInputPanel.getVisibility() != View.GONE) {
			Toast.makeText(screen.context, R.string.please_add_text_first, Toast.LENGTH_SHORT).show();
			return;
		}
		// GONE means closed, so a panel in any other visibility is treated as open and gets
		// closed.
		if (screen.opacityPanel.getVisibility() == View.GONE) {
			screen.opacityPanel.startAnimation(AnimationUtils.loadAnimation(screen.getApplicationContext(), R.anim.push_up_out));
			screen.opacityPanel.startAnimation(AnimationUtils.loadAnimation(screen.getApplicationContext(), R.anim.push_up_in));
			screen.opacityPanel.setVisibility(View.VISIBLE);
			// The dark shadow background and white label are the active look, and the else branch
			// restores transparent 0 and the normal text color.
			screen.opacityTab.setBackgroundColor(screen.getResources().getColor(R.color.colorPrimaryDarkShadow));
			toggledLabel.setTextColor(screen.getResources().getColor(R.color.white));
		} else {
			screen.opacityTab.setBackgroundColor(0);
			toggledLabel.setTextColor(screen.getResources().getColor(R.color.text_color));
			screen.opacityPanel.startAnimation(AnimationUtils.loadAnimation(screen.getApplicationContext(), R.anim.push_up_in));
			screen.opacityPanel.startAnimation(AnimationUtils.loadAnimation(screen.getApplicationContext(), R.anim.push_up_out));
			screen.opacityPanel.setVisibility(View.GONE);
		}
		// Whichever branch ran, the four other labels passed in are always set back to the idle
		// text color.
		labelOne.setTextColor(screen.getResources().getColor(R.color.text_color));
		labelTwo.setTextColor(screen.getResources().getColor(R.color.text_color));
		labelThree.setTextColor(screen.getResources().getColor(R.color.text_color));
		labelFour.setTextColor(screen.getResources().getColor(R.color.text_color));
		screen.colorPickerTab.setBackgroundColor(0);
		screen.fontTab.setBackgroundColor(0);
		screen.styleTab.setBackgroundColor(0);
		screen.colorTab.setBackgroundColor(0);
		// Only the other panels are hidden here, so the opacity panel keeps the state chosen
		// above.
		screen.fontPanel.setVisibility(View.GONE);
		screen.stylePanel.setVisibility(View.GONE);
		screen.colorPanel.setVisibility(View.GONE);
	}
}
