/*
 * Copies the bundled music of the application's selected theme into temp.mp3 in
 * FileUtils.tempDirectory, on a thread away from the UI. It registers the copy with the
 * application as an AudioTrack named temp. It then posts ResetPreviewRunnable to the UI thread so
 * the preview reloads its music and resumes playback.
 */
package com.renvomex.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.renvomex.model.AudioTrack;
import com.slideshow.theme.model.Theme;
import com.videolib.libffmpeg.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

class PrepareTempAudioThread extends Thread {

    final PhotoVideoPreviewScreen screen;

    PrepareTempAudioThread(PhotoVideoPreviewScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void run() {
        Theme theme = screen.application.selectedTheme;
        try
        {
            FileUtils.tempDirectory.mkdirs();
            File f = new File(FileUtils.tempDirectory, "temp.mp3");
            // An older temp.mp3 is deleted first, so the theme's track fully replaces whatever was
            // there.
            if(f.exists()) {
                FileUtils.deleteFile(f);
            }
            InputStream is = screen.getResources().openRawResource(theme.getMusicResId());
            FileOutputStream os = new FileOutputStream(f);
            byte[] data = new byte[1024];
            int count;
            while((count = is.read(data)) > 0) {
                os.write(data, 0, count);
            }
            is.close();
            os.close();
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(f.getAbsolutePath());
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.prepare();
            final AudioTrack audioTrack = new AudioTrack();
            audioTrack.path = f.getAbsolutePath();
            player.setOnPreparedListener(new DurationPreparedListener(this,audioTrack));
            audioTrack.name = "temp";
            screen.application.setMusic(audioTrack);
        }
        catch(Exception ignored){}

        // Copy errors are swallowed above, yet this UI step still runs, so playback restarts with
        // whatever music the application already holds.
        screen.runOnUiThread(new ResetPreviewRunnable(this));
    }
}
