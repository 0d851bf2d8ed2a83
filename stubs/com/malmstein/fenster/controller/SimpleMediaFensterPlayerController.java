package com.malmstein.fenster.controller;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Plain stand-in for the player library's controls: a bar with a play/pause button (a) and a
 * back button (b). Hidden at first; c() shows it.
 */
public class SimpleMediaFensterPlayerController extends FrameLayout {
    /** The bar that holds the buttons. */
    public static LinearLayout c;
    public final Button a;
    public final Button b;
    private com.malmstein.fenster.controller.b visibilityListener;

    public SimpleMediaFensterPlayerController(Context context, AttributeSet attrs) {
        super(context, attrs);
        c = new LinearLayout(context);
        c.setBackgroundColor(Color.argb(160, 0, 0, 0));
        a = new Button(context);
        a.setText("Play");
        b = new Button(context);
        b.setText("Back");
        c.addView(a);
        c.addView(b);
        addView(c);
        setVisibility(GONE);
    }

    public void setVisibilityListener(com.malmstein.fenster.controller.b listener) {
        visibilityListener = listener;
    }

    /** Shows the controls. */
    public void c() {
        setShown(true);
    }

    /** A tap on the video shows or hides the controls. */
    public void toggle() {
        setShown(getVisibility() != VISIBLE);
    }

    /** The video tells the controls whether it plays. */
    public void onPlayStateChanged(boolean playing) {
        a.setText(playing ? "Pause" : "Play");
    }

    private void setShown(boolean shown) {
        if (shown == (getVisibility() == VISIBLE)) {
            return;
        }
        setVisibility(shown ? VISIBLE : GONE);
        if (visibilityListener != null) {
            visibilityListener.a(shown);
        }
    }
}
