/*
 * Checks signing up with a class code. fillIn builds a fresh SignUpClasscodeActivity, fills every
 * field with the same new student's details except the code, and taps the sign-up button. Outcomes
 * are read from UserModel, from the StubApiServer's records, and from the error on the code
 * field's TextInputLayout.
 */
package com.lantetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TextInputLayout;
import android.widget.TextView;

import com.lantetec.app.models.UserModel;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SignUpClasscodeActivityTest extends StubServerTestCase {

    /**
     * Each call builds a new activity, so the second call in a test starts from an empty form with
     * no earlier error.
     */
    private SignUpClasscodeActivity fillIn(String classCode) {
        SignUpClasscodeActivity activity = Robolectric.buildActivity(SignUpClasscodeActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.signup_classcode_input)).setText(classCode);
        ((TextView) activity.findViewById(R.id.signup_first_name_input)).setText("Cleo");
        ((TextView) activity.findViewById(R.id.signup_last_name_input)).setText("Park");
        ((TextView) activity.findViewById(R.id.signup_username_input)).setText("cleo");
        ((TextView) activity.findViewById(R.id.signup_password_input)).setText("secret3");
        activity.findViewById(R.id.button_signup).performClick();
        return activity;
    }

    private static CharSequence codeError(SignUpClasscodeActivity activity) {
        return ((TextInputLayout) activity.findViewById(R.id.signup_classcode_input_layout)).getError();
    }

    @Test
    public void validClassCodeCreatesTheStudentInThatClassAndOpensMyClasses() {
        fillIn("mus44");
        // getUserId stays empty until the sign-up response has been stored, so a non-empty id
        // marks the request as finished.
        waitFor(() -> !UserModel.getUserId().isEmpty());
        startNext(MyClassesActivity.class);
        String userId = UserModel.getUserId();
        assertEquals("cleo", UserModel.findById(userId).getUsername());
        assertTrue(server.isEnrolled(userId, "c-mus"));
    }

    @Test
    public void emptyAndUnknownClassCodesShowTheirFieldErrors() {
        SignUpClasscodeActivity activity = fillIn("");
        // An empty code is rejected before any request is sent, so the error is checked without
        // waiting.
        assertEquals(string(R.string.msg_required_field), codeError(activity).toString());

        SignUpClasscodeActivity unknown = fillIn("NOPE99");
        // An unknown code needs a round trip to the server before its error appears.
        waitFor(() -> codeError(unknown) != null);
        assertEquals(string(R.string.msg_classroom_not_found), codeError(unknown).toString());
        // The server holds no user with that username, so a failed code created nobody.
        assertNull(server.userJson("cleo"));
    }
}
