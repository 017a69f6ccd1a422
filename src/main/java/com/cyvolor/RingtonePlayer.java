/*
 * Plays one ringtone URI on the alarm stream, looping until stop is called. play builds a new
 * MediaPlayer on every call, and stop or a failed play releases it.
 */
package com.cyvolor;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

public final class RingtonePlayer {
    private final AudioManager audioManager;
    private final Context context;
    private MediaPlayer mediaPlayer;
    private final Uri ringtoneUri;

    public RingtonePlayer(Context context, Uri ringtoneUri) {
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.ringtoneUri = ringtoneUri;
    }

    /**
     * Resets before releasing and then clears the field, so a second stop finds null and does
     * nothing.
     */
    private void release() {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.reset();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
    }

    public boolean play() {
        boolean started = false;
        try {
            this.mediaPlayer = new MediaPlayer();
            this.mediaPlayer.setDataSource(this.context, this.ringtoneUri);
            // With the alarm volume at zero, nothing plays and play returns false. The unprepared
            // player stays held until stop releases it.
            if (this.audioManager.getStreamVolume(AudioManager.STREAM_ALARM) != 0) {
                this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
                this.mediaPlayer.setLooping(true);
                this.mediaPlayer.prepare();
                this.mediaPlayer.start();
                started = true;
            }
        } catch (SecurityException | IOException e) {
            release();
        }
        return started;
    }

    public void stop() {
        if (this.mediaPlayer != null) {
            release();
        }
    }
}
