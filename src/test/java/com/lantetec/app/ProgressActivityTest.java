/*
 * Checks the progress screen as it is reached from the assignment lists. openProgress reuses
 * MyAssignmentsActivityTest's helpers to open the Biology class, taps a row's progress button and
 * starts the ProgressActivity that this asks for. Question rows are checked by creating and
 * binding RecyclerView holders by hand. This lets one test rebind the same holder through a second
 * ListProgressAdapter and see what carries over from the earlier bind. The seeded attempts fix the
 * expected percentages, grades and question counts.
 */
package com.lantetec.app;

import static com.lantetec.app.MyAssignmentsActivityTest.openBiology;
import static com.lantetec.app.MyAssignmentsActivityTest.row;
import static com.lantetec.app.MyAssignmentsActivityTest.tabList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.lantetec.app.adapters.ListProgressAdapter;
import com.lantetec.app.entities.Content;
import com.lantetec.app.models.AssignmentModel;
import com.lantetec.app.util.QuestionItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ProgressActivityTest extends StubServerTestCase {

    /**
     * Taps the progress button of the row with that title in the tab, as a student does.
     */
    private static ProgressActivity openProgress(int tab, String title) {
        ListView list = tabList(openBiology(), tab);
        // Rows arrive over HTTP, so the tab's list stays empty until its request returns.
        waitFor(() -> list.getCount() > 0);
        row(list, title).findViewById(R.id.assignment_progress_button).performClick();
        return startNext(ProgressActivity.class);
    }

    @Test
    public void showsWatchedShareGradeAndGradedQuestionsWithTheCorrectChoiceMarked() {
        ProgressActivity progress = openProgress(0, "Cell Structure");
        // For Cell Structure the seeded attempt has the video fully watched and a final grade of
        // 95.
        assertEquals("100%", ((TextView) progress.findViewById(R.id.video_total_progress)).getText().toString());
        assertEquals("95", ((TextView) progress.findViewById(R.id.final_grade)).getText().toString());

        RecyclerView questions = progress.findViewById(R.id.list_progress_recyclerview);
        RecyclerView.Adapter adapter = questions.getAdapter();
        assertEquals(2, adapter.getItemCount());
        // Holders are created per item view type, since a multiple-choice row and an open-ended
        // row are built from their own type.
        RecyclerView.ViewHolder choice = adapter.createViewHolder(questions, adapter.getItemViewType(0));
        adapter.bindViewHolder(choice, 0);
        assertEquals(string(R.string.msg_question_correct), ((TextView) choice.itemView.findViewById(R.id.list_questions_item_status)).getText().toString());
        ViewGroup choices = choice.itemView.findViewById(R.id.list_questions_item_choices_layout);
        // Each child of the choices layout is one choice's row. Child 1, the second choice, is the
        // one marked correct, and its first child is the CheckBox.
        ViewGroup correct = (ViewGroup) choices.getChildAt(1);
        assertTrue(((CheckBox) correct.getChildAt(0)).isChecked());
        // Three children means one row for each of the question's three choices, with nothing else
        // added.
        assertEquals(3, choices.getChildCount());

        RecyclerView.ViewHolder open = adapter.createViewHolder(questions, adapter.getItemViewType(1));
        adapter.bindViewHolder(open, 1);
        assertEquals("90", ((TextView) open.itemView.findViewById(R.id.list_questions_item_grade)).getText().toString());
    }

    @Test
    public void aHolderThatShowedAGradedQuestionShowsAnUnansweredOneWithItsTickedChoice() {
        ProgressActivity progress = openProgress(0, "Cell Structure");
        RecyclerView questions = progress.findViewById(R.id.list_progress_recyclerview);
        RecyclerView.Adapter adapter = questions.getAdapter();
        // The cast exposes the holder's fields, so later binds can be checked on them directly.
        ListProgressAdapter.ViewHolder holder = (ListProgressAdapter.ViewHolder) adapter.createViewHolder(questions, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);

        Content content = AssignmentModel.findById("sa-asg-cells-u-ana").getContent();
        // A QuestionItem built fresh from the content's first multiple-choice question carries no
        // answer, unlike the graded item just bound into this holder.
        QuestionItem unanswered = new QuestionItem(content.getQuestions().getMultipleChoiceQuestions().first());
        // A one-item adapter for the same content lets the holder that showed a graded question be
        // rebound with the unanswered one.
        ListProgressAdapter unansweredList = new ListProgressAdapter(new ArrayList<>(List.of(unanswered)), content.getId());
        unansweredList.bindViewHolder(holder, 0);
        // An empty status and a hidden grade show that nothing from the graded bind is left on the
        // holder.
        assertEquals("", holder.questionStatus.getText().toString());
        assertEquals(View.GONE, holder.questionGrade.getVisibility());
        ((CheckBox) holder.choicesLayout.getChildAt(1)).setChecked(true);

        // Rebinding after the tick must keep the second choice ticked and the first unticked. So a
        // bind shows the question's ticked choice rather than clearing or restoring the boxes.
        unansweredList.bindViewHolder(holder, 0);
        assertTrue(((CheckBox) holder.choicesLayout.getChildAt(1)).isChecked());
        assertFalse(((CheckBox) holder.choicesLayout.getChildAt(0)).isChecked());
    }

    @Test
    public void contentWithoutQuestionsShowsProgressWithoutTheQuestionList() {
        // Tab 1 is the second tab, and in the seed Microscope Tour's content has no questions, so
        // both question views are hidden.
        ProgressActivity progress = openProgress(1, "Microscope Tour");
        assertEquals("Microscope Tour", progress.getTitle());
        assertEquals(View.GONE, progress.findViewById(R.id.list_progress_recyclerview).getVisibility());
        assertEquals(View.GONE, progress.findViewById(R.id.answered_questions).getVisibility());
    }
}
