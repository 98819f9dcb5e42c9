/*
 * Refreshes the timeline on each notification by calling the fragment's control, interaction
 * drawing, bar-and-rewatch and timer updates, in that fixed order.
 */
package com.lantetec.app.fragments;

import java.util.Observable;
import java.util.Observer;

class TimelineRefreshObserver implements Observer {
    final TimelineFragment fragment;

    TimelineRefreshObserver(TimelineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void update(Observable observable, Object data) {
        fragment.refreshControl();
        fragment.drawInteractions();
        fragment.refreshTimelineBarAndRewatch();
        fragment.refreshTimer();
    }
}
