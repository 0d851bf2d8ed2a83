/*
 * A TextView that paints an outer circle in the stroke color and a smaller filled circle, centered
 * and sized to the shorter side, before the normal TextView drawing. The background and text
 * therefore sit on top. Both colors are 0, fully transparent, until they are set.
 */
package com.renvomex.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Draws its text over a filled circle with a ring around it.
 */
public class CircularTextView extends TextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float strokeWidth;
    private int solidColor;
    private int strokeColor;

    public CircularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStrokeWidth(int dp) {
        // Given in dp and stored in pixels: 2 dp at density 2 is 4 px.
        strokeWidth = dp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    public void setSolidColor(String color) {
        // Color.parseColor accepts strings such as #RRGGBB and throws IllegalArgumentException on
        // strings it cannot read.
        solidColor = Color.parseColor(color);
        invalidate();
    }

    public void setStrokeColor(String color) {
        strokeColor = Color.parseColor(color);
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        paint.setColor(strokeColor);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        paint.setColor(solidColor);
        // The inner circle is smaller by strokeWidth, which leaves the ring: a 48 px view with a 4
        // px stroke gets radii of 24 and 20.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - strokeWidth, paint);
        super.draw(canvas);
    }
}
