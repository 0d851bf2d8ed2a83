/*
 * Unlike the library's view, which is built on TextureView, this stub extends VideoView and only
 * reports play, pause and down-touches to its controller.
 */
package com.malmstein.fenster.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.VideoView;

import com.malmstein.fenster.controller.SimpleMediaFensterPlayerController;

/**
 * Plain stand-in for the player library's video view, on android.widget.VideoView: it tells its
 * controls when it plays or pauses, and a tap shows or hides them.
 */
public class FensterVideoView extends VideoView {
    private SimpleMediaFensterPlayerController controller;
    private SimpleMediaFensterPlayerController playStateListener;

    public FensterVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideo(String path) {
        setVideoPath(path);
    }

    public void setMediaController(SimpleMediaFensterPlayerController controller) {
        this.controller = controller;
    }

    public void setOnPlayStateListener(SimpleMediaFensterPlayerController listener) {
        playStateListener = listener;
    }

    @Override
    public void start() {
        super.start();
        if (playStateListener != null) {
            playStateListener.onPlayStateChanged(true);
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (playStateListener != null) {
            playStateListener.onPlayStateChanged(false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && controller != null) {
            controller.toggle();
        }
        return true;
    }
}
