/*
 * Offers two buttons that each open one screen and finish this one, so back from login or sign-up
 * cannot reach it through the stack; the sign-up screen starts it again itself.
 */
package com.lantetec.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The screen of a signed-out user: it leads to the login screen and to the sign-up screen.
 */
public class WelcomeActivity extends AttachBaseContextActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        findViewById(R.id.button_login).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(WelcomeActivity.this, LoginLantetecActivity.class));
                finish();
            }
        });

        findViewById(R.id.button_signup).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(WelcomeActivity.this, SignUpClasscodeActivity.class));
                finish();
            }
        });
    }
}
