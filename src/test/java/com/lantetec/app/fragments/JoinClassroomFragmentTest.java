/*
 * Drives the join-classroom dialog of the classes screen against the test server. openJoin taps
 * the join button and waits for the fragment under its tag, search types a code and taps search,
 * and the tests then read the input layout's error or the rows of the result list. The activity
 * field is set by openJoin and read again by the joining test to check the classes list behind the
 * dialog.
 */
package com.lantetec.app.fragments;

import static com.lantetec.app.MyClassesActivityTest.classList;
import static com.lantetec.app.MyClassesActivityTest.openMyClasses;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lantetec.app.MyClassesActivity;
import com.lantetec.app.R;
import com.lantetec.app.StubServerTestCase;
import com.lantetec.app.entities.Classroom;
import com.lantetec.app.models.ClassroomModel;

import org.junit.Test;

public class JoinClassroomFragmentTest extends StubServerTestCase {

    private MyClassesActivity activity;

    /**
     * The fragment appears only after the click is handled, so findFragmentByTag returns null
     * until the wait ends; calling getView straight after the click would fail.
     */
    private View openJoin() {
        activity = openMyClasses();
        activity.findViewById(R.id.button_join_classroom).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(MyClassesActivity.JOIN_CLASSROOM_FRAGMENT_TAG) != null);
        return activity.getSupportFragmentManager().findFragmentByTag(MyClassesActivity.JOIN_CLASSROOM_FRAGMENT_TAG).getView();
    }

    private static ListView search(View join, String code) {
        ((TextView) join.findViewById(R.id.join_classroom_code_input)).setText(code);
        join.findViewById(R.id.join_classroom_search_button).performClick();
        ListView results = join.findViewById(R.id.join_classroom_list);
        // An empty code is not waited on, because the test expects the required-field error as
        // soon as the click is handled. Any other code waits until the list holds one row or the
        // field shows an error, which covers both a found and an unknown code.
        if (!code.isEmpty()) waitFor(() -> results.getCount() == 1 || error(join) != null);
        return results;
    }

    /**
     * Returns null while the layout shows no error, which is what the typing check in the question
     * tests relies on.
     */
    private static CharSequence error(View join) {
        return ((TextInputLayout) join.findViewById(R.id.join_classroom_code_input_layout)).getError();
    }

    @Test
    public void emptyAndUnknownCodesShowTheirFieldErrors() {
        View join = openJoin();
        search(join, "");
        assertEquals(string(R.string.msg_required_field), error(join).toString());
        search(join, "NOPE99");
        assertEquals(string(R.string.msg_classroom_not_found), error(join).toString());
    }

    @Test
    public void lockedAndAlreadyJoinedClassesShowTheirRowsAndCannotBeChosen() {
        View join = openJoin();
        ListView results = search(join, "art33");
        // A disabled row cannot be picked, so a locked class cannot be joined from the list.
        assertFalse(results.getAdapter().isEnabled(0));
        assertNotNull(findText(results.getAdapter().getView(0, null, results), string(R.string.msg_classroom_locked)));

        results = search(join, "BIO101");
        assertFalse(results.getAdapter().isEnabled(0));
        View enrolled = results.getAdapter().getView(0, null, results);
        assertNotNull(findText(enrolled, string(R.string.msg_already_enrolled)));

        results = search(join, "mus44");
        // The row built for the already-enrolled class is passed back as the recycled view, so
        // this proves the adapter clears the enrolled label when it reuses a row for an open
        // class.
        assertNull(findText(results.getAdapter().getView(0, enrolled, results), string(R.string.msg_already_enrolled)));
    }

    @Test
    public void joiningAnOpenClassStoresItListsItAndCloses() {
        View join = openJoin();
        ListView results = search(join, "mus44");
        assertTrue(results.getAdapter().isEnabled(0));
        results.performItemClick(null, 0, 0);
        // Joining is asynchronous: first the class must be stored, then the classes list must grow
        // to three rows before the server and list checks can hold.
        waitFor(() -> ClassroomModel.findById("c-mus") != null);
        waitFor(() -> classList(activity).getCount() == 3);
        assertTrue(server.isEnrolled("u-ana", "c-mus"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(MyClassesActivity.JOIN_CLASSROOM_FRAGMENT_TAG));
        assertEquals("Music Theory", ((Classroom) classList(activity).getItemAtPosition(1)).getName());
    }

    /**
     * Collects every view in the row matching the text and returns the first, or null when none
     * match, so callers can assert both presence and absence.
     */
    private static View findText(View row, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        row.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }
}
