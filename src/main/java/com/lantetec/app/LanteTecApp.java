/*
 * Application entry point that sets up fonts, the local Realm store, super properties and crash
 * reporting once per process, then registers itself for activity lifecycle events. Each time any
 * activity resumes, it fetches the latest app config and replaces the stored copy. It may then
 * show a banner alert and sets up Zendesk and New Relic with values from that config. When a user
 * id is stored, it also re-fetches that user and logs out if the server answers not found. The
 * static context set in onCreate is shared with any code that calls getAppContext.
 */
package com.lantetec.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.lantetec.app.api.HTTPCallback;
import com.lantetec.app.entities.AppConfig;
import com.lantetec.app.entities.User;
import com.lantetec.app.models.ConfigModel;
import com.lantetec.app.models.UserModel;
import com.lantetec.app.util.Utils;
import com.newrelic.agent.android.NewRelic;
import com.zendesk.sdk.network.impl.ZendeskConfig;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class LanteTecApp extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Process-wide application context, assigned in onCreate and read through getAppContext; it is
     * null until onCreate has run.
     */
    private static Context context;

    public void onCreate() {

        super.onCreate();

        CalligraphyConfig.initDefault(
                new CalligraphyConfig.Builder()
                        .setDefaultFontPath("GT-Pressura-Regular.ttf")
                        .setFontAttrId(R.attr.fontPath)
                        .build()
        );
        context = getApplicationContext();

        registerActivityLifecycleCallbacks(this);

        Realm.init(this);
        // Schema version 3 with deleteRealmIfMigrationNeeded: when the stored schema does not
        // match, the whole local database is deleted instead of migrated, so stored users and
        // config are lost and must be fetched again.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .name("lantetec.realm")
                .schemaVersion(3)
                .deleteRealmIfMigrationNeeded()
                .build());

        // A JSONException from registering super properties is only printed, so startup carries
        // on.
        try {
            Utils.registerSuperProperties(getApplicationContext());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Fabric.with(this, new Crashlytics());
        Utils.identifyOnCrashlytics();
        Utils.logCustomAnswer("onCreate", null);
    }

    public void onTerminate() {
        super.onTerminate();
    }

    public static Context getAppContext() {
        return LanteTecApp.context;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    /**
     * Runs on every resume of any activity, so both requests below are sent each time the app
     * returns to the foreground and on each screen change.
     */
    @Override
    public void onActivityResumed(final Activity activity) {

        ConfigModel.getLastConfig(new HTTPCallback<AppConfig>(null) {

            @Override
            public void onResponse(Call<AppConfig> call, Response<AppConfig> response) {
                // Runs the base handling first, then logs a getLastConfig answer for every HTTP
                // response, whatever its status.
                super.onResponse(call, response);
                Utils.logCustomAnswer("getLastConfig", null);
            }

            @Override
            public void onSuccess(AppConfig config) {

                // Removing the old config and writing the new one happen inside one transaction on
                // the default Realm, so the stored config is replaced as a whole; the instance is
                // closed right after.
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                ConfigModel.deleteAll();
                ConfigModel.upsertOne(config);
                realm.commitTransaction();
                realm.close();

                Log.d("getLastConfig", config.toJSON()+"");

                String bannerMessage = ConfigModel.getBannerMessage();
                String bannerId = ConfigModel.getBannerId();
                // A null or empty stored user id counts as logged out.
                boolean userLogged = UserModel.getUserId() != null && !UserModel.getUserId().equals("");
                // Classes are compared by simple name.
                boolean notWelcomeActivity = !activity.getClass().getSimpleName().equals(WelcomeActivity.class.getSimpleName());
                boolean notLoginActivity = !activity.getClass().getSimpleName().equals(LoginLantetecActivity.class.getSimpleName());
                boolean notSignUpActivity = !activity.getClass().getSimpleName().equals(SignUpClasscodeActivity.class.getSimpleName());
                boolean notSplashActivity = !activity.getClass().getSimpleName().equals(SplashActivity.class.getSimpleName());

                // The banner needs a non-empty banner id, a logged-in user, and a resumed activity
                // other than the welcome, login, sign-up or splash screens.
                if (!bannerId.equals("") && userLogged && notWelcomeActivity && notLoginActivity && notSignUpActivity && notSplashActivity) {

                    SharedPreferences sharedPreferences = getSharedPreferences("banner", Context.MODE_PRIVATE);
                    String shownBannerId = sharedPreferences.getString("bannerId", "");
                    String shownUserId = sharedPreferences.getString("userId", "");

                    // The banner shows when no id has been recorded yet, when the recorded id
                    // differs, or when it was recorded for another user. Example: with bannerId b1
                    // and userId u1 stored, config b1 and current user u1 skip the alert, while
                    // user u2 would see it.
                    if (shownBannerId.equals("") || !shownBannerId.equals(bannerId) || !shownUserId.equals(UserModel.getUserId())) {
                        Utils.showAlertFromHtml(activity,"", bannerMessage, bannerId);
                    }
                }

                // Zendesk and New Relic are set up from the fetched config on each successful
                // fetch, not once at startup, so neither is set up until a fetch succeeds.
                ZendeskConfig.INSTANCE.init(getApplicationContext(), "https://support.example", config.getZendeskAppId(), config.getZendeskClientId());

                NewRelic.withApplicationToken(config.getNewrelicToken()).start(LanteTecApp.this);
            }

            @Override
            public void onError(HTTPError error) {
                // A failed fetch is only logged; the previously stored config stays in place.
                Log.d("getLastConfig", error.toString());
            }
        });

        if (UserModel.getUserId() != null && !UserModel.getUserId().equals("")) {

            UserModel.getUsersMe(new HTTPCallback<User>(null) {

                @Override
                public void onSuccess(User user) {
                    Log.d("getUsersMe", user.toJSON()+"");
                }

                @Override
                public void onError(HTTPError error) {
                    Log.d("getUsersMe", error.toString());

                    // Only a not-found answer for the current user triggers logout from the
                    // resumed activity; other errors are just logged.
                    if (error.getStatusCode() == HTTPError.NOT_FOUND) {
                        Utils.logout(activity);
                    }
                }
            });
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
