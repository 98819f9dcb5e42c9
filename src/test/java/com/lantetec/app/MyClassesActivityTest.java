/*
 * Checks the class list screen against the StubApiServer. openMyClasses signs in a seeded student,
 * builds the activity and waits until both of that student's classes have loaded over HTTP. The
 * tests then drive the list, the navigation drawer and the wide two-pane layout. Selection is read
 * back from ClassroomModel, and screen changes are read from the next started intent, through
 * startNext or the application's shadow.
 */
package com.lantetec.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.widget.ListView;
import android.widget.TextView;

import com.lantetec.app.entities.Classroom;
import com.lantetec.app.models.ClassroomModel;
import com.zendesk.sdk.support.SupportActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

public class MyClassesActivityTest extends StubServerTestCase {

    /**
     * Other test classes can start from here too. It returns only once the list holds exactly two
     * entries, so with a seed giving any other count the waitFor call fails after 30 s.
     */
    public static MyClassesActivity openMyClasses() {
        signIn("ana", "secret1");
        MyClassesActivity activity = Robolectric.buildActivity(MyClassesActivity.class).setup().get();
        waitFor(() -> classList(activity).getCount() == 2);
        return activity;
    }

    public static ListView classList(MyClassesActivity activity) {
        return activity.findViewById(R.id.list_classrooms);
    }

    @Test
    public void listsTheStudentsClassesByName() {
        ListView list = classList(openMyClasses());
        // Positions 0 and 1 are compared as an ordered pair, so this checks the adapter's order
        // (Biology 101 before World History) as well as the names.
        String[] names = {((Classroom) list.getItemAtPosition(0)).getName(), ((Classroom) list.getItemAtPosition(1)).getName()};
        assertArrayEquals(new String[] {"Biology 101", "World History"}, names);
    }

    @Test
    public void choosingAClassSelectsItAndOpensItsAssignments() {
        ListView list = classList(openMyClasses());
        // Given the order checked above, position 1 is the World History row. The clicked view is
        // passed as null.
        list.performItemClick(null, 1, 1);
        assertEquals("c-his", ClassroomModel.getSelectedClassroomId());
        assertTrue(ClassroomModel.findById("c-his").isSelected() && !ClassroomModel.findById("c-bio").isSelected());
        // In the default single-pane layout the click starts a new activity, titled with the
        // chosen class's name.
        assertEquals("World History", startNext(MyAssignmentsActivity.class).getTitle());
    }

    @Test
    public void helpOpensTheHelpScreenWithItsArticleCategory() {
        MyClassesActivity activity = openMyClasses();
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(navigation.getMenu().findItem(R.id.nav_help));
        Intent help = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SupportActivity.class.getName(), help.getComponent().getClassName());
        // The help screen receives exactly one category id, and the whole long array is compared.
        assertArrayEquals(new long[] {201076242L}, help.getLongArrayExtra(SupportActivity.EXTRA_CATEGORY_IDS));
    }

    /**
     * The qualifiers give a 900dp-wide landscape configuration, which is what makes
     * isTwoPanesLayout true below.
     */
    @Test
    @Config(qualifiers = "w900dp-h600dp-land")
    public void wideScreenShowsTheSelectedClassActiveWithItsAssignmentsBeside() {
        MyClassesActivity activity = openMyClasses();
        assertTrue(activity.isTwoPanesLayout());
        ListView list = classList(activity);
        list.performItemClick(null, 0, 0);
        // Selection and the fragment change complete after the click, so both are awaited through
        // the looper rather than asserted at once.
        waitFor(() -> ((Classroom) list.getItemAtPosition(0)).isSelected());
        waitFor(() -> MyClassesActivity.isListAssignmentsFragmentActive(activity));

        // getView is called with a null convertView, so each row is inflated fresh and reflects
        // the current selection.
        TextView selected = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.list_classrooms_item_assignment_title);
        TextView other = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.list_classrooms_item_assignment_title);
        assertEquals(activity.getResources().getColor(R.color.white), selected.getCurrentTextColor());
        assertEquals(activity.getResources().getColor(R.color.colorDarkText), other.getCurrentTextColor());
        // In two-pane mode the assignments appear beside the list, so no activity is started.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
