/*
 * Checks where the splash screen goes by advancing the main looper's clock. With no stored user it
 * opens the welcome screen, but only after a delay between 900 and 1100 ms. With a user signed in
 * first, it opens the class list once that time has passed.
 */
package com.lantetec.app;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SplashActivityTest extends StubServerTestCase {

    @Test
    public void opensWelcomeWithoutStoredUserAfterItsDelay() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        // peekNextStartedActivity leaves the queue as it is, so nothing is consumed before
        // startNext below reads it.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        startNext(WelcomeActivity.class);
    }

    @Test
    public void opensMyClassesWithStoredUser() {
        signIn("ana", "secret1");

        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        startNext(MyClassesActivity.class);
    }
}
