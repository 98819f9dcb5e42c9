package com.lantetec.app.fragments;

import android.view.View;

import com.lantetec.app.MyClassesActivity;
import com.lantetec.app.R;
import com.lantetec.app.entities.StudentAssignment;

class ListDueAssignmentsItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final ListDueAssignmentsFragment fragment;

    ListDueAssignmentsItemClickListener(ListDueAssignmentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
        // Taps are ignored while the join-classroom screen is active.
        if (MyClassesActivity.isJoinClassroomFragmentActive(fragment.getActivity()))
            return;

        StudentAssignment assignment = (StudentAssignment) parent.getItemAtPosition(position);

        // Dispatch uses the clicked view's id. Title and start button both open the assignment,
        // and progress opens its progress. Any other id does nothing.
        switch ((int) view.getId()) {
            case R.id.text_title:
                fragment.selectAssignment(assignment);
                break;
            case R.id.text_progress:
                fragment.selectProgress(assignment);
                break;
            case R.id.button_start:
                fragment.selectAssignment(assignment);
                break;
        }
    }
}
