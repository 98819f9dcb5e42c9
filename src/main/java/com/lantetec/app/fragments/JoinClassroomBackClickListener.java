/*
 * Handles a click by calling the hosting activity's back-press handling, the same path the system
 * back key takes.
 */
package com.lantetec.app.fragments;

import android.view.View;

class JoinClassroomBackClickListener implements View.OnClickListener {
    final JoinClassroomFragment fragment;

    JoinClassroomBackClickListener(JoinClassroomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
