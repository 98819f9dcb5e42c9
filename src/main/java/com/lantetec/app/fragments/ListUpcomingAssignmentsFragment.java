/*
 * Binds the shared section list to the upcoming section. The constructor fixes the section name,
 * the ORDER_START_DATE order field and an ascending sort. listAssignments fetches this section
 * through AssignmentModel, and the two factories give this tab its own refresh and item-click
 * listeners, each built around this fragment.
 */
package com.lantetec.app.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.AdapterView;

import com.lantetec.app.api.HTTPCallback;
import com.lantetec.app.entities.StudentAssignment;
import com.lantetec.app.models.AssignmentModel;

import io.realm.Sort;

import java.util.List;

/**
 * The Upcoming tab, nearest start date first.
 */
public class ListUpcomingAssignmentsFragment extends ListSectionAssignmentsFragment {

    public ListUpcomingAssignmentsFragment() {
        super(StudentAssignment.UPCOMING_SECTION, StudentAssignment.ORDER_START_DATE, Sort.ASCENDING);
    }

    /**
     * Called from the base class's refreshData with the selected classroom id, which is never null
     * there. On success the callback stores the returned assignments under the upcoming section.
     */
    @Override
    void listAssignments(String classroomId, HTTPCallback<List<StudentAssignment>> callback) {
        AssignmentModel.listUpcomingAssignments(classroomId, callback);
    }

    @Override
    SwipeRefreshLayout.OnRefreshListener createRefreshListener() {
        return new ListUpcomingAssignmentsRefreshListener(this);
    }

    @Override
    AdapterView.OnItemClickListener createItemClickListener() {
        return new ListUpcomingAssignmentsItemClickListener(this);
    }
}
