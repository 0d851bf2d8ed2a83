/*
 * Checks the name typed into the save dialog. An empty name, or one whose .mp4 file already exists
 * in FileUtils.videoDirectory, shows a toast and leaves the dialog open. A usable name hides the
 * keyboard, closes the dialog, removes the pending preview frame callback and starts
 * CreateVideoService with the name under VideoName. Last, it tells the screen that creation has
 * begun.
 */
package com.renvomex.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.renvomex.service.CreateVideoService;
import com.renvomex.util.LogUtils;
import com.srpinfosoft.phototovideomoviemaker.R;
import com.videolib.libffmpeg.FileUtils;

import java.io.File;

class SaveVideoNameListener implements View.OnClickListener {
    private final Context context;
    private final Dialog dialog;
    private final EditText nameInput;
    final PhotoVideoPreviewScreen screen;

    SaveVideoNameListener(PhotoVideoPreviewScreen screen, EditText nameInput, Dialog dialog, Context context) {
        this.screen=screen;
        this.nameInput = nameInput;
        this.dialog = dialog;
        this.context = context;
    }
    @Override
    public void onClick(View v) {
        boolean valid=true;
        String videoName = nameInput.getText().toString();
        // Only an exactly empty string is rejected here; a name made of spaces passes this check.
        if(videoName.equals(""))
        {
            Toast.makeText(screen, R.string.please_enter_story_name_, Toast.LENGTH_SHORT).show();
            nameInput.setFocusable(true);
            nameInput.setSelected(true);
            valid=false;
        }
        else
        {
            // The suffix is appended only when it is missing, so both the existence check and the
            // service receive a name ending in .mp4.
            if(!videoName.endsWith(".mp4"))
                videoName = videoName + ".mp4";
            // Rejects a name whose file already exists, for example "trip" or "trip.mp4" when
            // videoDirectory/trip.mp4 is present.
            if(new File(FileUtils.videoDirectory, videoName).exists())
            {
                Toast.makeText(screen, R.string.video_name_already_exist_, Toast.LENGTH_SHORT).show();
                nameInput.setFocusable(true);
                nameInput.setSelected(true);
                valid = false;
            }

        }
		if(valid)	
		{
			dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
			InputMethodManager inputManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
	
			dialog.dismiss();
			// Removing the queued frame callback stops the preview loop while the video is being
			// built.
			screen.handler.removeCallbacks(screen.playbackController);
			Intent intent = new Intent(screen, CreateVideoService.class);
	        LogUtils.log("TAG", "Video Name:- " +  videoName);
			intent.putExtra("VideoName", videoName);
			screen.startService(intent);
			screen.onVideoCreationStarted();
		}
    }
}
