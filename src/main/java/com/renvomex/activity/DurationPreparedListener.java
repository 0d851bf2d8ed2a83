package com.renvomex.activity;

import android.media.MediaPlayer;

import com.renvomex.model.AudioTrack;

/**
 * Stores the track length in milliseconds into the shared AudioTrack, then stops and releases the
 * player.
 */
class DurationPreparedListener implements MediaPlayer.OnPreparedListener {

    private final AudioTrack audioTrack;
    final PrepareTempAudioThread parent;

    DurationPreparedListener(PrepareTempAudioThread thread,AudioTrack track)
    {
        this.parent =thread;
        this.audioTrack=track;
    }
    @Override
    public void onPrepared(MediaPlayer mp) {
        audioTrack.duration = mp.getDuration();
        mp.stop();
        mp.release();
    }
}
