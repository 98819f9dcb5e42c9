/*
 * Extends MediaPlayer so each player carries a string id, a voiceover flag and an observable
 * prepared flag that other code can read or subscribe to. Both prepare paths update that flag, and
 * each update notifies the observers of the AudioPreparedStatus on the calling thread.
 */
package com.lantetec.app.util;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;
import java.util.Observable;

public class AudioPlayer extends MediaPlayer {
    private String id;
    /**
     * Only setVoiceover writes this, and only to true; nothing here clears it.
     */
    private boolean voiceover;
    private AudioPreparedStatus preparedStatus;

    public AudioPlayer(String id) {
        this.id = id;
        this.voiceover = false;
        preparedStatus = new AudioPreparedStatus();
        // The stream type is set in the constructor, so it is in place before either prepare call.
        super.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        // The flag is cleared and announced before preparing starts, so observers see false until
        // the listener below fires. MediaPlayer holds a single OnPreparedListener, so this one
        // replaces any listener set earlier on this player.
        preparedStatus.setPrepared(false);
        super.prepareAsync();

        this.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                preparedStatus.setPrepared(true);
            }
        });
    }

    @Override
    public void prepare() throws IOException, IllegalStateException {
        super.prepare();
        // Reached only if super.prepare returned without throwing, so a failed prepare leaves the
        // flag as it was.
        preparedStatus.setPrepared(true);
    }

    public String getId() {
        return id;
    }

    public boolean isPrepared() {
        return preparedStatus.isPrepared();
    }

    public AudioPreparedStatus getAudioPreparedStatus() {
        return preparedStatus;
    }

    public boolean isVoiceover() {
        return voiceover;
    }

    public void setVoiceover() {
        this.voiceover = true;
    }

    public static class AudioPreparedStatus extends Observable {
        private boolean prepared;

        public AudioPreparedStatus() {
            this.prepared = false;
        }

        public boolean isPrepared() {
            return prepared;
        }

        public void setPrepared(boolean prepared) {
            this.prepared = prepared;
            setChanged();
            notifyObservers();
        }
    }
}
