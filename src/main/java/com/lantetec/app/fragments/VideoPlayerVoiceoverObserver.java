/*
 * Keeps the voice-over audio in step with the shared status. Because it is registered on both the
 * status and the current time, it calls checkVoiceovers on every update while playing, so each 200
 * ms tick can start, switch or stop the audio.
 */
package com.lantetec.app.fragments;

import com.lantetec.app.util.PlaybackStatus;

import java.util.Observable;
import java.util.Observer;

/**
 * Keeps the voice-over in step with the video, on each status and time change: it plays while the
 * video plays, pauses with it, and stops on a seek, at the end or when the player stops.
 */
class VideoPlayerVoiceoverObserver implements Observer {
    final VideoPlayerFragment fragment;

    VideoPlayerVoiceoverObserver(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void update(Observable observable, Object data) {
        // Switches on the status whichever value changed. PAUSED, not the PAUSE command, pauses
        // the audio, and any status not listed leaves the audio alone.
        switch (fragment.playbackStatus.getStatus().get()) {
            case PlaybackStatus.PLAYING:
                fragment.checkVoiceovers();
                break;

            case PlaybackStatus.PAUSED:
                fragment.pauseVoiceover();
                break;

            case PlaybackStatus.SEEK:
            case PlaybackStatus.END:
            case PlaybackStatus.STOPPED:
                fragment.stopVoiceover();
                break;
        }
    }
}
