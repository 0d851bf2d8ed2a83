package com.renvomex.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.srpinfosoft.phototovideomoviemaker.R;

/**
 * Opened from the notification while the video is made: says so, and closes with its dialog.
 */
public class BlankScreenScreen extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_creating);
        dialog.findViewById(R.id.btnOk).setOnClickListener(new DialogDismissClickListener(this, dialog));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                finish();
            }
        });
        dialog.show();
    }
}
