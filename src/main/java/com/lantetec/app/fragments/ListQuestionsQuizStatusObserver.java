/*
 * Reacts to changes in the shared quiz status by validating the questions or passing a submit
 * click on to the fragment.
 */
package com.lantetec.app.fragments;

import com.lantetec.app.util.PlaybackStatus;

import java.util.Observable;
import java.util.Observer;

class ListQuestionsQuizStatusObserver implements Observer {
    final ListQuestionsFragment fragment;

    ListQuestionsQuizStatusObserver(ListQuestionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void update(Observable observable, Object data) {
        String status = fragment.playbackStatus.getQuizStatus().get();

        if (status.equals(PlaybackStatus.VALIDATED)) {
            // Only a failed validation changes the status again; a passing one leaves it at
            // VALIDATED, and other statuses are ignored.
            if (!fragment.validateQuestions()) {
                fragment.playbackStatus.getQuizStatus().set(PlaybackStatus.UNSUBMITTED);
            }
        } else if (status.equals(PlaybackStatus.CLICKED)) {
            fragment.buttonSubmitClicked();
        }
    }
}
