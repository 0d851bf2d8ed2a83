package com.renvomex.adapter;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvomex.activity.PhotoVideoTextAndStickerScreen;
import com.srpinfosoft.phototovideomoviemaker.R;

import java.util.ArrayList;

/**
 * One row a text style (its position is the Typeface style); a tap sets the text's style and
 * keeps its position.
 */
public class TextStyleAdapter extends RecyclerView.Adapter<FontListAdapter.Holder> {
    public SharedPreferences preferences;
    private final PhotoVideoTextAndStickerScreen screen;
    private final ArrayList<String> styleItems;

    public TextStyleAdapter(PhotoVideoTextAndStickerScreen screen, ArrayList<String> styleItems) {
        this.screen = screen;
        this.styleItems = styleItems;
        preferences = PreferenceManager.getDefaultSharedPreferences(screen);
    }

    @Override
    public FontListAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontListAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.font_style_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FontListAdapter.Holder holder, final int position) {
        holder.label.setText(styleItems.get(position));
        holder.label.setTypeface(Typeface.create(screen.textFont, position));
        holder.label.setBackgroundColor(position == preferences.getInt("position", 0) ? Color.GRAY : 0);
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preferences.edit().putInt("position", position).apply();
                screen.textStyle = position;
                screen.updateText(screen.enteredText, screen.textFont, screen.textStyle, screen.textEffect);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return styleItems.size();
    }
}
