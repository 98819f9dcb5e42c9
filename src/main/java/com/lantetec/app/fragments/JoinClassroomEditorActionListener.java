/*
 * Turns any editor action from a text field into a click on the given button, so the keyboard
 * action key runs the button's handler.
 */
package com.lantetec.app.fragments;

import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

class JoinClassroomEditorActionListener implements TextView.OnEditorActionListener {
    final JoinClassroomFragment fragment;
    final Button button;

    JoinClassroomEditorActionListener(JoinClassroomFragment fragment, Button button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        button.performClick();
        // Returning true consumes every action id, so the keyboard applies no default behaviour of
        // its own.
        return true;
    }
}
