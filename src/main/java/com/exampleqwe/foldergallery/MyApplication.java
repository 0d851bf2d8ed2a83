package com.exampleqwe.foldergallery;

import android.app.Application;

import com.renvomex.activity.PhotoVideoProgressScreen;
import com.renvomex.model.AudioTrack;
import com.slideshow.theme.model.Theme;

import java.util.ArrayList;

/**
 * The state that the screens and services share while a video is made.
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    public static boolean stopImageCreation;

    /** Uri strings of the picked photos. */
    public ArrayList<String> selectedImages = new ArrayList<>();
    /** Frame file paths, in order. */
    public ArrayList<String> videoImages = new ArrayList<>();
    public int minPosition;
    public int selectedMusicIndex;
    public Theme selectedTheme = Theme.values()[0];
    /** The progress screen while it is open; the services report to it. */
    public PhotoVideoProgressScreen progressScreen;
    private final ArrayList<AudioTrack> musicList = new ArrayList<>();
    private float frameDuration = 2f;
    private int position;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getCurrentTheme() {
        return selectedTheme.name();
    }

    public void setFrameDuration(float frameDuration) {
        this.frameDuration = frameDuration;
    }

    public float getFrameDuration() {
        return frameDuration;
    }

    public ArrayList<AudioTrack> getMusicList() {
        return musicList;
    }

    public void setMusic(AudioTrack track) {
        musicList.clear();
        musicList.add(track);
    }

    public AudioTrack getMusic() {
        return musicList.isEmpty() ? null : musicList.get(0);
    }
}
