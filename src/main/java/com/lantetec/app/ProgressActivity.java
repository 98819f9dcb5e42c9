/*
 * Shows a student's progress on a video assignment: how much of the video was watched, how many
 * answers still wait for grading, and a list of graded answers ordered by time. onCreate finds the
 * assignment by the id in the launching intent and stops early, with no views bound, when the
 * assignment or its content is missing or invalid or the assignment is not a video. Otherwise it
 * looks up the views and calls prepareContent, which fills the header. When the content has
 * questions, prepareContent calls prepareQuestions to build questionItems and the correct,
 * incorrect and ungraded counts before checking whether questions remain. The list then goes to
 * ListProgressAdapter.
 */
package com.lantetec.app;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lantetec.app.adapters.ListProgressAdapter;
import com.lantetec.app.entities.Content;
import com.lantetec.app.entities.StudentAssignment;
import com.lantetec.app.entities.answers.MultipleChoiceAnswer;
import com.lantetec.app.entities.answers.OpenAnswer;
import com.lantetec.app.entities.questions.MultipleChoiceQuestion;
import com.lantetec.app.entities.questions.OpenQuestion;
import com.lantetec.app.entities.questions.Questions;
import com.lantetec.app.models.AssignmentModel;
import com.lantetec.app.util.QuestionItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ProgressActivity extends AttachBaseContextActivity {
    /**
     * Intent extra key under which callers pass the assignment id that onCreate looks up through
     * AssignmentModel.findById.
     */
    public static final String ASSIGNMENT_ID = "assignmentId";

    private android.support.v7.widget.Toolbar toolbar;
    private TextView videoTotalProgress, msgFullVideo, answeredQuestions, questionsToBeGraded, questionsToBeAnswered;
    private ProgressBar totalWatchedProgressbar;
    private RecyclerView recyclerView;
    private LinearLayout layoutVideoComplete, layoutQuestions;
    private StudentAssignment assignment;
    private Questions questions;
    private Content content;
    private ArrayList<QuestionItem> questionItems;
    /**
     * Filled by prepareQuestions and zero until it runs. prepareContent compares correct plus
     * incorrect against the total question count.
     */
    int incorrectCount, correctCount, ungradedCount;
    /**
     * Becomes true once any question has an answer in the current attempt, graded or not. It
     * decides whether layoutQuestions is shown.
     */
    private boolean quizHasQuestions = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_progress);

        // Each early return below leaves the inflated layout with no data, no adapter and no
        // toolbar set up.
        assignment = AssignmentModel.findById(getIntent().getStringExtra(ASSIGNMENT_ID));
        if (assignment == null || !assignment.isValid()) {
            return;
        }

        if(!assignment.isVideoAssignment()){
            return;
        }
        content = assignment.getContent();

        if (content == null || !content.isValid())
            return;
        setTitle(content.getTitle());

        layoutVideoComplete = (LinearLayout) findViewById(R.id.layout_video_complete);
        msgFullVideo = (TextView) findViewById(R.id.msg_full_video);
        videoTotalProgress = (TextView) findViewById(R.id.video_total_progress);
        totalWatchedProgressbar = (ProgressBar) findViewById(R.id.total_watched_progressbar);
        answeredQuestions = (TextView) findViewById(R.id.answered_questions);
        questionsToBeGraded = (TextView) findViewById(R.id.questions_to_be_graded);
        questionsToBeAnswered = (TextView) findViewById(R.id.questions_to_be_answered);
        layoutQuestions = (LinearLayout) findViewById(R.id.layout_questions);
        recyclerView = (RecyclerView) findViewById(R.id.list_progress_recyclerview);

        // Must run after the findViewById calls above, because prepareContent and prepareQuestions
        // write into those views.
        prepareContent();
        ListProgressAdapter listProgressAdapter = new ListProgressAdapter(questionItems, content.getId());
        recyclerView.setAdapter(listProgressAdapter);
        recyclerView.setNestedScrollingEnabled(false);

        toolbar = (android.support.v7.widget.Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the up arrow enabled in onCreate, closes this screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fills the video and quiz header views from the assignment. It only builds the question list
     * when the content has at least one open or multiple-choice question, and it runs that step
     * before the completion check that reads the counts.
     */
    private void prepareContent() {
        if (assignment == null || !assignment.isValid())
            return;

        if (content == null || !content.isValid())
            return;

        questions = content.getQuestions();

        //Video Progress
        if (assignment.getTotalVideoWatched() < 100){
            msgFullVideo.setVisibility(View.VISIBLE);
        } else {
            msgFullVideo.setVisibility(View.GONE);
        }
        // A value of 75, for example, shows "75%" and sets the bar to 75. The full-video message
        // above appears for any value under 100.
        String videoProgress = assignment.getTotalVideoWatched() + "%";
        videoTotalProgress.setText(videoProgress);
        totalWatchedProgressbar.setProgress(assignment.getTotalVideoWatched());

        //Quiz Header
        if (assignment.isPendingToBeGraded()) {
            int ungradeds = assignment.countPendingQuestionsToBeGraded();
            // The plural string is used for 2 or more and the singular one for exactly 1. For 0 no
            // text is set, but the view is still made visible.
            if (ungradeds > 1){
                String msgXQuestionsGraded = getResources().getString(R.string.msg_x_questions_to_be_graded) ;
                String xQuestionsGraded = String.format(msgXQuestionsGraded, ungradeds);
                questionsToBeGraded.setText(xQuestionsGraded);
            }
            else if(ungradeds == 1) {
                String msgXQuestionsGraded = getResources().getString(R.string.msg_x_question_to_be_graded) ;
                String xQuestionsGraded = String.format(msgXQuestionsGraded, ungradeds);
                questionsToBeGraded.setText(xQuestionsGraded);
            }
            questionsToBeGraded.setVisibility(View.VISIBLE);
        }else {
            questionsToBeGraded.setVisibility(View.GONE);
        }

        // Open and multiple-choice questions are counted together. If the total is zero, the list
        // and its header are hidden and questionItems is not created.
        if (questions.getMultipleChoiceQuestions().size() + questions.getOpenQuestions().size() > 0) {
            answeredQuestions.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);

            questionItems = new ArrayList<>();
            prepareQuestions();
        } else {
            recyclerView.setVisibility(View.GONE);
            answeredQuestions.setVisibility(View.GONE);
        }

        //Last questions to be answered & Completed video
        if (assignment.hasStartedAnswering() && assignment.hasGrade()) {
            // Answered-but-ungraded and unanswered questions both keep the sum short. With 4
            // questions, 2 correct, 1 incorrect and 1 ungraded, the sum is 3, which is not 4, so
            // the message is shown.
            if (questions.getMultipleChoiceQuestions().size() + questions.getOpenQuestions().size() == correctCount + incorrectCount){
                questionsToBeAnswered.setVisibility(View.GONE);
            }
            else{
                questionsToBeAnswered.setVisibility(View.VISIBLE);
            }
            layoutVideoComplete.setVisibility(View.VISIBLE);

            // The final grade view is looked up only here, when a grade exists.
            TextView finalGrade = (TextView) findViewById(R.id.final_grade);
            finalGrade.setText(Integer.toString(assignment.getGrade()));
        } else {
            layoutVideoComplete.setVisibility(View.GONE);
            questionsToBeAnswered.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds questionItems and the counts from the current attempt. Open questions are handled
     * first, then multiple-choice questions. For each question, the first answer whose questionId
     * matches is used. Unanswered questions are skipped. Answered but ungraded questions only
     * raise ungradedCount and stay out of the list. Graded questions count as correct at a grade
     * of 50 or more, otherwise as incorrect, and are added to the list.
     */
    private void prepareQuestions() {
        if (assignment == null || !assignment.isValid())
            return;

        if (content == null || !content.isValid())
            return;

        // Resetting the list and counters keeps a repeated call from counting answers twice.
        questionItems.clear();
        quizHasQuestions = false;

        correctCount = 0;
        incorrectCount = 0;
        ungradedCount = 0;

        //Open questions
        for (int i = 0; i < questions.getOpenQuestions().size(); i++) {
            OpenQuestion question = questions.getOpenQuestions().get(i);
            QuestionItem questionItem = new QuestionItem(question);
            OpenAnswer answer = assignment.getCurrentAttempt().getAnswers().getOpenAnswers().where().equalTo("questionId", question.getId()).findFirst();
            if (answer != null) {
                questionItem.setOpenAnswer(answer);
                if (questionItem.isGraded()) {
                    // For example, a grade of 50 counts as correct and a grade of 49 as incorrect.
                    if (questionItem.getGrade() >= 50) correctCount++;
                    else incorrectCount++;

                    questionItems.add(questionItem);
                } else {
                    ungradedCount++;
                }
                // Set for ungraded answers too, so the section can be visible while the list
                // itself is empty.
                quizHasQuestions = true;
            }
        }

        //Multiple choice questions
        for (int i = 0; i < questions.getMultipleChoiceQuestions().size(); i++) {
            MultipleChoiceQuestion question = questions.getMultipleChoiceQuestions().get(i);
            QuestionItem questionItem = new QuestionItem(question);
            MultipleChoiceAnswer answer = assignment.getCurrentAttempt().getAnswers().getMultipleChoiceAnswers().where().equalTo("questionId", question.getId()).findFirst();
            if (answer != null) {
                questionItem.setMultipleChoiceAnswer(answer);
                if (questionItem.isGraded()) {
                    if (questionItem.getGrade() >= 50) correctCount++;
                    else incorrectCount++;

                    questionItems.add(questionItem);
                } else {
                    ungradedCount++;
                }
                quizHasQuestions = true;
            }
        }

        if (quizHasQuestions) {
            layoutQuestions.setVisibility(View.VISIBLE);
            // Sorts by time, earliest first. Items with equal times keep the order of their
            // existing question numbers.
            Collections.sort(questionItems, new Comparator<QuestionItem>() {
                @Override
                public int compare(QuestionItem q1, QuestionItem q2) {
                    if (q1.getTime() < q2.getTime()) {
                        return -1;
                    } else if (q1.getTime() > q2.getTime()) {
                        return 1;
                    } else {
                        return Integer.valueOf(q1.getQuestionNumber()).compareTo(Integer.valueOf(q2.getQuestionNumber()));
                    }
                }
            });
            // Numbers the sorted items from 0, replacing the numbers the sort used to break ties.
            for (int i = 0; i < questionItems.size(); i++) {
                questionItems.get(i).setQuestionNumber(i);
            }
        } else
            layoutQuestions.setVisibility(View.GONE);
    }
}
