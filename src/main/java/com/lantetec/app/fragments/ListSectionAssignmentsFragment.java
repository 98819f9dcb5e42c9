/*
 * Base of the assignment tabs. A subclass fixes the section, order field and sort in its
 * constructor and supplies the fetch call and the list listeners. onCreateView opens a Realm,
 * binds the list to a query over that section and the selected classroom, and fetches at once.
 * refreshData replaces the stored section inside a transaction on that Realm, and the Realm is
 * closed in onDestroyView.
 */
package com.lantetec.app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lantetec.app.ProgressActivity;
import com.lantetec.app.R;
import com.lantetec.app.VideoPlayerActivity;
import com.lantetec.app.adapters.ListAssignmentsAdapter;
import com.lantetec.app.api.HTTPCallback;
import com.lantetec.app.entities.StudentAssignment;
import com.lantetec.app.models.AssignmentModel;
import com.lantetec.app.models.ClassroomModel;

import io.realm.Realm;
import io.realm.Sort;

import java.util.List;

/**
 * One tab of the assignments: the stored assignments of one section of the selected class, sorted
 * by one of their order fields, refreshed from that section's endpoint.
 */
abstract class ListSectionAssignmentsFragment extends Fragment {

    /**
     * Written onto every fetched assignment and used as the query filter, so each tab lists only
     * what its own endpoint returned.
     */
    private final String section;
    private final String orderField;
    private final Sort orderSort;

    private Realm realm;
    /**
     * Package-visible; set refreshing for the length of a fetch.
     */
    SwipeRefreshLayout spinner;

    ListSectionAssignmentsFragment(String section, String orderField, Sort orderSort) {
        this.section = section;
        this.orderField = orderField;
        this.orderSort = orderSort;
    }

    abstract void listAssignments(String classroomId, HTTPCallback<List<StudentAssignment>> callback);

    abstract SwipeRefreshLayout.OnRefreshListener createRefreshListener();

    abstract AdapterView.OnItemClickListener createItemClickListener();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_section_assignments, container, false);
        // Closed in onDestroyView, so the listed assignments stay readable while the view lives.
        this.realm = Realm.getDefaultInstance();

        ListView listView = (ListView) view.findViewById(R.id.list_assignments);
        // The classroom filter is read once, when the view is made. Realm results follow later
        // commits on this Realm, so the list picks up what refreshData stores without a new query.
        listView.setAdapter(new ListAssignmentsAdapter(realm.where(StudentAssignment.class)
                .equalTo(StudentAssignment.SECTION, section)
                .equalTo("classroomId", ClassroomModel.getSelectedClassroomId())
                .sort(orderField, orderSort)
                .findAll()));
        listView.setOnItemClickListener(createItemClickListener());

        this.spinner = (SwipeRefreshLayout) view.findViewById(R.id.assignments_spinner);
        spinner.setOnRefreshListener(createRefreshListener());

        refreshData();
        return view;
    }

    @Override
    public void onDestroyView() {
        realm.close();
        super.onDestroyView();
    }

    /**
     * Fetches the section for the selected class, then replaces the section's stored assignments
     * with the fetched ones.
     */
    public void refreshData() {
        String classroomId = ClassroomModel.getSelectedClassroomId();
        // With no class selected, nothing is fetched and the spinner is left as it is.
        if (classroomId == null) return;

        spinner.setRefreshing(true);
        listAssignments(classroomId, new HTTPCallback<List<StudentAssignment>>(getActivity()) {
            @Override
            public void onSuccess(List<StudentAssignment> assignments) {
                // Section and orders are set before storing, because the list filters on the
                // section and sorts on the generated order field.
                for (StudentAssignment assignment : assignments) {
                    assignment.setSection(section);
                    assignment.generateOrders();
                }
                // Delete and upsert share one transaction, so assignments that have left the
                // section are dropped in the same commit that adds the new ones.
                realm.beginTransaction();
                AssignmentModel.deleteAllBySection(section);
                AssignmentModel.upsertMany(assignments);
                realm.commitTransaction();
                spinner.setRefreshing(false);
            }

            @Override
            public void onError(HTTPError error) {
                // On failure the stored list is kept unchanged and only the spinner stops.
                spinner.setRefreshing(false);
            }
        });
    }

    /**
     * Opens the player of a video assignment; a project has no screen here.
     */
    public void selectAssignment(StudentAssignment assignment) {
        // Anything but a video assignment is ignored.
        if (!assignment.isVideoAssignment()) return;
        Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
        intent.putExtra(VideoPlayerActivity.ASSIGNMENT_ID, assignment.getId());
        startActivity(intent);
    }

    public void selectProgress(StudentAssignment assignment) {
        // Opens the progress screen for any kind of assignment, passing only its id.
        Intent intent = new Intent(getActivity(), ProgressActivity.class);
        intent.putExtra(ProgressActivity.ASSIGNMENT_ID, assignment.getId());
        startActivity(intent);
    }
}
