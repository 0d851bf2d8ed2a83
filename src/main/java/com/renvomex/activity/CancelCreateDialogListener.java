/*
 * Handles the confirming click of a dialog that abandons the video being built. It empties the
 * application's videoImages, rewinds the position to 0, raises the stop flag for image creation
 * and cancels the notification posted under CreateVideoService.NOTIFICATION_ID. It then resets the
 * preview through a static helper.
 */
package com.renvomex.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;

import com.exampleqwe.foldergallery.MyApplication;
import com.renvomex.service.CreateVideoService;

class CancelCreateDialogListener implements DialogInterface.OnClickListener {

    final PhotoVideoPreviewScreen screen;

    CancelCreateDialogListener (PhotoVideoPreviewScreen screen)
    {
        super();
        this.screen=screen;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        screen.application.videoImages.clear();
        screen.application.setPosition(0);
        MyApplication.stopImageCreation = true;
        ((NotificationManager)screen.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(CreateVideoService.NOTIFICATION_ID);
        PhotoVideoPreviewScreen.resetPreviewState(screen);}

}
