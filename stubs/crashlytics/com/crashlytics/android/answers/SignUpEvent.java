/*
 * Stand-in for Crashlytics' SignUpEvent (not served here): the method and outcome of a sign-up.
 */
package com.crashlytics.android.answers;

public class SignUpEvent {

    private String method;
    private boolean success;

    public SignUpEvent putMethod(String method) {
        this.method = method;
        return this;
    }

    public SignUpEvent putSuccess(boolean success) {
        this.success = success;
        return this;
    }

    @Override
    public String toString() {
        return method + " success=" + success;
    }
}
