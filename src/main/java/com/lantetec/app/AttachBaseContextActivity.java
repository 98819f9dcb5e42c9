/*
 * Routes each activity's context through CalligraphyContextWrapper before the framework attaches
 * it, so subclasses get the wrapped context with no further setup of their own.
 */
package com.lantetec.app;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Base of every activity: its context is wrapped by Calligraphy, so the default font set in
 * LanteTecApp and the fontPath attribute apply to its views.
 */
public class AttachBaseContextActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
