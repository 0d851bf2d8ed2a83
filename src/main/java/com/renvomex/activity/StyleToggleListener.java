/*
 * Opens or closes the style panel and fills its horizontal list from the screen's styleItems. It
 * first checks that the preview has text and that the input panel is hidden; if not, it warns and
 * stops. Otherwise it flips the panel and its tab highlight, then hides the color, opacity and
 * font panels and resets their tabs and labels. Every click that passes the check then builds a
 * new TextStyleAdapter, whether the panel opened or closed, and stores it in screen.styleAdapter,
 * which the save and dismiss listeners read.
 */
package com.renvomex.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.renvomex.adapter.TextStyleAdapter;
import com.srpinfosoft.phototovideomoviemaker.R;

class StyleToggleListener implements View.OnClickListener {
    final PhotoVideoTextAndStickerScreen screen;
    private final TextView toggledLabel;
    private final TextView labelOne;
    private final TextView labelTwo;
    private final TextView labelThree;
    private final TextView labelFour;

    StyleToggleListener(PhotoVideoTextAndStickerScreen screen, TextView toggledLabel, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour) {
        this.screen = screen;
        this.toggledLabel = toggledLabel;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }

    @Override
    public void onClick(View v) {
        // A style can be applied only to finished text, so an empty preview or a visible input
        // panel is refused.
        if (screen.textPreview.getText().toString().equalsIgnoreCase("") || screen.textInputPanel.getVisibility() != View.GONE) {
            Toast.makeText(screen.context, R.string.please_add_text_first, Toast.LENGTH_SHORT).show();
            // Returning here also skips the adapter rebuild, so the earlier styleAdapter is kept.
            return;
        }
        // Only GONE counts as closed, so VISIBLE or INVISIBLE leads to the closing branch.
        if (screen.stylePanel.getVisibility() == View.GONE) {
            screen.stylePanel.startAnimation(AnimationUtils.loadAnimation(screen.getApplicationContext(), R.anim.push_up_out));
            screen.stylePanel.startAnimation(AnimationUtils.loadAnimation(screen.getApplicationContext(), R.anim.push_up_in));
            screen.stylePanel.setVisibility(View.VISIBLE);
            // The dark shadow background and white label mark this tab as active, and the else
            // branch clears them to transparent 0 and the normal text color.
            screen.styleTab.setBackgroundColor(screen.getResources().getColor(R.color.colorPrimaryDarkShadow));
            toggledLabel.setTextColor(screen.getResources().getColor(R.color.white));
        } else {
            screen.styleTab.setBackgroundColor(0);
            toggledLabel.setTextColor(screen.getResources().getColor(R.color.text_color));
            screen.stylePanel.startAnimation(AnimationUtils.loadAnimation(screen.getApplicationContext(), R.anim.push_up_in));
            screen.stylePanel.startAnimation(AnimationUtils.loadAnimation(screen.getApplicationContext(), R.anim.push_up_out));
            screen.stylePanel.setVisibility(View.GONE);
        }
        // The style panel is not hidden here, so the toggle result above stands.
        screen.colorPanel.setVisibility(View.GONE);
        screen.opacityPanel.setVisibility(View.GONE);
        screen.fontPanel.setVisibility(View.GONE);
        labelOne.setTextColor(screen.getResources().getColor(R.color.text_color));
        labelTwo.setTextColor(screen.getResources().getColor(R.color.text_color));
        labelThree.setTextColor(screen.getResources().getColor(R.color.text_color));
        labelFour.setTextColor(screen.getResources().getColor(R.color.text_color));
        screen.opacityTab.setBackgroundColor(0);
        // The picker tab is cleared too, because it uses the same highlight scheme.
        screen.colorPickerTab.setBackgroundColor(0);
        screen.fontTab.setBackgroundColor(0);
        screen.colorTab.setBackgroundColor(0);
        // Replacing the adapter on each pass rebuilds the list from styleItems and keeps
        // screen.styleAdapter pointing at the adapter in use.
        screen.styleAdapter = new TextStyleAdapter(screen, screen.styleItems);
        // false keeps the items in normal left-to-right order.
        LinearLayoutManager styleListMgr = new LinearLayoutManager(screen.context, LinearLayoutManager.HORIZONTAL, false);
        screen.styleRecyclerView.setLayoutManager(styleListMgr);
        screen.styleRecyclerView.setAdapter(screen.styleAdapter);
    }
}
