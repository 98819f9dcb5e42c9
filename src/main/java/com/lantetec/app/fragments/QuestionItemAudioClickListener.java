/*
 * Toggles the question's audio note on each click: a playing note is paused, otherwise playNote is
 * called.
 */
package com.lantetec.app.fragments;

import android.view.View;

class QuestionItemAudioClickListener implements View.OnClickListener {
    final QuestionItemFragment fragment;

    QuestionItemAudioClickListener(QuestionItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.audio.isPlaying())
            fragment.audio.pauseNote();
        else
            fragment.audio.playNote();
    }
}
