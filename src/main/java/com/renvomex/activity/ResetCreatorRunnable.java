/*
 * Restarts frame generation. It clears the stop flag and the application's videoImages, and sets
 * minPosition to Integer.MAX_VALUE so that any position later recorded is lower. It then starts
 * ImageCreatorService with the current theme under the extra key selected_theme.
 */
package com.renvomex.activity;

import android.content.Intent;

import com.exampleqwe.foldergallery.MyApplication;
import com.renvomex.service.ImageCreatorService;

class ResetCreatorRunnable implements Runnable {

    final PhotoVideoPreviewScreen screen;

    ResetCreatorRunnable(PhotoVideoPreviewScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void run() {
        MyApplication.stopImageCreation = false;
        screen.application.videoImages.clear();
        screen.application.minPosition = Integer.MAX_VALUE;
        Intent i = new Intent(screen.getApplicationContext(), ImageCreatorService.class);
        i.putExtra("selected_theme", screen.application.getCurrentTheme());
        screen.startService(i);
    }
}
