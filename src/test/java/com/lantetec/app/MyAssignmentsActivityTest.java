/*
 * Robolectric tests of the chosen class's assignment list as served by the stub server. They cover
 * its three tabs and their row contents, pull to refresh, row view reuse, a row whose assignment
 * was deleted and sharing the class code. Two entity checks need no activity: an unstarted video
 * and a date that cannot be parsed. openBiology, openClass, tabList and row are public static
 * helpers for reaching and reading the screen.
 */
package com.lantetec.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParseException;
import com.lantetec.app.adapters.ListAssignmentsAdapter;
import com.lantetec.app.entities.Analytics;
import com.lantetec.app.entities.Attempt;
import com.lantetec.app.entities.Classroom;
import com.lantetec.app.entities.Content;
import com.lantetec.app.entities.StudentAssignment;
import com.lantetec.app.entities.TimeInterval;
import com.lantetec.app.models.AssignmentModel;
import com.lantetec.app.models.ClassroomModel;
import com.lantetec.app.models.CustomModel;
import com.lantetec.app.util.CustomJsonParser;

import io.realm.RealmList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

public class MyAssignmentsActivityTest extends StubServerTestCase {

    /**
     * Signs in as the seed's first student, chooses Biology 101 and opens its assignments.
     */
    public static MyAssignmentsActivity openBiology() {
        return openClass("ana", "secret1", "c-bio", "Biology 101", "BIO101");
    }

    /**
     * Replaces any stored classrooms with a single selected one built from the arguments. It then
     * starts the activity and waits until the due tab (tab 1) has rows, which shows that the list
     * was fetched.
     */
    public static MyAssignmentsActivity openClass(String username, String password, String classroomId, String name, String code) {
        signIn(username, password);
        ClassroomModel.deleteAll();
        Classroom classroom = new Classroom();
        classroom.setId(classroomId);
        classroom.setName(name);
        classroom.setCode(code);
        classroom.selectClassroom();
        ClassroomModel.upsertOne(classroom);
        MyAssignmentsActivity activity = Robolectric.buildActivity(MyAssignmentsActivity.class).setup().get();
        ListView due = tabList(activity, 1);
        waitFor(() -> due.getCount() > 0);
        return activity;
    }

    public static ListView tabList(MyAssignmentsActivity activity, int tab) {
        Fragment tabs = activity.getSupportFragmentManager().findFragmentById(R.id.list_assignments_fragment);
        // Tab pages are found inside the tabs fragment's child fragment manager by the tag
        // fragment:page followed by their index.
        return tabs.getChildFragmentManager().findFragmentByTag("fragment:page" + tab).getView().findViewById(R.id.list_assignments);
    }

    private static String[] titles(ListView list) {
        String[] titles = new String[list.getCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = ((StudentAssignment) list.getItemAtPosition(i)).getContent().getTitle();
        }
        return titles;
    }

    /**
     * Builds a fresh row view for the first item with that title by asking the adapter with no
     * view to reuse. An unknown title fails the test with the title as the message.
     */
    public static View row(ListView list, String title) {
        for (int i = 0; i < list.getCount(); i++) {
            if (((StudentAssignment) list.getItemAtPosition(i)).getContent().getTitle().equals(title)) {
                return list.getAdapter().getView(i, null, list);
            }
        }
        throw new AssertionError(title);
    }

    @Test
    public void eachTabListsItsSectionOfTheChosenClass() {
        MyAssignmentsActivity activity = openBiology();
        // openClass only waits for the due tab, so the other two tabs are awaited here.
        waitFor(() -> tabList(activity, 0).getCount() > 0 && tabList(activity, 2).getCount() > 0);
        assertEquals("Biology 101", activity.getTitle());
        assertArrayEquals(new String[] {"Lab Safety", "Cell Structure"}, titles(tabList(activity, 0)));
        assertArrayEquals(new String[] {"Microscope Tour", "Photosynthesis Basics", "Genetics Project"}, titles(tabList(activity, 1)));
        assertArrayEquals(new String[] {"The Water Cycle"}, titles(tabList(activity, 2)));

        View cells = row(tabList(activity, 0), "Cell Structure");
        // A graded row shows the grade number followed by the msg_total_grade text, here 95, and
        // uses the complete circle shape.
        assertEquals("95" + string(R.string.msg_total_grade), ((Button) cells.findViewById(R.id.assignment_progress_button)).getText().toString());
        assertEquals(R.drawable.shape_circle_complete, shadowOf(((ImageView) cells.findViewById(R.id.assignment_thumbnail)).getBackground()).getCreatedFromResId());
        assertEquals(activity.getResources().getColor(R.color.coral), ((TextView) cells.findViewById(R.id.assignment_due_date)).getCurrentTextColor());
        assertEquals(View.GONE, row(tabList(activity, 1), "Genetics Project").findViewById(R.id.rating).getVisibility());
        // Position 2 of the due tab is Genetics Project, going by the order asserted above; its
        // attempt points at the content as its project.
        StudentAssignment project = (StudentAssignment) tabList(activity, 1).getItemAtPosition(2);
        assertEquals(project.getContent().getId(), project.getCurrentAttempt().getProjectId());
    }

    @Test
    public void aVideoWithNothingWatchedAndNoIntervalsIsUnstartedOnly() {
        // Unmanaged entities built in memory: a media content and an attempt with empty analytics
        // and no time intervals.
        Content content = new Content();
        content.setType("media");
        Attempt attempt = new Attempt();
        attempt.setAnalytics(new Analytics());
        attempt.setTimeIntervals(new RealmList<TimeInterval>());
        StudentAssignment assignment = new StudentAssignment();
        assignment.setContent(content);
        assignment.setCurrentAttempt(attempt);
        assertTrue(assignment.isVideoUnstarted());
        assertFalse(assignment.isVideoJustStarted());
    }

    @Test
    public void anAssignmentWithAnUnreadableDateFailsAsAParseError() {
        // Only createdAt is unreadable and updatedAt is a normal timestamp, so the failure comes
        // from that one field and surfaces as JsonParseException.
        String json = "{\"_id\": \"sa-1\", \"content\": {\"_id\": \"ct-1\", \"videoURL\": \"http://127.0.0.1/v.mp4\"},"
                + " \"currentAttempt\": {\"_id\": \"att-1\"}, \"createdAt\": \"yesterday\", \"updatedAt\": \"2026-01-02T00:00:00.000Z\"}";
        assertThrows(JsonParseException.class, () -> CustomJsonParser.gson.fromJson(json, StudentAssignment.class));
    }

    @Test
    public void pullToRefreshFetchesTheListAgain() {
        MyAssignmentsActivity activity = openBiology();
        // Deleting the stored due rows empties the list on screen, which shows that the list
        // follows the local store.
        AssignmentModel.deleteAllBySection(StudentAssignment.DUE_SECTION);
        ListView due = tabList(activity, 1);
        waitFor(() -> due.getCount() == 0);

        SwipeRefreshLayout spinner = (SwipeRefreshLayout) due.getParent();
        // Calls the layout's refresh listener, read by reflection from its mListener field, as a
        // swipe would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(spinner, "mListener").onRefresh();
        // Three due assignments come back from the server, matching the three titles of tab 1.
        waitFor(() -> due.getCount() == 3);
    }

    @Test
    public void upcomingRowsHideTheProgressButton() {
        MyAssignmentsActivity activity = openBiology();
        View water = row(tabList(activity, 2), "The Water Cycle");
        assertEquals(View.GONE, water.findViewById(R.id.assignment_progress_button).getVisibility());

        ListView due = tabList(activity, 1);
        // Passes the upcoming row as the view to reuse, so the adapter must show the progress
        // button again that the upcoming row had hidden.
        View microscope = due.getAdapter().getView(0, water, due);
        assertEquals(View.VISIBLE, microscope.findViewById(R.id.assignment_progress_button).getVisibility());
    }

    @Test
    public void aRowWhoseAssignmentWasDeletedIsAnEmptyView() {
        ListView due = tabList(openBiology(), 1);
        StudentAssignment assignment = (StudentAssignment) due.getItemAtPosition(0);
        RealmList<StudentAssignment> assignments = new RealmList<>();
        assignments.add(assignment);
        // Deletes the stored assignment while the list still holds it, so getView meets an object
        // that is no longer valid and must still return a view.
        CustomModel.deleteOne(assignment);
        assertNotNull(new ListAssignmentsAdapter(assignments).getView(0, null, due));
    }

    @Test
    public void shareWithNoClassChosenSendsNothing() {
        // No classroom is chosen because openBiology is not called, so the share item starts no
        // activity.
        MyAssignmentsActivity activity = Robolectric.buildActivity(MyAssignmentsActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.menu_share);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void shareOffersTheClassCode() {
        MyAssignmentsActivity activity = openBiology();
        shadowOf(activity).clickMenuItem(R.id.menu_share);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent is a chooser; the actual share intent sits in its EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("BIO101"));
        assertEquals(string(R.string.msg_title_share_class_code), share.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
