/*
 * Shows one card of a swipeable set. It reads the assignment, content and shared PlaybackStatus
 * from the arguments, and takes its QuestionItem either directly from newInstance or, after
 * recreation, from the parent ListQuestionsFragment by position. It then builds the view for that
 * item's kind. Typed text and checkbox choices are written back into the QuestionItem, which
 * validate later reads, so the parent can check every card even when its view is gone. Audio notes
 * are handled by the inner NoteAudio, which owns one AudioPlayer, drives the shared PlayingNotes
 * flag and redraws the play button and status text. Observers on PlayingNotes and QuizStatus are
 * added in onCreate and removed in onDestroy, which also releases the player.
 */
package com.lantetec.app.fragments;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantetec.app.R;
import com.lantetec.app.api.HTTPCallback;
import com.lantetec.app.entities.Content;
import com.lantetec.app.entities.StudentAssignment;
import com.lantetec.app.entities.media.Audio;
import com.lantetec.app.models.AssignmentModel;
import com.lantetec.app.models.AudioModel;
import com.lantetec.app.models.ConfigModel;
import com.lantetec.app.util.AudioPlayer;
import com.lantetec.app.util.PlaybackStatus;
import com.lantetec.app.util.QuestionItem;
import com.lantetec.app.util.Utils;
import com.lantetec.app.views.HtmlCheckbox;
import com.lantetec.app.views.HtmlTextView;

import java.util.Observer;

/**
 * One card of the open quiz or notes, a page of ListQuestionsFragment: an open question with its
 * answer field, a multiple-choice question with a checkbox per choice, an annotation's text or an
 * audio note with its player. Answered questions show their answer locked. The item is the
 * parent's QuestionItem at the POSITION argument, so the choices and the typed answer are kept in
 * it; the other arguments are the parent's (assignment id and the shared PlaybackStatus).
 */
public class QuestionItemFragment extends Fragment {
    public static final String CLASS_NAME = "QuestionItemFragment";
    public static final String POSITION = "position";
    /**
     * Whether an audio note starts by itself while the notes are playing (the first audio note
     * of the card set does).
     */
    public static final String AUTOPLAY = "autoplay";

    /**
     * The audio status that AudioModel.getAudio reports for a note that can be played.
     */
    private static final String AUDIO_READY = "ready";

    /**
     * Set by newInstance or looked up in onCreate; it stays null when neither finds an item, and
     * then the card's view is left empty.
     */
    QuestionItem question;
    Content content;
    PlaybackStatus playbackStatus;
    TextInputLayout questionAnswerLayout;
    /**
     * Starts as a player with no note, so onDestroy and the observers can call it on any card; it
     * is replaced only for audio notes.
     */
    NoteAudio audio = new NoteAudio(null);

    private EditText questionAnswer;
    private LinearLayout choicesLayout;
    private TextView choicesError;
    private ImageButton audioButton;
    private TextView audioStatus;
    private Observer playingNotesObserver, quizStatusObserver;

    /**
     * The item goes on the field, not into the bundle, so a fragment recreated by the system has
     * only POSITION to find it again. The parent's arguments are copied first, so the card gets
     * the same assignmentId and playbackStatus.
     */
    static QuestionItemFragment newInstance(Bundle parentArguments, int position, QuestionItem question, boolean autoplay) {
        Bundle arguments = new Bundle(parentArguments);
        arguments.putInt(POSITION, position);
        arguments.putBoolean(AUTOPLAY, autoplay);
        QuestionItemFragment fragment = new QuestionItemFragment();
        fragment.setArguments(arguments);
        fragment.question = question;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StudentAssignment assignment = AssignmentModel.findById(this.getArguments().getString("assignmentId"));
        if (assignment == null || !assignment.isValid())
            return;

        this.content = assignment.getContent();
        if (this.content == null || !this.content.isValid())
            return;

        this.playbackStatus = (PlaybackStatus) this.getArguments().getSerializable("playbackStatus");

        // A card made again by the pager takes its item from the parent's card set.
        int position = this.getArguments().getInt(POSITION);
        if (this.question == null && this.getParentFragment() instanceof ListQuestionsFragment) {
            ListQuestionsFragment parent = (ListQuestionsFragment) this.getParentFragment();
            // A position past the parent's current item count leaves question null.
            if (position < parent.items.size())
                this.question = parent.items.get(position);
        }
        if (this.question != null && this.question.isAudioNote())
            this.audio = new NoteAudio(this.question);

        this.playingNotesObserver = new QuestionItemPlayingNotesObserver(this);
        this.quizStatusObserver = new QuestionItemQuizStatusObserver(this);
        // Reached only when the assignment and content were found; otherwise playbackStatus stays
        // null and onDestroy skips removing them.
        this.playbackStatus.getPlayingNotes().addObserver(this.playingNotesObserver);
        this.playbackStatus.getQuizStatus().addObserver(this.quizStatusObserver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_item, container, false);
        // The views are looked up before the null check, so getQuestionAnswer, validate and
        // NoteAudio.refresh can use them even on an empty card.
        this.questionAnswerLayout = (TextInputLayout) view.findViewById(R.id.question_item_answer_layout);
        this.questionAnswer = (EditText) view.findViewById(R.id.question_item_answer);
        this.choicesLayout = (LinearLayout) view.findViewById(R.id.question_item_choices);
        this.choicesError = (TextView) view.findViewById(R.id.question_item_choices_error);
        this.audioButton = (ImageButton) view.findViewById(R.id.question_item_audio_button);
        this.audioStatus = (TextView) view.findViewById(R.id.question_item_audio_status);
        if (this.playbackStatus == null || this.question == null)
            return view;

        TextView type = (TextView) view.findViewById(R.id.question_item_type);
        TextView number = (TextView) view.findViewById(R.id.question_item_number);
        TextView status = (TextView) view.findViewById(R.id.question_item_status);
        HtmlTextView body = (HtmlTextView) view.findViewById(R.id.question_item_body);

        // A number of 0 or less leaves the number field as laid out.
        if (this.question.getQuestionNumber() > 0)
            number.setText(String.valueOf(this.question.getQuestionNumber()));
        if (this.question.getBody() != null && !this.question.getBody().isEmpty())
            body.setHTMLText(this.question.getBody(), this.content.getId());
        else
            body.setVisibility(View.GONE);

        if (this.question.isOpenQuestion()) {
            type.setText(R.string.msg_open_ended_question);
            showOpenQuestion();
        } else if (this.question.isMultipleChoiceQuestion()) {
            type.setText(R.string.msg_multichoice_question);
            showChoices();
        } else if (this.question.isAudioNote()) {
            type.setText(R.string.msg_audio_note);
            showAudio(view);
        } else {
            type.setText(R.string.note);
        }

        // A graded answer with a grade shows that grade. An open answer without one is marked as
        // awaiting grading. Any other answered item shows only that it was answered. Unanswered
        // items leave the status as laid out.
        if (this.question.isAnswered()) {
            if (this.question.isGraded() && this.question.getGrade() != null)
                status.setText(getString(R.string.quiz_card_grade, this.question.getGrade()));
            else if (this.question.isOpenQuestion())
                status.setText(R.string.msg_question_to_be_graded);
            else
                status.setText(R.string.quiz_card_answered);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.playbackStatus != null) {
            this.playbackStatus.getPlayingNotes().deleteObserver(this.playingNotesObserver);
            this.playbackStatus.getQuizStatus().deleteObserver(this.quizStatusObserver);
        }
        this.audio.release();
    }

    /**
     * The text of the answer field, "" without one.
     */
    public String getQuestionAnswer() {
        // Before onCreateView has run, the field is null and this gives "".
        if (this.questionAnswer == null)
            return "";
        return this.questionAnswer.getText().toString();
    }

    /**
     * Marks this card's field when its question is unanswered and nothing is typed or chosen;
     * answered questions and notes are always valid.
     */
    boolean validate() {
        // Notes match neither branch below and pass.
        if (this.question == null || this.question.isAnswered())
            return true;

        if (this.question.isOpenQuestion()) {
            // Reads the answer kept in the item, not the field, so a card whose view is gone still
            // validates; text of only spaces, such as "  ", trims to empty and fails.
            String answer = this.question.getAnswer();
            if (answer == null || answer.trim().isEmpty()) {
                if (this.questionAnswerLayout != null)
                    this.questionAnswerLayout.setError(getString(R.string.msg_required_field));
                return false;
            }
        } else if (this.question.isMultipleChoiceQuestion()) {
            // The error line shows here and is hidden again by the checkbox listener once a choice
            // is checked.
            if (!ListQuestionsFragment.hasSelectedChoice(this.question)) {
                if (this.choicesError != null)
                    this.choicesError.setVisibility(View.VISIBLE);
                return false;
            }
        }
        return true;
    }

    /**
     * An answered question shows its answer locked; otherwise the field holds what was typed
     * before (the question's saved answer) and keeps every change through the watcher.
     */
    private void showOpenQuestion() {
        this.questionAnswerLayout.setVisibility(View.VISIBLE);
        if (this.question.isAnswered()) {
            this.questionAnswer.setText(this.question.getAnswer());
            this.questionAnswer.setEnabled(false);
            this.questionAnswerLayout.setHintEnabled(false);
            return;
        }

        if (this.question.getAnswer() != null)
            this.questionAnswer.setText(this.question.getAnswer());
        // Added after the text is filled in, so that filling it in is not taken for an edit.
        this.questionAnswer.addTextChangedListener(new QuestionItemAnswerWatcher(this));
    }

    /**
     * One checkbox per choice, checked as the item's choice is selected; the selection is kept in
     * the item. Answered questions show the sent choices, locked.
     */
    private void showChoices() {
        this.choicesLayout.setVisibility(View.VISIBLE);
        this.choicesLayout.removeAllViews();
        for (QuestionItem.Choice choice : this.question.getChoices()) {
            HtmlCheckbox checkbox = new HtmlCheckbox(this.getContext());
            // The tag is the choice id, which the listener uses to find the choice in the item
            // again.
            checkbox.setTag(choice.getId());
            checkbox.setHTMLText(choice.getBody(), this.content.getId());
            checkbox.setHTMLTextSize(16);
            // Set before the listener is attached, so restoring the saved state does not write
            // back into the item.
            checkbox.setCheckedHTMLCheckbox(choice.isSelected());
            checkbox.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            if (this.question.isAnswered()) {
                checkbox.setEnabled(false);
            } else {
                checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean checked) {
                        // A tag that matches no choice changes nothing.
                        QuestionItem.Choice selected = question.getChoiceById((String) button.getTag());
                        if (selected == null)
                            return;
                        selected.setSelected(checked);
                        // Unchecking never brings the error back; only validate shows it.
                        if (checked)
                            choicesError.setVisibility(View.GONE);
                    }
                });
            }
            this.choicesLayout.addView(checkbox);
        }
    }

    private void showAudio(View view) {
        view.findViewById(R.id.question_item_audio_layout).setVisibility(View.VISIBLE);
        this.audioButton.setOnClickListener(new QuestionItemAudioClickListener(this));
        // load does nothing once a player exists, so a view made again keeps the same player.
        this.audio.load();
        // The note starts by itself when the player reached it (the notes are playing).
        if (this.getArguments().getBoolean(AUTOPLAY) && this.playbackStatus.getPlayingNotes().get())
            this.audio.playNote();
        // Drawn last, after load and any autoplay, so the button and text show the final state.
        this.audio.refresh();
    }

    /**
     * The player of the card's audio note, on util/AudioPlayer. Its URL is the note's, or for a
     * note without one the SoundCloud URL the config gives for its audio id; AudioModel.getAudio
     * tells whether the audio can be played (its status) and its length. While it plays the
     * shared PlayingNotes flag is true; when it ends or fails the flag turns false. Without a note
     * it does nothing and never plays.
     */
    class NoteAudio implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
        /**
         * The audio-note item, or null on every other card; with null, load and refresh return at
         * once.
         */
        private final QuestionItem note;
        // What the player plays.
        String url;
        private AudioPlayer player;
        // Start once prepared.
        private boolean wanted;
        /**
         * Set by fail and never cleared: playNote refuses from then on and refresh keeps the
         * button disabled.
         */
        private boolean failed;
        /**
         * Set by release; later calls and the AudioModel answer check it and do nothing.
         */
        private boolean released;
        /**
         * The length passed to Utils.parseTimer; taken from AudioModel when it answers, otherwise
         * from the prepared player.
         */
        private int duration;

        NoteAudio(QuestionItem note) {
            this.note = note;
        }

        void load() {
            // Runs at most once per NoteAudio, and never after release.
            if (this.note == null || this.player != null || this.released)
                return;

            this.url = this.note.getAudioURL();
            // A missing or empty note URL falls back to the config's URL for the audio id.
            if (this.url == null || this.url.isEmpty())
                this.url = ConfigModel.getSoundCloudURL(this.note.getAudioId());

            this.player = new AudioPlayer(this.note.getAudioId());
            try {
                this.player.setDataSource(this.url);
                this.player.prepareAsync();
                // After prepareAsync, which sets AudioPlayer's own listener: this one marks the
                // player prepared as that one does.
                this.player.setOnPreparedListener(this);
                this.player.setOnCompletionListener(this);
                this.player.setOnErrorListener(this);
            } catch (Exception e) {
                // A failure here marks the note failed and skips the status request below.
                Log.w(CLASS_NAME, "Audio note " + this.url + ": " + e);
                fail();
                return;
            }

            // With no audio id there is nothing to ask AudioModel, and the length comes from
            // onPrepared.
            if (this.note.getAudioId() == null)
                return;
            AudioModel.getAudio(this.note.getAudioId(), new HTTPCallback<Audio>(getActivity()) {
                @Override
                public void onSuccess(Audio data) {
                    // The answer can arrive after onDestroy released the player, and it is dropped
                    // then.
                    if (released || data == null)
                        return;
                    // A missing status counts as playable; any status other than AUDIO_READY fails
                    // the note, even if the player has already prepared.
                    if (data.getStatus() != null && !data.getStatus().equals(AUDIO_READY)) {
                        fail();
                        return;
                    }
                    // This length overrides the player's, and onPrepared keeps it whenever it is
                    // not 0.
                    duration = (int) data.getDuration();
                    refresh();
                }

                @Override
                public void onError(HTTPError error) {
                    // The status is only a check: the note's URL is played anyway.
                    Utils.logCrashlytics(CLASS_NAME, error.toString());
                }
            });
        }

        boolean isPlaying() {
            // MediaPlayer.isPlaying can throw IllegalStateException in some states, so unprepared
            // or released players answer false first, and any exception left over also gives
            // false.
            if (this.player == null || this.released || !this.player.isPrepared())
                return false;
            try {
                return this.player.isPlaying();
            } catch (IllegalStateException e) {
                return false;
            }
        }

        void playNote() {
            if (this.player == null || this.released || this.failed)
                return;
            // wanted is set even when the player is not prepared, so onPrepared starts the note
            // later; until then refresh already shows pause.
            this.wanted = true;
            // The shared flag is set only when it is false, so repeated taps do not set it again.
            if (!playbackStatus.getPlayingNotes().get())
                playbackStatus.getPlayingNotes().set(true);
            if (this.player.isPrepared() && !isPlaying())
                this.player.start();
            refresh();
        }

        void pauseNote() {
            // Pausing leaves the shared PlayingNotes flag as it is.
            this.wanted = false;
            if (isPlaying())
                this.player.pause();
            refresh();
        }

        /**
         * Stops the note and rewinds it, so that playing it again starts from its beginning.
         */
        void stopNote() {
            this.wanted = false;
            if (this.player != null && !this.released && this.player.isPrepared()) {
                if (isPlaying())
                    this.player.pause();
                // seekTo is called only on a prepared player.
                this.player.seekTo(0);
            }
            refresh();
        }

        void release() {
            // released is set before the player is freed, so anything arriving later sees it.
            this.released = true;
            this.wanted = false;
            if (this.player != null)
                this.player.release();
        }

        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            // isPlaying, playNote, stopNote and refresh all wait on this mark.
            this.player.getAudioPreparedStatus().setPrepared(true);
            if (this.duration == 0)
                this.duration = mediaPlayer.getDuration();
            // A play request made while the player was preparing takes effect here.
            if (this.wanted && !this.released)
                this.player.start();
            refresh();
        }

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            this.wanted = false;
            // The button is redrawn before the shared flag changes.
            refresh();
            if (playbackStatus.getPlayingNotes().get())
                playbackStatus.getPlayingNotes().set(false);
        }

        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            Log.w(CLASS_NAME, "Audio note error " + what + "/" + extra);
            fail();
            // Returning true tells MediaPlayer the error is handled, so onCompletion does not
            // follow it.
            return true;
        }

        private void fail() {
            // Read before anything changes: the pause below is needed only when the player was
            // running.
            boolean wasPlaying = isPlaying();
            this.failed = true;
            this.wanted = false;
            if (wasPlaying)
                this.player.pause();
            refresh();
            // As in onCompletion, a failed note ends the notes playing.
            if (playbackStatus.getPlayingNotes().get())
                playbackStatus.getPlayingNotes().set(false);
        }

        /**
         * The button shows pause while the note plays, and the text what the note is doing.
         */
        void refresh() {
            if (this.note == null || audioButton == null || getContext() == null)
                return;
            // A requested note counts as playing. Example: wanted true, not prepared and not
            // failed gives the pause icon with the loading text.
            boolean playing = isPlaying() || (this.wanted && !this.failed);
            audioButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
            audioButton.setEnabled(!this.failed);
            // Failure is tested before loading, and loading before playing, so an unprepared
            // player never shows a time.
            if (this.failed)
                audioStatus.setText(R.string.quiz_audio_unavailable);
            else if (this.player == null || !this.player.isPrepared())
                audioStatus.setText(R.string.quiz_audio_loading);
            else if (playing)
                audioStatus.setText(getString(R.string.quiz_audio_playing) + " · " + Utils.parseTimer(this.duration));
            else
                audioStatus.setText(Utils.parseTimer(this.duration));
        }
    }
}
