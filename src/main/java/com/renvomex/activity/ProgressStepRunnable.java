/*
 * Maps a progress of 0 to 100 into the first quarter of the bar as 25 × p / 100, so 40 becomes 10,
 * then animates to that value.
 */
package com.renvomex.activity;

class ProgressStepRunnable implements Runnable {
    private final float progress;
    final PhotoVideoProgressScreen screen;
    ProgressStepRunnable(PhotoVideoProgressScreen screen, float progress) {
        super();
        this.screen = screen;
        this.progress=progress;
    }
    @Override
    public void run() {
        float val = 25f * progress / 100;
        screen.animateProgress(val);
    }
}
