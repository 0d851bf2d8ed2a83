package com.renvomex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.VideoView;

import com.srpinfosoft.phototovideomoviemaker.R;

/**
 * Plays a saved video; a tap pauses or plays it and fades the play icon out.
 */
public class PhotoVideoPlayScreen extends Activity {
    VideoView videoView;
    View fadeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        videoView = (VideoView) findViewById(R.id.videoView);
        fadeView = findViewById(R.id.fadeView);
        videoView.setVideoPath(getIntent().getStringExtra(Intent.EXTRA_TEXT));
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    videoView.start();
                }
                AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
                fadeOut.setDuration(500L);
                fadeOut.setAnimationListener(new VisibilityAnimationListener(PhotoVideoPlayScreen.this));
                fadeView.startAnimation(fadeOut);
            }
        });
        videoView.start();
    }
}
