/*
 * Handles clicks on the player screen's second control the same way as the Back key, by calling
 * the screen's onBackPressed().
 */
package com.renvomex.activity;

import android.view.View;

class SecondaryControlClickListener implements View.OnClickListener {
    final SimpleMediaPlayerScreen screen;

    SecondaryControlClickListener(SimpleMediaPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.onBackPressed();
    }
}
