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

        // Dispatch uses the clicked view's id. The row and the rating both open the assignment,
        // and the progress button opens its progress. Any other id does nothing.
        switch (view.getId()) {
            case R.id.assignment_item:
                fragment.selectAssignment(assignment);
                break;
            case R.id.assignment_progress_button:
                fragment.selectProgress(assignment);
                break;
            case R.id.layout_rating:
                fragment.selectAssignment(assignment);
                break;
        }
    }
}
