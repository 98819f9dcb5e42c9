/*
 * Follows the app from its launcher activity through every screen it starts by itself. Each
 * started intent is built into an activity until a round starts nothing. The last screen is given
 * wall-clock time for its HTTP responses, then drawn into a PNG with any showing dialog. The
 * inherited StubServerTestCase setup provides the server and media info; the optional start.user
 * and start.screenshot system properties pick the user and the output path.
 */
package com.lantetec.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (see README): launches the manifest's launcher activity under Robolectric
 * against the stand-in API server, lets the app's own code run (the splash delay, the screens it
 * opens), then prints which activity shows and saves a screenshot of it. With -Dstart.user=
 * username:password the app's login model signs that user in first, so a stored user is found.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends StubServerTestCase {

    @Test
    public void start() throws IOException {
        System.out.println("API server: " + server.baseUrl());
        String user = System.getProperty("start.user", "");
        if (!user.isEmpty()) {
            // The property must look like username:password. Without a colon, index 1 throws
            // ArrayIndexOutOfBoundsException, and a password containing a colon is cut off at it.
            signIn(user.split(":")[0], user.split(":")[1]);
        }

        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(launcherClass(intent), intent).setup().get();
        // Each round lets 1.5 s of scheduled work run, such as the splash delay, then builds
        // whatever activity was started. The loop ends at the first round that starts nothing,
        // leaving activity as the last screen built.
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            // With an always-true condition, waitFor just idles the looper once more, delivering
            // callbacks queued by the time advance.
            waitFor(() -> true);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) break;
            activity = Robolectric.buildActivity(launcherClass(next), next).setup().get();
        }
        // the requests sent on resume (config, users/me) come back
        long end = System.currentTimeMillis() + 1500;
        // Waits on the wall clock while idling the looper, since responses come back from the
        // server in real time rather than looper time.
        waitFor(() -> System.currentTimeMillis() > end);

        // The default path is relative to the working directory, and its target folder must
        // already exist or FileOutputStream throws.
        String file = System.getProperty("start.screenshot", "target/screenshot.png");
        screenshot(activity, file);
        System.out.println("Showing: " + activity.getClass().getName() + " (" + activity.getTitle() + ")");
        System.out.println("Screenshot: " + file);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launcherClass(Intent intent) {
        try {
            // The intent names its activity only as a class name, so the class is loaded by
            // reflection. An unknown name becomes an IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Draws the activity's window, and a dialog showing over it, into a PNG.
     */
    static void screenshot(Activity activity, String file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. A zero width or height would make
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            // Centres the dialog over the window. For example, a 600-px-wide dialog over a
            // 1000-px-wide window is shifted 200 px right.
            canvas.translate((root.getWidth() - dialogView.getWidth()) / 2f, (root.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
