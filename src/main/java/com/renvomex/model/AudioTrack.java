/*
 * A plain data holder with no logic; CreateVideoService reads its path.
 */
package com.renvomex.model;

/**
 * A piece of music: where its file is, what it is called and how long it plays (ms).
 */
public class AudioTrack {
    public String path;
    public String name;
    public int duration;
}
