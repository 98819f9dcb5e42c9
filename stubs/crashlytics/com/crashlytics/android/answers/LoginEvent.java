/*
 * Stand-in for Crashlytics' LoginEvent (not served here): the method and outcome of a login.
 */
package com.crashlytics.android.answers;

/**
 * Keeps only method and success, with no custom attributes, unlike the real LoginEvent.
 */
public class LoginEvent {

    private String method;
    private boolean success;

    public LoginEvent putMethod(String method) {
        this.method = method;
        return this;
    }

    public LoginEvent putSuccess(boolean success) {
        this.success = success;
        return this;
    }

    @Override
    public String toString() {
        return method + " success=" + success;
    }
}
