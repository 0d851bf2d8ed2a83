/*
 * Receives a bitmap once Glide has finished loading it and puts it straight into the preview
 * screen's previewImage view, with no animation applied.
 */
package com.renvomex.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class BitmapTarget extends SimpleTarget<Bitmap> {
    final PhotoVideoPreviewScreen screen;

    BitmapTarget(PhotoVideoPreviewScreen screen){
        super();
        this.screen = screen;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation)
            {
                    screen.previewImage.setImageBitmap(bitmap);
            }

};
