/*
 * Tests the video player screen as opened from the progress screen. It checks that the screen
 * plays the path in EXTRA_TEXT with controls showing, and that play/pause toggles playback. Hiding
 * the controls sets the fullscreen flag, and a system UI change back to 0 shows them again. A
 * landscape configuration hides the static controls bar. Pausing the activity stops the video, and
 * back opens the album screen.
 */
package com.renvomex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.malmstein.fenster.controller.SimpleMediaFensterPlayerController;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class PlayerTest extends AppTest {
    @Test
    public void playsTheNewVideoWithItsControls() {
        // KEY marks the progress screen as the caller; the same key carries "Notification" from
        // the saved-video notification.
        Intent intent = new Intent().putExtra("KEY", "FromProgress").putExtra(Intent.EXTRA_TEXT, "/videos/trip.mp4");
        ActivityController<SimpleMediaPlayerScreen> controller = Robolectric.buildActivity(SimpleMediaPlayerScreen.class, intent).setup();
        SimpleMediaPlayerScreen player = controller.get();
        View decor = player.getWindow().getDecorView();
        assertEquals("/videos/trip.mp4", shadowOf(player.videoView).getVideoPath());
        assertTrue(player.videoView.isPlaying());
        assertEquals(View.VISIBLE, player.controller.getVisibility());
        // The fullscreen flag starts clear while the controls are shown.
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);

        player.controller.playPauseButton.performClick();
        assertFalse(player.videoView.isPlaying());
        player.controller.playPauseButton.performClick();
        assertTrue(player.videoView.isPlaying());

        player.controller.toggle();
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        // Reporting visibility 0 (bars back) brings the controller back.
        decor.dispatchSystemUiVisibilityChanged(0);
        assertEquals(View.VISIBLE, player.controller.getVisibility());

        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        // controlsBar is static, so it is read from the class and not from this player's
        // controller.
        assertEquals(View.GONE, SimpleMediaFensterPlayerController.controlsBar.getVisibility());
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        assertEquals(View.VISIBLE, SimpleMediaFensterPlayerController.controlsBar.getVisibility());

        // A lifecycle pause alone stops playback.
        controller.pause();
        assertFalse(player.videoView.isPlaying());
        player.controller.backButton.performClick();
        assertTrue(player.isFinishing());
        Intent album = shadowOf(player).getNextStartedActivity();
        assertEquals(PhotoVideoAlbumScreen.class.getName(), album.getComponent().getClassName());
        // The album intent's flags equal CLEAR_TOP exactly, so no other flag is set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, album.getFlags());
        assertTrue(album.getBooleanExtra("EXTRA_FROM_VIDEO", false));
    }
}
