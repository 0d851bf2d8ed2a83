/*
 * Keeps the play screen's fadeView visible while the attached animation runs and hides it when the
 * animation ends. It stays invisible until another animation with this listener starts.
 */
package com.renvomex.activity;

import android.view.View;
import android.view.animation.Animation;

class VisibilityAnimationListener implements Animation.AnimationListener {
    final PhotoVideoPlayScreen screen;

    VisibilityAnimationListener(PhotoVideoPlayScreen screen){
        super();
        this.screen = screen;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        screen.fadeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        screen.fadeView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
