/*
 * Base for the app tests. Before each test a StubApiServer starts on the port named by the
 * lantetec.api.url system property, and the shadow media player learns the server's media URLs.
 * After each test, the base waits for the server to go quiet and stops it. The static helpers all
 * work by idling the main looper: waitFor polls a condition, startNext builds the activity last
 * started, and signIn logs in through UserModel. Tests must run one after another, since every
 * server takes the same port.
 */
package com.lantetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lantetec.app.api.HTTPCallback;
import com.lantetec.app.entities.User;
import com.lantetec.app.models.UserModel;
import com.lantetec.stub.api.StubApiServer;

import java.net.URI;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Runs the app under Robolectric against the stand-in API server (stubs/api), started for each
 * test on the port that the build's lantetec.api.url setting names. The host's media player knows
 * the server's video: 60 s, prepared after 100 ms.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubServerTestCase {

    /**
     * Replaced before every test by startServer and stopped after it by stopServer.
     */
    protected StubApiServer server;

    @Before
    public void startServer() {
        // Only the port of the configured URL is used. If the property is unset, URI.create
        // receives null and throws.
        server = StubApiServer.start(URI.create(System.getProperty("lantetec.api.url")).getPort());
        // The video URL comes from the base URL by replacing its /api/ segment, so a base ending
        // in /api/ becomes one ending in /media/video.mp4. The info is 60000 ms long and prepared
        // 100 ms after the request.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl().replace("/api/", "/media/video.mp4")),
                new ShadowMediaPlayer.MediaInfo(60000, 100));
        registerAudio();
    }

    /**
     * The media player also knows the server's audio (2 s, prepared after 100 ms) at each URL the
     * app builds for an audio note or a voice-over: the server's audio file, and for every audio id
     * of the seed its LanteTec URL and its SoundCloud URL (from the config's soundcloud settings).
     */
    private void registerAudio() {
        String media = server.baseUrl().replace("/api/", "/media/");
        ShadowMediaPlayer.MediaInfo audio = new ShadowMediaPlayer.MediaInfo(2000, 100);
        // All audio URLs share one MediaInfo: 2000 ms long, prepared after 100 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(media + "audio.mp3"), audio);
        for (String id : new String[] {"a-cells-note", "a-cells-vo", "a-photo-sc", "a-photo-vo",
                "a-water-note", "a-water-vo", "a-rome-sc", "a-rome-vo"}) {
            // Each id is registered under both URL forms the app may build, so the player finds it
            // whichever source an element uses.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(media + "audios/" + id + ".mp3"), audio);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(media + "tracks/" + id + "/stream?oauth_token=stub-soundcloud-token"), audio);
        }
    }

    /**
     * The app's calls still under way end first, so none of them reaches the next test's server,
     * which listens on the same port.
     */
    @After
    public void stopServer() {
        // The wait goes through waitFor so the app's outstanding callbacks still run on the
        // looper. If the server never goes quiet, the test fails after 30 s.
        waitFor(() -> server.isQuiet(300));
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds, so that the app's HTTP callbacks arrive.
     */
    public static void waitFor(BooleanSupplier condition) {
        // The 30 s deadline is wall-clock time. idle runs only tasks already due without moving
        // the looper clock, so delayed tasks need idleFor instead.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked after idling, so even one already true costs a single idle
            // pass. The 10 ms sleep gives the app's network threads time to post their callbacks.
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting");
    }

    public static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Starts the activity that the app asked for last, checking its class.
     */
    public static <T extends Activity> T startNext(Class<T> expected) {
        // Idling first runs any pending main-thread work that may still start the activity.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each start can be consumed only
        // once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The activity is built with the app's own intent, so its extras reach it.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * Signs in through the app's model and stores the user, as the login screen does.
     */
    public static User signIn(String username, String password) {
        final AtomicBoolean done = new AtomicBoolean();
        UserModel.loginWithLanteTec(username, password, new HTTPCallback<User>(null) {
            @Override
            public void onSuccess(User user) {
                // The user is stored on success, which is what lets findById below return it.
                UserModel.upsertOne(user);
                done.set(true);
            }

            @Override
            public void onError(HTTPError error) {
                // A failed login fails the test at once, instead of leaving waitFor to run out its
                // 30 s.
                fail(error.toString());
            }
        });
        waitFor(done::get);
        return UserModel.findById(UserModel.getUserId());
    }
}
