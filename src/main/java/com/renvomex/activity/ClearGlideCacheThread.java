/*
 * Clears Glide's disk cache for the preview screen's context on a separate thread, because Glide
 * refuses that call on the main thread.
 */
package com.renvomex.activity;

import com.bumptech.glide.Glide;

class ClearGlideCacheThread extends Thread {

    final PhotoVideoPreviewScreen screen;

    ClearGlideCacheThread(PhotoVideoPreviewScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void run() {
        Glide.get(screen).clearDiskCache();
    }
}
