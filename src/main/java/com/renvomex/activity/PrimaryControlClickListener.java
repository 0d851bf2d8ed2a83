/*
 * Handles clicks on the media player screen: each click checks videoView.isPlaying() at that
 * moment and then pauses or starts playback, so repeated taps alternate.
 */
package com.renvomex.activity;

import android.view.View;

/**
 * Toggles the video between play and pause.
 */
class PrimaryControlClickListener implements View.OnClickListener {
    final SimpleMediaPlayerScreen screen;

    PrimaryControlClickListener(SimpleMediaPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        if (screen.videoView.isPlaying()) {
            screen.videoView.pause();
        } else {
            screen.videoView.start();
        }
    }
}
