/*
 * Runs on the UI thread once PrepareTempAudioThread has finished, reloading the preview's music
 * and restarting playback.
 */
package com.renvomex.activity;

class ResetPreviewRunnable implements Runnable {

    final PrepareTempAudioThread parent;

    ResetPreviewRunnable(PrepareTempAudioThread thread) {
        this.parent = thread;
    }

    @Override
    public void run() {
        parent.screen.reinitMusic();
        parent.screen.playbackController.play();
    }

}
