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
        // Only these six statuses refresh the control. Others, such as "SEEKED" or "END", change
        // nothing here.
        switch (((PlaybackStatus.Status) observable).get()) {
            case "LOADING":
                fragment.refreshControl();
                break;

            case "READY":
                fragment.refreshControl();
                break;

            case "PLAYING":
                fragment.refreshControl();
                break;

            case "PAUSED":
                fragment.refreshControl();
                break;

            case "STOPPED":
                fragment.refreshControl();
                break;

            case "SEEK":
                fragment.refreshControl();
                break;
        }
    }
}
