/*
 * ArrayAdapter that shows song names in song_list_item rows and leaves the text binding to the
 * superclass. Each getView call gives the row a new click listener for that position, which calls
 * playSong(position).
 */
package com.renvomex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.renvomex.activity.PredefineMusicScreen;
import com.srpinfosoft.phototovideomoviemaker.R;

import java.util.ArrayList;

/**
 * One row a track name; tapping a row previews that track.
 */
public class SongAdapter extends ArrayAdapter {
    public SongAdapter(Context context, ArrayList songNames) {
        super(context, R.layout.song_list_item, songNames);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        // The adapter's context must be a PredefineMusicScreen, because a tap casts to it.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PredefineMusicScreen) getContext()).playSong(position);
            }
        });
        return row;
    }
}
