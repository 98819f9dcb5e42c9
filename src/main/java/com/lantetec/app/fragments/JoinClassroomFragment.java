/*
 * Wires the join-class screen from helper listeners that each receive this fragment. A search
 * listener fills the adapter, an editor-action listener gets the search button, an item listener
 * joins the tapped class, and a back listener handles leaving. The fragment owns the
 * isCheckingClassroom flag and the spinner that those listeners and joinClassroom share. Joining
 * sends the request, stores the returned class and pops this fragment off the back stack, where
 * ListClassroomsFragment put it.
 */
package com.lantetec.app.fragments;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.lantetec.app.R;
import com.lantetec.app.adapters.JoinClassroomAdapter;
import com.lantetec.app.api.HTTPCallback;
import com.lantetec.app.entities.Classroom;
import com.lantetec.app.models.ClassroomModel;
import com.lantetec.app.util.Utils;

import java.util.ArrayList;

/**
 * Join a class by its code: the code is searched, the class found is listed, and tapping it joins.
 */
public class JoinClassroomFragment extends Fragment {

    /**
     * True while a search or a join is in flight; the listeners skip new requests meanwhile.
     */
    boolean isCheckingClassroom = false;
    /**
     * Used only as a busy indicator while a request runs; package visibility lets the helper
     * listeners reach it.
     */
    SwipeRefreshLayout spinner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_join_classroom, container, false);

        TextInputLayout codeInputLayout = (TextInputLayout) view.findViewById(R.id.join_classroom_code_input_layout);
        TextInputEditText codeInput = (TextInputEditText) view.findViewById(R.id.join_classroom_code_input);
        Button searchButton = (Button) view.findViewById(R.id.join_classroom_search_button);
        ListView listView = (ListView) view.findViewById(R.id.join_classroom_list);
        this.spinner = (SwipeRefreshLayout) view.findViewById(R.id.join_classroom_spinner);
        // The spinner only shows that a request is in flight; pulling it does nothing.
        spinner.setEnabled(false);

        // Starts empty; the search listener receives this adapter to show what it finds.
        JoinClassroomAdapter adapter = new JoinClassroomAdapter(getActivity(), new ArrayList<Classroom>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new JoinClassroomItemClickListener(this));

        searchButton.setOnClickListener(new JoinClassroomSearchClickListener(this, codeInputLayout, codeInput, adapter));
        codeInput.setOnEditorActionListener(new JoinClassroomEditorActionListener(this, searchButton));
        view.findViewById(R.id.join_classroom_back).setOnClickListener(new JoinClassroomBackClickListener(this));
        return view;
    }

    /**
     * Enrols the user in the class; on success the class is stored, so it shows in the class list,
     * and this screen closes.
     */
    void joinClassroom(Classroom classroom) {
        // Ignores taps while a search or join is pending.
        if (isCheckingClassroom) return;
        isCheckingClassroom = true;
        spinner.setRefreshing(true);

        ClassroomModel.addStudentToClassroom(classroom.getId(), new HTTPCallback<Classroom>(getActivity()) {
            @Override
            public void onSuccess(Classroom joined) {
                // The flag and spinner are reset in both callbacks, so another attempt is possible
                // after either outcome.
                isCheckingClassroom = false;
                spinner.setRefreshing(false);
                // Stored before the screen closes; the class list reads stored classes, so the
                // joined class appears there.
                ClassroomModel.upsertOne(joined);
                // The callback can arrive after the fragment is detached; the class is then still
                // stored, but nothing is hidden or popped.
                if (getActivity() != null) {
                    Utils.hideKeyboard(getActivity());
                    // Pops the back-stack entry that showJoinClassroom added, which removes this
                    // fragment.
                    getFragmentManager().popBackStack();
                }
            }

            @Override
            public void onError(HTTPError error) {
                isCheckingClassroom = false;
                spinner.setRefreshing(false);
                Utils.showCustomAlert(
                        getActivity(),
                        getResources().getString(R.string.error_alert_title),
                        getResources().getString(R.string.error_alert_message),
                        getResources().getString(R.string.button_text_alert_ok)
                );
            }
        });
    }
}
