// Stand-in for the YouTube Android Player API's YouTubeInitializationResult (that library is not
// served here).
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Why initializing a player failed. The stand-in's initialize always succeeds.
 */
public enum YouTubeInitializationResult {
    SUCCESS, INTERNAL_ERROR;

    public boolean isUserRecoverableError() {
        return false;
    }

    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage(toString()).create();
    }
}
