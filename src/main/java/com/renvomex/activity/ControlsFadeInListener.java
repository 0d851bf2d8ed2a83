package com.renvomex.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * The overlay shows while it fades in, and stays.
 */
class ControlsFadeInListener implements Animation.AnimationListener {
    final PlaybackControlsController controller;

    ControlsFadeInListener(PlaybackControlsController controller) {
        this.controller = controller;
    }

    public void onAnimationStart(Animation animation) {
        controller.screen.playOverlay.setVisibility(View.VISIBLE);
    }

    public void onAnimationEnd(Animation animation) {
        controller.screen.playOverlay.setVisibility(View.VISIBLE);
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
