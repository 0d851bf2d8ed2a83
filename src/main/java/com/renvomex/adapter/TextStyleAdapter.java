/*
 * Reuses FontListAdapter's rows and preferences to list text styles by name, and saves the choice
 * under the key "position". Each row previews its style on the screen's current textFont through
 * Typeface.create. A tap stores the index as screen.textStyle and redraws the text.
 */
package com.renvomex.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import com.renvomex.activity.PhotoVideoTextAndStickerScreen;

import java.util.ArrayList;

/**
 * One row a text style (its position is the Typeface style); a tap sets the text's style and
 * keeps its position.
 */
public class TextStyleAdapter extends FontListAdapter {
    public TextStyleAdapter(PhotoVideoTextAndStickerScreen screen, ArrayList<String> styleItems) {
        super(screen, styleItems);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        holder.label.setText(items.get(position));
        // The list order must match Typeface's style constants: 0 normal, 1 bold, 2 italic, 3 bold
        // italic.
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
}
