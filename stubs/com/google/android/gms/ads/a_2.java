package com.google.android.gms.ads;

/**
 * Plain stand-in for the ad listener; c() is "the ad closed".
 */
public abstract class a_2 {
    public void c() {
    }
}
