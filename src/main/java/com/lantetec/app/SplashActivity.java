/*
 * Splash screen that waits one second and then opens the welcome screen when no user id is stored,
 * or the classes screen otherwise. The new screen starts in a fresh task, so the splash does not
 * stay behind it. onDestroy cancels the pending switch.
 */
package com.lantetec.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.lantetec.app.models.UserModel;

public class SplashActivity extends AttachBaseContextActivity {

    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The user id is read once, before the delay. A login or logout during that second is not
        // seen.
        final String userId = UserModel.getUserId();
        this.handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent newActivityIntent;
                //check if a user is logged in
                if (userId == null || userId.isEmpty()){
                    // A null id and an empty id both count as no user logged in.
                    newActivityIntent = new Intent(getApplicationContext(), WelcomeActivity.class);
                } else {
                    newActivityIntent = new Intent(getApplicationContext(), MyClassesActivity.class);
                }
                // NEW_TASK together with CLEAR_TASK replaces the whole task, so pressing back from
                // the next screen does not return to the splash.
                newActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(newActivityIntent);
            }
        }, 1000);
    }

    /**
     * Leaving the splash within the delay opens nothing.
     */
    @Override
    protected void onDestroy() {
        // A null token matches every callback and message posted to this handler.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
