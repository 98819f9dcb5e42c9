/*
 * Robolectric tests against the stub server. They cover what happens when MyClassesActivity
 * resumes and how a session ends: the stored config and its banner dialog, logging out from the
 * drawer, and the forced logout when the server no longer knows the user.
 */
package com.lantetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.design.widget.NavigationView;
import android.widget.TextView;

import com.lantetec.app.entities.Classroom;
import com.lantetec.app.models.ClassroomModel;
import com.lantetec.app.models.ConfigModel;
import com.lantetec.app.models.UserModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * What every resume does (config, banner, the session check) and logging out.
 */
public class LanteTecAppTest extends StubServerTestCase {

    /**
     * Returns the latest dialog only when it contains dialog_text, so that other dialogs do not
     * count as the banner.
     */
    private static Dialog bannerShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.findViewById(R.id.dialog_text) != null ? dialog : null;
    }

    @Test
    public void resumeStoresTheConfigAndShowsTheBannerOncePerBannerAndUser() {
        signIn("ana", "secret1");
        ActivityController<MyClassesActivity> controller = Robolectric.buildActivity(MyClassesActivity.class).setup();
        waitFor(() -> bannerShown() != null);
        assertEquals("banner-exam-week", ConfigModel.getBannerId());
        assertTrue(((TextView) bannerShown().findViewById(R.id.dialog_text)).getText().toString().contains("Exam week"));
        bannerShown().dismiss();

        // Forgets the dismissed banner, so the check below only sees a dialog shown after the
        // second resume.
        ShadowDialog.reset();
        controller.pause().resume();
        waitFor(() -> server.lastRequestBody("users/me") != null);
        // After the users/me request of the second resume, waits a further 500 ms so that a banner
        // shown late would still be caught before asserting that none appeared.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(bannerShown());
    }

    @Test
    public void logoutFromTheDrawerEndsTheSessionAndClearsLocalData() {
        signIn("ana", "secret1");
        Classroom classroom = new Classroom();
        classroom.setId("c-bio");
        ClassroomModel.upsertOne(classroom);
        MyClassesActivity activity = Robolectric.buildActivity(MyClassesActivity.class).setup().get();

        NavigationView navigation = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(navigation.getMenu().findItem(R.id.nav_logout));
        startNext(WelcomeActivity.class);
        // An empty user id is how the app records that nobody is signed in.
        assertEquals("", UserModel.getUserId());
        assertNull(ClassroomModel.findById("c-bio"));
        waitFor(() -> server.lastRequestBody("users/logout") != null);
    }

    @Test
    public void deletedUserIsLoggedOutWhenUsersMeAnswers404() {
        signIn("ana", "secret1");
        // Removing the user on the server makes users/me answer 404 when the activity resumes,
        // which should finish the activity and lead to WelcomeActivity.
        server.deleteUser("u-ana");
        MyClassesActivity activity = Robolectric.buildActivity(MyClassesActivity.class).setup().get();
        waitFor(activity::isFinishing);
        startNext(WelcomeActivity.class);
        assertEquals("", UserModel.getUserId());
    }
}
