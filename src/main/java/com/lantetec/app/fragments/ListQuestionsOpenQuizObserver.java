/*
 * Follows the open quiz in the fragment's shared status. Each change copies the quiz time and the
 * questions at that time into the fragment, then either hides the keyboard or rebuilds the cards.
 * The fragment registers this observer and also calls it once directly when a quiz is already
 * open.
 */
package com.lantetec.app.fragments;

import android.view.View;

import com.lantetec.app.util.Utils;

import java.util.Observable;
import java.util.Observer;

class ListQuestionsOpenQuizObserver implements Observer {
    final ListQuestionsFragment fragment;
    final View view;

    ListQuestionsOpenQuizObserver(ListQuestionsFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void update(Observable observable, Object data) {
        // The open quiz's time selects which questions apply.
        fragment.time = fragment.playbackStatus.getOpenQuiz().get();
        fragment.questions = fragment.content.getQuestionsByTime(fragment.time);

        // With no quiz showing, the keyboard is hidden. Otherwise the question views reload for
        // the new time.
        if (!fragment.playbackStatus.getOpenQuiz().isShowingQuiz())
            Utils.hideKeyboard(fragment.getActivity());
        else
            fragment.reloadQuestions(view);
    }
}
