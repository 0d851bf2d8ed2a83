/*
 * On each frame of the progress animator, moves three values in a straight line from fromValues
 * toward toValues by the animated percentage. It also shows that percentage as text.
 */
package com.renvomex.activity;

import android.animation.ValueAnimator;

class ProgressAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {

    final PhotoVideoProgressScreen screen;
    ProgressAnimationUpdater(PhotoVideoProgressScreen screen)
    {
        super();
        this.screen = screen;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Example: a from value of 0, a to value of 50 and an animated value of 40 give 0 + 50 ×
        // 40 / 100 = 20.
        screen.currentValues[0] =  screen.fromValues[0] + (screen.toValues[0] - screen.fromValues[0]) * (Float) animation.getAnimatedValue() / 100;
        screen.currentValues[1] =  screen.fromValues[1] + (screen.toValues[1] - screen.fromValues[1]) * (Float) animation.getAnimatedValue() / 100;
        screen.currentValues[2] =  screen.fromValues[2] + (screen.toValues[2] - screen.fromValues[2]) * (Float) animation.getAnimatedValue() / 100;
        // The pattern pads to a width of four with zeros, so 5.0 shows as 05.0% and 42.5 shows as
        // 42.5%.
        screen.progressText.setText(String.format("%04.1f%%", (Float) animation.getAnimatedValue()));
    }
}
