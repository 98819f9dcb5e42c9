/*
 * Plays assignments in the video player by advancing the main looper's clock and checks the
 * question, note and audio-note cards that stop playback at their times. open signs in, taps an
 * assignment row in the Due tab and takes the PlaybackStatus the player hands to the cards
 * fragment through its arguments; play runs the clock, drag seeks through the timeline's own
 * listener, and the card helpers read the first card of the pager. The activity and status fields
 * are only set after open, so every player test calls it first. The last few tests check
 * converters, the audio player, inline images and answer merging on their own.
 */
package com.lantetec.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Parcel;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lantetec.app.MyAssignmentsActivity;
import com.lantetec.app.MyAssignmentsActivityTest;
import com.lantetec.app.ProgressActivity;
import com.lantetec.app.R;
import com.lantetec.app.StubServerTestCase;
import com.lantetec.app.VideoPlayerActivity;
import com.lantetec.app.adapters.MyAssignmentsTabsAdapter;
import com.lantetec.app.entities.Content;
import com.lantetec.app.entities.StudentAssignment;
import com.lantetec.app.entities.answers.Answers;
import com.lantetec.app.entities.answers.MultipleChoiceAnswer;
import com.lantetec.app.entities.answers.OpenAnswer;
import com.lantetec.app.entities.media.Audio;
import com.lantetec.app.entities.media.AudioNote;
import com.lantetec.app.entities.media.Voiceover;
import com.lantetec.app.models.AssignmentModel;
import com.lantetec.app.models.ConfigModel;
import com.lantetec.app.models.ContentModel;
import com.lantetec.app.util.AudioPlayer;
import com.lantetec.app.util.CustomJsonParser;
import com.lantetec.app.util.PlaybackStatus;
import com.lantetec.app.util.QuestionItem;
import com.lantetec.app.views.HtmlTextView;

import io.realm.RealmList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The player's question and note cards against the stand-in API server, with ana's Ancient Rome
 * (YouTube, not started: multiple choice at 10 s, audio note at 20 s, annotation at 25 s, open
 * question at 35 s) and Photosynthesis Basics (resumed at 11.64 s, its multiple choice at 10 s
 * answered wrongly, audio note at 20 s).
 */
public class ListQuestionsFragmentTest extends StubServerTestCase {

    /**
     * Index of the Due tab, where the assignments opened here are listed.
     */
    private static final int DUE = MyAssignmentsTabsAdapter.DUE_ASSIGNMENTS_INDEX;

    private VideoPlayerActivity activity;
    /**
     * Shared observable state of the player; its getters expose the play status, open quiz time,
     * quiz status and note flags the tests assert on.
     */
    private PlaybackStatus status;

    @Test
    public void atAQuestionTimeTheVideoPausesAndItsCardShows() {
        open("Ancient Rome");
        assertEquals(View.GONE, view(R.id.list_questions_layout).getVisibility());

        // Runs the looper 11.3 s from opening, which covers the player's start and reaches the 10
        // 000 ms question, where it must have stopped.
        play(1300 + 10000);
        assertEquals(PlaybackStatus.PAUSED, status.getStatus().get());
        assertEquals(10000, status.getOpenQuiz().get());
        assertEquals(View.VISIBLE, view(R.id.list_questions_layout).getVisibility());
        assertEquals(1, cards().viewPager.getAdapter().getCount());
        assertEquals(string(R.string.msg_multichoice_question), cardText(R.id.question_item_type));
        assertEquals("1", cardText(R.id.question_item_number));
        assertEquals("Which river flows through Rome?", cardText(R.id.question_item_body));
        ViewGroup choices = card().getView().findViewById(R.id.question_item_choices);
        assertEquals(3, choices.getChildCount());
        assertEquals("The Tiber", ((CheckBox) choices.getChildAt(1)).getText().toString().trim());
        assertTrue(choices.getChildAt(1).isEnabled());
        assertEquals(string(R.string.quiz_action_submit), text(R.id.list_questions_button_submit));
        assertEquals(View.GONE, view(R.id.list_questions_button_next).getVisibility());
        // Zero marks a card holding a question, as opposed to NOTE for an annotation-only time or
        // AUDIO_NOTE_OR_BOTH for an audio note.
        assertEquals(0, status.getOnlyNotes().get());
        assertTrue(status.getLastCardButton().get());

        // Two more seconds on the clock must leave the playback time where it stopped, proving the
        // pause holds while the card is open.
        int pausedAt = status.getCurrentTime().get();
        play(2000);
        assertEquals(pausedAt, status.getCurrentTime().get());
    }

    @Test
    public void submittingAnEmptyOpenAnswerShowsTheFieldErrorAndSendsNothing() {
        open("Ancient Rome");
        // The first run starts playback, the seek lands 1 s before the open question and the
        // second run plays into it.
        play(1300);
        drag(34000);
        play(1500);
        assertEquals(35000, status.getOpenQuiz().get());
        assertEquals(string(R.string.msg_open_ended_question), cardText(R.id.question_item_type));
        assertEquals("2", cardText(R.id.question_item_number));

        view(R.id.list_questions_button_submit).performClick();
        play(500);
        assertEquals(string(R.string.msg_required_field), answerLayout().getError().toString());
        // Null means no request reached the answers endpoint at all during the test.
        assertNull(server.lastRequestBody("/answers"));
        // The quiz stays open, unsubmitted and paused, so the student must type an answer before
        // playback can go on.
        assertEquals(35000, status.getOpenQuiz().get());
        assertEquals(PlaybackStatus.UNSUBMITTED, status.getQuizStatus().get());
        assertEquals(PlaybackStatus.PAUSED, status.getStatus().get());

        // typing clears the error and keeps the text with the question
        ((TextView) card().getView().findViewById(R.id.question_item_answer)).setText("To move armies");
        assertNull(answerLayout().getError());
        // The typed text is kept on the open question stored under 35 000 ms, so it survives the
        // card being rebuilt.
        assertEquals("To move armies", rome().getContent().getQuestionsByTime(35000).getOpenQuestions().first().getSavedAnswer());
    }

    @Test
    public void filledAnswersAreSentTheQuizClosesAndPlaybackGoesOnAndReopenedTheyShowLocked() {
        open("Ancient Rome");
        play(1300 + 10000);
        choice("The Tiber").performClick();
        view(R.id.list_questions_button_submit).performClick();
        waitFor(() -> !status.getOpenQuiz().isShowingQuiz());
        // The server receives an answers array; its first entry carries the type, the question id
        // and the chosen choice ids.
        JsonObject sent = sentAnswers().get(0).getAsJsonObject();
        assertEquals("multiple-choice", sent.get("type").getAsString());
        assertEquals("q-rome-1", sent.get("questionId").getAsString());
        assertEquals("[\"ch-rome-1b\"]", sent.get("choices").toString());
        assertEquals(PlaybackStatus.SUBMITTED, status.getQuizStatus().get());
        assertEquals(View.GONE, view(R.id.list_questions_layout).getVisibility());
        int closedAt = status.getCurrentTime().get();
        play(1000);
        assertEquals(PlaybackStatus.PLAYING, status.getStatus().get());
        // Of the 1000 ms run at least 500 ms must show as playback time, so the video really moved
        // on after the card closed.
        assertTrue(status.getCurrentTime().get() > closedAt + 500);
        // what came back is in the stored attempt
        MultipleChoiceAnswer stored = rome().getCurrentAttempt().getAnswers().getMultipleChoiceAnswers().first();
        assertEquals("q-rome-1", stored.getQuestionId());
        // The grade of 100 is the one the server sent back for the correct choice, stored on the
        // current attempt.
        assertEquals(100, stored.getGrade());

        answerRomeOpenQuestion("Roads moved armies and trade.");
        sent = sentAnswers().get(0).getAsJsonObject();
        assertEquals("open-ended", sent.get("type").getAsString());
        assertEquals("q-rome-2", sent.get("questionId").getAsString());
        assertEquals("Roads moved armies and trade.", sent.getAsJsonArray("body").get(0).getAsJsonObject().get("text").getAsString());
        // The server's attempt must now hold both answers, the graded choice and the open one.
        JsonObject attempt = new JsonParser().parse(server.attemptJson(server.attemptId("asg-rome", "u-ana"))).getAsJsonObject();
        assertEquals(2, attempt.getAsJsonArray("answers").size());

        // Seeking back before 10 s reopens the answered question, now skippable, with its choice
        // checked but locked, its grade shown and a Continue button instead of Submit.
        drag(9000);
        play(1500);
        assertEquals(10000, status.getOpenQuiz().get());
        assertTrue(status.getSkippableQuiz().get());
        assertTrue(choice("The Tiber").isChecked());
        assertFalse(choice("The Tiber").isEnabled());
        assertEquals("100/100", cardText(R.id.question_item_status));
        assertEquals(string(R.string.quiz_action_continue), text(R.id.list_questions_button_submit));
        // The last body is kept so the check after Continue shows that closing an answered card
        // sends nothing new.
        String lastSent = server.lastRequestBody("/answers");
        view(R.id.list_questions_button_submit).performClick();
        play(1000);
        assertFalse(status.getOpenQuiz().isShowingQuiz());
        assertEquals(PlaybackStatus.PLAYING, status.getStatus().get());
        assertEquals(lastSent, server.lastRequestBody("/answers"));

        // The answered open question comes back with its text locked and marked as waiting for
        // grading.
        drag(34000);
        play(1500);
        assertEquals(35000, status.getOpenQuiz().get());
        TextView answer = card().getView().findViewById(R.id.question_item_answer);
        assertEquals("Roads moved armies and trade.", answer.getText().toString());
        assertFalse(answer.isEnabled());
        assertEquals(string(R.string.msg_question_to_be_graded), cardText(R.id.question_item_status));
    }

    @Test
    public void anAnsweredQuizFromTheSeedShowsItsAnswerAndIsSkippedWithoutSending() {
        open("c-bio", "Photosynthesis Basics");
        play(1300);
        // Seeking to 9 s passes the answered 10 s question again from before it, so its card opens
        // with the seeded wrong choice.
        drag(9000);
        play(1500);
        assertEquals(10000, status.getOpenQuiz().get());
        assertTrue(choice("Oxygen").isChecked());
        assertFalse(choice("Oxygen").isEnabled());
        assertFalse(choice("Carbon dioxide").isChecked());
        assertEquals("0/100", cardText(R.id.question_item_status));
        // Writing the card item to a parcel and reading it back must keep the grade and which
        // choices are selected; setDataPosition(0) rewinds so reading starts at the first written
        // value.
        Parcel parcel = Parcel.obtain();
        cards().items.get(0).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        QuestionItem restored = QuestionItem.CREATOR.createFromParcel(parcel);
        assertEquals(Integer.valueOf(0), restored.getGrade());
        assertTrue(restored.getChoiceById("ch-photo-1a").isSelected());
        assertFalse(restored.getChoiceById("ch-photo-1b").isSelected());

        view(R.id.list_questions_button_submit).performClick();
        play(1000);
        assertFalse(status.getOpenQuiz().isShowingQuiz());
        assertEquals(PlaybackStatus.PLAYING, status.getStatus().get());
        // Continue on a seeded answer closes the card without any answers request.
        assertNull(server.lastRequestBody("/answers"));
    }

    @Test
    public void anAnnotationOnlyTimeShowsItsNoteAndContinueClosesItWithoutSending() {
        open("Ancient Rome");
        play(1300);
        drag(24000);
        play(1500);
        assertEquals(PlaybackStatus.PAUSED, status.getStatus().get());
        assertEquals(25000, status.getOpenQuiz().get());
        assertEquals(string(R.string.note), cardText(R.id.question_item_type));
        assertEquals("Legend says Rome was founded in 753 BC.", cardText(R.id.question_item_body));
        assertEquals(View.GONE, answerLayout().getVisibility());
        // NOTE marks a card with only an annotation, which has no answer field and only a Continue
        // button.
        assertEquals(PlaybackStatus.NOTE, status.getOnlyNotes().get());
        assertEquals(string(R.string.quiz_action_continue), text(R.id.list_questions_button_submit));

        view(R.id.list_questions_button_submit).performClick();
        play(1000);
        assertFalse(status.getOpenQuiz().isShowingQuiz());
        assertEquals(PlaybackStatus.PLAYING, status.getStatus().get());
        // 25 500 is the note's time plus 500 ms, so playback moved on after Continue.
        assertTrue(status.getCurrentTime().get() > 25500);
        assertNull(server.lastRequestBody("/answers"));
    }

    @Test
    public void progressListsTheSentQuestionOnceItIsGraded() {
        open("Ancient Rome");
        play(1300 + 10000);
        // The Nile is the wrong choice, so this answer is graded zero, which the progress list
        // shows as wrong.
        choice("The Nile").performClick();
        view(R.id.list_questions_button_submit).performClick();
        waitFor(() -> !status.getOpenQuiz().isShowingQuiz());
        answerRomeOpenQuestion("To move armies.");

        // the multiple choice is graded at once, the open answer waits for the teacher
        MyAssignmentsActivity assignments = MyAssignmentsActivityTest.openClass("ana", "secret1", "c-his", "World History", "HIST22");
        ListView due = MyAssignmentsActivityTest.tabList(assignments, DUE);
        // Progress is opened only once the stored attempt counts both answers, so the progress
        // screen reads an up-to-date attempt.
        waitFor(() -> rome().getCurrentAttempt().getAnalytics().getQuestionsAnswered() == 2);
        MyAssignmentsActivityTest.row(due, "Ancient Rome").findViewById(R.id.assignment_progress_button).performClick();
        ProgressActivity progress = startNext(ProgressActivity.class);

        RecyclerView questions = progress.findViewById(R.id.list_progress_recyclerview);
        RecyclerView.Adapter adapter = questions.getAdapter();
        // Only the graded multiple choice is listed; the open answer is counted in the
        // to-be-graded line instead, here as one question.
        assertEquals(1, adapter.getItemCount());
        RecyclerView.ViewHolder question = adapter.createViewHolder(questions, adapter.getItemViewType(0));
        adapter.bindViewHolder(question, 0);
        assertEquals(string(R.string.msg_question_wrong), ((TextView) question.itemView.findViewById(R.id.list_questions_item_status)).getText().toString());
        assertEquals(String.format(string(R.string.msg_x_question_to_be_graded), 1),
                ((TextView) progress.findViewById(R.id.questions_to_be_graded)).getText().toString());
    }

    @Test
    public void anAudioNotePlaysAtItsTimeAndPlaybackResumesAfterIt() {
        open("c-bio", "Photosynthesis Basics");
        // The assignment resumes at 11.64 s, so this run reaches the 20 s audio note.
        play(1300 + 9000);
        assertEquals(20000, status.getOpenQuiz().get());
        assertEquals(PlaybackStatus.PAUSED, status.getStatus().get());
        // The audio note pauses the video and sets the playing-notes flag while it plays.
        assertTrue(status.getPlayingNotes().get());
        assertEquals(string(R.string.msg_audio_note), cardText(R.id.question_item_type));
        assertEquals(PlaybackStatus.AUDIO_NOTE_OR_BOTH, status.getOnlyNotes().get());
        // the seed's SoundCloud note has no URL: it is built from the config
        assertEquals(ConfigModel.getSoundCloudURL("a-photo-sc"), card().audio.url);
        // The URL is the server's media stream path for the note's audio id, so the note plays
        // from the test server.
        assertEquals(server.baseUrl().replace("/api/", "/media/tracks/a-photo-sc/stream?oauth_token=stub-soundcloud-token"), card().audio.url);

        play(300);
        assertTrue(card().audio.isPlaying());
        // its status and length come from the audio record
        waitFor(() -> server.lastRequestBody("/audios/a-photo-sc") != null && cardText(R.id.question_item_audio_status).endsWith("0:02"));
        assertEquals(string(R.string.quiz_audio_playing) + " · 0:02", cardText(R.id.question_item_audio_status));
        int pausedAt = status.getCurrentTime().get();

        // 2.5 s outlasts the note, so it ends by itself, the card closes and playback resumes with
        // at least 500 ms of progress in the next second.
        play(2500);
        assertFalse(status.getPlayingNotes().get());
        assertFalse(status.getOpenQuiz().isShowingQuiz());
        play(1000);
        assertEquals(PlaybackStatus.PLAYING, status.getStatus().get());
        assertTrue(status.getCurrentTime().get() > pausedAt + 500);
    }

    @Test
    public void closingAnAudioNoteStopsItAndPlaybackGoesOn() {
        open("Ancient Rome");
        play(1300);
        // Seeks 0.5 s before Rome's audio note; the card starts its audio on its own.
        drag(19500);
        play(1500);
        assertEquals(20000, status.getOpenQuiz().get());
        QuestionItemFragment card = card();
        assertTrue(card.audio.isPlaying());

        // The card's button closes the note, stopping the audio and clearing the playing-notes
        // flag before playback goes on without any answer sent.
        view(R.id.list_questions_button_submit).performClick();
        assertFalse(card.audio.isPlaying());
        assertFalse(status.getPlayingNotes().get());
        play(1000);
        assertFalse(status.getOpenQuiz().isShowingQuiz());
        assertEquals(PlaybackStatus.PLAYING, status.getStatus().get());
        assertNull(server.lastRequestBody("/answers"));
    }

    @Test
    public void audioRecordsNotesAndVoiceOversAreReadAndWrittenThroughTheirConverters() {
        Gson gson = CustomJsonParser.gson;
        Audio audio = gson.fromJson("{\"_id\": \"a-1\", \"audioId\": \"a-1\", \"duration\": 2.06, \"status\": \"ready\"}", Audio.class);
        assertEquals("a-1", audio.getId());
        // The converters read durations in seconds and keep milliseconds: 2.06 s becomes 2060 ms
        // and is written back as 2.06.
        assertEquals(2060f, audio.getDuration(), 0.5f);
        assertEquals("ready", audio.getStatus());
        assertEquals(2.06f, gson.toJsonTree(audio).getAsJsonObject().get("duration").getAsFloat(), 0.001f);

        AudioNote note = gson.fromJson("{\"_id\": \"n-1\", \"type\": \"audio-note\", \"time\": 20, \"duration\": 2.5, \"audioId\": \"a-1\"}", AudioNote.class);
        // A round trip through JSON keeps 2.5 s as 2500 ms, so writing converts milliseconds back
        // to seconds.
        assertEquals(2500, gson.fromJson(gson.toJsonTree(note), AudioNote.class).getDuration());

        Voiceover voiceover = gson.fromJson("{\"_id\": \"v-1\", \"type\": \"voiceover\", \"time\": 30, \"duration\": 5}", Voiceover.class);
        Voiceover readBack = gson.fromJson(gson.toJsonTree(voiceover), Voiceover.class);
        assertEquals(5000, readBack.getDuration());
        // A voiceover read without audio fields has no audio URL after the round trip, and its 5 s
        // becomes 5000 ms.
        assertNull(readBack.getAudioURL());
    }

    @Test
    public void anAudioPlayersPreparedStatusTellsItsObservers() throws IOException {
        AudioPlayer player = new AudioPlayer("a-1");
        player.setDataSource(server.baseUrl().replace("/api/", "/media/audio.mp3"));
        List<Boolean> told = new ArrayList<>();
        // Each notification records whether the player is prepared at that moment, so the list
        // shows the order of changes.
        player.getAudioPreparedStatus().addObserver((observable, data) -> told.add(player.isPrepared()));
        player.prepareAsync();
        // Preparation is asynchronous; 200 ms on the clock lets it finish, and the observers must
        // be told twice, before and after it is prepared.
        play(200);
        assertEquals(List.of(false, true), told);
    }

    @Test
    public void anInlineImageOfContentWithoutSectionsTakesItsDefaultHeight() throws IOException {
        File image = File.createTempFile("inline", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 30 by 20 PNG written to a temporary file, served to the view by its file URI.
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Content content = new Content();
        content.setId("ct-no-sections");
        // Content stored with an empty sections list, the case whose inline images take the
        // default height of 500.
        content.setSections(new RealmList<>());
        ContentModel.upsertOne(content);

        HtmlTextView body = new HtmlTextView(RuntimeEnvironment.getApplication());
        body.setHTMLText("<img src=\"" + image.toURI() + "\">", "ct-no-sections");
        waitFor(() -> body.getMinimumHeight() == 500);
    }

    @Test
    public void answersComingBackWithoutAnIdAreMergedWithTheOthers() {
        Answers stored = new Answers();
        Answers sent = new Answers();
        // One sent answer has a null id and the other an id; merging must keep both, so a missing
        // id does not drop or collapse answers.
        for (String id : new String[] {null, "ans-2"}) {
            OpenAnswer answer = new OpenAnswer();
            answer.setId(id);
            sent.getOpenAnswers().add(answer);
        }
        stored.addAnswers(sent);
        assertEquals(2, stored.getOpenAnswers().size());
    }

    /**
     * Seeks just before Rome's open question, answers it and waits until it is sent.
     */
    private void answerRomeOpenQuestion(String text) {
        drag(34000);
        play(1500);
        assertEquals(35000, status.getOpenQuiz().get());
        ((TextView) card().getView().findViewById(R.id.question_item_answer)).setText(text);
        view(R.id.list_questions_button_submit).performClick();
        // The card closes only after the answer has been sent, so waiting for it makes the sent
        // body available to the caller.
        waitFor(() -> !status.getOpenQuiz().isShowingQuiz());
    }

    /**
     * Rome and its sibling assignments belong to the history class, c-his.
     */
    private void open(String title) {
        open("c-his", title);
    }

    /**
     * Signs ana in, chooses the class and taps the assignment's row in the Due tab.
     */
    private void open(String classroomId, String title) {
        // The classroom id is passed for both the id and the name arguments, with an empty code.
        MyAssignmentsActivity assignments = MyAssignmentsActivityTest.openClass("ana", "secret1", classroomId, classroomId, "");
        // Waits until the config has loaded its API key, so the player opens with the config in
        // place.
        waitFor(() -> !ConfigModel.getGoogleApiKey().isEmpty());
        ListView list = MyAssignmentsActivityTest.tabList(assignments, DUE);
        // The Due list fills asynchronously, so rows are looked up only after it holds at least
        // one.
        waitFor(() -> list.getCount() > 0);
        MyAssignmentsActivityTest.row(list, title).findViewById(R.id.assignment_item).performClick();
        activity = startNext(VideoPlayerActivity.class);
        // The cards fragment receives the player's PlaybackStatus under this key; every later
        // check of status goes through this object.
        status = (PlaybackStatus) cards().getArguments().getSerializable(VideoPlayerActivity.PLAYBACK_STATUS);
    }

    private static void play(long millis) {
        // idleFor advances the main looper's clock and runs every task due within it, so playback
        // time moves only when a test calls play.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Start and stop tracking around setProgress make the player take the change as a user seek;
     * the progress is in milliseconds, and the last 300 ms let the player handle it.
     */
    private void drag(int time) {
        SeekBar seekbar = (SeekBar) view(R.id.timeline_seekbar);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekbar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(seekbar);
        seekbar.setProgress(time);
        listener.onStopTrackingTouch(seekbar);
        play(300);
    }

    private StudentAssignment rome() {
        // The stored student assignment for the Rome assignment, read fresh on each call so it
        // reflects the latest answers and attempts.
        return AssignmentModel.findById("sa-asg-rome-u-ana");
    }

    private JsonArray sentAnswers() {
        // Parses the most recent body sent to the answers endpoint and returns its answers array;
        // it fails when nothing was sent.
        return new JsonParser().parse(server.lastRequestBody("/answers")).getAsJsonObject().getAsJsonArray("answers");
    }

    private ListQuestionsFragment cards() {
        return (ListQuestionsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.list_questions_container);
    }

    private QuestionItemFragment card() {
        // Every time tested here opens a single card, so the first card of the pager is the one on
        // screen.
        return ((ListQuestionsFragment.CardsAdapter) cards().viewPager.getAdapter()).cards.get(0);
    }

    private String cardText(int id) {
        return ((TextView) card().getView().findViewById(id)).getText().toString().trim();
    }

    private TextInputLayout answerLayout() {
        return card().getView().findViewById(R.id.question_item_answer_layout);
    }

    private CheckBox choice(String text) {
        ViewGroup choices = card().getView().findViewById(R.id.question_item_choices);
        for (int i = 0; i < choices.getChildCount(); i++) {
            CheckBox choice = (CheckBox) choices.getChildAt(i);
            if (choice.getText().toString().trim().equals(text)) return choice;
        }
        // Fails the test with the missing choice's text when no checkbox matches.
        throw new AssertionError(text);
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }
}
