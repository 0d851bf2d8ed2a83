/*
 * Turns the frames that ImageCreatorService writes into a video file with ffmpeg, on the
 * IntentService worker thread. It first posts a notice, then polls the shared
 * MyApplication.videoImages list every 200 ms until it holds selectedImages.size() ×
 * FRAMES_PER_IMAGE paths or stopImageCreation is set, and passes the percentage to any open
 * progress screen. It then runs ffmpeg over tempDirectory/frames/frame_%04d.jpg, with the chosen
 * music if there is one, and replaces the notice with one that opens the player or one that
 * reports failure. Both services must agree on the frame count, the directory and the file name
 * pattern.
 */
package com.renvomex.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.exampleqwe.foldergallery.MyApplication;
import com.renvomex.activity.BlankScreenScreen;
import com.renvomex.activity.PhotoVideoProgressScreen;
import com.renvomex.activity.SimpleMediaPlayerScreen;
import com.renvomex.model.AudioTrack;
import com.srpinfosoft.phototovideomoviemaker.R;
import com.videolib.libffmpeg.FFmpeg;
import com.videolib.libffmpeg.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Encodes the frames, with the chosen music, into videoDirectory/VideoName, and tells the user
 * through notification 1001.
 */
public class CreateVideoService extends IntentService {
    /**
     * Every notice uses this one ID, so each notify replaces the one before and cancel clears it.
     */
    public static final int NOTIFICATION_ID = 1001;
    private static final String CHANNEL = "video";

    public CreateVideoService() {
        super("CreateVideoService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        final MyApplication application = MyApplication.getInstance();
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        manager.notify(NOTIFICATION_ID, notification(R.string.creating_video, new Intent(this, BlankScreenScreen.class)));
        // With 5 photos this is 100; with none it is 0, and the wait ends at once.
        final int total = application.selectedImages.size() * ImageCreatorService.FRAMES_PER_IMAGE;
        while (true) {
            // Reported before the check, so the final 100 goes out before the loop ends.
            report(100f * application.videoImages.size() / total);
            if (application.videoImages.size() >= total || MyApplication.stopImageCreation) {
                break;
            }
            SystemClock.sleep(200);
        }
        if (MyApplication.stopImageCreation) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        FileUtils.videoDirectory.mkdirs();
        // VideoName must be present; it is a file name inside videoDirectory.
        final String path = new File(FileUtils.videoDirectory, intent.getStringExtra("VideoName")).getAbsolutePath();
        // Chosen so that each photo lasts getFrameDuration() seconds: a duration of 2 gives 20 / 2
        // = 10 fps.
        float fps = ImageCreatorService.FRAMES_PER_IMAGE / application.getFrameDuration();
        ArrayList<String> args = new ArrayList<>(Arrays.asList("-framerate", String.format(Locale.US, "%.3f", fps),
                "-i", new File(new File(FileUtils.tempDirectory, "frames"), "frame_%04d.jpg").getAbsolutePath()));
        AudioTrack music = application.getMusic();
        if (music != null) {
            // -stream_loop -1 repeats the track endlessly; -map takes the video from the frames
            // and the audio from the track.
            args.addAll(Arrays.asList("-stream_loop", "-1", "-i", music.path, "-map", "0:v", "-map", "1:a", "-c:a", "aac"));
        }
        // -t caps the output at total / fps seconds, which is photos × frame duration: 100 frames
        // at 10 fps give 10.000, so the looped track cannot run past the pictures.
        args.addAll(Arrays.asList("-t", String.format(Locale.US, "%.3f", total / fps), "-c:v", "libx264", "-pix_fmt", "yuv420p", path));
        boolean saved = FFmpeg.execute(args.toArray(new String[0]), new FFmpeg.FrameListener() {
            @Override
            public void onFrame(int frame) {
                // Frame numbers at or above total are not sent, so 100 comes only from the success
                // branch.
                if (frame < total) {
                    reportVideo(100f * frame / total, path);
                }
            }
        });
        if (saved) {
            Intent play = new Intent(this, SimpleMediaPlayerScreen.class);
            play.putExtra("KEY", "Notification");
            play.putExtra(Intent.EXTRA_TEXT, path);
            manager.notify(NOTIFICATION_ID, notification(R.string.video_saved, play));
            reportVideo(100f, path);
        } else {
            manager.notify(NOTIFICATION_ID, notification(R.string.video_failed, null));
        }
    }

    private void report(float percent) {
        PhotoVideoProgressScreen progressScreen = MyApplication.getInstance().progressScreen;
        if (progressScreen != null) {
            progressScreen.reportFrames(percent);
        }
    }

    private void reportVideo(float percent, String path) {
        PhotoVideoProgressScreen progressScreen = MyApplication.getInstance().progressScreen;
        if (progressScreen != null) {
            progressScreen.reportVideo(percent, path);
        }
    }

    /**
     * A null intent gives a notice that opens nothing when tapped.
     */
    private Notification notification(int text, Intent open) {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(this, CHANNEL)
                : new Notification.Builder(this);
        builder.setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle(getString(R.string.app_name))
                .setContentText(getString(text));
        if (open != null) {
            builder.setContentIntent(PendingIntent.getActivity(this, 0, open,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        return builder.build();
    }
}
