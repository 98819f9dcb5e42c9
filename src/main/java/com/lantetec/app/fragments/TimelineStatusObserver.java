/*
 * Refreshes the timeline control when the observed playback status is LOADING, READY, PLAYING,
 * PAUSED, STOPPED or SEEK; any other status leaves it unchanged.
 */
package com.lantetec.app.fragments;

import com.lantetec.app.util.PlaybackStatus;

import java.util.Observable;
import java.util.Observer;

class TimelineStatusObserver implements Observer {
    final TimelineFragment fragment;

    TimelineStatusObserver(TimelineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void update(Observable observable, Object data) {
        // The cast requires this observer to be registered only on a PlaybackStatus.Status; any
        // other Observable type throws ClassCastException.
        switch (((PlaybackStatus.Status) observable).get()) {
            case PlaybackStatus.LOADING:
                fragment.refreshControl();
                break;

            case PlaybackStatus.READY:
                fragment.refreshControl();
                break;

            case PlaybackStatus.PLAYING:
                fragment.refreshControl();
                break;

            case PlaybackStatus.PAUSED:
                fragment.refreshControl();
                break;

            case PlaybackStatus.STOPPED:
                fragment.refreshControl();
                break;

            case PlaybackStatus.SEEK:
                fragment.refreshControl();
                break;
        }
    }
}
