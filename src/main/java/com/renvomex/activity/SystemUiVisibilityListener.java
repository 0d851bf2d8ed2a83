/*
 * Listens for system UI visibility changes on the player screen and shows the media controller
 * once the fullscreen flag is cleared. While that flag is still set, it does nothing.
 */
package com.renvomex.activity;

import android.view.View;

/**
 * When the system bars come back, the controls show with them.
 */
class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    final SimpleMediaPlayerScreen screen;

    SystemUiVisibilityListener(SimpleMediaPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            screen.controller.show();
        }
    }
}
