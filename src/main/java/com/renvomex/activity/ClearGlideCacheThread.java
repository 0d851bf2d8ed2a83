package com.renvomex.activity;

import android.content.Context;

import com.bumptech.glide.h_2;

/**
 * The call runs on this thread only when start() is used; calling run() directly keeps it on the
 * caller's thread.
 */
class ClearGlideCacheThread extends Thread {

    final PhotoVideoPreviewScreen screen;

    ClearGlideCacheThread(PhotoVideoPreviewScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void run() {
        h_2.a((Context) screen).i();
    }
}
