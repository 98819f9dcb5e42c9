/*
 * Checks the video player screen. open walks the path a student takes: sign in, open the class,
 * wait for the config, tap the row. It then keeps the started VideoPlayerActivity and its
 * PlaybackStatus, which the tests read for status, current time and quiz state. play advances the
 * main looper's clock, so the player's scheduled work and the shadow media player move forward,
 * and drag calls the seek bar's listener as a touch would. Interaction and element state is read
 * back from AssignmentModel and from the elements RecyclerView.
 */
package com.lantetec.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lantetec.app.adapters.MyAssignmentsTabsAdapter;
import com.lantetec.app.api.HTTPCallback;
import com.lantetec.app.entities.PlayerInteraction;
import com.lantetec.app.entities.StudentAssignment;
import com.lantetec.app.entities.answers.Answers;
import com.lantetec.app.fragments.GenericVideoPlayerFragment;
import com.lantetec.app.fragments.YoutubeVideoPlayerFragment;
import com.lantetec.app.models.AnswersModel;
import com.lantetec.app.models.AssignmentModel;
import com.lantetec.app.models.ConfigModel;
import com.lantetec.app.util.AudioPlayer;
import com.lantetec.app.util.PlaybackStatus;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The video player screen as the assignment lists open it, against the stand-in API server: ana's
 * Photosynthesis Basics (YouTube, due, watched up to its third checkpoint at 11.64 s, its quiz at
 * 10 s answered) and Ancient Rome (YouTube, due, not started), and ben's Microscope Tour
 * (LanteTec-hosted, due) and Cell Structure (LanteTec-hosted, history, not started).
 */
public class VideoPlayerActivityTest extends StubServerTestCase {

    /**
     * Tab positions are taken from the adapter's constants, so the tests follow its ordering.
     */
    private static final int HISTORY = MyAssignmentsTabsAdapter.HISTORY_ASSIGNMENTS_INDEX;
    private static final int DUE = MyAssignmentsTabsAdapter.DUE_ASSIGNMENTS_INDEX;

    /**
     * Both fields are replaced by each open, so a test that opens a second video reads only that
     * screen afterwards.
     */
    private VideoPlayerActivity activity;
    private PlaybackStatus status;

    @Test
    public void youTubeAssignmentResumesWhereLeftAndPlaysWithTimerAndBar() {
        open("ana", "secret1", "c-bio", "Photosynthesis Basics", DUE);
        assertEquals("Photosynthesis Basics", activity.getTitle().toString());
        assertTrue(player() instanceof YoutubeVideoPlayerFragment);

        // The first 1.3 s covers loading and the resume. Since the video resumes at its third
        // checkpoint, 11.64 s, the time lies between 11640 and 12000 ms right after.
        play(1300);
        assertEquals(PlaybackStatus.PLAYING, status.getStatus().get());
        assertTrue(status.getCurrentTime().get() >= 11640 && status.getCurrentTime().get() < 12000);
        // The quiz at 10000 ms lies before the resume point, so it counts as seen.
        assertTrue(interaction(10000).isChecked());

        // Another 3 s brings the time to about 14.6 s. The timer shows whole seconds, 0:14, and
        // the 60000 ms total shows as 1:00; the bar's progress is also in ms.
        play(3000);
        assertEquals("0:14", text(R.id.text_current_time));
        assertEquals("1:00", text(R.id.text_total_time));
        assertTrue(seekbar().getProgress() > 14500);
    }

    @Test
    public void lanteTecAssignmentPlaysItsVideoUrlWithTheMediaPlayer() {
        open("ben", "secret2", "c-bio", "Microscope Tour", DUE);
        assertEquals("Microscope Tour", activity.getTitle().toString());
        assertTrue(player() instanceof GenericVideoPlayerFragment);
        // The spinner stays until the media player reports prepared, which the registered media
        // info delays by 100 ms.
        assertEquals(View.VISIBLE, view(R.id.spinner).getVisibility());

        play(3000);
        assertEquals(PlaybackStatus.PLAYING, status.getStatus().get());
        // After loading and the 100 ms prepare, a little over 2 s has played, so the timer reads
        // 0:02 and progress exceeds 2500 ms.
        assertEquals(View.GONE, view(R.id.spinner).getVisibility());
        assertEquals("0:02", text(R.id.text_current_time));
        assertTrue(seekbar().getProgress() > 2500);
    }

    @Test
    public void theControlPausesAndPlays() {
        open("ana", "secret1", "c-bio", "Photosynthesis Basics", DUE);
        play(1500);

        // The same control toggles between pause and play; the 500 ms lets the pause take effect.
        view(R.id.button_control).performClick();
        play(500);
        assertEquals(PlaybackStatus.PAUSED, status.getStatus().get());
        int pausedAt = status.getCurrentTime().get();
        play(2000);
        // Two more seconds of looper time leave the paused time unchanged.
        assertEquals(pausedAt, status.getCurrentTime().get());

        view(R.id.button_control).performClick();
        play(1000);
        assertEquals(PlaybackStatus.PLAYING, status.getStatus().get());
        // One second after resuming, the time has moved on by more than 500 ms.
        assertTrue(status.getCurrentTime().get() > pausedAt + 500);
    }

    @Test
    public void draggingTheBarSeeksAndCountsOnlyEarlierInteractionsAsSeen() {
        open("ben", "secret2", "c-bio", "Cell Structure", HISTORY);
        play(1000);

        // Dragging forward to 30 s marks every interaction before 30000 ms as seen (10, 20 and 25
        // s) and leaves the one at 45 s unseen.
        drag(30000);
        assertTrue(status.getCurrentTime().get() >= 30000 && status.getCurrentTime().get() < 30500);
        assertEquals(PlaybackStatus.PLAYING, status.getStatus().get());
        assertTrue(interaction(10000).isChecked() && interaction(20000).isChecked() && interaction(25000).isChecked());
        assertFalse(interaction(45000).isChecked());

        // Dragging back to 15 s unmarks the interactions after it and keeps the one at 10 s.
        drag(15000);
        assertTrue(interaction(10000).isChecked());
        assertFalse(interaction(20000).isChecked() || interaction(25000).isChecked());
    }

    @Test
    public void reachingATimeIntervalSendsTheWatchedIntervalsAndTheWatchedShareGrows() {
        open("ana", "secret1", "c-bio", "Photosynthesis Basics", DUE);
        StudentAssignment assignment = AssignmentModel.findById("sa-asg-photo-u-ana");
        // The seeded attempt starts with a watched share of 29.
        assertEquals(29, assignment.getTotalVideoWatched());

        // After 1.3 s of loading, 6 s of playback from 11.64 s reaches about 17.6 s and crosses
        // into the next time interval. That makes the app send its watched intervals, with one
        // view on interval index 3.
        play(1300 + 6000);
        waitFor(() -> assignment.getTotalVideoWatched() > 29);
        JsonObject sent = new JsonParser().parse(server.lastRequestBody("/watched")).getAsJsonObject();
        assertEquals(1, sent.getAsJsonArray("timeIntervals").get(3).getAsJsonObject().get("views").getAsInt());
        // The attempt stored on the server must hold the same watched share that the model now
        // has.
        JsonObject stored = new JsonParser().parse(server.attemptJson(server.attemptId("asg-photo", "u-ana"))).getAsJsonObject();
        assertEquals(assignment.getTotalVideoWatched(), stored.getAsJsonObject("analytics").get("watched").getAsInt());
    }

    @Test
    public void reachingAQuizPausesAndOpensItSkippableOnlyOnceAnswered() {
        open("ana", "secret1", "c-his", "Ancient Rome", DUE);
        // Ancient Rome has no answers yet, so 1.3 s of loading plus 10 s of play reaches its 10 s
        // quiz, which pauses playback and cannot be skipped.
        play(1300 + 10000);
        assertEquals(PlaybackStatus.PAUSED, status.getStatus().get());
        assertEquals(10000, status.getOpenQuiz().get());
        assertFalse(status.getSkippableQuiz().get());

        // Reopening replaces activity and status, so the assertions below concern only this video.
        open("ana", "secret1", "c-bio", "Photosynthesis Basics", DUE);
        play(1300);
        // Dragging to 9 s and playing 1.5 s crosses the already answered quiz at 10 s. It still
        // pauses and opens, but now it is skippable.
        drag(9000);
        play(1500);
        assertEquals(PlaybackStatus.PAUSED, status.getStatus().get());
        assertEquals(10000, status.getOpenQuiz().get());
        assertTrue(status.getSkippableQuiz().get());
    }

    @Test
    public void theEndShowsTheRewatchControlWhichRestarts() {
        open("ben", "secret2", "c-bio", "Cell Structure", HISTORY);
        play(1000);
        // Dragging to 55 s and playing 6 s passes the 60 s end. The player then pauses with the
        // time reset to 0 and shows the rewatch control.
        drag(55000);
        play(6000);
        assertEquals(View.VISIBLE, view(R.id.button_rewatch).getVisibility());
        assertEquals(PlaybackStatus.PAUSED, status.getStatus().get());
        assertEquals(0, status.getCurrentTime().get());

        view(R.id.button_rewatch).performClick();
        play(2000);
        assertEquals(PlaybackStatus.PLAYING, status.getStatus().get());
        // Rewatch restarts from 0, so 2 s of play leaves the time between 1.5 and 2.5 s.
        assertTrue(status.getCurrentTime().get() > 1500 && status.getCurrentTime().get() < 2500);
        assertEquals(View.GONE, view(R.id.button_rewatch).getVisibility());
    }

    @Test
    public void aVoiceOverPlaysWithTheVideoMutedPausesWithItAndUnmutesAfterIt() {
        List<MediaPlayer> players = new ArrayList<>();
        // The listener collects every MediaPlayer in creation order. The first is the video's, and
        // the last is the voice-over's AudioPlayer.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        open("ben", "secret2", "c-bio", "Cell Structure", HISTORY);
        play(1000);
        // Dragging to 29 s and playing 1.5 s crosses the voice-over at 30 s.
        drag(29000);
        play(1500);
        ShadowMediaPlayer video = shadowOf(players.get(0));
        AudioPlayer voiceover = (AudioPlayer) players.get(players.size() - 1);
        assertTrue(voiceover.isVoiceover() && voiceover.isPlaying());
        // The video's left volume is exactly 0 while the voice-over plays.
        assertEquals(0, video.getLeftVolume(), 0);

        view(R.id.button_control).performClick();
        play(300);
        assertFalse(voiceover.isPlaying());
        view(R.id.button_control).performClick();
        play(300);
        assertTrue(voiceover.isPlaying());

        // Five seconds outlasts the 2 s registered for voice-over audio, so it reaches END and the
        // video's volume goes back to 1.
        play(5000);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(voiceover).getState());
        assertEquals(1, video.getLeftVolume(), 0);
    }

    @Test
    public void theElementsListShowsEachElementsTypeTimeGradeColourAndAnAnswerAwaitingItsGrade() {
        // an open answer waiting for its grade
        signIn("ana", "secret1");
        AtomicBoolean sent = new AtomicBoolean();
        // The answer to the open-ended question q-photo-2 is sent through AnswersModel before the
        // player opens, so the elements list has an answer without a grade. Gson's JsonParser
        // reads the single-quoted JSON because it parses leniently.
        AnswersModel.addAnswers(server.attemptId("asg-photo", "u-ana"), Answers.fromJSON(new JsonParser().parse(
                "[{'type': 'open-ended', 'questionId': 'q-photo-2', 'body': [{'text': 'Light and water', 'html': 'Light and water'}]}]").getAsJsonArray()),
                new HTTPCallback<Answers>(null) {
                    @Override
                    public void onSuccess(Answers answers) {
                        sent.set(true);
                    }

                    @Override
                    public void onError(HTTPError error) {
                        fail(error.toString());
                    }
                });
        waitFor(sent::get);

        open("ana", "secret1", "c-bio", "Photosynthesis Basics", DUE);
        view(R.id.button_video_elements).performClick();
        // A short idle lets the elements list lay out after the button opens it.
        play(100);
        // Each expected entry is type, time and type colour as an int. The multiple-choice quiz is
        // coral and the rest use the dark text colour, and only the open question shows its
        // information line.
        String dark = " " + activity.getColor(R.color.colorDarkText);
        assertArrayEquals(new String[] {
                string(R.string.msg_multichoice_question) + " 0:10 " + activity.getColor(R.color.coral),
                string(R.string.msg_audio_note) + " 0:20" + dark,
                string(R.string.note) + " 0:25" + dark,
                string(R.string.msg_voiceover) + " 0:30" + dark,
                string(R.string.msg_open_ended_question) + " 0:40" + dark + " " + string(R.string.msg_answer_to_be_graded)}, elements());
    }

    @Test
    public void tappingAnElementSeeksThere() {
        open("ana", "secret1", "c-bio", "Photosynthesis Basics", DUE);
        play(1300);
        view(R.id.button_video_elements).performClick();
        play(100);
        // the voice-over at 0:30
        element(3).performClick();
        play(300);
        assertEquals(PlaybackStatus.PLAYING, status.getStatus().get());
        assertTrue(status.getCurrentTime().get() >= 30000 && status.getCurrentTime().get() < 30500);
    }

    /**
     * Signs in, chooses the class and taps the assignment's row in the tab, as a student does.
     */
    private void open(String username, String password, String classroomId, String title, int tab) {
        MyAssignmentsActivity assignments = MyAssignmentsActivityTest.openClass(username, password, classroomId, classroomId, "");
        // the YouTube player needs the config that every resume stores
        waitFor(() -> !ConfigModel.getGoogleApiKey().isEmpty());
        ListView list = MyAssignmentsActivityTest.tabList(assignments, tab);
        waitFor(() -> list.getCount() > 0);
        MyAssignmentsActivityTest.row(list, title).findViewById(R.id.assignment_item).performClick();
        activity = startNext(VideoPlayerActivity.class);
        // The tests read playback state from the PlaybackStatus that the player fragment holds in
        // its arguments under PLAYBACK_STATUS.
        status = (PlaybackStatus) videoPlayer().getArguments().getSerializable(VideoPlayerActivity.PLAYBACK_STATUS);
    }

    private static void play(long millis) {
        // idleFor advances the looper clock by the given time and runs every task that falls due,
        // so delayed media and timer callbacks fire as they would over that much playback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Drags the bar's thumb to the time, then lets the seek finish.
     */
    private void drag(int time) {
        // The listener is called directly, in the order a touch produces: start tracking, set
        // progress, stop tracking. The final 300 ms lets the seek complete.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekbar()).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(seekbar());
        seekbar().setProgress(time);
        listener.onStopTrackingTouch(seekbar());
        play(300);
    }

    private Fragment videoPlayer() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.video_player_container);
    }

    private Fragment player() {
        // The player is two fragment levels deep: the container fragment holds either the YouTube
        // or the generic player as a child.
        return videoPlayer().getChildFragmentManager().findFragmentById(R.id.video_player_instance);
    }

    private PlayerInteraction interaction(int time) {
        StudentAssignment assignment = AssignmentModel.findById(activity.getIntent().getStringExtra(VideoPlayerActivity.ASSIGNMENT_ID));
        // Looks up the interaction by its time in ms within the assignment's content, so 10000 is
        // the one at 0:10. If no interaction has that time, findFirst yields nothing and the
        // caller's isChecked fails.
        return assignment.getContent().getPlayerInteractions().where().equalTo("time", time).findFirst();
    }

    /**
     * The row of the elements list at that position, scrolled into view.
     */
    private View element(int position) {
        RecyclerView list = (RecyclerView) view(R.id.list_video_elements);
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the row is
        // scrolled into view and given 20 ms first.
        list.scrollToPosition(position);
        play(20);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Each element's type, time, type colour and, when shown, its information line.
     */
    private String[] elements() {
        String[] elements = new String[((RecyclerView) view(R.id.list_video_elements)).getAdapter().getItemCount()];
        for (int i = 0; i < elements.length; i++) {
            View row = element(i);
            TextView type = (TextView) row.findViewById(R.id.video_element_type);
            TextView information = (TextView) row.findViewById(R.id.video_element_information);
            // For example, the audio note becomes its type text, then 0:20, then the dark colour's
            // int, with the information text appended only when that view is visible.
            elements[i] = type.getText() + " " + ((TextView) row.findViewById(R.id.video_element_time)).getText() + " "
                    + type.getCurrentTextColor() + (information.getVisibility() == View.VISIBLE ? " " + information.getText() : "");
        }
        return elements;
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private SeekBar seekbar() {
        return (SeekBar) view(R.id.timeline_seekbar);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }
}
