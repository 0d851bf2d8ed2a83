/*
 * Renders the slideshow as numbered JPEG frames in tempDirectory/frames for CreateVideoService to
 * encode. Each run copies the selected photos, fits each photo once into a black WIDTH×HEIGHT
 * bitmap and writes FRAMES_PER_IMAGE frames for it. Each finished path goes into
 * MyApplication.videoImages and progress is reported. Only the newest start runs to the end:
 * onStartCommand records its id, and the frame loop quits when a newer id appears or
 * stopImageCreation is set.
 */
package com.renvomex.service;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;

import com.exampleqwe.foldergallery.MyApplication;
import com.renvomex.activity.PhotoVideoProgressScreen;
import com.slideshow.theme.model.Theme;
import com.videolib.libffmpeg.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Writes the video's frames: FRAMES_PER_IMAGE a photo, the next photo coming in over the last
 * TRANSITION_FRAMES of each as the theme says.
 */
public class ImageCreatorService extends IntentService {
    public static final int FRAMES_PER_IMAGE = 20;
    static final int TRANSITION_FRAMES = 10;
    static final int WIDTH = 480;
    static final int HEIGHT = 360;
    /** The newest run asked for; an older run stops when one waits behind it. */
    private volatile int latestStartId;

    public ImageCreatorService() {
        super("ImageCreatorService");
    }

    /**
     * Runs on the main thread for each start, even while the worker thread is still handling an
     * earlier intent. A queued start therefore changes latestStartId under the running loop. The
     * id travels in the intent because onHandleIntent does not receive it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        latestStartId = startId;
        intent.putExtra("startId", startId);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // Only IOException is caught; it ends the run quietly and keeps the frames already
            // written.
            createFrames(Theme.valueOf(intent.getStringExtra("selected_theme")), intent.getIntExtra("startId", 0));
        } catch (IOException ignored) {
        }
    }

    private void createFrames(Theme theme, int startId) throws IOException {
        MyApplication application = MyApplication.getInstance();
        // A copy, so changes to the shared selection during a run leave the photo count fixed;
        // with no photos the loops never run.
        ArrayList<String> photos = new ArrayList<>(application.selectedImages);
        File dir = new File(FileUtils.tempDirectory, "frames");
        dir.mkdirs();
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        int total = photos.size() * FRAMES_PER_IMAGE;
        Bitmap current = photos.isEmpty() ? null : fit(photos.get(0));
        for (int i = 0; i < photos.size(); i++) {
            Bitmap next = i + 1 < photos.size() ? fit(photos.get(i + 1)) : null;
            for (int j = 0; j < FRAMES_PER_IMAGE; j++) {
                if (MyApplication.stopImageCreation || startId != latestStartId) {
                    return;
                }
                // current serves every frame of its photo, so each frame draws on a mutable copy.
                Bitmap frame = current.copy(Bitmap.Config.ARGB_8888, true);
                // step runs from 1 to 10 for j from 10 to 19: j = 14 gives t = 0.5 and j = 19
                // gives t = 1, the next photo in full. The last photo has no next one and stays
                // still.
                int step = j - (FRAMES_PER_IMAGE - TRANSITION_FRAMES) + 1;
                if (next != null && step > 0) {
                    float t = step / (float) TRANSITION_FRAMES;
                    Canvas canvas = new Canvas(frame);
                    if (theme == Theme.FADE) {
                        // With FADE, t = 0.3 gives alpha 77.
                        paint.setAlpha(Math.round(255 * t));
                        canvas.drawBitmap(next, 0, 0, paint);
                    } else {
                        // The paint is shared across frames, so alpha is reset here; the next
                        // photo's left edge moves from 432 at t = 0.1 to 0 at t = 1.
                        paint.setAlpha(255);
                        canvas.drawBitmap(next, WIDTH * (1 - t), 0, paint);
                    }
                }
                // Numbers continue across photos to match CreateVideoService's frame_%04d.jpg
                // input: i = 2 and j = 5 give frame_0045.jpg.
                int number = i * FRAMES_PER_IMAGE + j;
                File file = new File(dir, String.format(Locale.US, "frame_%04d.jpg", number));
                FileOutputStream os = new FileOutputStream(file);
                frame.compress(Bitmap.CompressFormat.JPEG, 90, os);
                os.close();
                // Added only after the file is closed, because CreateVideoService starts encoding
                // as soon as this list reaches its total.
                application.videoImages.add(file.getAbsolutePath());
                PhotoVideoProgressScreen progressScreen = application.progressScreen;
                if (progressScreen != null) {
                    progressScreen.reportFrames(100f * (number + 1) / total);
                }
            }
            current = next;
        }
    }

    /** The photo fitted into a black frame of WIDTH x HEIGHT. */
    private Bitmap fit(String uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(uri, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles the sample size while the halved image still covers WIDTH×HEIGHT: a 4000×3000
        // photo gets 8 and decodes to about 500×375.
        while (options.outWidth / (options.inSampleSize * 2) >= WIDTH && options.outHeight / (options.inSampleSize * 2) >= HEIGHT) {
            options.inSampleSize *= 2;
        }
        Bitmap photo = decode(uri, options);
        Bitmap frame = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLACK);
        if (photo != null) {
            // Fits the photo inside the frame, keeping its aspect ratio, and centers it: a 375×500
            // photo scales by 0.72 to 270×360, leaving 105 px of black on each side.
            float scale = Math.min(WIDTH / (float) photo.getWidth(), HEIGHT / (float) photo.getHeight());
            int w = Math.round(photo.getWidth() * scale), h = Math.round(photo.getHeight() * scale);
            Rect target = new Rect((WIDTH - w) / 2, (HEIGHT - h) / 2, (WIDTH + w) / 2, (HEIGHT + h) / 2);
            new Canvas(frame).drawBitmap(photo, null, target, new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        return frame;
    }

    private Bitmap decode(String uri, BitmapFactory.Options options) throws IOException {
        InputStream is = getContentResolver().openInputStream(Uri.parse(uri));
        try {
            return BitmapFactory.decodeStream(is, null, options);
        } finally {
            is.close();
        }
    }
}
