/*
 * Stand-in for Crashlytics (not served here): it records through android.util.Log.
 */
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    public static void setUserIdentifier(String identifier) {
        Log.i("Crashlytics", "user " + identifier);
    }

    /**
     * Only writes to logcat through Log.println, whereas real Crashlytics also keeps the message
     * for the next crash report.
     */
    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
