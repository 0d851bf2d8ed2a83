package com.malmstein.fenster.controller;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Plain stand-in for the player library's controls: a bar with a play/pause button and a back
 * button. Hidden at first; show() shows it.
 */
public class SimpleMediaFensterPlayerController extends FrameLayout {
    /** The bar that holds the buttons. */
    public static LinearLayout controlsBar;
    public final Button playPauseButton;
    public final Button backButton;
    private FensterPlayerControllerVisibilityListener visibilityListener;

    public SimpleMediaFensterPlayerController(Context context, AttributeSet attrs) {
        super(context, attrs);
        controlsBar = new LinearLayout(context);
        controlsBar.setBackgroundColor(Color.argb(160, 0, 0, 0));
        playPauseButton = new Button(context);
        playPauseButton.setText("Play");
        backButton = new Button(context);
        backButton.setText("Back");
        controlsBar.addView(playPauseButton);
        controlsBar.addView(backButton);
        addView(controlsBar);
        setVisibility(GONE);
    }

    public void setVisibilityListener(FensterPlayerControllerVisibilityListener listener) {
        visibilityListener = listener;
    }

    /** Shows the controls. */
    public void show() {
        // The bar stays up until toggled, whereas the Fenster controller's show() hides its
        // controls again after a timeout.
        setShown(true);
    }

    /** A tap on the video shows or hides the controls. */
    public void toggle() {
        setShown(getVisibility() != VISIBLE);
    }

    /** The video tells the controls whether it plays. */
    public void onPlayStateChanged(boolean playing) {
        playPauseButton.setText(playing ? "Pause" : "Play");
    }

    private void setShown(boolean shown) {
        if (shown == (getVisibility() == VISIBLE)) {
            return;
        }
        setVisibility(shown ? VISIBLE : GONE);
        if (visibilityListener != null) {
            visibilityListener.onControlsVisibilityChange(shown);
        }
    }
}
