/*
 * Lists the bundled font files in a RecyclerView as "Abc" samples for the text editor screen. Each
 * bind loads the font from its asset path in items and marks in gray the row whose position
 * matches the saved posOfFontStyle preference, which defaults to 0. A tap stores the new position,
 * sets screen.textFont, redraws the entered text through updateText with the screen's current
 * style and effect, and rebinds every row so the highlight moves. TextStyleAdapter reuses the
 * holder and the preferences, with its own key.
 */
package com.renvomex.adapter;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvomex.activity.PhotoVideoTextAndStickerScreen;
import com.srpinfosoft.phototovideomoviemaker.R;

import java.util.ArrayList;

/**
 * One row a bundled font, showing "Abc" in it; a tap sets the text's font and keeps its position.
 */
public class FontListAdapter extends RecyclerView.Adapter<FontListAdapter.Holder> {
    public SharedPreferences preferences;
    final PhotoVideoTextAndStickerScreen screen;
    final ArrayList<String> items;

    public FontListAdapter(PhotoVideoTextAndStickerScreen screen, ArrayList<String> items) {
        this.screen = screen;
        this.items = items;
        preferences = PreferenceManager.getDefaultSharedPreferences(screen);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.font_style_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // Created again on every bind; the click listener captures this same Typeface.
        final Typeface font = Typeface.createFromAsset(screen.getAssets(), items.get(position));
        holder.label.setText("Abc");
        holder.label.setTypeface(font);
        // 0 is fully transparent, which clears the highlight left on a recycled row.
        holder.label.setBackgroundColor(position == preferences.getInt("posOfFontStyle", 0) ? Color.GRAY : 0);
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preferences.edit().putInt("posOfFontStyle", position).apply();
                screen.textFont = font;
                screen.updateText(screen.enteredText, screen.textFont, screen.textStyle, screen.textEffect);
                // Rebinding every row rereads posOfFontStyle, so the gray mark moves to the tapped
                // row; position is the value captured at bind time.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView label;

        Holder(View itemView) {
            super(itemView);
            label = (TextView) itemView;
        }
    }
}
