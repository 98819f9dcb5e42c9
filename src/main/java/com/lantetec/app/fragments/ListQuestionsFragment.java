/*
 * Drives the quiz cards for one playback time entirely through the shared PlaybackStatus, whose
 * observable fields are both its input and its output. onViewCreated registers observers on the
 * open quiz, quiz status, card position and playing-notes fields. A new open quiz time rebuilds
 * the items in reloadQuestions, and closing the quiz removes them in hideQuestions. Submitting
 * walks the quiz status through VALIDATED and CLICKED, ends in an addAnswers request, and merges
 * the reply into the stored attempt in Realm. Fields the separate observer classes touch, such as
 * time, questions, content and items, are package-visible.
 */
package com.lantetec.app.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lantetec.app.R;
import com.lantetec.app.api.HTTPCallback;
import com.lantetec.app.entities.Attempt;
import com.lantetec.app.entities.Content;
import com.lantetec.app.entities.Interaction;
import com.lantetec.app.entities.StudentAssignment;
import com.lantetec.app.entities.answers.Answers;
import com.lantetec.app.entities.answers.ChoiceAnswer;
import com.lantetec.app.entities.answers.MultipleChoiceAnswer;
import com.lantetec.app.entities.answers.OpenAnswer;
import com.lantetec.app.entities.media.Annotation;
import com.lantetec.app.entities.media.AudioNote;
import com.lantetec.app.entities.questions.MultipleChoiceQuestion;
import com.lantetec.app.entities.questions.OpenQuestion;
import com.lantetec.app.entities.questions.Questions;
import com.lantetec.app.models.AnswersModel;
import com.lantetec.app.models.AssignmentModel;
import com.lantetec.app.util.CustomViewPager;
import com.lantetec.app.util.PlaybackStatus;
import com.lantetec.app.util.QuestionItem;
import com.lantetec.app.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import io.realm.Realm;
import io.realm.RealmList;

/**
 * The cards of the open quiz (PlaybackStatus.getOpenQuiz(), a time): one QuestionItemFragment
 * page per audio note, annotation and question at that time, in that order, with the attempt's
 * sent answers locked and the typed but unsent ones filled in. The button under the last card
 * submits the answers, or closes the cards without sending when they hold only notes or the quiz
 * can be skipped; closing plays on. It takes the player's arguments (assignment id and the shared
 * PlaybackStatus) and talks to the player only through that status.
 */
public class ListQuestionsFragment extends Fragment {
    public static final String CLASS_NAME = "ListQuestionsFragment";

    /**
     * Stays null when the assignment or its content is missing or invalid. In that case
     * onViewCreated wires nothing and onDestroyView skips removing observers.
     */
    PlaybackStatus playbackStatus;
    Content content;
    /**
     * Copied from the open quiz by its observer. It holds -1 until then, the same value closeQuiz
     * writes to close a quiz.
     */
    int time = -1;
    /**
     * Questions at this time, set together with time. When it is null, the cards hold only notes.
     */
    Questions questions;
    CustomViewPager viewPager;
    // The cards' items, in page order.
    final ArrayList<QuestionItem> items = new ArrayList<>();

    private StudentAssignment assignment;
    private View cardsLayout;
    private TextView textPosition;
    private Button buttonNext, buttonSubmit;
    private CardsAdapter adapter;
    /**
     * True from the request's start until its callback runs, and blocks a second submission. It is
     * also reset whenever the cards reload or hide.
     */
    private boolean sending;
    /**
     * Runs the posted close from notesStopped. Its pending posts are dropped in onDestroyView.
     */
    private final Handler handler = new Handler();
    /**
     * Kept as fields so that the very same instances can be deleted from the status in
     * onDestroyView.
     */
    private Observer openQuizObserver, quizStatusObserver, cardPositionObserver, closeObserver, playingNotesObserver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold assignmentId and playbackStatus. A missing or invalid assignment
        // or content returns early and leaves playbackStatus null, so the whole view stays inert.
        this.assignment = AssignmentModel.findById(this.getArguments().getString("assignmentId"));
        if (this.assignment == null || !this.assignment.isValid())
            return;

        this.content = this.assignment.getContent();
        if (this.content == null || !this.content.isValid())
            return;

        this.playbackStatus = (PlaybackStatus) this.getArguments().getSerializable("playbackStatus");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_questions, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a status (see onCreate), no listener or observer is attached.
        if (this.playbackStatus == null)
            return;

        this.cardsLayout = view.findViewById(R.id.list_questions_layout);
        this.viewPager = (CustomViewPager) view.findViewById(R.id.list_questions_viewpager);
        this.textPosition = (TextView) view.findViewById(R.id.list_questions_position);
        this.buttonNext = (Button) view.findViewById(R.id.list_questions_button_next);
        this.buttonSubmit = (Button) view.findViewById(R.id.list_questions_button_submit);

        this.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe feeds the shared card position. The comparison skips the write when the
                // page already matches the status, as when the pager was moved from the status
                // itself.
                if (playbackStatus.getCardPosition().get() != position)
                    playbackStatus.getCardPosition().set(position);
                refreshButtons();
            }
        });
        this.buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next moves through the status rather than the pager, clamped to the last index.
                // With 3 items on page 2 it sets min(3, 2) = 2 and stays on the last card.
                playbackStatus.getCardPosition().set(Math.min(viewPager.getCurrentItem() + 1, items.size() - 1));
            }
        });
        this.buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        this.openQuizObserver = new ListQuestionsOpenQuizObserver(this, view);
        this.quizStatusObserver = new ListQuestionsQuizStatusObserver(this);
        this.cardPositionObserver = new ListQuestionsCardPositionObserver(this);
        // Whoever closes the quiz (this fragment, or the player after a seek), the cards go.
        this.closeObserver = new Observer() {
            @Override
            public void update(Observable observable, Object data) {
                if (!playbackStatus.getOpenQuiz().isShowingQuiz())
                    hideQuestions();
            }
        };
        // Any change in playing notes checks whether a quiz made only of audio notes should now
        // close.
        this.playingNotesObserver = new Observer() {
            @Override
            public void update(Observable observable, Object data) {
                notesStopped();
            }
        };
        this.playbackStatus.getOpenQuiz().addObserver(this.closeObserver);
        this.playbackStatus.getOpenQuiz().addObserver(this.openQuizObserver);
        this.playbackStatus.getQuizStatus().addObserver(this.quizStatusObserver);
        this.playbackStatus.getCardPosition().addObserver(this.cardPositionObserver);
        this.playbackStatus.getPlayingNotes().addObserver(this.playingNotesObserver);

        // A quiz opened before this view was made shows at once.
        if (this.playbackStatus.getOpenQuiz().isShowingQuiz())
            this.openQuizObserver.update(this.playbackStatus.getOpenQuiz(), null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a pending close posted by notesStopped so that it cannot act after the view is
        // gone.
        this.handler.removeCallbacksAndMessages(null);
        // Removing the observers stops the shared status from calling into this fragment's
        // released views.
        if (this.playbackStatus != null) {
            this.playbackStatus.getOpenQuiz().deleteObserver(this.closeObserver);
            this.playbackStatus.getOpenQuiz().deleteObserver(this.openQuizObserver);
            this.playbackStatus.getQuizStatus().deleteObserver(this.quizStatusObserver);
            this.playbackStatus.getCardPosition().deleteObserver(this.cardPositionObserver);
            this.playbackStatus.getPlayingNotes().deleteObserver(this.playingNotesObserver);
        }
    }

    /**
     * Shows one card per item at the open quiz's time: its audio notes, its annotations, then its
     * questions (this.questions) numbered in the content's order, each with the current attempt's
     * answer (locked), or, unanswered, with the answer typed before. OnlyNotes tells whether the
     * cards hold questions (0), only annotations (NOTE) or only notes among which an audio note
     * (AUDIO_NOTE_OR_BOTH); notes alone can be skipped.
     */
    public void reloadQuestions(View view) {
        // Rebuilt from scratch on every opening. Notes come first, audio notes ahead of
        // annotations, followed by the questions sorted by number.
        this.items.clear();
        this.sending = false;

        List<QuestionItem> notes = new ArrayList<>();
        boolean audioNotes = false;
        for (AudioNote note : this.content.getNotesByTime(this.time)) {
            notes.add(new QuestionItem(note));
            audioNotes = true;
        }
        for (Annotation annotation : this.content.getAnnotationsByTime(this.time))
            notes.add(new QuestionItem(annotation));

        List<QuestionItem> questionItems = new ArrayList<>();
        // A null current attempt leaves answers null. Every question then starts unanswered, and
        // open questions take their saved text.
        Answers answers = this.assignment.getCurrentAttempt() == null ? null : this.assignment.getCurrentAttempt().getAnswers();
        if (this.questions != null) {
            for (OpenQuestion question : this.questions.getOpenQuestions()) {
                QuestionItem item = new QuestionItem(question);
                OpenAnswer answer = findOpenAnswer(answers, question.getId());
                // A sent answer takes priority over the saved draft. Only open questions have a
                // draft to restore.
                if (answer != null)
                    item.setOpenAnswer(answer);
                else
                    item.setAnswer(item.getSavedAnswer());
                questionItems.add(item);
            }
            for (MultipleChoiceQuestion question : this.questions.getMultipleChoiceQuestions()) {
                QuestionItem item = new QuestionItem(question);
                MultipleChoiceAnswer answer = findMultipleChoiceAnswer(answers, question.getId());
                if (answer != null)
                    item.setMultipleChoiceAnswer(answer);
                questionItems.add(item);
            }
        }
        // questionNumber reads each item's own number before this line overwrites it with the
        // item's rank across the whole content. The numbers must be set before the sort, which
        // compares them.
        for (QuestionItem item : questionItems)
            item.setQuestionNumber(questionNumber(item));
        // Collections.sort is stable, so items with equal numbers keep open questions ahead of
        // multiple-choice ones.
        Collections.sort(questionItems, new Comparator<QuestionItem>() {
            @Override
            public int compare(QuestionItem q1, QuestionItem q2) {
                return Integer.compare(q1.getQuestionNumber(), q2.getQuestionNumber());
            }
        });
        this.items.addAll(notes);
        this.items.addAll(questionItems);

        // With nothing at this time, the quiz closes at once and playback resumes.
        if (this.items.isEmpty()) {
            closeQuiz();
            return;
        }

        // For example, two annotations and no question give NOTE, and one audio note plus an
        // annotation gives AUDIO_NOTE_OR_BOTH. Any question gives 0, whatever notes there are.
        int onlyNotes = !questionItems.isEmpty() ? 0 : audioNotes ? PlaybackStatus.AUDIO_NOTE_OR_BOTH : PlaybackStatus.NOTE;
        if (this.playbackStatus.getOnlyNotes().get() != onlyNotes)
            this.playbackStatus.getOnlyNotes().set(onlyNotes);
        // This only ever turns skipping on. A quiz with questions keeps whatever skippable value
        // the status already holds.
        if (onlyNotes != 0 && !this.playbackStatus.getSkippableQuiz().get())
            this.playbackStatus.getSkippableQuiz().set(true);

        this.cardsLayout.setVisibility(View.VISIBLE);
        // The adapter gets its own copy of items, so clearing items later does not change the
        // count an existing adapter reports.
        this.adapter = new CardsAdapter(this.getChildFragmentManager(), new ArrayList<>(this.items), this.getArguments());
        // Keeps every card attached so that adapter.cards holds each one for validation. With 4
        // items the limit is 3. max(1, …) covers a single card, since ViewPager takes no limit
        // below 1.
        this.viewPager.setOffscreenPageLimit(Math.max(1, this.items.size() - 1));
        this.viewPager.setAdapter(this.adapter);
        this.buttonSubmit.setEnabled(true);
        // Each opening starts unsubmitted on the first card. These are set only after the new
        // adapter is in place.
        this.playbackStatus.getQuizStatus().set(PlaybackStatus.UNSUBMITTED);
        this.playbackStatus.getCardPosition().set(0);
        refreshButtons();
    }

    /**
     * Marks the field of each unanswered question that is still empty (no text, no choice);
     * false while there is one.
     */
    public boolean validateQuestions() {
        boolean valid = true;
        for (int position = 0; position < this.items.size(); position++) {
            QuestionItem item = this.items.get(position);
            // Notes and already answered questions are skipped. An open answer made only of spaces
            // counts as empty.
            if (!isPending(item) || hasAnswer(item))
                continue;
            valid = false;
            // Only cards currently instantiated can be marked. The offscreen limit set in
            // reloadQuestions keeps them all instantiated.
            QuestionItemFragment card = this.adapter == null ? null : this.adapter.cards.get(position);
            if (card != null)
                card.validate();
        }
        return valid;
    }

    /**
     * Sends the unanswered questions' answers for the current attempt, stores what comes back in
     * the attempt's answers, then marks the quiz SUBMITTED, closes it and plays on. Notes alone,
     * a skippable quiz, or questions all answered already close without sending.
     */
    public void buttonSubmitClicked() {
        // Ignores clicks while a request is out and clicks that arrive after the quiz has closed.
        if (this.sending || !this.playbackStatus.getOpenQuiz().isShowingQuiz())
            return;

        if (closesWithoutSending()) {
            closeQuiz();
            return;
        }
        // A failed check puts the status back to UNSUBMITTED and sends nothing.
        if (!validateQuestions()) {
            this.playbackStatus.getQuizStatus().set(PlaybackStatus.UNSUBMITTED);
            return;
        }

        // These are captured before the call because the reply may arrive after the cards have
        // reloaded for another time. The callback compares quizTime with the open quiz before it
        // closes anything.
        final Attempt attempt = this.assignment.getCurrentAttempt();
        final String assignmentId = this.assignment.getId();
        final int quizTime = this.time;
        this.sending = true;
        this.buttonSubmit.setEnabled(false);
        AnswersModel.addAnswers(attempt.getId(), buildAnswers(), new HTTPCallback<Answers>(this.getActivity()) {
            @Override
            public void onSuccess(Answers data) {
                sending = false;
                // Looked up again by id inside storeAnswers, so a late reply still merges into the
                // assignment as it is stored now.
                storeAnswers(assignmentId, data);
                playbackStatus.getQuizStatus().set(PlaybackStatus.SUBMITTED);
                // Closes only if the same quiz is still open. A seek to another quiz in the
                // meantime leaves that quiz alone.
                if (playbackStatus.getOpenQuiz().get() == quizTime)
                    closeQuiz();
            }

            @Override
            public void onError(HTTPError error) {
                sending = false;
                Utils.logCrashlytics(CLASS_NAME, error.toString());
                playbackStatus.getQuizStatus().set(PlaybackStatus.UNSUBMITTED);
                // buttonSubmit and isAdded are checked because the view or the fragment may be
                // gone by the time the error arrives.
                if (buttonSubmit != null)
                    buttonSubmit.setEnabled(true);
                if (isAdded())
                    Utils.showCustomAlert(getActivity(), getString(R.string.error_alert_title),
                            getString(R.string.quiz_error_not_sent), getString(R.string.ok));
            }
        });
    }

    /**
     * The button under the last card: questions to send are validated first (VALIDATED, which
     * the quiz status observer turns back to UNSUBMITTED when a field is empty), then CLICKED
     * runs buttonSubmitClicked through the same observer.
     */
    private void submit() {
        if (this.sending)
            return;
        // The status is read back right after it is set. If an observer found an empty field, it
        // has already turned the status to UNSUBMITTED, and then CLICKED is never set.
        if (!closesWithoutSending()) {
            this.playbackStatus.getQuizStatus().set(PlaybackStatus.VALIDATED);
            if (!PlaybackStatus.VALIDATED.equals(this.playbackStatus.getQuizStatus().get()))
                return;
        }
        this.playbackStatus.getQuizStatus().set(PlaybackStatus.CLICKED);
    }

    /**
     * Stops the notes, closes the quiz and plays on.
     */
    private void closeQuiz() {
        // Notes stop first so their audio does not outlast the quiz. Setting the open quiz to -1
        // then reaches closeObserver, which calls hideQuestions once no quiz shows.
        if (this.playbackStatus.getPlayingNotes().get())
            this.playbackStatus.getPlayingNotes().set(false);
        this.playbackStatus.getOpenQuiz().set(-1);
        this.playbackStatus.getStatus().set(PlaybackStatus.PLAY);
    }

    /**
     * Removes the cards once no quiz is open (their audio is released with them).
     */
    private void hideQuestions() {
        this.items.clear();
        this.sending = false;
        // Detaching the adapter removes the card fragments from the pager. With the adapter null,
        // refreshButtons and validation stop touching the cards.
        if (this.viewPager != null && this.viewPager.getAdapter() != null)
            this.viewPager.setAdapter(null);
        this.adapter = null;
        if (this.cardsLayout != null)
            this.cardsLayout.setVisibility(View.GONE);
        if (this.playbackStatus.getPlayingNotes().get())
            this.playbackStatus.getPlayingNotes().set(false);
    }

    /**
     * When the notes stop (the audio note ended or failed) and the cards hold nothing but audio
     * notes, they close and playback goes on. Posted, as the note's player is still reporting.
     */
    private void notesStopped() {
        // Returns while notes still play, when no quiz is open, or when there are no cards. Any
        // card that is not an audio note keeps the cards open; for example, an audio note plus an
        // annotation waits for the button.
        if (this.playbackStatus.getPlayingNotes().get() || !this.playbackStatus.getOpenQuiz().isShowingQuiz() || this.items.isEmpty())
            return;
        for (QuestionItem item : this.items) {
            if (!item.isAudioNote())
                return;
        }
        final int quizTime = this.time;
        // Rechecked when the post runs. If the quiz has moved to another time or notes have
        // restarted, it does nothing.
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                if (playbackStatus.getOpenQuiz().get() == quizTime && !playbackStatus.getPlayingNotes().get())
                    closeQuiz();
            }
        });
    }

    /**
     * "Next" on every card but the last; the last shows the button that ends the cards.
     * LastCardButton is true while that last card's button shows.
     */
    private void refreshButtons() {
        // There is nothing to label before the first load or after hideQuestions.
        if (this.adapter == null)
            return;
        int count = this.items.size();
        int position = this.viewPager.getCurrentItem();
        // The >= comparison also treats an empty list as being on the last card.
        boolean last = position >= count - 1;
        if (this.playbackStatus.getLastCardButton().get() != last)
            this.playbackStatus.getLastCardButton().set(last);

        this.buttonNext.setVisibility(last ? View.GONE : View.VISIBLE);
        this.buttonSubmit.setVisibility(last ? View.VISIBLE : View.GONE);
        // Questions to send give Submit. Unanswered questions on a skippable quiz give Skip. Notes
        // only, or every question already answered, give Continue.
        if (!closesWithoutSending())
            this.buttonSubmit.setText(R.string.quiz_action_submit);
        else if (this.playbackStatus.getOnlyNotes().get() == 0 && hasPendingQuestions())
            this.buttonSubmit.setText(R.string.quiz_action_skip);
        else
            this.buttonSubmit.setText(R.string.quiz_action_continue);
        // For example, the second of three cards shows position 2 of count 3. A single card shows
        // no position at all.
        this.textPosition.setText(count > 1 ? getString(R.string.quiz_card_position, position + 1, count) : "");
    }

    private boolean closesWithoutSending() {
        // True when there is nothing to send or sending is optional: notes only, a skippable quiz,
        // or no unanswered question.
        return this.playbackStatus.getOnlyNotes().get() != 0 || this.playbackStatus.getSkippableQuiz().get() || !hasPendingQuestions();
    }

    private boolean hasPendingQuestions() {
        for (QuestionItem item : this.items) {
            if (isPending(item))
                return true;
        }
        return false;
    }

    private static boolean isPending(QuestionItem item) {
        // Only unanswered questions are pending; notes never are.
        return (item.isOpenQuestion() || item.isMultipleChoiceQuestion()) && !item.isAnswered();
    }

    private static boolean hasAnswer(QuestionItem item) {
        // Anything that is not an open question is judged by its selected choices.
        if (item.isOpenQuestion())
            return item.getAnswer() != null && !item.getAnswer().trim().isEmpty();
        return hasSelectedChoice(item);
    }

    static boolean hasSelectedChoice(QuestionItem item) {
        // Null choices count as no selection.
        if (item.getChoices() == null)
            return false;
        for (QuestionItem.Choice choice : item.getChoices()) {
            if (choice.isSelected())
                return true;
        }
        return false;
    }

    /**
     * One answer per unanswered question: the typed text, or the chosen choices.
     */
    private Answers buildAnswers() {
        Answers answers = new Answers();
        // One timestamp is shared by every answer in the batch.
        Date now = new Date();
        for (QuestionItem item : this.items) {
            if (!isPending(item))
                continue;

            if (item.isOpenQuestion()) {
                // The text is trimmed here; validation has already ensured it is not empty.
                String text = item.getAnswer().trim();
                Interaction body = new Interaction(text);
                // The HTML body escapes the text, so characters such as < and & arrive as entities
                // inside a single paragraph.
                body.setHtml("<p>" + TextUtils.htmlEncode(text) + "</p>");
                RealmList<Interaction> bodies = new RealmList<>();
                bodies.add(body);

                OpenAnswer answer = new OpenAnswer();
                answer.setQuestionId(item.getId());
                answer.setBody(bodies);
                answer.setDiscussionId(this.assignment.getDiscussionId());
                answer.setAnsweredAt(now);
                answers.getOpenAnswers().add(answer);
            } else {
                RealmList<ChoiceAnswer> choices = new RealmList<>();
                // Only the selected choices are sent; validation required at least one.
                for (QuestionItem.Choice choice : item.getChoices()) {
                    if (choice.isSelected())
                        choices.add(new ChoiceAnswer(choice.getId()));
                }

                MultipleChoiceAnswer answer = new MultipleChoiceAnswer();
                answer.setQuestionId(item.getId());
                answer.setChoices(choices);
                answer.setDiscussionId(this.assignment.getDiscussionId());
                answer.setAnsweredAt(now);
                answers.getMultipleChoiceAnswers().add(answer);
            }
        }
        return answers;
    }

    /**
     * Merges the answers that came back into the stored current attempt's answers.
     */
    private static void storeAnswers(String assignmentId, Answers sent) {
        StudentAssignment assignment = AssignmentModel.findById(assignmentId);
        // A null reply, or an assignment or attempt that is no longer stored, leaves Realm
        // untouched.
        if (sent == null || assignment == null || !assignment.isValid() || assignment.getCurrentAttempt() == null)
            return;

        Realm realm = Realm.getDefaultInstance();
        // Joins a transaction that is already open, and only otherwise opens and commits its own.
        boolean isInTransaction = realm.isInTransaction();
        if (!isInTransaction)
            realm.beginTransaction();

        Attempt attempt = assignment.getCurrentAttempt();
        Answers stored = attempt.getAnswers();
        // An attempt with no answers yet gets an empty Answers keyed by the attempt's id. It is
        // copied into Realm, or merged over a stored one with that id, before the reply is added.
        if (stored == null) {
            Answers empty = new Answers();
            empty.setId(attempt.getId());
            stored = realm.copyToRealmOrUpdate(empty);
            attempt.setAnswers(stored);
        }
        stored.addAnswers(sent);

        if (!isInTransaction)
            realm.commitTransaction();
        // Pairs with getDefaultInstance above.
        realm.close();
    }

    /**
     * The question's number in the whole content, counting from 1 in time order.
     */
    private int questionNumber(QuestionItem item) {
        Questions all = this.content.getQuestions();
        // Counts the content's questions that come before the item, by time and then by their
        // number at that time. With two questions at earlier times and one earlier at the same
        // time, the item is number 4.
        int number = 1;
        for (OpenQuestion question : all.getOpenQuestions()) {
            if (before(question.getTime(), question.getQuestionNumber(), item))
                number++;
        }
        for (MultipleChoiceQuestion question : all.getMultipleChoiceQuestions()) {
            if (before(question.getTime(), question.getQuestionNumber(), item))
                number++;
        }
        return number;
    }

    private static boolean before(int time, int questionNumber, QuestionItem item) {
        // Ties on time fall back to the number within that time, so two questions at one time
        // never both come first.
        return time < item.getTime() || (time == item.getTime() && questionNumber < item.getQuestionNumber());
    }

    private static OpenAnswer findOpenAnswer(Answers answers, String questionId) {
        // A linear search by question id. The first match wins if ids repeat.
        if (answers == null || answers.getOpenAnswers() == null)
            return null;
        for (OpenAnswer answer : answers.getOpenAnswers()) {
            if (questionId.equals(answer.getQuestionId()))
                return answer;
        }
        return null;
    }

    private static MultipleChoiceAnswer findMultipleChoiceAnswer(Answers answers, String questionId) {
        if (answers == null || answers.getMultipleChoiceAnswers() == null)
            return null;
        for (MultipleChoiceAnswer answer : answers.getMultipleChoiceAnswers()) {
            if (questionId.equals(answer.getQuestionId()))
                return answer;
        }
        return null;
    }

    /**
     * One QuestionItemFragment per item; keeps the cards it shows so that validation can mark
     * their fields. Only the first audio note starts by itself.
     */
    static class CardsAdapter extends FragmentStatePagerAdapter {
        /**
         * Cards by page position. An entry is added as a page is instantiated and removed as it is
         * destroyed.
         */
        final SparseArray<QuestionItemFragment> cards = new SparseArray<>();
        private final List<QuestionItem> items;
        private final Bundle arguments;
        private final int firstAudioNote;

        CardsAdapter(FragmentManager manager, List<QuestionItem> items, Bundle arguments) {
            super(manager);
            this.items = items;
            this.arguments = arguments;
            // Stays -1 when there is no audio note, so no card starts by itself. The loop stops at
            // the first audio note.
            int first = -1;
            for (int i = 0; i < items.size() && first < 0; i++) {
                if (items.get(i).isAudioNote())
                    first = i;
            }
            this.firstAudioNote = first;
        }

        @Override
        public Fragment getItem(int position) {
            return QuestionItemFragment.newInstance(this.arguments, position, this.items.get(position), position == this.firstAudioNote);
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Recorded here rather than in getItem because instantiateItem also returns fragments
            // the base adapter already holds, without calling getItem.
            QuestionItemFragment card = (QuestionItemFragment) super.instantiateItem(container, position);
            this.cards.put(position, card);
            return card;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            this.cards.remove(position);
            super.destroyItem(container, position, object);
        }
    }
}
