/*
 * Keeps the app typeface in a static field; the first caller's context loads it from assets, and
 * later callers share that copy.
 */
package com.renvomex.util;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app font, read from the assets once.
 */
public class FontUtils {
    private static Typeface typeface;

    public static Typeface getTypeface(Context context) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/DejaVuSans.ttf");
        }
        return typeface;
    }
}
