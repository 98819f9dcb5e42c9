/*
 * Opens the tapped upcoming assignment in the fragment, unless the activity reports the
 * join-classroom screen as active, in which case the tap is ignored.
 */
package com.lantetec.app.fragments;

import android.view.View;

import com.lantetec.app.MyClassesActivity;
import com.lantetec.app.entities.StudentAssignment;

class ListUpcomingAssignmentsItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final ListUpcomingAssignmentsFragment fragment;

    ListUpcomingAssignmentsItemClickListener(ListUpcomingAssignmentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
        if (MyClassesActivity.isJoinClassroomFragmentActive(fragment.getActivity()))
            return;

        // The clicked view's id is not examined, so a tap anywhere in the row opens the
        // assignment.
        StudentAssignment assignment = (StudentAssignment) parent.getItemAtPosition(position);
        fragment.selectAssignment(assignment);
    }
}
