/*
 * Validates a classroom code typed into a text field, looks it up over HTTP and shows the result
 * in the adapter. The fragment's isCheckingClassroom flag, mirrored by its refresh spinner, marks
 * a lookup in flight. The flag is set before the request and cleared in both callbacks, so this
 * listener ignores further clicks until a response arrives. Each outcome is recorded as a custom
 * analytics event with the code and the result.
 */
package com.lantetec.app.fragments;

import android.content.res.Resources;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.Log;
import android.view.View;

import com.lantetec.app.LanteTecApp;
import com.lantetec.app.R;
import com.lantetec.app.adapters.JoinClassroomAdapter;
import com.lantetec.app.api.HTTPCallback;
import com.lantetec.app.entities.Classroom;
import com.lantetec.app.models.ClassroomModel;
import com.lantetec.app.util.Utils;

import java.util.HashMap;
import java.util.Map;

class JoinClassroomSearchClickListener implements View.OnClickListener {
    final JoinClassroomFragment fragment;
    final TextInputLayout layout;
    final TextInputEditText text;
    final JoinClassroomAdapter adapter;

    JoinClassroomSearchClickListener(final JoinClassroomFragment fragment, TextInputLayout layout, TextInputEditText text, JoinClassroomAdapter adapter) {
        this.fragment = fragment;
        this.layout = layout;
        this.text = text;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Clears any error left by a previous attempt before validating again.
        layout.setError(null);

        if (text.getText() == null)
            return;

        final String code = text.getText().toString();

        // An empty code shows the required-field error and focuses the field, and no request is
        // sent.
        if (code.isEmpty()) {
            layout.setError(fragment.getResources().getString(R.string.msg_required_field));
            text.requestFocus();
            return;
        }

        // Drops the click while a lookup is pending, so this listener keeps at most one request
        // outstanding.
        if (fragment.isCheckingClassroom)
            return;

        // Empties earlier results first, so the list shows only the classroom from this lookup.
        adapter.clear();
        fragment.isCheckingClassroom = true;
        fragment.spinner.setRefreshing(fragment.isCheckingClassroom);

        ClassroomModel.getClassroomByCode(code, new HTTPCallback<Classroom>(fragment.getActivity()) {
            @Override
            public void onSuccess(Classroom classroom) {
                Log.d("getClassroomByCode", classroom.toString());
                adapter.add(classroom);

                fragment.isCheckingClassroom = false;
                fragment.spinner.setRefreshing(fragment.isCheckingClassroom);

                Map<String, String> attrs = new HashMap<>();
                attrs.put("Class Code", code);
                attrs.put("Result", "Success");
                Utils.logCustomAnswer("Search Classroom", attrs);
            }

            @Override
            public void onError(HTTPError error) {
                // Only a not-found error sets a message on the field; any error still stops the
                // spinner and is logged.
                if (error.isNotFoundError()) {
                    // The fragment's resources are used only while it has an activity; otherwise
                    // the application context supplies the string.
                    Resources resources = fragment.getActivity() != null ? fragment.getResources() : LanteTecApp.getAppContext().getResources();
                    layout.setError(resources.getString(R.string.msg_classroom_not_found));
                    text.requestFocus();
                }

                fragment.isCheckingClassroom = false;
                fragment.spinner.setRefreshing(fragment.isCheckingClassroom);

                Map<String, String> attrs = new HashMap<>();
                attrs.put("Class Code", code);
                attrs.put("Result", "Error");
                attrs.put("Error Code", Integer.toString(error.getStatusCode()));
                attrs.put("Error Message", error.getMessage());
                Utils.logCustomAnswer("Search Classroom", attrs);
            }
        });
    }
}
