/*
 * Sign-in screen whose login button is enabled only while both text fields are non-empty. The
 * button, or any keyboard action on the password field, sends the credentials through UserModel.
 * On success the user is stored and identified for analytics and crash reporting, then either a
 * blocking terms dialog appears or MyClassesActivity opens. On failure an alert is shown and the
 * form can be sent again. The loggingInWithLanteTec flag, set before each request and cleared only
 * on error, stops a second request from starting, and field widths are resized for orientation and
 * screen width on create and on each configuration change.
 */
package com.lantetec.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.lantetec.app.api.HTTPCallback;
import com.lantetec.app.entities.User;
import com.lantetec.app.models.UserModel;
import com.lantetec.app.util.Utils;

public class LoginLantetecActivity extends AttachBaseContextActivity  {

    private TextInputLayout usernameInputLayout;
    private TextInputLayout passwordInputLayout;
    private TextInputEditText usernameInput;
    private TextInputEditText passwordInput;
    private Button loginBtn;
    private TextView forgotPassword;
    private TextView goBack;

    /**
     * Set true just before a request and cleared only in onError; after a success it stays true,
     * so further taps are ignored while the next screen or the terms dialog appears.
     */
    private boolean loggingInWithLanteTec = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_lantetec);

        this.usernameInputLayout = (TextInputLayout) findViewById(R.id.login_username_input_layout);
        this.passwordInputLayout = (TextInputLayout) findViewById(R.id.login_password_input_layout);
        this.usernameInput = (TextInputEditText) findViewById(R.id.login_username_input);
        this.passwordInput = (TextInputEditText) findViewById(R.id.login_password_input);
        this.loginBtn = (Button) findViewById(R.id.button_login);
        this.forgotPassword = (TextView) findViewById(R.id.forgot_password);
        this.goBack = (TextView) findViewById(R.id.go_back);

        Typeface lightTypeface = Typeface.createFromAsset(getAssets(), "GT-Pressura-Light.ttf");
        this.passwordInputLayout.setTypeface(lightTypeface);

        // Both fields start non-focusable so neither takes focus when the screen appears; the
        // first touch makes the field focusable, and returning false lets the field handle that
        // same touch normally.
        usernameInput.setFocusable(false);
        usernameInput.setFocusableInTouchMode(false);
        usernameInput.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                usernameInput.setFocusable(true);
                usernameInput.setFocusableInTouchMode(true);
                return false;
            }
        });

        passwordInput.setFocusable(false);
        passwordInput.setFocusableInTouchMode(false);
        passwordInput.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                passwordInput.setFocusable(true);
                passwordInput.setFocusableInTouchMode(true);
                return false;
            }
        });

        // Must run after the views are looked up, since it reads their layout params.
        refreshViews(getResources().getConfiguration());

        // Any editor action, not only Done, is routed through the button's click listener, so the
        // in-flight guard applies, and only while the button is enabled.
        passwordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true marks the action as handled every time, even when the button is
                // disabled and nothing is sent.
                if (loginBtn.isEnabled()) loginBtn.performClick();
                return true;
            }
        });

        // Starts disabled; the two text watchers below enable it once both fields have text.
        loginBtn.setEnabled(false);
        loginBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Ignores clicks while a request is pending or after a successful login.
                if (loggingInWithLanteTec) return;
                loginWithLanteTec();
            }
        });

        forgotPassword.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Utils.hideKeyboard(LoginLantetecActivity.this);
                Utils.showCustomAlert(
                        LoginLantetecActivity.this,
                        getResources().getString(R.string.forgot_password_alert_title),
                        getResources().getString(R.string.forgot_password_alert_message),
                        getResources().getString(R.string.button_text_alert_got_it)
                );

                Utils.logCustomAnswer("Forgot Password Clicked", null);
            }
        });

        this.goBack.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent welcomeIntent = new Intent(LoginLantetecActivity.this, WelcomeActivity.class);
                LoginLantetecActivity.this.startActivity(welcomeIntent);
                LoginLantetecActivity.this.finish();
            }
        });

        usernameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each field's watcher re-checks both fields, so clearing either one disables the
                // button again.
                if (validateLoginForm()) {
                    loginBtn.setEnabled(true);
                } else {
                    loginBtn.setEnabled(false);
                }
            }
        });

        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (validateLoginForm()) {
                    loginBtn.setEnabled(true);
                } else {
                    loginBtn.setEnabled(false);
                }
            }
        });
    }

    private boolean validateLoginForm() {

        // Returns false until the views are found; after that the form is valid only when neither
        // text is null or empty. Whitespace is not trimmed, so a username of one space with
        // password x passes.
        if (usernameInputLayout == null || passwordInputLayout == null) return false;
        if (usernameInput == null || passwordInput == null) return false;

        boolean valid = true;

        if (usernameInput.getText() == null || passwordInput.getText() == null)  valid = false;
        else if (usernameInput.getText().toString().isEmpty()
                || passwordInput.getText().toString().isEmpty())  valid = false;

        return valid;
    }

    private void loginWithLanteTec() {
        String username = usernameInput.getText().toString();
        String password = passwordInput.getText().toString();
        // Set before the call so a second click during the request is rejected.
        loggingInWithLanteTec = true;
        UserModel.loginWithLanteTec(username, password, new HTTPCallback<User>(LoginLantetecActivity.this) {
            @Override
            public void onSuccess(User user) {

                // The user is stored first; the identify calls and the login answer follow, and
                // the terms check then decides the next screen.
                UserModel.upsertOne(user);
                Utils.identifyOnMixpanel(getApplicationContext());
                Utils.identifyOnCrashlytics();
                Utils.logAnswer(false, "Quizreel", true);

                checkHasAcceptedTerms(user);
            }

            @Override
            public void onError(HTTPError error) {
                // Clearing the flag lets the user retry after closing the alert.
                loggingInWithLanteTec = false;

                // Not-found and unauthorized errors both show the same login error alert; any
                // other error shows the generic error alert.
                if (error.isNotFoundError()) {
                    Utils.showCustomAlert(
                            LoginLantetecActivity.this,
                            getResources().getString(R.string.error_login_alert_title),
                            getResources().getString(R.string.error_login_alert_message),
                            getResources().getString(R.string.button_text_alert_ok)
                    );
                } else if (error.isUnauthorizedError()) {
                    Utils.showCustomAlert(
                            LoginLantetecActivity.this,
                            getResources().getString(R.string.error_login_alert_title),
                            getResources().getString(R.string.error_login_alert_message),
                            getResources().getString(R.string.button_text_alert_ok)
                    );
                } else {
                    Utils.showCustomAlert(
                            LoginLantetecActivity.this,
                            getResources().getString(R.string.error_alert_title),
                            getResources().getString(R.string.error_alert_message),
                            getResources().getString(R.string.button_text_alert_ok)
                    );
                }
            }
        });
    }

    public void checkHasAcceptedTerms(User user) {
        Log.d("loginBody", user.toJSON()+" - "+user.getHasAcceptedTerms());

        // A user without accepted terms stays on this screen behind the blocking dialog; otherwise
        // MyClassesActivity opens and this screen finishes, so back does not return to it.
        if (!user.getHasAcceptedTerms()) {
            Utils.showBlockingAlertDialog(this);
        } else {
            startActivity(new Intent(this, MyClassesActivity.class));
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the widths for the new orientation.
        refreshViews(newConfig);
    }

    @Override
    public void onBackPressed() {
        // Back always starts a new WelcomeActivity and finishes this one, without the default back
        // handling.
        Intent welcomeIntent = new Intent(LoginLantetecActivity.this, WelcomeActivity.class);
        startActivity(welcomeIntent);
        LoginLantetecActivity.this.finish();
    }

    private void refreshViews(Configuration newConfig) {

        ViewGroup.LayoutParams usernameParams = usernameInputLayout.getLayoutParams();
        ViewGroup.LayoutParams passwordParams = passwordInputLayout.getLayoutParams();
        ViewGroup.LayoutParams loginBtnParams = loginBtn.getLayoutParams();

        // Width comes from the current display metrics, not from newConfig; only the orientation
        // is read from newConfig.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape sets all three widths to 48 percent of the screen width, multiplying
            // before the integer division: 1080 pixels gives 48 * 1080 / 100 = 518.
            usernameParams.width = 48 * metrics.widthPixels / 100;
            passwordParams.width = 48 * metrics.widthPixels / 100;
            loginBtnParams.width = 48 * metrics.widthPixels / 100;
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // In portrait, only screens whose width is at least 600 dp, converted to pixels, get
            // 65 percent (1600 pixels gives 1040). Narrower portrait screens keep whatever widths
            // the params already hold.
            if (metrics.widthPixels >= Utils.parseDpToPixels(this, 600)) {
                usernameParams.width = 65 * metrics.widthPixels / 100;
                passwordParams.width = 65 * metrics.widthPixels / 100;
                loginBtnParams.width = 65 * metrics.widthPixels / 100;
            }
        }
    }
}
