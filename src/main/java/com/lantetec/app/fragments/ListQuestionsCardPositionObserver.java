/*
 * Keeps the question pager in step with the shared playback state: on each notification the pager
 * moves to the card position stored there.
 */
package com.lantetec.app.fragments;

import java.util.Observable;
import java.util.Observer;

class ListQuestionsCardPositionObserver implements Observer {
    final ListQuestionsFragment fragment;

    ListQuestionsCardPositionObserver(ListQuestionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void update(Observable observable, Object data) {
        int cardPosition = fragment.playbackStatus.getCardPosition().get();
        fragment.viewPager.setCurrentItem(cardPosition);
    }
}
