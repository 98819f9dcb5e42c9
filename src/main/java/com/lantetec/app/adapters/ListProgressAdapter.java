/*
 * Renders a quiz's items in a RecyclerView, using an open-question, multiple-choice or unsupported
 * layout for each item. onBindViewHolder first resets a recycled holder to the unanswered look and
 * then applies the item's answer, choices and grading. A grade of 50 or more shows as correct, a
 * lower one as wrong, and an answered but ungraded item as pending. Annotations only turn muted,
 * and only once any item in the list is answered. Each item view carries its QuestionItem as a
 * tag, so checkbox listeners write the learner's selections back into the matching Choice of
 * whatever item is bound at click time.
 */
package com.lantetec.app.adapters;

import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantetec.app.R;
import com.lantetec.app.util.QuestionItem;
import com.lantetec.app.views.HtmlCheckbox;
import com.lantetec.app.views.HtmlTextView;

import java.util.ArrayList;

public class ListProgressAdapter extends RecyclerView.Adapter<ListProgressAdapter.ViewHolder> {

    /**
     * View types returned by getItemViewType. Any other value falls through to the unsupported
     * layout in onCreateViewHolder.
     */
    public static final int MULTIPLE_CHOICE_QUESTION_VIEW_TYPE = 1;
    public static final int OPEN_QUESTION_VIEW_TYPE = 0;

    /**
     * Handed to every HTML view together with its text, both for question bodies and for choice
     * bodies.
     */
    private String mediaId;
    /**
     * Held by reference, so selections made through the checkboxes change these QuestionItem
     * objects directly.
     */
    private ArrayList<QuestionItem> data;

    public ListProgressAdapter(ArrayList<QuestionItem> data, String mediaId) {
        this.data = data;
        this.mediaId = mediaId;
    }

    @Override
    public int getItemViewType(int position) {
        QuestionItem questionItem = data.get(position);
        if (questionItem.isOpenQuestion()) {
            return OPEN_QUESTION_VIEW_TYPE;
        }

        if (questionItem.isMultipleChoiceQuestion()) {
            return MULTIPLE_CHOICE_QUESTION_VIEW_TYPE;
        }

        // Items that are neither open nor multiple choice get -1, which onCreateViewHolder maps to
        // the unsupported layout.
        return -1;
    }

    @Override
    public ListProgressAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId;
        switch (viewType) {
            case OPEN_QUESTION_VIEW_TYPE:
                layoutId = R.layout.list_questions_item_open_question;
                break;
            case MULTIPLE_CHOICE_QUESTION_VIEW_TYPE:
                layoutId = R.layout.list_questions_item_multiple_choice_question;
                break;
            default:
                layoutId = R.layout.list_questions_item_unsupported_question;
        }

        // Inflating against the parent without attaching keeps the XML layout params, and the
        // RecyclerView adds the view itself. This also gives the RecyclerView.LayoutParams that
        // onBindViewHolder casts to.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ListProgressAdapter.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The last item gets a bottom margin equal to its top margin, the others none, since
        // holders are recycled.
        View v = holder.getView();
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) v.getLayoutParams();
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin,
                position == this.getItemCount() - 1 ? params.topMargin : 0);
        v.setLayoutParams(params);

        QuestionItem currentItem = data.get(position);
        // The tag lets the checkbox listeners look up the item currently bound to this holder, not
        // the one that was bound when the listener was created.
        holder.getView().setTag(currentItem);
        holder.setQuestionBody(currentItem.getBody(), mediaId);

        // Annotations skip numbering, the reset and grading. isQuizAnswered scans the whole list
        // on each such bind.
        if (currentItem.isAnnotation()){

            if (isQuizAnswered()){
                holder.setAnnotationOnAnsweredQuestion();
            }

        } else {
            // Stored numbers start at zero, so 0 is shown as "1".
            holder.setQuestionNumber(currentItem.getQuestionNumber() + 1);
            // A recycled holder may still show another question's answer or grading state.
            holder.setQuestionUnanswered();

            // Only open answers are filled in and locked here. Multiple-choice answers appear
            // through setChoices, which disables the checkboxes of an answered item.
            if (currentItem.isAnswered() && currentItem.isOpenQuestion()) {
                holder.setQuestionAnswer(currentItem.getAnswer());
                holder.lockAnswers();
            }

            if (currentItem.isMultipleChoiceQuestion()) {
                holder.setChoices(currentItem, mediaId);
            }

            // Unanswered items keep the look from setQuestionUnanswered. For answered, graded
            // items the threshold is inclusive: 50 shows as correct and 49 as wrong, and the
            // number is shown in both cases.
            if (currentItem.isAnswered()){
                if(currentItem.isGraded()){
                    if (currentItem.getGrade() >= 50) {
                        holder.setQuestionCorrect();
                    } else {
                        holder.setQuestionWrong();
                    }
                    holder.setQuestionGrade(currentItem.getGrade());
                } else {
                    holder.setQuestionPending();
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Returns at the first answered item. An empty list gives false.
     */
    private boolean isQuizAnswered() {
        for (QuestionItem item: data) {
            if (item.isAnswered()) return true;
        }
        return false;
    }


    /**
     * Looks up every view that any of the three layouts may hold. Views missing from the inflated
     * layout stay null, so each setter checks before using them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public View view;
        public final TextView questionNumber;
        public final TextView questionType;
        public final TextView questionGrade;
        public final TextView questionTotalGrade;
        public final TextView questionStatus;
        public final HtmlTextView questionBody;
        public final TextInputLayout questionAnswerLayout;
        public final EditText questionAnswer;
        public final LinearLayout choicesLayout;
        public final RelativeLayout questionBodyLayout;

        public ViewHolder(View v) {
            super(v);
            view = v;
            questionBodyLayout = (RelativeLayout) v.findViewById(R.id.list_question_item_question_body_container);
            questionType = (TextView) v.findViewById(R.id.list_questions_item_question_type);
            questionNumber = (TextView) v.findViewById(R.id.list_questions_item_question_number);
            questionGrade = (TextView) v.findViewById(R.id.list_questions_item_grade);
            questionTotalGrade = (TextView) v.findViewById(R.id.list_questions_item_total_grade);
            questionStatus = (TextView) v.findViewById(R.id.list_questions_item_status);
            questionBody = (HtmlTextView) v.findViewById(R.id.list_questions_item_question_body);
            questionAnswerLayout =(TextInputLayout) v.findViewById(R.id.list_questions_item_question_answer_input_layout);
            questionAnswer = (EditText) v.findViewById(R.id.list_questions_item_question_answer_input);
            choicesLayout = (LinearLayout) v.findViewById(R.id.list_questions_item_choices_layout);

            // Layouts without an answer field stop here.
            if (questionAnswer == null) return;

            // The answer field can never take focus, by touch or otherwise.
            questionAnswer.setFocusable(false);
            questionAnswer.setFocusableInTouchMode(false);
        }

        public View getView() {
            return view;
        }

        /**
         * Called after setQuestionBody in onBindViewHolder, so its hint colour replaces the white
         * body text set there.
         */
        public void setAnnotationOnAnsweredQuestion() {
            if (questionBodyLayout != null) {
                questionBodyLayout.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.colorComment));
            }
            if (questionType != null) {
                questionType.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorBlackQuestionType));
            }
            if (questionBody != null) {
                questionBody.setHTMLTextColor(ContextCompat.getColor(view.getContext(), R.color.colorHint));
            }
        }

        /**
         * Correct and wrong change only the header background and the status text. The number
         * itself comes from setQuestionGrade.
         */
        public void setQuestionCorrect() {
            if (questionBodyLayout != null) {
                questionBodyLayout.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.golf));
            }
            if (questionStatus != null) {
                questionStatus.setText(R.string.msg_question_correct);
            }
        }

        public void setQuestionWrong() {
            if (questionBodyLayout != null) {
                questionBodyLayout.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.coral));
            }
            if (questionStatus != null) {
                questionStatus.setText(R.string.msg_question_wrong);
            }
        }

        /**
         * Both grade views must exist. Only the grade text is set, so a grade of 75 shows as "75",
         * and the total label is merely made visible.
         */
        public void setQuestionGrade(Integer grade) {
            if (questionGrade == null || questionTotalGrade == null) return;

            questionGrade.setText(String.valueOf(grade));
            questionGrade.setVisibility(View.VISIBLE);
            questionTotalGrade.setVisibility(View.VISIBLE);
        }

        /**
         * Switches the header and body to dark text, overriding the white that
         * setQuestionUnanswered and setQuestionBody applied earlier in the same bind.
         */
        public void setQuestionPending() {
            if (questionBodyLayout != null) {
                questionBodyLayout.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.gunmetal_2));
            }
            if (questionType != null && questionNumber != null) {
                questionType.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorBlackQuestionType));
                questionNumber.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorBlackQuestionType));
            }
            if (questionStatus != null) {
                questionStatus.setText(R.string.msg_question_to_be_graded);
                questionStatus.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorBlack));
            }
            if (questionBody != null) {
                questionBody.setHTMLTextColor(ContextCompat.getColor(view.getContext(), R.color.colorBlack));
            }
        }

        /**
         * The layouts' own state: grey header with white text, no status or grade, an empty
         * answer field that takes input.
         */
        public void setQuestionUnanswered() {
            if (questionBodyLayout != null) {
                questionBodyLayout.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.gunmetal_));
            }
            if (questionType != null && questionNumber != null) {
                questionType.setTextColor(ContextCompat.getColor(view.getContext(), R.color.white));
                questionNumber.setTextColor(ContextCompat.getColor(view.getContext(), R.color.white));
            }
            if (questionStatus != null) {
                questionStatus.setText(null);
                questionStatus.setTextColor(ContextCompat.getColor(view.getContext(), R.color.white));
            }
            if (questionGrade != null && questionTotalGrade != null) {
                questionGrade.setVisibility(View.GONE);
                questionTotalGrade.setVisibility(View.GONE);
            }
            // Cleared so a recycled open question does not show another item's answer, and
            // re-enabled in case lockAnswers disabled it for a previous item.
            if (questionAnswer != null) {
                questionAnswer.setText(null);
                questionAnswer.setEnabled(true);
                if (questionAnswerLayout != null) {
                    questionAnswerLayout.setHintEnabled(true);
                }
            }
        }

        /**
         * Expects the number as displayed; the caller adds one.
         */
        public void setQuestionNumber(int questionNumber) {
            if (this.questionNumber == null) return;
            this.questionNumber.setText(String.valueOf(questionNumber));
        }

        public void setQuestionBody(String body, String mediaId) {
            if (this.questionBody == null) return;
            this.questionBody.setHTMLText(body, mediaId);
            // White is reapplied on every bind because setAnnotationOnAnsweredQuestion and
            // setQuestionPending change this colour.
            this.questionBody.setHTMLTextColor(ContextCompat.getColor(view.getContext(), R.color.white));
        }

        public void setQuestionAnswer(String answer) {
            if (this.questionAnswer == null) return;
            this.questionAnswer.setText(answer);
        }

        /**
         * Disables the answer field, if present, and every direct child of the choices layout.
         * Each child is cast to CheckBox.
         */
        public void lockAnswers() {
            if (this.questionAnswer != null) {
                this.questionAnswer.setEnabled(false);
                if (this.questionAnswerLayout != null) {
                    this.questionAnswerLayout.setHintEnabled(false);
                }
            }

            if (this.choicesLayout != null) {
                for (int i = 0; i < this.choicesLayout.getChildCount(); i++) {
                    CheckBox child = (CheckBox) this.choicesLayout.getChildAt(i);
                    child.setEnabled(false);
                }
            }
        }

        public void setChoices(QuestionItem item, String mediaId) {
            if (this.choicesLayout == null) return;

            // Rebuilt from scratch on each bind so a recycled holder shows only this item's
            // choices.
            this.choicesLayout.removeAllViews();

            for(QuestionItem.Choice choice : item.getChoices()) {
                HtmlCheckbox checkboxView = new HtmlCheckbox(view.getContext());
                // The choice id in the tag is how the listener finds the matching Choice.
                checkboxView.setTag(choice.getId());
                checkboxView.setHTMLText(choice.getBody(), mediaId);
                checkboxView.setHTMLTextSize(16);
                // setPadding takes pixels, so this is a 15 px gap below each choice.
                checkboxView.setPadding(0, 0, 0, 15);

                // Unanswered items get live checkboxes that write back into the item. Answered
                // items get disabled checkboxes, and correct choices get a marker.
                if (!item.isAnswered()) {
                    // The selection kept in the item shows again when the holder is bound anew.
                    checkboxView.setCheckedHTMLCheckbox(choice.isSelected());
                    // The listener is attached after the initial check state is set, so restoring
                    // the saved selection cannot trigger it.
                    checkboxView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            String choiceId = (String)buttonView.getTag();
                            // The item is read from the holder's tag at click time, so a rebound
                            // holder updates its new item.
                            QuestionItem questionItem = (QuestionItem)getView().getTag();
                            QuestionItem.Choice choice = questionItem.getChoiceById(choiceId);
                            // An id with no matching choice in the current item is ignored.
                            if (choice == null) return;
                            choice.setSelected(isChecked);
                        }
                    });

                    ViewGroup.LayoutParams llp = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    checkboxView.setLayoutParams(llp);
                    this.choicesLayout.addView(checkboxView);
                } else {
                    checkboxView.setCheckedHTMLCheckbox(choice.isSelected());
                    checkboxView.setEnabled(false);
                    // A correct choice is wrapped in a full-width RelativeLayout with the checkbox
                    // at the left and the verified icon at the right, both centred vertically. It
                    // is marked whether or not it was selected; other choices are added as they
                    // are.
                    if (choice.isCorrect()) {
                        RelativeLayout layout = new RelativeLayout(view.getContext());
                        ViewGroup.LayoutParams rllp = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        layout.setLayoutParams(rllp);

                        RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                        llp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                        llp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                        checkboxView.setLayoutParams(llp);
                        layout.addView(checkboxView);

                        ImageView iconView = new ImageView(view.getContext());
                        iconView.setImageResource(R.drawable.ic_success_verified_correct);
                        RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                        iconLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                        iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                        iconView.setLayoutParams(iconLayoutParams);
                        layout.addView(iconView);

                        this.choicesLayout.addView(layout);
                    } else {
                        this.choicesLayout.addView(checkboxView);
                    }
                }
            }
        }
    }
}
