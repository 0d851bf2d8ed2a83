/*
 * Opens or closes the font panel and fills its horizontal list from the screen's fontItems. It
 * follows the same pattern as the other panel tabs: a gate on finished text, then a toggle of this
 * panel and its tab highlight, then hiding of the color, opacity and style panels with their tabs
 * and labels reset. Every click that passes the gate then builds a new FontListAdapter, whether
 * the panel opened or closed. That adapter replaces screen.fontAdapter, which the save and dismiss
 * listeners read.
 */
package com.renvomex.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.renvomex.adapter.FontListAdapter;
import com.srpinfosoft.phototovideomoviemaker.R;

class FontToggleListener implements View.OnClickListener {
    final PhotoVideoTextAndStickerScreen screen;
    private final TextView toggledLabel;
    private final TextView labelOne;
    private final TextView labelTwo;
    private final TextView labelThree;
    private final TextView labelFour;

    FontToggleListener(PhotoVideoTextAndStickerScreen screen, TextView toggledLabel, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour) {
        this.screen = screen;
        this.toggledLabel = toggledLabel;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }

    @Override
    public void onClick(View v) {
        // The preview must contain text and the input panel must be hidden before a font can be
        // chosen.
        if (screen.textPreview.getText().toString().equalsIgnoreCase("") || screen.textInputPanel.getVisibility() != View.GONE) {
            Toast.makeText(screen.context, R.string.please_add_text_first, Toast.LENGTH_SHORT).show();
            // Returning here also skips the adapter rebuild below, so the previous fontAdapter
            // stays in place.
            return;
        }
        // Only GONE counts as closed, so any other visibility leads to the closing branch.
        if (screen.fontPanel.getVisibility() == View.GONE) {
            screen.fontPanel.startAnimation(AnimationUtils.loadAnimation(screen.getApplicationContext(), R.anim.push_up_out));
            screen.fontPanel.startAnimation(AnimationUtils.loadAnimation(screen.getApplicationContext(), R.anim.push_up_in));
            screen.fontPanel.setVisibility(View.VISIBLE);
            // The dark shadow background and white label are the active look, and the else branch
            // clears them to transparent 0 and the normal text color.
            screen.fontTab.setBackgroundColor(screen.getResources().getColor(R.color.colorPrimaryDarkShadow));
            toggledLabel.setTextColor(screen.getResources().getColor(R.color.white));
        } else {
            screen.fontPanel.startAnimation(AnimationUtils.loadAnimation(screen.getApplicationContext(), R.anim.push_up_in));
            screen.fontPanel.startAnimation(AnimationUtils.loadAnimation(screen.getApplicationContext(), R.anim.push_up_out));
            screen.fontPanel.setVisibility(View.GONE);
            screen.fontTab.setBackgroundColor(0);
            toggledLabel.setTextColor(screen.getResources().getColor(R.color.text_color));
        }
        screen.colorPanel.setVisibility(View.GONE);
        screen.opacityPanel.setVisibility(View.GONE);
        screen.stylePanel.setVisibility(View.GONE);
        labelOne.setTextColor(screen.getResources().getColor(R.color.text_color));
        labelTwo.setTextColor(screen.getResources().getColor(R.color.text_color));
        labelThree.setTextColor(screen.getResources().getColor(R.color.text_color));
        labelFour.setTextColor(screen.getResources().getColor(R.color.text_color));
        screen.opacityTab.setBackgroundColor(0);
        screen.colorPickerTab.setBackgroundColor(0);
        screen.styleTab.setBackgroundColor(0);
        screen.colorTab.setBackgroundColor(0);
        // Because the adapter is replaced on each pass, the list is rebuilt from fontItems and
        // screen.fontAdapter always points at the adapter the list is using.
        screen.fontAdapter = new FontListAdapter(screen, screen.fontItems);
        // false keeps the items in normal left-to-right order instead of reversing them.
        LinearLayoutManager fontListMgr = new LinearLayoutManager(screen, LinearLayoutManager.HORIZONTAL, false);
        screen.fontRecyclerView.setLayoutManager(fontListMgr);
        screen.fontRecyclerView.setAdapter(screen.fontAdapter);
    }
}
