/*
 * Stops the question's audio note when the shared playing-notes flag reads false; a true flag, or
 * a note that is not playing, leaves the audio untouched.
 */
package com.lantetec.app.fragments;

import java.util.Observable;
import java.util.Observer;

class QuestionItemPlayingNotesObserver implements Observer {
    final QuestionItemFragment fragment;

    QuestionItemPlayingNotesObserver(QuestionItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void update(Observable observable, Object data) {
        if (!fragment.playbackStatus.getPlayingNotes().get()) {
            if (fragment.audio.isPlaying())
                fragment.audio.stopNote();
        }
    }
}
