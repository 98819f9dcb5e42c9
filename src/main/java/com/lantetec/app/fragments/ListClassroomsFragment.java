/*
 * Lists the stored classes through a Realm query sorted by Classroom.ORDER, while refreshData
 * fetches the server's list and rewrites the store in one transaction. The fragment's Realm is
 * opened in onCreateView and closed in onDestroyView, and the adapter is attached in
 * onActivityCreated, after the first refresh has already started. Selecting a class writes the
 * selection flags to the store and then shows its assignments. The join button stacks a
 * JoinClassroomFragment on top, which pops itself after a join.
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

import com.lantetec.app.MyAssignmentsActivity;
import com.lantetec.app.MyClassesActivity;
import com.lantetec.app.R;
import com.lantetec.app.adapters.ListClassroomsAdapter;
import com.lantetec.app.api.HTTPCallback;
import com.lantetec.app.entities.Classroom;
import com.lantetec.app.models.ClassroomModel;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

/**
 * The user's classes, stored from the classrooms endpoint and listed by name. Choosing one selects
 * it and shows its assignments.
 */
public class ListClassroomsFragment extends Fragment {

    private Realm realm;
    private SwipeRefreshLayout spinner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_classrooms, container, false);
        // Closed in onDestroyView, so the listed classes stay readable while the view lives.
        this.realm = Realm.getDefaultInstance();

        ListView listView = (ListView) view.findViewById(R.id.list_classrooms);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The adapter's rows are Classroom objects, so the item is cast directly.
                selectClassroom((Classroom) parent.getItemAtPosition(position));
            }
        });

        this.spinner = (SwipeRefreshLayout) view.findViewById(R.id.list_classrooms_spinner);
        spinner.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        view.findViewById(R.id.button_join_classroom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showJoinClassroom();
            }
        });

        // A fetch starts each time the view is made; until it answers, the list shows what is
        // already stored.
        refreshData();
        return view;
    }

    /**
     * The adapter is made once the activity's onCreate has run, since only then does it know
     * whether it shows two panes.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A managed result set that reflects later writes to the store, such as those in
        // refreshData and selectClassroom.
        RealmResults<Classroom> classrooms = realm.where(Classroom.class).sort(Classroom.ORDER).findAll();
        ListView listView = (ListView) getView().findViewById(R.id.list_classrooms);
        listView.setAdapter(new ListClassroomsAdapter(classrooms, MyClassesActivity.isTwoPanesLayout(getActivity())));
    }

    @Override
    public void onDestroyView() {
        realm.close();
        super.onDestroyView();
    }

    /**
     * Replaces the stored classes with the fetched ones, keeping the selected class selected.
     */
    public void refreshData() {
        spinner.setRefreshing(true);
        ClassroomModel.listClassrooms(new HTTPCallback<List<Classroom>>(getActivity()) {
            @Override
            public void onSuccess(List<Classroom> classrooms) {
                // The selected id is read before deleteAll removes the rows that hold it.
                String selectedId = ClassroomModel.getSelectedClassroomId();
                // Deleting and reinserting inside one transaction keeps the list from seeing an
                // empty store in between. If findById gives null because the class is gone from
                // the fetched list, no class is marked selected.
                realm.beginTransaction();
                ClassroomModel.deleteAll();
                ClassroomModel.upsertMany(classrooms);
                Classroom selected = selectedId == null ? null : ClassroomModel.findById(selectedId);
                if (selected != null) selected.selectClassroom();
                realm.commitTransaction();
                if (spinner != null) spinner.setRefreshing(false);
            }

            @Override
            public void onError(HTTPError error) {
                // On failure the stored classes are left as they were.
                if (spinner != null) spinner.setRefreshing(false);
            }
        });
    }

    /**
     * Marks the class selected and the others unselected, then shows its assignments: beside the
     * list on a wide screen, on their own screen otherwise.
     */
    public void selectClassroom(Classroom classroom) {
        realm.beginTransaction();
        // Every stored class is unmarked before the chosen one is marked, all inside one
        // transaction.
        for (Classroom stored : realm.where(Classroom.class).findAll()) {
            stored.unselectClassroom();
        }
        classroom.selectClassroom();
        realm.commitTransaction();

        // The same check the adapter received decides here whether the assignments go beside the
        // list or onto their own screen.
        if (MyClassesActivity.isTwoPanesLayout(getActivity())) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.list_assignments_container, new ListAssignmentsFragment(),
                            MyClassesActivity.LIST_ASSIGNMENTS_FRAGMENT_TAG)
                    .commit();
        } else {
            startActivity(new Intent(getActivity(), MyAssignmentsActivity.class));
        }
    }

    private void showJoinClassroom() {
        // Added over the list rather than replacing it, and put on the back stack under its tag,
        // so JoinClassroomFragment's pop returns to the list.
        getFragmentManager().beginTransaction()
                .add(R.id.join_classroom_container, new JoinClassroomFragment(),
                        MyClassesActivity.JOIN_CLASSROOM_FRAGMENT_TAG)
                .addToBackStack(MyClassesActivity.JOIN_CLASSROOM_FRAGMENT_TAG)
                .commit();
    }
}
