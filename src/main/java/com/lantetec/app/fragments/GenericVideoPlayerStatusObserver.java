package com.lantetec.app.fragments;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.lantetec.app.util.PlaybackStatus;

import java.util.Observable;
import java.util.Observer;

/**
 * Tracks the last play or pause intent in fragment.lastStatus and re-applies it after a seek.
 */
class GenericVideoPlayerStatusObserver implements Observer {
    final GenericVideoPlayerFragment fragment;

    GenericVideoPlayerStatusObserver(GenericVideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void update(Observable observable, Object data) {
        String status = ((PlaybackStatus.Status) observable).get();
        switch (status) {
            // The reported state is kept as the intent that brings it back: PLAY or PAUSE.
            case PlaybackStatus.PLAYING:
                fragment.lastStatus = PlaybackStatus.PLAY;
                break;
            case PlaybackStatus.PAUSED:
                fragment.lastStatus = PlaybackStatus.PAUSE;
                break;
            case PlaybackStatus.END:
                // "END" stores "PAUSE", so a seek after the end leaves playback paused.
                fragment.lastStatus = PlaybackStatus.PAUSE;
                break;
            case PlaybackStatus.SEEK:
                // A seek made while the video is not loading and playback has not started yet
                // makes playback begin afterwards.
                if (!fragment.playbackStatus.isLoading() && !fragment.playbackStatus.hasStarted())
                    fragment.lastStatus = PlaybackStatus.PLAY;
                // falls through to re-apply the last status
            case PlaybackStatus.SEEKED:
                // Posting defers the set until after this notification, rather than notifying
                // observers again from inside it.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("Generic Video", status + " -> " + fragment.lastStatus);
                        fragment.playbackStatus.getStatus().set(fragment.lastStatus);
                    }
                });
                break;
            default:
                break;
        }

        if (fragment.spinner == null)
            return;

        fragment.spinner.setVisibility(fragment.playbackStatus.isLoading() ? View.VISIBLE : View.GONE);
    }
}
