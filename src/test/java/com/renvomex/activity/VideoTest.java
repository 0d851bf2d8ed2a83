/*
 * Tests video encoding end to end. Saving from the preview starts CreateVideoService and the
 * progress screen. The progress screen reaches 100% and opens the player, and the notification
 * switches to saved with a tap intent. ffprobe on the host checks the output file. A second test
 * covers the creating notification, its dialog screen and the failure notice. The helpers read the
 * service's notification by its id.
 */
package com.renvomex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;

import com.renvomex.service.CreateVideoService;
import com.srpinfosoft.phototovideomoviemaker.R;
import com.videolib.libffmpeg.FileUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class VideoTest extends AppTest {
    Notification notification() {
        // Returns null when no notification with this id has been posted.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(CreateVideoService.NOTIFICATION_ID);
    }

    String text() {
        Notification n = notification();
        // Missing notifications read as an empty string, so the equals checks inside waitFor never
        // hit a null.
        return n == null ? "" : n.extras.getString(Notification.EXTRA_TEXT);
    }

    Intent tapIntent() {
        // getSavedIntent is the intent the PendingIntent was built from.
        return shadowOf(notification().contentIntent).getSavedIntent();
    }

    @Test
    public void encodesTheVideoWithItsProgressThenPlaysIt() throws Exception {
        PhotoVideoPreviewScreen preview = openPreview();
        preview.showSaveDialog(preview);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etVideoName)).setText("trip");
        dialog.findViewById(R.id.btnSaveVideo).performClick();
        PhotoVideoProgressScreen progress = Robolectric.buildActivity(PhotoVideoProgressScreen.class,
                shadowOf(preview).getNextStartedActivity()).setup().get();
        // Runs the CreateVideoService that the save click started.
        runService(CreateVideoService.class);
        waitFor(() -> progress.isFinishing());
        // The progress text is printed with one decimal place.
        assertEquals("100.0%", progress.progressText.getText().toString());

        String path = new File(FileUtils.videoDirectory, "trip.mp4").getAbsolutePath();
        Intent player = shadowOf(progress).getNextStartedActivity();
        assertEquals(SimpleMediaPlayerScreen.class.getName(), player.getComponent().getClassName());
        assertEquals("FromProgress", player.getStringExtra("KEY"));
        assertEquals(path, player.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(app.getString(R.string.video_saved), text());
        // A tap on the notification carries KEY "Notification", while the progress screen sends
        // "FromProgress".
        assertEquals("Notification", tapIntent().getStringExtra("KEY"));
        assertEquals(path, tapIntent().getStringExtra(Intent.EXTRA_TEXT));

        // Needs ffprobe on the host's PATH; it reads the encoded file directly.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-count_frames", "-show_entries",
                "stream=codec_type,nb_read_frames,avg_frame_rate", "-of", "csv=p=0", path).start();
        String streams = new String(probe.getInputStream().readAllBytes());
        // Expects a video stream at 10/1 frames per second with 40 frames, the 2 photos × 20
        // frames.
        assertTrue(streams, streams.contains("video,10/1,40"));
        assertTrue(streams, streams.contains("audio"));
    }

    @Test
    public void progressDialogWhileCreatingAndFailureNotice() throws Exception {
        app.selectedImages.add(photo("red", Color.RED));
        // Starts encoding with one photo and no frames yet, so the service posts the creating
        // notification while it waits.
        Robolectric.buildService(CreateVideoService.class, new Intent().putExtra("VideoName", "trip.mp4")).create().startCommand(0, 1);
        waitFor(() -> text().equals(app.getString(R.string.creating_video)));
        // Opening the notification's tap intent shows a dialog; OK dismisses it and finishes the
        // blank screen.
        BlankScreenScreen blank = Robolectric.buildActivity(BlankScreenScreen.class, tapIntent()).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnOk).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(blank.isFinishing());

        // A directory at the output path makes writing trip.mp4 fail once frames arrive.
        new File(FileUtils.videoDirectory, "trip.mp4").mkdirs();
        makeFramesFor("FADE");
        waitFor(() -> text().equals(app.getString(R.string.video_failed)));
        // The failure notice has no tap intent.
        assertNull(notification().contentIntent);
    }
}
