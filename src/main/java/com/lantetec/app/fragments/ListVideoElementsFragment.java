/*
 * Builds a time-ordered list of the content's annotations, audio notes, voice-overs and questions
 * for the assignment named in the arguments, and shows it in a RecyclerView. onCreate loads the
 * assignment, its content and the shared PlaybackStatus. onCreateView wires the adapter, the
 * show/hide button and a quiz-status observer, then fills the list through setListData. The
 * adapter holds the same questionItems list, so setListData refills that list in place and only
 * notifies the adapter. Taps reach the player through PlaybackStatus: a seek time is written, then
 * the status is set to SEEK.
 */
package com.lantetec.app.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantetec.app.R;
import com.lantetec.app.adapters.ListVideoElementsAdapter;
import com.lantetec.app.entities.Content;
import com.lantetec.app.entities.StudentAssignment;
import com.lantetec.app.entities.answers.Answers;
import com.lantetec.app.entities.answers.MultipleChoiceAnswer;
import com.lantetec.app.entities.answers.OpenAnswer;
import com.lantetec.app.entities.media.Annotation;
import com.lantetec.app.entities.media.AudioNote;
import com.lantetec.app.entities.media.Voiceover;
import com.lantetec.app.entities.questions.MultipleChoiceQuestion;
import com.lantetec.app.entities.questions.OpenQuestion;
import com.lantetec.app.models.AssignmentModel;
import com.lantetec.app.util.PlaybackStatus;
import com.lantetec.app.util.QuestionItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Observer;

/**
 * The list of the video's elements under the player: its annotations, questions (with the current
 * attempt's answers, so graded ones show their colour), audio notes and voice-overs, ordered by
 * time. The button above shows and hides it; tapping an element seeks the player to its time. It
 * is rebuilt whenever the quiz status changes.
 */
public class ListVideoElementsFragment extends Fragment {

    /**
     * Left null when the assignment or content is missing or invalid; onCreateView and
     * onDestroyView test it to skip all setup and cleanup in that case.
     */
    PlaybackStatus playbackStatus;
    private StudentAssignment assignment;
    private Content content;
    private RecyclerView recyclerView;
    private ListVideoElementsAdapter adapter;
    /**
     * The one list the adapter was given; it is cleared and refilled, never replaced, so the
     * adapter keeps seeing the current elements.
     */
    private ArrayList<QuestionItem> questionItems;
    private Observer quizStatusObserver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.assignment = AssignmentModel.findById(this.getArguments().getString("assignmentId"));
        if (this.assignment == null || !this.assignment.isValid())
            return;

        this.content = this.assignment.getContent();
        if (this.content == null || !this.content.isValid())
            return;

        this.playbackStatus = (PlaybackStatus) this.getArguments().getSerializable("playbackStatus");
        this.questionItems = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_video_elements, container, false);
        if (this.playbackStatus == null)
            return view;

        this.recyclerView = (RecyclerView) view.findViewById(R.id.list_video_elements);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        this.adapter = new ListVideoElementsAdapter(this.getContext(), this.questionItems, this.playbackStatus);
        this.recyclerView.setAdapter(this.adapter);

        // The element's time excludes startAt, the seek time includes it.
        this.adapter.setOnItemClickListener(new ListVideoElementsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Example: an element at 12 with startAt 5 seeks to 17. The seek time is set
                // before the status, so whatever reacts to SEEK reads the new time.
                playbackStatus.setSeekTime(adapter.getItemTime(position) + playbackStatus.getStartAt());
                playbackStatus.getStatus().set(PlaybackStatus.SEEK);
            }
        });

        view.findViewById(R.id.button_video_elements).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the list is toggled; the button itself stays visible.
                recyclerView.setVisibility(recyclerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        this.quizStatusObserver = new ListVideoElementsObserver(this);
        // Added here and removed in onDestroyView, so it lives only as long as the view; with no
        // PlaybackStatus neither happens.
        this.playbackStatus.getQuizStatus().addObserver(this.quizStatusObserver);
        this.setListData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.playbackStatus != null)
            this.playbackStatus.getQuizStatus().deleteObserver(this.quizStatusObserver);
    }

    /**
     * Rebuilds the elements from the content and the current attempt's answers: ordered by time,
     * and at one time by question number (0 for the elements that are not questions).
     */
    public void setListData() {
        // Clearing first keeps a rebuild from listing every element twice.
        this.questionItems.clear();

        for (Annotation annotation : this.content.getAnnotations()) {
            this.questionItems.add(new QuestionItem(annotation));
        }
        for (AudioNote note : this.content.getNotes()) {
            this.questionItems.add(new QuestionItem(note));
        }
        for (Voiceover voiceover : this.content.getVoiceovers()) {
            this.questionItems.add(new QuestionItem(voiceover));
        }

        // Only the current attempt's answers are matched to the questions below.
        Answers answers = this.assignment.getCurrentAttempt().getAnswers();
        for (OpenQuestion question : this.content.getQuestions().getOpenQuestions()) {
            QuestionItem questionItem = new QuestionItem(question);
            // The first open answer whose questionId is this question's id, or null; an unanswered
            // question is still listed, just without an answer.
            OpenAnswer answer = answers.getOpenAnswers().where().equalTo("questionId", question.getId()).findFirst();
            if (answer != null)
                questionItem.setOpenAnswer(answer);
            this.questionItems.add(questionItem);
        }
        for (MultipleChoiceQuestion question : this.content.getQuestions().getMultipleChoiceQuestions()) {
            QuestionItem questionItem = new QuestionItem(question);
            MultipleChoiceAnswer answer = answers.getMultipleChoiceAnswers().where().equalTo("questionId", question.getId()).findFirst();
            if (answer != null)
                questionItem.setMultipleChoiceAnswer(answer);
            this.questionItems.add(questionItem);
        }

        // Collections.sort is stable, so items equal in both time and number keep the order they
        // were added in: annotations, notes, voice-overs, open questions, then multiple-choice
        // ones. Example: at time 30 an annotation (number 0) comes before question 2.
        Collections.sort(this.questionItems, new Comparator<QuestionItem>() {
            @Override
            public int compare(QuestionItem q1, QuestionItem q2) {
                if (q1.getTime() != q2.getTime())
                    return Integer.compare(q1.getTime(), q2.getTime());
                return Integer.compare(q1.getQuestionNumber(), q2.getQuestionNumber());
            }
        });
        // The list was changed in place, so the whole adapter is told to rebind.
        this.adapter.notifyDataSetChanged();
    }
}
