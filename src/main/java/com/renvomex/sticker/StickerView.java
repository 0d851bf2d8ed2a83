/*
 * Draws one sticker bitmap at a movable offset inside the view's own bounds. A touch on the bitmap
 * selects the sticker and brings it to the front through the StickerCallback, then drags it with
 * the finger. A touch on the delete mark while in edit asks for deletion instead. The bitmap and
 * the callback must be set before the view is drawn or touched.
 */
package com.renvomex.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bitmap that can be dragged over the photo. In edit it has a border and a delete mark at its
 * top-left corner.
 */
public class StickerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float markRadius;
    private Bitmap bitmap;
    private StickerCallback callback;
    private boolean inEdit;
    private boolean placed;
    private boolean dragging;
    private float left, top, lastX, lastY;

    public StickerView(Context context) {
        super(context);
        // 12 dp and 2 dp, converted to pixels using the screen density.
        markRadius = 12 * getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setCallback(StickerCallback callback) {
        this.callback = callback;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    /** A new sticker starts in the middle of the view. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // placed stops later size changes from re-centering a sticker the user has moved; a bitmap
        // set after the first layout is not centered and stays at 0, 0.
        if (!placed && bitmap != null) {
            left = (w - bitmap.getWidth()) / 2f;
            top = (h - bitmap.getHeight()) / 2f;
            placed = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, left, top, null);
        if (inEdit) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            canvas.drawRect(left, top, left + bitmap.getWidth(), top + bitmap.getHeight(), paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);
            // The mark is centered on the bitmap's top-left corner, so three quarters of it lie
            // outside the bitmap.
            canvas.drawCircle(left, top, markRadius, paint);
            paint.setColor(Color.WHITE);
            float arm = markRadius / 2;
            canvas.drawLine(left - arm, top - arm, left + arm, top + arm, paint);
            canvas.drawLine(left - arm, top + arm, left + arm, top - arm, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Delete is tested before the bounds because most of the mark lies outside the
                // bitmap; outside edit, the mark is ignored.
                if (inEdit && Math.hypot(x - left, y - top) <= markRadius) {
                    callback.onDelete();
                    return true;
                }
                if (!new RectF(left, top, left + bitmap.getWidth(), top + bitmap.getHeight()).contains(x, y)) {
                    // Returning false on a down outside the bitmap lets views beneath take the
                    // touch, and this view then gets no more events from that gesture.
                    return false;
                }
                callback.onSelect(this);
                callback.onBringToFront(this);
                dragging = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Moves by the change since the last event, because lastX and lastY are saved
                    // on every event, including the down: a move from (100, 100) to (110, 95)
                    // shifts the sticker 10 right and 5 up.
                    left += x - lastX;
                    top += y - lastY;
                    invalidate();
                }
                break;
            default:
                // Up, cancel and any other action end the drag.
                dragging = false;
        }
        lastX = x;
        lastY = y;
        // True keeps the gesture while dragging; a delete tap returns true earlier but leaves
        // dragging false.
        return dragging;
    }
}
