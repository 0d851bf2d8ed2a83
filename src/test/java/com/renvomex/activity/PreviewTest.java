/*
 * Tests the preview screen once openPreview has made frames for two photos and started music. The
 * tests cover frame contents per theme, frame timing and tap-to-pause, and the duration bottom
 * sheet. They also cover music and theme returned as activity results, the save-name dialog and
 * the confirm-before-discard back flow. A theme change goes through ResetCreatorRunnable and a new
 * ImageCreatorService run, which makeFrames picks up.
 */
package com.renvomex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.exampleqwe.foldergallery.MyApplication;
import com.renvomex.model.AudioTrack;
import com.renvomex.service.ImageCreatorService;
import com.slideshow.theme.model.Theme;
import com.srpinfosoft.phototovideomoviemaker.R;
import com.videolib.libffmpeg.FileUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

public class PreviewTest extends AppTest {
    PhotoVideoPreviewScreen preview;

    void open() throws Exception {
        preview = openPreview();
    }

    /**
     * Every frame is decoded at 480 px wide, and pixels are sampled on row 180.
     */
    int framePixel(int frame, int x) {
        Bitmap bitmap = BitmapFactory.decodeFile(app.videoImages.get(frame));
        assertEquals(480, bitmap.getWidth());
        return bitmap.getPixel(x, 180);
    }

    @Test
    public void framesFollowTheTheme() throws Exception {
        open();
        // 2 photos × 20 frames gives 40 paths; the last one is zero-padded as frame_0039.
        assertEquals(40, app.videoImages.size());
        assertTrue(app.videoImages.get(39).endsWith("frames/frame_0039.jpg"));
        // Frame 15 is sampled under the starting theme before SLIDE replaces the frames.
        int fade = framePixel(15, 20);
        // Frames 20 and 39 match at this point, so the second photo's frames hold still there
        // under this theme.
        assertEquals(framePixel(20, 20), framePixel(39, 20));
        app.selectedTheme = Theme.SLIDE;
        // Clears the old frames so makeFrames can wait for a fresh set of 40.
        new ResetCreatorRunnable(preview).run();
        makeFrames();
        // The first-theme frame 15 mixes both colours, with red above 50 and blue above 100.
        assertTrue(Color.blue(fade) > 100 && Color.red(fade) > 50);
        // Under SLIDE, frame 15 is still red at x 20 but already blue at x 400.
        assertTrue(Color.red(framePixel(15, 20)) > 200 && Color.blue(framePixel(15, 20)) < 50);
        assertTrue(Color.blue(framePixel(15, 400)) > 200);

        new ResetCreatorRunnable(preview).run();
        // With the stop flag set before the service runs, it stops itself and writes no frames.
        MyApplication.stopImageCreation = true;
        android.app.Service creator = runService(ImageCreatorService.class);
        waitFor(() -> shadowOf(creator).isStoppedBySelf());
        assertEquals(0, app.videoImages.size());
    }

    @Test
    public void playsFramesWithMusicAndTapPauses() throws Exception {
        open();
        assertEquals(State.STARTED, shadowOf(preview.mediaPlayer).getState());
        assertTrue(Files.readAllBytes(new File(FileUtils.tempDirectory, "temp.mp3").toPath()).length > 0);
        int before = preview.progress;
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // 500 ms of looper time advances 4 or 5 frames, and the seek bar trails the frame counter
        // by one.
        assertTrue(preview.progress >= before + 4 && preview.progress <= before + 5);
        assertEquals(preview.progress - 1, preview.seekBar.getProgress());
        waitFor(() -> preview.previewImage.getDrawable() != null);

        preview.previewImage.performClick();
        assertTrue(preview.playbackController.isPaused());
        assertEquals(State.PAUSED, shadowOf(preview.mediaPlayer).getState());
        preview.previewImage.performClick();
        assertFalse(preview.playbackController.isPaused());
        assertEquals(State.STARTED, shadowOf(preview.mediaPlayer).getState());
        before = preview.progress;
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Once resumed, the same 500 ms advances exactly 5 frames.
        assertEquals(before + 5, preview.progress);

        // 39 is the last of the 40 frames, so the next update wraps to 0.
        preview.progress = 39;
        preview.updateFrame();
        assertEquals(0, preview.progress);
    }

    /**
     * The selected duration ring draws red at the top-centre pixel: 255 when selected and 0
     * otherwise.
     */
    static int ringRed(RecyclerView list, int row) {
        View circle = list.findViewHolderForAdapterPosition(row).itemView;
        Bitmap bitmap = Bitmap.createBitmap(circle.getWidth(), circle.getHeight(), Bitmap.Config.ARGB_8888);
        circle.draw(new Canvas(bitmap));
        return Color.red(bitmap.getPixel(circle.getWidth() / 2, 0));
    }

    @Test
    public void durationSheetSetsTheDelay() throws Exception {
        open();
        preview.findViewById(R.id.btnDuration).performClick();
        idle();
        // Opening the sheet pauses playback while it is shown.
        assertTrue(preview.playbackController.isPaused());
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, preview.bottomSheetBehavior.getState());
        RecyclerView list = preview.findViewById(R.id.rvDurations);
        assertEquals(5, list.getAdapter().getItemCount());
        // Row 2 is selected at first; tapping row 1 moves the selection there.
        assertEquals(255, ringRed(list, 2));
        assertEquals(0, ringRed(list, 1));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals(1.5f, preview.frameDuration, 0f);
        // The 1.5 is stored both on the screen and in the application.
        assertEquals(1.5f, app.getFrameDuration(), 0f);
        assertEquals(255, ringRed(list, 1));
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, preview.bottomSheetBehavior.getState());
        int before = preview.progress;
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // With 1.5 chosen, 300 ms of looper time advances 4 frames.
        assertEquals(before + 4, preview.progress);
    }

    @Test
    public void musicAndThemeComeBackIntoThePreview() throws Exception {
        open();
        preview.findViewById(R.id.btnMusic).performClick();
        Intent music = shadowOf(preview).getNextStartedActivityForResult().intent;
        assertEquals(PredefineMusicScreen.class.getName(), music.getComponent().getClassName());
        AudioTrack track = new AudioTrack();
        track.path = new File(FileUtils.videoDirectory, "song.mp3").getAbsolutePath();
        app.setMusic(track);
        // The result carries no data; the preview takes the new music from the application.
        shadowOf(preview).receiveResult(music, Activity.RESULT_OK, null);
        // The player is reset onto the track's file Uri.
        assertEquals(DataSource.toDataSource(android.net.Uri.fromFile(new File(track.path)).toString()), shadowOf(preview.mediaPlayer).getDataSource());
        assertEquals(State.STARTED, shadowOf(preview.mediaPlayer).getState());

        preview.findViewById(R.id.btnTheme).performClick();
        Intent theme = shadowOf(preview).getNextStartedActivityForResult().intent;
        PhotoVideoSettingsScreen settings = Robolectric.buildActivity(PhotoVideoSettingsScreen.class, theme).setup().get();
        ((android.view.ViewGroup) settings.findViewById(R.id.themeList)).getChildAt(2).performClick();
        assertEquals(Theme.SLIDE, app.selectedTheme);
        assertTrue(settings.isFinishing());
        shadowOf(preview).receiveResult(theme, Activity.RESULT_OK, null);
        // peekNextStartedService leaves the intent queued, so makeFrames below can run it.
        assertEquals("SLIDE", shadowOf(app).peekNextStartedService().getStringExtra("selected_theme"));
        // Waits until the preview has replaced the music set above and a player exists again.
        waitFor(() -> app.getMusic() != track && preview.mediaPlayer != null);
        makeFrames();
        assertEquals(40, app.videoImages.size());
    }

    @Test
    public void saveAsksANameAndStartsTheVideo() throws Exception {
        open();
        // An empty file makes the name "beach" collide with an existing video.
        new File(FileUtils.videoDirectory, "beach.mp4").createNewFile();
        preview.findViewById(R.id.btnSave).performClick();
        assertTrue(preview.playbackController.isPaused());
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.etVideoName);
        dialog.findViewById(R.id.btnSaveVideo).performClick();
        assertEquals(app.getString(R.string.please_enter_story_name_), ShadowToast.getTextOfLatestToast());
        // "beach" is rejected, so the check adds .mp4 before looking for the file.
        name.setText("beach");
        dialog.findViewById(R.id.btnSaveVideo).performClick();
        assertEquals(app.getString(R.string.video_name_already_exist_), ShadowToast.getTextOfLatestToast());
        name.setText("beach.mp4");
        dialog.findViewById(R.id.btnSaveVideo).performClick();
        // "beach.mp4" is also refused: no service starts.
        assertEquals(null, shadowOf(app).getNextStartedService());
        dialog.findViewById(R.id.btnCancelSave).performClick();
        assertFalse(dialog.isShowing());

        preview.findViewById(R.id.btnSave).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etVideoName)).setText("trip");
        dialog.findViewById(R.id.btnSaveVideo).performClick();
        // "trip" is saved as "trip.mp4" in the VideoName extra.
        assertEquals("trip.mp4", shadowOf(app).getNextStartedService().getStringExtra("VideoName"));
        assertEquals(PhotoVideoProgressScreen.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        assertTrue(preview.isFinishing());
    }

    @Test
    public void backAsksBeforeDiscarding() throws Exception {
        open();
        preview.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Negative keeps the preview open.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(preview.isFinishing());
        preview.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(preview.isFinishing());
        // Discarding sets the static stop flag, clears the frames and releases the player.
        assertTrue(MyApplication.stopImageCreation);
        assertEquals(0, app.videoImages.size());
        assertEquals(null, preview.mediaPlayer);
    }
}
