/*
 * Dismisses the dialog passed to its constructor when the view it is attached to is clicked. It
 * also keeps the owning BlankScreenScreen in a field.
 */
package com.renvomex.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements android.view.View.OnClickListener {

    private final Dialog dialog;
    final BlankScreenScreen screen;

    DismissDialogListener(BlankScreenScreen screen,Dialog dialog) {
        this.screen=screen;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
