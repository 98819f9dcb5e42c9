/*
 * Binds the shared section list to the history section. The constructor fixes the section name,
 * the ORDER_DUE_DATE order field and a descending sort. listAssignments fetches this section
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
 * The History tab, latest due date first.
 */
public class ListHistoryAssignmentsFragment extends ListSectionAssignmentsFragment {

    public ListHistoryAssignmentsFragment() {
        super(StudentAssignment.HISTORY_SECTION, StudentAssignment.ORDER_DUE_DATE, Sort.DESCENDING);
    }

    /**
     * Called from the base class's refreshData with the selected classroom id, which is never null
     * there. On success the callback stores the returned assignments under the history section.
     */
    @Override
    void listAssignments(String classroomId, HTTPCallback<List<StudentAssignment>> callback) {
        AssignmentModel.listHistoryAssignments(classroomId, callback);
    }

    @Override
    SwipeRefreshLayout.OnRefreshListener createRefreshListener() {
        return new ListHistoryAssignmentsRefreshListener(this);
    }

    @Override
    AdapterView.OnItemClickListener createItemClickListener() {
        return new ListHistoryAssignmentsItemClickListener(this);
    }
}
