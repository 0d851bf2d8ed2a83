/*
 * Robolectric tests of the album screen that use empty files in FileUtils.videoDirectory as saved
 * videos. They check that only .mp4 names are listed, that Create opens ImageSelectionScreen and
 * that the list is read again when the activity comes back. They also check that tapping a row
 * opens the play screen, where tapping the video pauses and resumes it while a fade view shows and
 * then hides.
 */
package com.renvomex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.videolib.libffmpeg.FileUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

public class AlbumTest extends AppTest {
    @Test
    public void listsSavedVideosAndCreateOpensSelection() throws Exception {
        new File(FileUtils.videoDirectory, "beach.mp4").createNewFile();
        new File(FileUtils.videoDirectory, "party.mp4").createNewFile();
        // A non-video file, which the listing must leave out.
        new File(FileUtils.videoDirectory, "notes.txt").createNewFile();
        ActivityController<PhotoVideoAlbumScreen> controller = Robolectric.buildActivity(PhotoVideoAlbumScreen.class).setup();
        PhotoVideoAlbumScreen album = controller.get();
        // The expected string also fixes the order: beach before party.
        assertEquals("[beach.mp4, party.mp4]", album.videoNames.toString());

        album.findViewById(com.srpinfosoft.phototovideomoviemaker.R.id.btnCreate).performClick();
        assertEquals(ImageSelectionScreen.class.getName(), shadowOf(album).getNextStartedActivity().getComponent().getClassName());

        // a video saved meanwhile shows when the album comes back
        controller.pause().stop();
        new File(FileUtils.videoDirectory, "trip.mp4").createNewFile();
        controller.restart().resume();
        assertEquals(3, ((ListView) album.findViewById(com.srpinfosoft.phototovideomoviemaker.R.id.lvVideos)).getAdapter().getCount());
    }

    @Test
    public void tappingVideoPlaysItAndTapTogglesPause() throws Exception {
        File video = new File(FileUtils.videoDirectory, "beach.mp4");
        video.createNewFile();
        PhotoVideoAlbumScreen album = Robolectric.buildActivity(PhotoVideoAlbumScreen.class).setup().get();
        ListView list = album.findViewById(com.srpinfosoft.phototovideomoviemaker.R.id.lvVideos);
        // Clicks position 0 without a row view; the intent it starts carries the file's absolute
        // path in EXTRA_TEXT.
        list.performItemClick(null, 0, 0);
        Intent intent = shadowOf(album).getNextStartedActivity();
        assertEquals(video.getAbsolutePath(), intent.getStringExtra(Intent.EXTRA_TEXT));

        // The captured intent starts the play screen, which should already be playing after setup.
        PhotoVideoPlayScreen play = Robolectric.buildActivity(PhotoVideoPlayScreen.class, intent).setup().get();
        assertTrue(play.videoView.isPlaying());
        play.videoView.performClick();
        assertFalse(play.videoView.isPlaying());
        android.view.animation.Transformation frame = new android.view.animation.Transformation();
        // The animation is sampled at 0 ms and then at 10 000 ms, well past its end, to check that
        // the fade view is visible as the fade starts and invisible once it is over.
        play.fadeView.getAnimation().getTransformation(0, frame);
        assertEquals(View.VISIBLE, play.fadeView.getVisibility());
        play.fadeView.getAnimation().getTransformation(10_000, frame);
        assertEquals(View.INVISIBLE, play.fadeView.getVisibility());
        play.videoView.performClick();
        assertTrue(play.videoView.isPlaying());
    }
}
