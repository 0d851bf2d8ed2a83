/*
 * Pauses preview playback before opening the save dialog, so frames and music stay stopped while
 * the dialog is shown.
 */
package com.renvomex.activity;

import android.view.View;

class PreviewButtonListener implements android.view.View.OnClickListener {

    final PhotoVideoPreviewScreen screen;

    PreviewButtonListener(PhotoVideoPreviewScreen screen) {
        this.screen = screen;
    }
    @Override
    public void onClick(View v)
    {
        screen.playbackController.pause();
        screen.showSaveDialog(screen);
    }
}
