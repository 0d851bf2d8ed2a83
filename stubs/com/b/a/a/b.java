package com.b.a.a;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.GridLayout;

import com.b.a.f;
import com.b.a.h;

/**
 * Small working replacement for the colour picker library's dialog builder. The dialog offers
 * `density` hues around the colour wheel plus the initial colour; a tap selects one.
 */
public class b {
    private final AlertDialog.Builder builder;
    private final Context context;
    private int selectedColor;
    private int density = 12;
    private h selectionListener;
    private Integer[] colors;

    private b(Context context, int theme) {
        this.context = context;
        builder = new AlertDialog.Builder(context, theme);
    }

    public static b a(Context context, int theme) {
        return new b(context, theme);
    }

    public b a(String title) {
        builder.setTitle(title);
        return this;
    }

    public b a(int initialColor) {
        selectedColor = initialColor;
        return this;
    }

    /** Only the flower wheel is offered. */
    public b a(f wheelType) {
        return this;
    }

    public b b(int density) {
        this.density = density;
        return this;
    }

    public b a(h listener) {
        selectionListener = listener;
        return this;
    }

    public b a(String text, final a listener) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.a(dialog, selectedColor, colors);
            }
        });
        return this;
    }

    public b a(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog a() {
        colors = new Integer[density + 1];
        colors[0] = selectedColor;
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(5);
        grid.setBackgroundColor(Color.GRAY);
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < colors.length; i++) {
            if (i > 0) {
                colors[i] = Color.HSVToColor(new float[] {360f * (i - 1) / density, 1f, 1f});
            }
            final int color = colors[i];
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedColor = color;
                    if (selectionListener != null) {
                        selectionListener.a(color);
                    }
                }
            });
            grid.addView(swatch, size, size);
        }
        builder.setView(grid);
        return builder.create();
    }
}
