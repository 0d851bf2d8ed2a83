package com.flask.colorpicker.builder;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.GridLayout;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

/**
 * Small working replacement for the colour picker library's dialog builder. The dialog offers
 * `density` hues around the colour wheel plus the initial colour; a tap selects one.
 */
public class ColorPickerDialogBuilder {
    private final AlertDialog.Builder builder;
    private final Context context;
    private int selectedColor;
    private int density = 12;
    private OnColorSelectedListener selectionListener;
    private Integer[] colors;

    private ColorPickerDialogBuilder(Context context, int theme) {
        this.context = context;
        builder = new AlertDialog.Builder(context, theme);
    }

    public static ColorPickerDialogBuilder with(Context context, int theme) {
        return new ColorPickerDialogBuilder(context, theme);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int initialColor) {
        selectedColor = initialColor;
        return this;
    }

    /** Only the flower wheel is offered. */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        return this;
    }

    /**
     * The library uses density for how many dots its flower wheel draws; here it is the number of
     * fully saturated hues after the initial colour, spaced 360/density degrees apart, so the
     * default 12 gives hues of 0, 30 and so on up to 330.
     */
    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        selectionListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(String text, final ColorPickerClickListener listener) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onClick(dialog, selectedColor, colors);
            }
        });
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog build() {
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
                        selectionListener.onColorSelected(color);
                    }
                }
            });
            grid.addView(swatch, size, size);
        }
        builder.setView(grid);
        return builder.create();
    }
}
