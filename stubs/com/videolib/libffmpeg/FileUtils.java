package com.videolib.libffmpeg;

import android.os.Environment;

import java.io.File;

/**
 * Stand-in for the video library's file helper: where the app keeps its work files and its
 * videos, under external storage.
 */
public class FileUtils {
    public static File tempDirectory = new File(Environment.getExternalStorageDirectory(),
            "Android/data/com.srpinfosoft.phototovideomoviemaker/cache");
    public static File videoDirectory = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "PhotoToVideo");

    /** Deletes a file, or a folder with all it holds. */
    public static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
