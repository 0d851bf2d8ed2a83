/*
 * Provides the shared Robolectric setup and helpers for the screen and service tests. Before each
 * test, setUpHost gives every shadowed MediaPlayer a 3000 ms duration, empties the temp and video
 * folders and clears the static stop flag. The helpers write photos into the shared application's
 * selectedImages, start the screens and run the service the app last started. They then poll until
 * videoImages holds every frame, while draining the main looper so results posted from worker
 * threads arrive.
 */
package com.renvomex.activity;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.exampleqwe.foldergallery.MyApplication;
import com.videolib.libffmpeg.FileUtils;

import static org.junit.Assert.assertTrue;

import com.renvomex.service.ImageCreatorService;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;

/** What the tests share: the host's media info, empty app folders, photos to pick. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * The application singleton whose selectedImages, videoImages, music and theme the screens and
     * services read and write.
     */
    MyApplication app;

    @Before
    public void setUpHost() {
        // MediaInfo takes a duration of 3000 ms and a preparation delay of 0, so prepare completes
        // at once for any data source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        FileUtils.deleteFile(FileUtils.tempDirectory);
        FileUtils.deleteFile(FileUtils.videoDirectory);
        // mkdirs also recreates the parent folder, which photo() writes into.
        FileUtils.videoDirectory.mkdirs();
        app = MyApplication.getInstance();
        // The flag is static, so a test that sets it, such as backAsksBeforeDiscarding, would
        // otherwise stop frame creation in the next test.
        MyApplication.stopImageCreation = false;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The preview as ImageSelectionScreen opens it, with two photos, its frames and music made. */
    PhotoVideoPreviewScreen openPreview() throws Exception {
        app.selectedImages.add(photo("red", android.graphics.Color.RED));
        app.selectedImages.add(photo("blue", android.graphics.Color.BLUE));
        PhotoVideoPreviewScreen preview = Robolectric.buildActivity(PhotoVideoPreviewScreen.class).setup().get();
        makeFrames();
        waitFor(() -> preview.mediaPlayer != null);
        return preview;
    }

    /** Runs the service that the app asked for last, as Android would. */
    static android.app.Service runService(Class<? extends android.app.Service> service) {
        // getNextStartedService removes the intent it returns, so each call runs the next service
        // in start order; startCommand passes flags 0 and startId 1.
        return Robolectric.buildService(service, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1).get();
    }

    /** The frames of the preview's last request, all written. */
    void makeFrames() throws Exception {
        runService(ImageCreatorService.class);
        waitForFrames();
    }

    void makeFramesFor(String theme) throws Exception {
        // Builds the service from a hand-made intent that carries only the theme, for tests where
        // no screen asked for it.
        Robolectric.buildService(ImageCreatorService.class, new android.content.Intent().putExtra("selected_theme", theme)).create().startCommand(0, 1);
        waitForFrames();
    }

    void waitForFrames() throws Exception {
        // With two photos, this waits for 2 × FRAMES_PER_IMAGE paths, which PreviewTest checks as
        // 40.
        waitFor(() -> app.videoImages.size() == app.selectedImages.size() * ImageCreatorService.FRAMES_PER_IMAGE);
    }

    static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        // Polls up to 300 times with 50 ms sleeps, about 15 seconds, and idles the main looper
        // each round so posted callbacks run.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        // Checks once more, so a timeout fails the test here and not at a later, less clear
        // assert.
        assertTrue(done.getAsBoolean());
    }

    /** A photo of one colour, as a file:// Uri string. */
    static String photo(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // Writes next to the video folder and not inside it; a second call with the same name
        // overwrites the file.
        File file = new File(FileUtils.videoDirectory.getParentFile(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return Uri.fromFile(file).toString();
    }
}
