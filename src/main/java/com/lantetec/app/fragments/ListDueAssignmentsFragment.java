/*
 * Supplies the due-tab specifics to ListSectionAssignmentsFragment: the section, sorting by due
 * date in ascending order, the request that lists due assignments for a class, and the refresh and
 * item-click listeners built with this fragment.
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
 * The Due tab, nearest due date first.
 */
public class ListDueAssignmentsFragment extends ListSectionAssignmentsFragment {

    public ListDueAssignmentsFragment() {
        super(StudentAssignment.DUE_SECTION, StudentAssignment.ORDER_DUE_DATE, Sort.ASCENDING);
    }

    @Override
    void listAssignments(String classroomId, HTTPCallback<List<StudentAssignment>> callback) {
        AssignmentModel.listDueAssignments(classroomId, callback);
    }

    @Override
    SwipeRefreshLayout.OnRefreshListener createRefreshListener() {
        return new ListDueAssignmentsRefreshListener(this);
    }

    @Override
    AdapterView.OnItemClickListener createItemClickListener() {
        return new ListDueAssignmentsItemClickListener(this);
    }
}
