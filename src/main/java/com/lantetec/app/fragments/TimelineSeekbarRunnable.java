/*
 * When run, marks the timeline seek bar for redrawing and requests a new layout pass, so both its
 * drawing and its size update.
 */
package com.lantetec.app.fragments;

class TimelineSeekbarRunnable implements Runnable {
    final TimelineFragment fragment;

    TimelineSeekbarRunnable(TimelineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.timelineSeekbar.invalidate();
        fragment.timelineSeekbar.requestLayout();
    }
}
