/*
 * Builds the video screen from the stored assignment. It checks that the assignment is a valid
 * video assignment with valid content, prepares one PlaybackStatus that starts at the resume
 * point, and hands the same Bundle to four fragments. The activity keeps no reference to the
 * status afterwards. If the assignment or its content is missing or invalid, onCreate returns once
 * the toolbar is set, so the screen stays empty.
 */
package com.lantetec.app;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.lantetec.app.entities.Content;
import com.lantetec.app.entities.StudentAssignment;
import com.lantetec.app.fragments.ListVideoElementsFragment;
import com.lantetec.app.fragments.ListQuestionsFragment;
import com.lantetec.app.fragments.TimelineFragment;
import com.lantetec.app.fragments.VideoPlayerFragment;
import com.lantetec.app.models.AssignmentModel;
import com.lantetec.app.models.ContentModel;
import com.lantetec.app.util.PlaybackStatus;

/**
 * Plays one video assignment, found by the id passed in the ASSIGNMENT_ID extra, with its
 * timeline. Its fragments get the assignment id and one PlaybackStatus as arguments and talk only
 * through that status.
 */
public class VideoPlayerActivity extends AttachBaseContextActivity {
    /**
     * Key for both the intent extra and the fragments' arguments; GenericVideoPlayerFragment reads
     * it back by its literal value.
     */
    public static final String ASSIGNMENT_ID = "assignmentId";
    /**
     * Argument key for the serialized PlaybackStatus; GenericVideoPlayerFragment reads it by its
     * literal value.
     */
    public static final String PLAYBACK_STATUS = "playbackStatus";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        StudentAssignment assignment = AssignmentModel.findById(getIntent().getStringExtra(ASSIGNMENT_ID));
        // An invalid or non-video assignment leaves the screen with only its toolbar and no
        // fragments.
        if (assignment == null || !assignment.isValid() || !assignment.isVideoAssignment())
            return;

        Content content = assignment.getContent();
        if (content == null || !content.isValid())
            return;
        setTitle(content.getTitle());

        // Playback resumes where the student left off: the current time holds that point (startAt
        // included), and the interactions before it count as seen.
        int resumeTime = assignment.getLastUserInteractionTime();
        PlaybackStatus playbackStatus = new PlaybackStatus(content.getStartAt(), content.getVideoDuration());
        // For example, startAt 5000 and a resume time of 12000 give a current time of 17000.
        playbackStatus.getCurrentTime().setSilent(content.getStartAt() + resumeTime);
        // Receives the resume time without startAt, unlike the current time set above.
        ContentModel.resetInteractions(content, resumeTime);

        Bundle arguments = new Bundle();
        arguments.putString(ASSIGNMENT_ID, assignment.getId());
        // All four fragments receive this one Bundle, so they all get the same assignment id and
        // status argument.
        arguments.putSerializable(PLAYBACK_STATUS, playbackStatus);
        VideoPlayerFragment videoPlayerFragment = new VideoPlayerFragment();
        videoPlayerFragment.setArguments(arguments);
        TimelineFragment timelineFragment = new TimelineFragment();
        timelineFragment.setArguments(arguments);
        ListVideoElementsFragment listVideoElementsFragment = new ListVideoElementsFragment();
        listVideoElementsFragment.setArguments(arguments);
        ListQuestionsFragment listQuestionsFragment = new ListQuestionsFragment();
        listQuestionsFragment.setArguments(arguments);

        // Replacing also drops fragments restored with a copy of an earlier status.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.video_player_container, videoPlayerFragment)
                .replace(R.id.timeline_container, timelineFragment)
                .replace(R.id.video_elements_container, listVideoElementsFragment)
                .replace(R.id.list_questions_container, listQuestionsFragment)
                .commit();
    }

    /**
     * Every menu item, including the home/up arrow, closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item finishes the screen first; the result of the super call is still returned.
        finish();
        return super.onOptionsItemSelected(item);
    }
}
