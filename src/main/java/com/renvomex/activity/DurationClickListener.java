/*
 * Applies a tapped duration by storing it on the preview screen and in the application. It then
 * redraws the list so the white highlight moves, and restarts playback at the new frame delay.
 */
package com.renvomex.activity;

import android.view.View;

class DurationClickListener implements android.view.View.OnClickListener {

    final DurationAdapter adapter;
    private final float duration;

    DurationClickListener(DurationAdapter adapter,float duration) {
        this.adapter = adapter;
        this.duration = duration;
    }
    @Override
    public void onClick(View v) {
        adapter.screen.frameDuration = duration;
        adapter.screen.application.setFrameDuration(adapter.screen.frameDuration);
        adapter.notifyDataSetChanged();
        adapter.screen.playbackController.play();
    }
}
