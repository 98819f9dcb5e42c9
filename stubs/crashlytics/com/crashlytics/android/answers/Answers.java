/*
 * Stand-in for Crashlytics' Answers (not served here): it records each event through
 * android.util.Log.
 */
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {

    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    /**
     * Only writes to logcat, while real Answers sends the event to its analytics service.
     */
    public void logLogin(LoginEvent event) {
        Log.i("Answers", "login " + event);
    }

    public void logSignUp(SignUpEvent event) {
        Log.i("Answers", "sign up " + event);
    }

    public void logCustom(CustomEvent event) {
        Log.i("Answers", "custom " + event);
    }
}
