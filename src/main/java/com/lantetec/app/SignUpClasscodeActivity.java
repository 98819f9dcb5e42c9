/*
 * Runs a two-step student sign-up. A tap validates the five fields, the class code is then
 * resolved to a class id, and only after that is the account created with that id. The signingUp
 * flag ties the steps together: it is set before the first request, cleared by either error
 * callback, and left set on success because the activity then finishes. A missing class gets an
 * inline error on the code field, and other failures show a generic alert. Back and the go-back
 * link both return to the welcome screen.
 */
package com.lantetec.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lantetec.app.api.HTTPCallback;
import com.lantetec.app.entities.Classroom;
import com.lantetec.app.entities.User;
import com.lantetec.app.models.ClassroomModel;
import com.lantetec.app.models.UserModel;
import com.lantetec.app.util.Utils;

/**
 * Sign up with a class code: the class is looked up by its code, then the student is created in
 * that class, stored, and My classes opens.
 */
public class SignUpClasscodeActivity extends AttachBaseContextActivity {

    /**
     * The layouts carry the error messages and the matching inputs below hold the text;
     * validateSignUpForm pairs them by position.
     */
    private TextInputLayout classCodeInputLayout;
    private TextInputLayout firstNameInputLayout;
    private TextInputLayout lastNameInputLayout;
    private TextInputLayout usernameInputLayout;
    private TextInputLayout passwordInputLayout;
    private TextInputEditText classCodeInput;
    private TextInputEditText firstNameInput;
    private TextInputEditText lastNameInput;
    private TextInputEditText usernameInput;
    private TextInputEditText passwordInput;

    /**
     * Blocks a second sign up while one is in flight. Each error path resets it.
     */
    private boolean signingUp = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_classcode);

        this.classCodeInputLayout = (TextInputLayout) findViewById(R.id.signup_classcode_input_layout);
        this.firstNameInputLayout = (TextInputLayout) findViewById(R.id.signup_first_name_input_layout);
        this.lastNameInputLayout = (TextInputLayout) findViewById(R.id.signup_last_name_input_layout);
        this.usernameInputLayout = (TextInputLayout) findViewById(R.id.signup_username_input_layout);
        this.passwordInputLayout = (TextInputLayout) findViewById(R.id.signup_password_input_layout);
        this.classCodeInput = (TextInputEditText) findViewById(R.id.signup_classcode_input);
        this.firstNameInput = (TextInputEditText) findViewById(R.id.signup_first_name_input);
        this.lastNameInput = (TextInputEditText) findViewById(R.id.signup_last_name_input);
        this.usernameInput = (TextInputEditText) findViewById(R.id.signup_username_input);
        this.passwordInput = (TextInputEditText) findViewById(R.id.signup_password_input);
        Button signUpBtn = (Button) findViewById(R.id.button_signup);
        TextView goBack = (TextView) findViewById(R.id.go_back);

        signUpBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Ignores taps while the two requests are pending, so a double tap cannot start a
                // second sign-up.
                if (signingUp) return;
                // The keyboard is hidden on every accepted tap, whether or not the form then
                // passes validation.
                Utils.hideKeyboard(SignUpClasscodeActivity.this);
                if (validateSignUpForm()) signUpWithClassCode();
            }
        });

        goBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Calls the overridden onBackPressed, so the link opens WelcomeActivity instead of
                // only closing this screen.
                onBackPressed();
            }
        });
    }

    /**
     * Marks each empty field with the required-field error and returns false while one is empty.
     */
    private boolean validateSignUpForm() {
        boolean valid = true;
        // Both arrays must keep the same order, because index i of layouts shows the error for
        // index i of inputs.
        TextInputLayout[] layouts = {classCodeInputLayout, firstNameInputLayout, lastNameInputLayout,
                usernameInputLayout, passwordInputLayout};
        TextInputEditText[] inputs = {classCodeInput, firstNameInput, lastNameInput, usernameInput,
                passwordInput};
        for (int i = 0; i < layouts.length; i++) {
            // Clears the previous attempt's error first, so a field filled in since then loses its
            // message. The loop checks every field, so all empty ones are marked at once, not only
            // the first.
            layouts[i].setError(null);
            if (getText(inputs[i]).isEmpty()) {
                layouts[i].setError(getResources().getString(R.string.msg_required_field));
                valid = false;
            }
        }
        return valid;
    }

    private static String getText(TextInputEditText input) {
        // Trims surrounding spaces, so a field holding only spaces counts as empty; a null
        // Editable becomes the empty string.
        return input.getText() == null ? "" : input.getText().toString().trim();
    }

    private void signUpWithClassCode() {
        // Set before the lookup and never cleared on success; it stays set until an onError below
        // runs or the activity finishes.
        signingUp = true;
        ClassroomModel.getClassroomByCode(getText(classCodeInput), new HTTPCallback<Classroom>(this) {
            @Override
            public void onSuccess(Classroom classroom) {
                // The account request starts only after the lookup succeeds, because it needs the
                // class id returned here.
                signUp(classroom.getId());
            }

            @Override
            public void onError(HTTPError error) {
                signingUp = false;
                // A not-found reply means the code is wrong, so the error goes on the code field
                // and focus moves there for correction.
                if (error.isNotFoundError()) {
                    classCodeInputLayout.setError(getResources().getString(R.string.msg_classroom_not_found));
                    classCodeInput.requestFocus();
                } else {
                    showErrorAlert();
                }
            }
        });
    }

    private void signUp(String classroomId) {
        UserModel.signup(getText(usernameInput), getText(passwordInput), getText(firstNameInput),
                getText(lastNameInput), classroomId, new HTTPCallback<User>(this) {
            @Override
            public void onSuccess(User user) {
                // Stores the created user locally and reports the successful sign-up before
                // opening My classes. Finishing afterwards removes this screen, so back from My
                // classes does not return to the form.
                UserModel.upsertOne(user);
                Utils.identifyOnMixpanel(getApplicationContext());
                Utils.identifyOnCrashlytics();
                Utils.logAnswer(true, "LanteTec", true);

                startActivity(new Intent(SignUpClasscodeActivity.this, MyClassesActivity.class));
                finish();
            }

            @Override
            public void onError(HTTPError error) {
                signingUp = false;
                // Logs the failed sign-up with the same arguments as the success path except the
                // last flag.
                Utils.logAnswer(true, "LanteTec", false);
                showErrorAlert();
            }
        });
    }

    private void showErrorAlert() {
        Utils.showCustomAlert(
                this,
                getResources().getString(R.string.error_alert_title),
                getResources().getString(R.string.error_alert_message),
                getResources().getString(R.string.button_text_alert_ok)
        );
    }

    /**
     * Back goes to WelcomeActivity and finishes this screen.
     */
    @Override
    public void onBackPressed() {
        // Starts the welcome screen explicitly instead of relying on the back stack, because
        // WelcomeActivity finishes itself when it opens this screen.
        startActivity(new Intent(this, WelcomeActivity.class));
        finish();
    }
}
