package com.renvomex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvomex.activity.PredefineMusicScreen;
import com.srpinfosoft.phototovideomoviemaker.R;

import java.util.ArrayList;

/**
 * One row a track name; tapping a row previews that track.
 */
public class SongAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList songNames;

    public SongAdapter(Context context, ArrayList songNames) {
        this.context = context;
        this.songNames = songNames;
    }

    @Override
    public int getCount() {
        return songNames.size();
    }

    @Override
    public Object getItem(int position) {
        return songNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.song_list_item, parent, false));
        row.setText(String.valueOf(songNames.get(position)));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PredefineMusicScreen) context).playSong(position);
            }
        });
        return row;
    }
}
