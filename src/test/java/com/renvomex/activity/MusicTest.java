/*
 * Tests the built-in music picker. It checks the five-row list and that tapping a row releases the
 * previous preview player before starting the next one. Done copies the chosen raw track into
 * temp.mp3 and sets it as the app's music. Picking from storage goes through an activity result,
 * and the home button ends the preview. Each test opens the screen with open() and taps rows
 * through the adapter.
 */
package com.renvomex.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.GridView;

import com.srpinfosoft.phototovideomoviemaker.R;
import com.videolib.libffmpeg.FileUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.io.File;
import java.nio.file.Files;

public class MusicTest extends AppTest {
    PredefineMusicScreen open() {
        PredefineMusicScreen screen = Robolectric.buildActivity(PredefineMusicScreen.class).setup().get();
        // Runs work the screen posted during setup before the test reads its views.
        idle();
        return screen;
    }

    static void tapRow(PredefineMusicScreen screen, int row) {
        // Builds the row through getView and clicks it without layout, so the test depends on the
        // click listener being set in getView.
        screen.songList.getAdapter().getView(row, null, screen.songList).performClick();
    }

    byte[] raw(int id) throws Exception {
        return app.getResources().openRawResource(id).readAllBytes();
    }

    @Test
    public void rowsPreviewOneTrackAtATime() {
        PredefineMusicScreen screen = open();
        GridView grid = screen.findViewById(R.id.gvSongList);
        assertEquals(5, grid.getCount());
        assertEquals("Music 5", grid.getItemAtPosition(4));
        tapRow(screen, 0);
        MediaPlayer first = screen.mediaPlayer;
        tapRow(screen, 3);
        // Tapping a second row moves the first player to END, so only one track plays at a time.
        assertEquals(State.END, shadowOf(first).getState());
        assertEquals(State.STARTED, shadowOf(screen.mediaPlayer).getState());
        assertEquals(3, app.selectedMusicIndex);
    }

    @Test
    public void doneCopiesChosenTrackAsTheMusic() throws Exception {
        PredefineMusicScreen screen = open();
        // Row 2 holds R.raw._3: rows count from 0 and the raw names count from 1.
        tapRow(screen, 2);
        screen.doneText.performClick();
        assertEquals(State.END, shadowOf(screen.mediaPlayer).getState());
        File temp = new File(FileUtils.tempDirectory, "temp.mp3");
        assertArrayEquals(raw(R.raw._3), Files.readAllBytes(temp.toPath()));
        // The music name is the copied file's name without its .mp3 extension.
        assertEquals("temp", app.getMusic().name);
        assertEquals(temp.getAbsolutePath(), app.getMusic().path);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void fromStorageUsesThePickedFile() throws Exception {
        PredefineMusicScreen screen = open();
        screen.storageButton.performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // The storage pick uses request code 101, which the result below must match.
        assertEquals(101, request.requestCode);
        Intent pick = request.intent;
        assertEquals("audio/*", pick.getType());
        // A cancelled pick leaves the music unset.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(app.getMusic());

        File song = new File(FileUtils.videoDirectory, "song.mp3");
        Files.write(song.toPath(), raw(R.raw._4));
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(song)));
        // Only the bytes at the music path are compared, so this passes whether the screen copies
        // the picked file or points at it.
        assertArrayEquals(raw(R.raw._4), Files.readAllBytes(new File(app.getMusic().path).toPath()));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backReleasesThePreview() {
        PredefineMusicScreen screen = open();
        tapRow(screen, 1);
        // Home in the toolbar leaves the same way back does, ending the player that row 1 started.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertEquals(State.END, shadowOf(screen.mediaPlayer).getState());
        assertTrue(screen.isFinishing());
    }
}
