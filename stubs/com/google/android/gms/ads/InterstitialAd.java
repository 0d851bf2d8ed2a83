package com.google.android.gms.ads;

import android.content.Context;

/**
 * Plain stand-in for a full-screen ad: no ad exists, so show() reports it closed at once.
 */
public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
    }

    public void show() {
        if (listener != null) {
            // The real class calls this only after dismissal.
            listener.onAdClosed();
        }
    }
}
