package com.videolib.libffmpeg;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the video library's encoder: hands the work on to the machine's ffmpeg program
 * (Debian's package) and passes on how many frames it has written.
 */
public class FFmpeg {
    public interface FrameListener {
        void onFrame(int frame);
    }

    /** Runs ffmpeg with the given arguments; true when it exits with 0. */
    public static boolean execute(String[] args, FrameListener listener) {
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-nostdin", "-nostats",
                "-loglevel", "error", "-progress", "pipe:1"));
        command.addAll(Arrays.asList(args));
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("frame=") && listener != null) {
                    listener.onFrame(Integer.parseInt(line.substring(6).trim()));
                }
            }
            return process.waitFor() == 0;
        } catch (Exception e) {
            return false;
        }
    }
}
