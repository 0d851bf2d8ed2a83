/*
 * Opens or closes the color panel below the text preview, as one tab in a group where opening a
 * panel closes the others. A click first checks that the preview has text and that the input panel
 * is hidden; if not, it shows a warning and changes nothing. Otherwise it flips the panel and its
 * tab highlight, then hides the opacity, style and font panels and resets their tabs and labels,
 * so switching tools takes a single click.
 */
package com.renvomex.activity;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.srpinfosoft.phototovideomoviemaker.R;

class ColorToggleListener implements View.OnClickListener {
    final PhotoVideoTextAndStickerScreen screen;
    private final TextView toggledLabel;
    private final TextView labelOne;
    private final TextView labelTwo;
    private final TextView labelThree;
    private final TextView labelFour;

    ColorToggleListener(PhotoVideoTextAndStickerScreen screen, TextView toggledLabel, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour) {
        this.screen = screen;
        this.toggledLabel = toggledLabel;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }

    @Override
    public void onClick(View v) {
        // An empty preview, or an input panel that is still showing, means there is no finished
        // text to color yet.
        if (screen.textPreview.getText().toString().equalsIgnoreCase("") || screen.textInputPanel.getVisibility() != View.GONE) {
            Toast.makeText(screen.context, R.string.please_add_text_first, Toast.LENGTH_SHORT).show();
            // Returning early leaves every panel, tab and label exactly as it was.
            return;
        }
        // Only GONE counts as closed, so a panel that is VISIBLE or INVISIBLE goes to the closing
        // branch.
        if (screen.colorPanel.getVisibility() == View.GONE) {
            screen.colorPanel.startAnimation(AnimationUtils.loadAnimation(screen.getApplicationContext(), R.anim.push_up_out));
            screen.colorPanel.startAnimation(AnimationUtils.loadAnimation(screen.getApplicationContext(), R.anim.push_up_in));
            screen.colorPanel.setVisibility(View.VISIBLE);
            // The dark shadow background and white label mark this tab as active, and the else
            // branch restores transparent 0 and the normal text color.
            screen.colorTab.setBackgroundColor(screen.getResources().getColor(R.color.colorPrimaryDarkShadow));
            toggledLabel.setTextColor(screen.getResources().getColor(R.color.white));
        } else {
            screen.colorTab.setBackgroundColor(0);
            toggledLabel.setTextColor(screen.getResources().getColor(R.color.text_color));
            screen.colorPanel.startAnimation(AnimationUtils.loadAnimation(screen.getApplicationContext(), R.anim.push_up_in));
            screen.colorPanel.startAnimation(AnimationUtils.loadAnimation(screen.getApplicationContext(), R.anim.push_up_out));
            screen.colorPanel.setVisibility(View.GONE);
        }
        // The color panel is not touched here, so the result of the toggle above stands.
        screen.opacityPanel.setVisibility(View.GONE);
        screen.stylePanel.setVisibility(View.GONE);
        screen.fontPanel.setVisibility(View.GONE);
        labelOne.setTextColor(screen.getResources().getColor(R.color.text_color));
        labelTwo.setTextColor(screen.getResources().getColor(R.color.text_color));
        labelThree.setTextColor(screen.getResources().getColor(R.color.text_color));
        labelFour.setTextColor(screen.getResources().getColor(R.color.text_color));
        screen.opacityTab.setBackgroundColor(0);
        // The picker tab is cleared as well, because it uses the same highlight scheme as the
        // panel tabs.
        screen.colorPickerTab.setBackgroundColor(0);
        screen.fontTab.setBackgroundColor(0);
        screen.styleTab.setBackgroundColor(0);
    }
}
