/*
 * When an ad is closed and the screen's adAction is 151, applies the pending progress through
 * updateProgressAfterAd. A new ad is then loaded whatever adAction holds.
 */
package com.renvomex.activity;

import com.google.android.gms.ads.AdListener;

class ProgressAdListener extends AdListener {
    final PhotoVideoProgressScreen screen;

    ProgressAdListener(PhotoVideoProgressScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void onAdClosed() { switch(screen.adAction) {
        case 151: {
            PhotoVideoProgressScreen.updateProgressAfterAd(screen, screen.pendingProgress);
            break;
        }
    }
        screen.reloadAd();
    }

}
