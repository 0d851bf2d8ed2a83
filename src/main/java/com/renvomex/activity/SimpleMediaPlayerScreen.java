/*
 * Shows one video through a Fenster video view and its controller. The path and start position are
 * read from the launching Intent each time onResume runs, and onPause pauses the view. Each time
 * the controller shows or hides, setFullscreen picks matching system UI flags, and in landscape
 * the controller's controls bar is removed. Back opens PhotoVideoAlbumScreen with CLEAR_TOP and
 * EXTRA_FROM_VIDEO set.
 */
package com.renvomex.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.malmstein.fenster.controller.FensterPlayerControllerVisibilityListener;
import com.malmstein.fenster.controller.SimpleMediaFensterPlayerController;
import com.malmstein.fenster.view.FensterVideoView;
import com.srpinfosoft.phototovideomoviemaker.R;

/**
 * Plays the video whose path arrives in the launching Intent. It also listens for controller
 * visibility changes through onControlsVisibilityChange(boolean).
 */
public class SimpleMediaPlayerScreen extends Activity implements FensterPlayerControllerVisibilityListener
{
    FensterVideoView videoView;

    /**
     * videoPosition is read in onResume from the Intent extra keyed by
     * R.string.video_position_key, with 0 as the default.
     */
    int videoPosition,lastPosition;

    /**
     * Static, so the value is shared across instances; resetState blanks it in onCreate and
     * onResume sets it from EXTRA_TEXT.
     */
    public static String videoPath;
    SimpleMediaFensterPlayerController controller;

    private void bindViews()
    {
        videoView = (FensterVideoView) findViewById(R.id.play_video_texture);
        controller = (SimpleMediaFensterPlayerController) findViewById(R.id.play_video_controller);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_media_player);
        bindViews();
        // Views are bound before resetState and before setupListeners, because setupListeners
        // wires the controller found by bindViews.
        resetState();
        setupListeners();
    }

    private void resetState()
    {
        videoPath="";
        videoPosition=0;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * The controller serves as the video view's media controller and as its play-state listener,
     * and it reports its visibility back to this screen. Its play/pause and back buttons get this
     * screen's own click listeners.
     */
    private void setupListeners()
    {
        controller.setVisibilityListener(this);
        videoView.setMediaController(controller);
        videoView.setOnPlayStateListener(controller);
        controller.playPauseButton.setOnClickListener(new PrimaryControlClickListener(this));
        controller.backButton.setOnClickListener(new SecondaryControlClickListener(this));
    }

    @Override
    protected void onUserLeaveHint()
    {
        super.onUserLeaveHint();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Intent values are read here rather than in onCreate, so each return to the screen sets
        // the video again and starts it.
        videoPosition = getIntent().getIntExtra(getString(R.string.video_position_key), 0);
        Intent intent=getIntent();
        String key=intent.getStringExtra("KEY");
        videoPath=intent.getStringExtra(Intent.EXTRA_TEXT);
        // A launch from FromProgress or from Notification shows the controls at once; any other
        // key leaves them as they are.
        if(key.equals("FromProgress"))
        {
            controller.show();
        }
        if(key.equals("Notification"))
            controller.show();
        videoView.setVideo(videoPath);

        videoView.start();
    }

    @Override
    public void onControlsVisibilityChange(boolean controlsVisible)
    {
        setFullscreen(controlsVisible);
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    /**
     * With the controls visible, only the layout flags are set, so content lies behind the system
     * bars while the bars stay shown. With the controls hidden, the status and navigation bars are
     * hidden too and low profile is applied. A new visibility listener is registered on every
     * call.
     */
    @SuppressLint("InlinedApi")
    private void setFullscreen(boolean controlsVisible)
    {
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (controlsVisible)
            flags|=View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        else
            flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(flags);
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this));
    }

    private int getOrientation()
    {
        return getResources().getConfiguration().orientation;
    }

    @Override
    public void onBackPressed()
    {

        // The default back handling finishes this screen first. The album screen is then started
        // with CLEAR_TOP, which removes screens above an existing album screen, and
        // EXTRA_FROM_VIDEO is set to true.
        super.onBackPressed();
        Intent intent=new Intent(this, PhotoVideoAlbumScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXTRA_FROM_VIDEO", true);
        startActivity(intent);
    }

    /**
     * Reads the orientation from the current resources configuration. The controller's static
     * controlsBar is hidden in landscape and shown otherwise.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        switch (getOrientation()) {
            case Configuration.ORIENTATION_LANDSCAPE:
                SimpleMediaFensterPlayerController.controlsBar.setVisibility(View.GONE);
                break;
            default:
                SimpleMediaFensterPlayerController.controlsBar.setVisibility(View.VISIBLE);
                break;
        }
    }
}
