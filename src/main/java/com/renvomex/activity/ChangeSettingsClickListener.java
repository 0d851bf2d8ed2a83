/*
 * Forwards every click on the views it is attached to into the settings screen's
 * changeSettingsWithId, passing the clicked view along.
 */
package com.renvomex.activity;

import android.view.View;

class ChangeSettingsClickListener implements View.OnClickListener {

    final PhotoVideoSettingsScreen screen;

    ChangeSettingsClickListener(PhotoVideoSettingsScreen screen)
    {
        super();
        this.screen=screen;
    }

    @Override
    public void onClick(View v)
    {
        screen.changeSettingsWithId(v);
    }
}
