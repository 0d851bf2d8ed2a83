package com.google.android.gms.ads;

import android.content.Context;

/**
 * Plain stand-in for a full-screen ad: no ad exists, so show() reports it closed at once.
 */
public class InterstitialAd {
    private a_2 listener;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(a_2 listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
    }

    public void show() {
        if (listener != null) {
            listener.c();
        }
    }
}
