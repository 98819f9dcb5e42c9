/*
 * Stops a playing audio note when the quiz status becomes CLICKED or SUBMITTED; any other status,
 * or a note that is not playing, leaves the audio untouched.
 */
package com.lantetec.app.fragments;

import com.lantetec.app.util.PlaybackStatus;

import java.util.Observable;
import java.util.Observer;

class QuestionItemQuizStatusObserver implements Observer {
    final QuestionItemFragment fragment;

    QuestionItemQuizStatusObserver(QuestionItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void update(Observable observable, Object data) {
        // Switching on a String needs a non-null status; a null value throws here.
        switch (fragment.playbackStatus.getQuizStatus().get()) {
            case PlaybackStatus.CLICKED:
                if (fragment.audio.isPlaying())
                    fragment.audio.stopNote();
                break;

            case PlaybackStatus.SUBMITTED:
                if (fragment.audio.isPlaying())
                    fragment.audio.stopNote();
                break;
        }
    }
}
