/*
 * Shows the selected classroom's assignments screen with a toolbar back arrow and a share menu
 * item. The classroom comes from ClassroomModel's stored selection, and its name becomes the
 * title. Sharing builds a plain-text message with the class name, its code and a join link, then
 * opens the system chooser.
 */
package com.lantetec.app;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.lantetec.app.entities.Classroom;
import com.lantetec.app.models.ClassroomModel;

public class MyAssignmentsActivity extends AttachBaseContextActivity {

    public static final String CLASSROOM_ID = "classroomId";

    Classroom classroom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list_assignments);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // With no selected id the method returns early, leaving classroom null and the default
        // title.
        String classroomId = ClassroomModel.getSelectedClassroomId();
        if (classroomId == null) return;
        this.classroom = ClassroomModel.findById(classroomId);
        this.setTitle(this.classroom.getName());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.my_assignments_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        // Any item other than share, including the up arrow, finishes the activity; true is
        // returned for every item.
        switch (item.getItemId()) {
            case R.id.menu_share:
                this.shareClassCode();
                break;
            default:
                this.finish();
        }
        return true;
    }

    public void shareClassCode() {
        // With no classroom selected there is no code to share.
        if (this.classroom == null) return;
        // The link keeps the code as stored while the message shows it upper-cased, so code ab12
        // appears as AB12 in the text.
        String classUrl = "https://classes.example/join/"+this.classroom.getCode();
        Resources resources = getResources();
        String classCode = this.classroom.getCode().toUpperCase();
        String classTitle = this.classroom.getName();
        String shareText = resources.getString(R.string.msg_share_class_code, classTitle, classCode, classUrl);
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.msg_title_share_class_code));
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        shareIntent.setType("text/plain");
        startActivity(Intent.createChooser(shareIntent, "Share via"));
    }
}
