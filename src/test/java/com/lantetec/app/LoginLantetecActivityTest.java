/*
 * Robolectric tests of the login screen against the stub server. A student who accepted the terms
 * reaches MyClassesActivity, and one who has not gets a terms dialog whose buttons accept or log
 * out. Wrong credentials show the login-failed alert, and forgot password shows its own alert.
 */
package com.lantetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lantetec.app.entities.User;
import com.lantetec.app.models.UserModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class LoginLantetecActivityTest extends StubServerTestCase {

    /**
     * Types the credentials and clicks login. The assertion in between checks that the button
     * stays disabled while only the username is filled in.
     */
    private LoginLantetecActivity logIn(String username, String password) {
        LoginLantetecActivity activity = Robolectric.buildActivity(LoginLantetecActivity.class).setup().get();
        TextView usernameInput = activity.findViewById(R.id.login_username_input);
        TextView passwordInput = activity.findViewById(R.id.login_password_input);
        usernameInput.setText(username);
        assertFalse(activity.findViewById(R.id.button_login).isEnabled());
        passwordInput.setText(password);
        activity.findViewById(R.id.button_login).performClick();
        return activity;
    }

    private static String latestAlertTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Reads the title view of the latest dialog, or returns null when no dialog has been
        // shown.
        return dialog == null ? null : ((TextView) dialog.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void studentWhoAcceptedTheTermsOpensMyClassesWithHerName() {
        logIn("ana", "secret1");
        // A non-empty user id means the sign-in response was stored.
        waitFor(() -> !UserModel.getUserId().isEmpty());
        MyClassesActivity myClasses = startNext(MyClassesActivity.class);
        waitFor(() -> "Ana Silva".equals(((TextView) myClasses.findViewById(R.id.user_name)).getText().toString()));

        User ana = UserModel.findById(UserModel.getUserId());
        assertEquals("google-ana", ana.getGoogleId());
        // toJSON nests the provider ids under google and edmodo objects, and an id the user lacks
        // comes out as an empty string.
        JsonObject json = ana.toJSON().getAsJsonObject();
        assertEquals("ana", json.get("username").getAsString());
        assertEquals("google-ana", json.getAsJsonObject("google").get("googleId").getAsString());
        assertEquals("", json.getAsJsonObject("edmodo").get("id").getAsString());
    }

    @Test
    public void wrongPasswordAndUnknownUserShowTheLoginFailedAlert() {
        String title = string(R.string.error_login_alert_title);
        logIn("ana", "wrong");
        waitFor(() -> title.equals(latestAlertTitle()));
        Dialog alert = ShadowDialog.getLatestDialog();
        // Idles the main looper so the alert is laid out; only then does its message have a width
        // to compare with half the screen.
        shadowOf(Looper.getMainLooper()).idle();
        View message = alert.findViewById(R.id.message);
        assertTrue(message.getWidth() > message.getResources().getDisplayMetrics().widthPixels / 2);
        alert.findViewById(R.id.button).performClick();
        assertFalse(alert.isShowing());

        // The second attempt uses a user the server does not know, and it must show the same
        // alert.
        logIn("nobody", "secret1");
        // The earlier alert had the same title, so the wait also requires the new one to be
        // showing.
        waitFor(() -> title.equals(latestAlertTitle()) && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(UserModel.getUserId().isEmpty());
    }

    @Test
    public void termsDialogAgreeOpensMyClasses() {
        // ben has not accepted the terms, so login shows the terms AlertDialog instead of opening
        // MyClassesActivity.
        LoginLantetecActivity activity = logIn("ben", "secret2");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);
        startNext(MyClassesActivity.class);
        // Agreeing to the terms is recorded on the server's copy of the user.
        assertTrue(server.userJson("ben").contains("\"hasAcceptedTerms\":true"));
    }

    @Test
    public void termsDialogCancelLogsOutToWelcome() {
        logIn("ben", "secret2");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        startNext(WelcomeActivity.class);
        assertEquals("", UserModel.getUserId());
    }

    @Test
    public void forgotPasswordShowsItsAlert() {
        LoginLantetecActivity activity = Robolectric.buildActivity(LoginLantetecActivity.class).setup().get();
        activity.findViewById(R.id.forgot_password).performClick();
        assertEquals(string(R.string.forgot_password_alert_title), latestAlertTitle());
    }
}
