/*
 * On each notification, runs the fragment's interaction and video-end checks, but only while the
 * shared playback status reads PLAYING; any other status skips both checks.
 */
package com.lantetec.app.fragments;

import com.lantetec.app.util.PlaybackStatus;

import java.util.Observable;
import java.util.Observer;

class VideoPlayerPlayingObserver implements Observer {
    final VideoPlayerFragment fragment;

    VideoPlayerPlayingObserver(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void update(Observable observable, Object data) {
        if (fragment.playbackStatus.getStatus().get().equals(PlaybackStatus.PLAYING)) {
            fragment.checkInteractions();
            fragment.checkVideoEnd();
        }
    }
}
