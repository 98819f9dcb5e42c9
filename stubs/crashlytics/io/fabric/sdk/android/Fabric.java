/*
 * Stand-in for Fabric's Fabric (Crashlytics and Answers are not served here): it records the kits
 * it is started with through android.util.Log.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    /**
     * Only logs each kit; the real Fabric.with also initializes the kits and returns a Fabric.
     */
    public static void with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            Log.i("Fabric", "started " + kit.getClass().getSimpleName());
        }
    }
}
