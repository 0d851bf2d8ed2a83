package com.renvomex.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.exampleqwe.foldergallery.MyApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.srpinfosoft.phototovideomoviemaker.R;

/**
 * Shows how far the video has come: the frames fill 0-25 %, the encoding 25-100 %. At 100 an ad
 * shows, and once it closes the new video plays.
 */
public class PhotoVideoProgressScreen extends AppCompatActivity {
    MyApplication application;
    TextView progressText;
    int adAction;
    float pendingProgress;
    boolean animationFinished = true;
    final float[] currentValues = new float[3];
    final float[] fromValues = {0f, 0f, 0f};
    final float[] toValues = {1f, 1f, 1f};
    InterstitialAd interstitialAd;
    ValueAnimator animator;
    float shownProgress;
    String videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress);
        progressText = (TextView) findViewById(R.id.tvProgress);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdListener(new ProgressAdListener(this));
        reloadAd();
        application = MyApplication.getInstance();
        application.progressScreen = this;
    }

    @Override
    protected void onDestroy() {
        if (application.progressScreen == this) {
            application.progressScreen = null;
        }
        super.onDestroy();
    }

    /** Phase 1: the share of the frames made, 0-100. */
    public void reportFrames(float percent) {
        runOnUiThread(new ProgressStepRunnable(this, percent));
    }

    /** Phase 2: the share of the video encoded, 0-100, and where the video goes. */
    public void reportVideo(float percent, String path) {
        videoPath = path;
        runOnUiThread(new ProgressRemainderRunnable(this, percent));
    }

    void animateProgress(float val) {
        if (val >= 100f) {
            adAction = 151;
            pendingProgress = 100f;
            interstitialAd.show();
            return;
        }
        startAnimation(val);
    }

    private ValueAnimator startAnimation(float val) {
        if (animator != null && animator.isRunning()) {
            animator.end();
        }
        animator = ValueAnimator.ofFloat(shownProgress, val);
        shownProgress = val;
        animator.setDuration(300L);
        animator.addUpdateListener(new ProgressAnimationUpdater(this));
        animator.addListener(new ProgressAnimationListener(this));
        animator.start();
        return animator;
    }

    static void updateProgressAfterAd(final PhotoVideoProgressScreen screen, float p) {
        screen.startAnimation(p).addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Intent intent = new Intent(screen, SimpleMediaPlayerScreen.class);
                intent.putExtra("KEY", "FromProgress");
                intent.putExtra(Intent.EXTRA_TEXT, screen.videoPath);
                screen.startActivity(intent);
                screen.finish();
            }
        });
    }

    void reloadAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
