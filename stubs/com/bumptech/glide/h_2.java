package com.bumptech.glide;

import android.content.Context;

/**
 * Stand-in for the app's Glide entry point: hands on to the real Glide 3.7.0.
 */
public class h_2 {
    private final Glide glide;

    private h_2(Glide glide) {
        this.glide = glide;
    }

    public static h_2 a(Context context) {
        return new h_2(Glide.get(context));
    }

    /** Clears Glide's disk cache; call it off the main thread. */
    public void i() {
        glide.clearDiskCache();
    }
}
