/*
 * Keeps the preview's play overlay visible while the fade-out started by
 * PlaybackControlsController.play runs. When the animation ends it makes the overlay invisible, so
 * the faded controls no longer take touches or space on screen.
 */
package com.renvomex.activity;

import android.view.View;
import android.view.animation.Animation;

class ControlsFadeListener implements Animation.AnimationListener {
    final PlaybackControlsController controller;
    ControlsFadeListener(PlaybackControlsController controller)
    {
        super();
        this.controller=controller;
    }
    public void onAnimationEnd(Animation animation)
    {
        controller.screen.playOverlay.setVisibility(View.INVISIBLE);
    }
    public void onAnimationRepeat(Animation animation)
    {
    }
    public void onAnimationStart(Animation animation)
    {
        controller.screen.playOverlay.setVisibility(View.VISIBLE);
    }

}
