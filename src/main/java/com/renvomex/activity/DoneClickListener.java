package com.renvomex.activity;

import android.app.Activity;
import android.view.View;

/**
 * Stops the preview, registers the chosen track as the app's music and closes the screen.
 */
class DoneClickListener implements View.OnClickListener {
    final PredefineMusicScreen screen;

    DoneClickListener(PredefineMusicScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.releasePlayer(screen.mediaPlayer);
        screen.copySongToTemp();
        screen.setResult(Activity.RESULT_OK);
        screen.finish();
    }
}
