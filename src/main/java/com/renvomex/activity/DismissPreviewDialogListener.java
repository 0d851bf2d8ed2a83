/*
 * Dismisses the dialog passed to its constructor when the view it is attached to is clicked. It
 * also keeps the owning PhotoVideoPreviewScreen in a field.
 */
package com.renvomex.activity;

import android.app.Dialog;
import android.view.View;

class DismissPreviewDialogListener implements android.view.View.OnClickListener {

    private final Dialog dialog;
    final PhotoVideoPreviewScreen screen;
    DismissPreviewDialogListener(PhotoVideoPreviewScreen screen,Dialog dialog) {
        this.screen=screen;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
