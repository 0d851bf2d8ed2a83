/*
 * Maps a progress of 0 to 100 into the upper three quarters of the bar as 25 + 75 × p / 100, so 40
 * becomes 55, then animates to that value.
 */
package com.renvomex.activity;

class ProgressRemainderRunnable implements Runnable {
    private final float progress;
    final PhotoVideoProgressScreen screen;

    ProgressRemainderRunnable(PhotoVideoProgressScreen screen, float progress) {
        super();
        this.screen = screen;
        this.progress=progress;
    }
    @Override
    public void run() {
        float val = 25f + 75f * progress / 100;
        screen.animateProgress(val);
    }

}
