/*
 * Rebuilds the fragment's list through setListData on every notification; the notifying object and
 * its argument are ignored.
 */
package com.lantetec.app.fragments;

import java.util.Observable;
import java.util.Observer;

class ListVideoElementsObserver implements Observer {
    final ListVideoElementsFragment fragment;

    ListVideoElementsObserver(ListVideoElementsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void update(Observable observable, Object data) {
        fragment.setListData();
    }
}
