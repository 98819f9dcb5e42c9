/*
 * Main screen after login, with a toolbar whose navigation icon opens a drawer offering logout and
 * help. One Realm instance is held from onCreate to onDestroy and used to put the stored user's
 * name into the drawer header. Whether the layout is two-pane is fixed in onCreate by the presence
 * of the assignments container. The static helpers let other code ask whether an activity is this
 * one, in two-pane mode, with the assignments or join-classroom fragment showing.
 */
package com.lantetec.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.lantetec.app.entities.User;
import com.lantetec.app.util.Utils;
import com.zendesk.sdk.model.access.AnonymousIdentity;
import com.zendesk.sdk.model.access.Identity;
import com.zendesk.sdk.network.impl.ZendeskConfig;
import com.zendesk.sdk.support.SupportActivity;

import io.realm.Realm;

public class MyClassesActivity extends AttachBaseContextActivity implements NavigationView.OnNavigationItemSelectedListener {

    public static final String LIST_ASSIGNMENTS_FRAGMENT_TAG = "listAssignments";
    public static final String JOIN_CLASSROOM_FRAGMENT_TAG = "joinClassroom";

    private boolean mTwoPane;
    /**
     * Opened in onCreate and closed in onDestroy; onCreateOptionsMenu reads it.
     */
    Realm realm;

    private ActionBarDrawerToggle toggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_classes);
        this.realm = Realm.getDefaultInstance();

        // mTwoPane is true exactly when the inflated layout contains the assignments container,
        // and it is not changed afterwards.
        if (findViewById(R.id.list_assignments_container) != null) {
            mTwoPane = true;
        } else {
            mTwoPane = false;
        }

        Toolbar myClassesToolbar = (Toolbar) findViewById(R.id.my_classes_toolbar);
        myClassesToolbar.setNavigationIcon(R.drawable.ic_user_white);
        setSupportActionBar(myClassesToolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        this.toggle = new ActionBarDrawerToggle(
                this, drawer, myClassesToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close
        );

        // Two listeners are registered: the toggle keeps the toolbar indicator in step with the
        // drawer, and the second hides the keyboard whenever the drawer finishes opening.
        drawer.addDrawerListener(this.toggle);
        final Activity activity = this;
        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) { }

            @Override
            public void onDrawerOpened(View drawerView) {
                Utils.hideKeyboard(activity);
            }

            @Override
            public void onDrawerClosed(View drawerView) { }

            @Override
            public void onDrawerStateChanged(int newState) { }
        });

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    protected void onDestroy() {
        // Pending Mixpanel events are sent and the Realm is closed before the base onDestroy runs.
        Utils.sendPendingMixpanelEvents(getApplicationContext());
        realm.close();
        super.onDestroy();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the toggle indicator with the drawer state once restored state has been applied.
        this.toggle.syncState();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only with the drawer already closed does it leave the
        // activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shows the stored user's name in the drawer header.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        String userName;
        // Reads the first stored User; with none, the header shows Student. Returns false when the
        // header view is not found, and no menu is inflated here in either case.
        User user = realm.where(User.class).findFirst();
        if (user == null) {
            userName = "Student";
        } else {
            userName = user.getName();
        }
        TextView userNameTextView = (TextView) this.findViewById(R.id.user_name);
        if (userNameTextView == null) return false;
        userNameTextView.setText(userName);
        return true;
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Logout and help are the only handled items; any other item just closes the drawer.
        if (id == R.id.nav_logout) {
            Utils.logout(this);
            Utils.logCustomAnswer("Logout", null);
        } else if (id == R.id.nav_help) {
            // Help opens support articles for a fixed category under an anonymous identity, with
            // the contact button hidden. Zendesk is initialised in LanteTecApp after a successful
            // config fetch.
            Identity identity = new AnonymousIdentity.Builder().build();
            ZendeskConfig.INSTANCE.setIdentity(identity);
            new SupportActivity.Builder()
                    .showContactUsButton(false)
                    .withArticlesForCategoryIds(201076242L)
                    .show(this);
            Utils.logCustomAnswer("Help Clicked", null);
        }

        // The drawer closes after every item, and returning true marks the item as selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    public boolean isTwoPanesLayout() {
        return mTwoPane;
    }

    public static boolean isTwoPanesLayout(Activity activity) {
        // False for any activity that is not a MyClassesActivity.
        if (!(activity instanceof MyClassesActivity)) return false;
        return ((MyClassesActivity) activity).isTwoPanesLayout();
    }

    public static boolean isListAssignmentsFragmentActive(Activity activity) {
        if (!(activity instanceof MyClassesActivity)) return false;

        MyClassesActivity myClassesActivity = (MyClassesActivity) activity;
        // In a single-pane layout the fragment never counts as active.
        if (!myClassesActivity.isTwoPanesLayout()) return false;

        Fragment f = myClassesActivity.getSupportFragmentManager().findFragmentByTag(LIST_ASSIGNMENTS_FRAGMENT_TAG);
        // A fragment counts as active only when it exists under its tag, is added, not detached
        // and not being removed.
        return f != null && f.isAdded() && !f.isDetached() && !f.isRemoving();
    }

    public static boolean isJoinClassroomFragmentActive(Activity activity) {
        if (!(activity instanceof MyClassesActivity)) return false;

        MyClassesActivity myClassesActivity = (MyClassesActivity) activity;
        if (!myClassesActivity.isTwoPanesLayout()) return false;

        // Same checks as the assignments helper, for the join-classroom tag.
        Fragment f = myClassesActivity.getSupportFragmentManager().findFragmentByTag(JOIN_CLASSROOM_FRAGMENT_TAG);
        return f != null && f.isAdded() && !f.isDetached() && !f.isRemoving();
    }
}
