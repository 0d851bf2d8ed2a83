package com.google.android.gms.ads;

/**
 * Plain stand-in for the ad listener.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
