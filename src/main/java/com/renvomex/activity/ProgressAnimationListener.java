/*
 * Tracks whether the progress animation is running. animationFinished is false from the start of a
 * run and true after it ends or is cancelled, so code reading the flag treats a cancelled run as
 * finished.
 */
package com.renvomex.activity;

import android.animation.Animator;

class ProgressAnimationListener implements Animator.AnimatorListener {
    final PhotoVideoProgressScreen screen;
    ProgressAnimationListener(PhotoVideoProgressScreen screen){
        this.screen=screen;
    }
    @Override
    public void onAnimationStart(Animator animation) {
        screen.animationFinished = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        screen.animationFinished = true;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        screen.animationFinished = true;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
