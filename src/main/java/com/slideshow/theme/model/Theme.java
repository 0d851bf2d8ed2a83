/*
 * Each constant pairs a transition with a raw music resource; ImageCreatorService cross-fades for
 * FADE and slides the next photo in for any other constant.
 */
package com.slideshow.theme.model;

import com.srpinfosoft.phototovideomoviemaker.R;

/**
 * How one photo turns into the next, and the track that goes with it.
 */
public enum Theme {
    FADE(R.raw._1),
    SLIDE(R.raw._2);

    private final int musicResId;

    Theme(int musicResId) {
        this.musicResId = musicResId;
    }

    public int getMusicResId() {
        return musicResId;
    }
}
