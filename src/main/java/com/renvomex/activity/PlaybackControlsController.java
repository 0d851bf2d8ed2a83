/*
 * Drives preview playback as a Runnable on the screen's handler. play starts the music and
 * schedules run; run advances one frame and reschedules itself every 50 × frameDuration
 * milliseconds until paused is set. play also fades the overlay out and hides an expanded bottom
 * sheet, while pause pauses the music and fades the overlay back in. reset pauses, sets progress
 * to 0, stops any media player, reinitialises the music and moves the seek bar to the start.
 */
package com.renvomex.activity;

import android.support.design.widget.BottomSheetBehavior;
import android.view.animation.AlphaAnimation;

import java.util.ArrayList;

class PlaybackControlsController implements Runnable {
    ArrayList items;
    boolean paused;
    final PhotoVideoPreviewScreen screen;

    public PlaybackControlsController(PhotoVideoPreviewScreen screen) {
        super();
        this.screen = screen;
        this.paused = false;
        this.items = new ArrayList();
    }

    public boolean isPaused() {
        return this.paused;
    }

    public void play() {
        this.paused = false;
        this.screen.playMusic();
        // A callback posted before a pause may still be waiting; it is dropped so that only one
        // frame loop runs.
        this.screen.handler.removeCallbacks(this);
        // Delay example: a frameDuration of 2.0 gives Math.round(100f), which is 100 ms between
        // frames; a frameDuration of 0.5 gives 25 ms.
        this.screen.handler.postDelayed(this.screen.playbackController, Math.round(50f * this.screen.frameDuration));
        AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setDuration(500L);
        fadeOut.setFillAfter(true);
        fadeOut.setAnimationListener(new ControlsFadeListener (this));
        this.screen.playOverlay.startAnimation(fadeOut);
        // An open sheet is hidden when playback starts.
        if(this.screen.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            this.screen.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }

    }

    public void pause() {
        this.paused = true;
        this.screen.pauseMusic();
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(500L);
        fadeIn.setFillAfter(true);
        this.screen.playOverlay.startAnimation(fadeIn);
        fadeIn.setAnimationListener(new ControlsFadeInListener(this));
    }

    public void reset() {
        this.pause();
        this.screen.progress = 0;
        if(this.screen.mediaPlayer != null) {
            this.screen.mediaPlayer.stop();
        }

        this.screen.reinitMusic();
        this.screen.seekBar.setProgress(this.screen.progress);
    }

    @Override
    public void run() {
        this.screen.updateFrame();
        // pause removes no handler callback, so a callback already posted still runs one more
        // updateFrame, then sees paused and stops the loop.
        if(!this.paused) {
            this.screen.handler.postDelayed(this.screen.playbackController, Math.round(50f * this.screen.frameDuration));
        }

    }
}
