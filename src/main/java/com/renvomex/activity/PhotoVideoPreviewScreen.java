package com.renvomex.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.exampleqwe.foldergallery.MyApplication;
import com.renvomex.model.AudioTrack;
import com.renvomex.service.ImageCreatorService;
import com.srpinfosoft.phototovideomoviemaker.R;

import java.io.File;

/**
 * Plays the frames that ImageCreatorService makes, with the music; sets the duration, music and
 * theme, and saves the video.
 */
public class PhotoVideoPreviewScreen extends AppCompatActivity {
    private static final int REQUEST_MUSIC = 102;
    private static final int REQUEST_THEME = 103;
    MyApplication application;
    LayoutInflater inflater;
    Handler handler;
    PlaybackControlsController playbackController;
    final float[] frameDurations = {1f, 1.5f, 2f, 2.5f, 3f};
    float frameDuration;
    int progress;
    ImageView previewImage;
    View playOverlay;
    SeekBar seekBar;
    BottomSheetBehavior bottomSheetBehavior;
    MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        application = MyApplication.getInstance();
        inflater = LayoutInflater.from(this);
        handler = new Handler();
        frameDuration = application.getFrameDuration();
        playbackController = new PlaybackControlsController(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        previewImage = (ImageView) findViewById(R.id.previewImage);
        playOverlay = findViewById(R.id.playOverlay);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        RecyclerView durationList = (RecyclerView) findViewById(R.id.rvDurations);
        durationList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        durationList.setAdapter(new DurationAdapter(this));
        bottomSheetBehavior = BottomSheetBehavior.from(durationList);
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        previewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playbackController.isPaused()) {
                    playbackController.play();
                } else {
                    playbackController.pause();
                }
            }
        });
        findViewById(R.id.btnDuration).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playbackController.pause();
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        findViewById(R.id.btnMusic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playbackController.pause();
                startActivityForResult(new Intent(PhotoVideoPreviewScreen.this, PredefineMusicScreen.class), REQUEST_MUSIC);
            }
        });
        findViewById(R.id.btnTheme).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playbackController.pause();
                startActivityForResult(new Intent(PhotoVideoPreviewScreen.this, PhotoVideoSettingsScreen.class), REQUEST_THEME);
            }
        });
        findViewById(R.id.btnSave).setOnClickListener(new PreviewButtonListener(this));
        new ResetCreatorRunnable(this).run();
        new PrepareTempAudioThread(this).start();
    }

    int expectedFrames() {
        return application.selectedImages.size() * ImageCreatorService.FRAMES_PER_IMAGE;
    }

    /** Shows the next frame that exists; after the last one of all it starts over. */
    void updateFrame() {
        if (progress < application.videoImages.size()) {
            Glide.with(getApplicationContext()).load(application.videoImages.get(progress)).asBitmap()
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(new BitmapTarget(this));
            seekBar.setMax(expectedFrames());
            seekBar.setProgress(progress);
            progress++;
        }
        if (progress >= expectedFrames()) {
            progress = 0;
        }
    }

    void playMusic() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    void pauseMusic() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /** A new player on the app's music, looping. */
    void reinitMusic() {
        releaseMusic();
        AudioTrack music = application.getMusic();
        if (music != null) {
            mediaPlayer = MediaPlayer.create(this, Uri.fromFile(new File(music.path)));
            if (mediaPlayer != null) {
                mediaPlayer.setLooping(true);
            }
        }
    }

    private void releaseMusic() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        playbackController.reset();
        if (requestCode == REQUEST_MUSIC) {
            playbackController.play();
        } else if (requestCode == REQUEST_THEME) {
            new ResetCreatorRunnable(this).run();
            new PrepareTempAudioThread(this).start();
        }
    }

    void showSaveDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_save);
        EditText nameInput = (EditText) dialog.findViewById(R.id.etVideoName);
        dialog.findViewById(R.id.btnSaveVideo).setOnClickListener(new SaveVideoNameListener(this, nameInput, dialog, context));
        dialog.findViewById(R.id.btnCancelSave).setOnClickListener(new DismissPreviewDialogListener(this, dialog));
        dialog.show();
    }

    void onVideoCreationStarted() {
        releaseMusic();
        startActivity(new Intent(this, PhotoVideoProgressScreen.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this, R.style.AppAlertDialog)
                .setMessage(R.string.discard_video)
                .setPositiveButton(R.string.yes, new CancelCreateDialogListener(this))
                .setNegativeButton(R.string.no, null)
                .show();
    }

    static void resetPreviewState(PhotoVideoPreviewScreen screen) {
        screen.handler.removeCallbacks(screen.playbackController);
        screen.releaseMusic();
        new ClearGlideCacheThread(screen).start();
        screen.finish();
    }
}
