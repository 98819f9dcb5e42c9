/*
 * Turns playback-status changes into player actions: PLAY and READY start the video, PAUSE pauses
 * it, SEEK moves it, and END checks interactions before a possible restart. SEEKED refreshes the
 * current and buffered times and may close an open quiz. The shared silent-seek flag skips the
 * interaction reset and the quiz handling.
 */
package com.lantetec.app.fragments;

import android.util.Log;

import com.lantetec.app.util.PlaybackStatus;

import java.util.Observable;
import java.util.Observer;

class VideoPlayerStatusObserver implements Observer {
    final VideoPlayerFragment fragment;

    VideoPlayerStatusObserver(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void update(Observable observable, Object data) {
        String status = ((PlaybackStatus.Status) observable).get();
        Log.d(VideoPlayerFragment.CLASS_NAME, status);
        switch (status) {
            case PlaybackStatus.PLAY:
                fragment.playVideo();
                break;

            case PlaybackStatus.PAUSE:
                fragment.pauseVideo();
                break;

            case PlaybackStatus.SEEK:
                int seekTime = fragment.playbackStatus.getSeekTime();

                // Interactions are reset relative to the content start: with seekTime 15000 and
                // startAt 5000, the reset is from 10000.
                if (!fragment.playbackStatus.isSeekingSilently())
                    fragment.resetInteractions(seekTime - fragment.playbackStatus.getStartAt());

                fragment.seekVideo(seekTime);
                break;
            case PlaybackStatus.SEEKED:
                fragment.updateCurrentTime();
                fragment.updateBufferedTime();

                // A quiz is open
                if (fragment.playbackStatus.getOpenQuiz().isShowingQuiz() && !fragment.playbackStatus.isSeekingSilently()) {
                    boolean skippable = fragment.playbackStatus.getSkippableQuiz().get();
                    // The open quiz time is relative to the content, so startAt is added before
                    // comparing it with the seek time; with quiz 8000 and startAt 2000, a seek to
                    // 9000 is below 10000 and has not reached it.
                    int quizTime = fragment.playbackStatus.getOpenQuiz().get() + fragment.playbackStatus.getStartAt();
                    boolean quizNotReached = fragment.playbackStatus.getSeekTime() < quizTime;

                    // Close the quiz if it is skippable or the seek went back before it.
                    if (skippable || quizNotReached) {
                        // Seeking back before the quiz clears the ended flag
                        if (fragment.playbackStatus.hasEnded() && quizNotReached)
                            fragment.playbackStatus.setEnded(false);

                        fragment.playbackStatus.getOpenQuiz().set(-1);
                    }
                }
                // The flag is cleared on every SEEKED, so a silent seek affects only the seek it
                // was set for.
                fragment.playbackStatus.setSeekingSilently(false);
                break;
            case PlaybackStatus.END:
                fragment.checkInteractions();
                // The video restarts only if the interaction check left no interaction in
                // progress.
                if (!fragment.playbackStatus.isInteracting())
                    fragment.restartVideo();
                break;
            case PlaybackStatus.READY:
                fragment.playVideo();
                break;
        }
    }
}
