/*
 * Saves an open-ended answer on every edit. After each change it clears the field error, stores
 * the current answer on the question and persists it through ContentModel, keyed by question id
 * and time.
 */
package com.lantetec.app.fragments;

import android.text.Editable;
import android.text.TextWatcher;

import com.lantetec.app.models.ContentModel;
import com.lantetec.app.util.PlaybackStatus;

class QuestionItemAnswerWatcher implements TextWatcher {
    final QuestionItemFragment fragment;

    QuestionItemAnswerWatcher(QuestionItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable editable) {
        if (fragment.questionAnswerLayout != null)
            fragment.questionAnswerLayout.setError(null);

        // Until a question is bound there is nothing to store, so edits are ignored.
        if (fragment.question == null)
            return;

        fragment.question.setAnswer(fragment.getQuestionAnswer());
        ContentModel.saveCurrentOpenEndedAnswer(fragment.content, fragment.question.getId(), fragment.question.getTime(), fragment.getQuestionAnswer());

        // While the question still counts as unanswered, the quiz status is set to VALIDATED, and
        // ListQuestionsQuizStatusObserver answers that status by running validation.
        if (!fragment.question.isAnswered()) {
            fragment.playbackStatus.getQuizStatus().set(PlaybackStatus.VALIDATED);
        }
    }
}
