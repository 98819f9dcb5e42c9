/*
 * Turns several kinds of timed content items (voiceovers, audio notes, annotations, open questions
 * and multiple-choice questions) into one Parcelable object whose behaviour is chosen by its type
 * string. Each entity constructor copies only the fields that kind has. When a body or feedback
 * list is empty it stores "", otherwise the HTML of the first entry. The answer setters then merge
 * a student's answer into the same object. The Parcel constructor and writeToParcel must keep the
 * same field order, and the inner Choice objects are written after a count in which -1 stands for
 * a null list.
 */
package com.lantetec.app.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.lantetec.app.entities.Interaction;
import com.lantetec.app.entities.answers.ChoiceAnswer;
import com.lantetec.app.entities.answers.MultipleChoiceAnswer;
import com.lantetec.app.entities.answers.OpenAnswer;
import com.lantetec.app.entities.media.Annotation;
import com.lantetec.app.entities.media.AudioNote;
import com.lantetec.app.entities.media.Voiceover;
import com.lantetec.app.entities.questions.ChoiceQuestion;
import com.lantetec.app.entities.questions.MultipleChoiceQuestion;
import com.lantetec.app.entities.questions.OpenQuestion;

import io.realm.RealmList;

import java.util.ArrayList;

public class QuestionItem implements Parcelable{

    /**
     * Of these keys, only ID is read in this class: it is the Realm field name used to match
     * answered choices in setMultipleChoiceAnswer.
     */
    public static final String ID = "_id";

    public static final String TYPE = "type";
    public static final String QUESTION_NUMBER = "questionNumber";
    public static final String TIME = "time";
    public static final String DURATION = "duration";

    public static final String BODY = "body";
    public static final String FEEDBACK = "feedback";
    public static final String CHOICES = "choices";

    public static final String ANSWERED = "answered";
    public static final String GRADED = "graded";
    public static final String ANSWER = "answer";
    public static final String GRADE = "grade";

    String id;
    String type;
    String body;
    int time;
    int duration;
    int questionNumber;

    String feedback;
    /**
     * Set only by the multiple-choice constructor or setChoices, so it stays null for the other
     * types.
     */
    ArrayList<Choice> choices;

    String audioURL;
    String audioId;

    boolean answered;
    boolean graded;
    String answer;
    /**
     * Boxed so that null can mean "no grade"; it is written with writeValue, which records null as
     * well.
     */
    Integer grade;
    String savedAnswer;

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change to one method must
     * be mirrored in the other or every later field will be misread.
     */
    protected QuestionItem(Parcel in) {
        id = in.readString();
        type = in.readString();
        time = in.readInt();
        duration = in.readInt();
        questionNumber = in.readInt();
        body = in.readString();
        feedback = in.readString();
        answered = in.readByte() != 0;
        graded = in.readByte() != 0;
        answer = in.readString();
        audioURL = in.readString();
        audioId = in.readString();
        savedAnswer = in.readString();
        // readValue with the Integer class loader restores the boxed grade, including null.
        grade = (Integer) in.readValue(Integer.class.getClassLoader());
        // A count of -1 stands for no choice list.
        int choiceCount = in.readInt();
        // A count of 0 gives an empty list, which is kept distinct from a null list.
        if (choiceCount >= 0) {
            choices = new ArrayList<>();
            for (int i = 0; i < choiceCount; i++) {
                // Choice is a non-static inner class, so each restored choice is bound to the item
                // being built.
                choices.add(new Choice(in));
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeInt(time);
        dest.writeInt(duration);
        dest.writeInt(questionNumber);
        dest.writeString(body);
        dest.writeString(feedback);
        dest.writeByte((byte) (answered ? 1 : 0));
        dest.writeByte((byte) (graded ? 1 : 0));
        dest.writeString(answer);
        dest.writeString(audioURL);
        dest.writeString(audioId);
        dest.writeString(savedAnswer);
        dest.writeValue(grade);
        // For example, three choices write 3 and then three choice records; a null list writes -1
        // and no records.
        dest.writeInt(choices == null ? -1 : choices.size());
        if (choices != null) {
            for (Choice choice : choices) {
                choice.writeToParcel(dest);
            }
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android uses this to rebuild items from a Parcel, and it delegates to the protected
     * constructor.
     */
    public static final Creator<QuestionItem> CREATOR = new Creator<QuestionItem>() {
        @Override
        public QuestionItem createFromParcel(Parcel in) {
            return new QuestionItem(in);
        }

        @Override
        public QuestionItem[] newArray(int size) {
            return new QuestionItem[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getQuestionNumber() {
        return questionNumber;
    }

    public void setQuestionNumber(int questionNumber) {
        this.questionNumber = questionNumber;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public ArrayList<Choice> getChoices() {
        return choices;
    }

    public void setChoices(ArrayList<Choice> choices) {
        this.choices = choices;
    }

    public String getAudioURL() {
        return audioURL;
    }

    public void setAudioURL(String audioURL) {
        this.audioURL = audioURL;
    }

    public String getAudioId() {
        return audioId;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public boolean isAnswered() {
        return answered;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public boolean isGraded() {
        return graded;
    }

    public void setGraded(boolean graded) {
        this.graded = graded;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public Integer getGrade() {
        return grade;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    public String getSavedAnswer() {
        return savedAnswer;
    }

    public void setSavedAnswer(String savedAnswer) {
        this.savedAnswer = savedAnswer;
    }

    @Override
    public String toString() {
        return "QuestionItem(" + getType() + "){" +
                "_id='" + getId() + '\'' +
                ",time='" + getTime() + '\'' +
                ",questionNumber='" + getQuestionNumber() + '\'' +
                ", body=" + getBody() +
                '}';
    }

    /**
     * The type predicates compare against the exact lowercase type strings copied from the
     * entities. The no-argument constructor sets "open-ended", so isOpenQuestion is true for such
     * an item.
     */
    public boolean isAnnotation() {
        return getType().equals("annotation");
    }

    public boolean isOpenQuestion() {
        return getType().equals("open-ended");
    }

    public boolean isMultipleChoiceQuestion() {
        return getType().equals("multiple-choice");
    }

    public boolean isAudioNote() {
        return getType().equals("audio-note");
    }

    public boolean isVoiceover() {
        return getType().equals("voiceover");
    }

    /**
     * Returns null for any type other than multiple-choice, or when no id matches. The scan is
     * linear, so if ids repeat the first match wins.
     */
    public Choice getChoiceById(String id) {
        if (!isMultipleChoiceQuestion()) {
            return null;
        }
        for (Choice choice : getChoices()) {
            if (choice.getId().equals(id)) {
                return choice;
            }
        }
        return null;
    }

    /* CONSTRUCTORS */
    public QuestionItem() {
        // All other fields keep Java defaults: null strings, zero numbers, false flags, a null
        // grade and null choices.
        this.type = "open-ended";
    }

    /**
     * Voiceovers carry no body or audio fields, and their question number is forced to 0.
     */
    public QuestionItem(Voiceover v) {
        this.id = v.getId();
        this.type = v.getType();
        this.questionNumber = 0;
        this.time = v.getTime();
        this.duration = v.getDuration();
        this.answered = false;
        this.graded = false;
        this.answer = null;
        this.grade = null;
    }

    /**
     * Differs from the voiceover case only in also copying the audio URL and audio id.
     */
    public QuestionItem(AudioNote a) {
        this.id = a.getId();
        this.type = a.getType();
        this.questionNumber = 0;
        this.time = a.getTime();
        this.duration = a.getDuration();
        this.audioURL = a.getAudioURL();
        this.audioId = a.getAudioId();
        this.answered = false;
        this.graded = false;
        this.answer = null;
        this.grade = null;
    }

    /**
     * Takes only the first body entry's HTML; any later entries are dropped.
     */
    public QuestionItem(Annotation a) {
        this.id = a.getId();
        this.type = a.getType();
        this.questionNumber = 0;
        if (!a.getBody().isEmpty()) {
            this.body = a.getBody().first().getHtml();
        } else {
            this.body = "";
        }
        this.time = a.getTime();
        this.duration = a.getDuration();
        this.answered = false;
        this.graded = false;
        this.answer = null;
        this.grade = null;
    }

    /**
     * The answered, graded and grade fields stay at their defaults here until setOpenAnswer fills
     * them. savedAnswer falls back to "" when it is empty.
     */
    public QuestionItem(OpenQuestion q) {
        this.id = q.getId();
        this.type = q.getType();
        this.questionNumber = q.getQuestionNumber();
        if (!q.getBody().isEmpty()) {
            this.body = q.getBody().first().getHtml();
        } else {
            this.body = "";
        }
        if (!q.getFeedback().isEmpty()) {
            this.feedback = q.getFeedback().first().getHtml();
        } else {
            this.feedback = "";
        }
        this.time = q.getTime();
        this.duration = q.getDuration();
        if (!q.getSavedAnswer().isEmpty()) {
            this.savedAnswer = q.getSavedAnswer();
        } else {
            this.savedAnswer = "";
        }
    }

    /**
     * Builds a fresh list of Choice objects, each starting unselected; setMultipleChoiceAnswer
     * marks the selection later.
     */
    public QuestionItem(MultipleChoiceQuestion q) {
        this.id = q.getId();
        this.type = q.getType();
        this.questionNumber = q.getQuestionNumber();
        if (!q.getBody().isEmpty()) {
            this.body = q.getBody().first().getHtml();
        } else {
            this.body = "";
        }
        this.choices = new ArrayList<>();
        for (ChoiceQuestion choiceQuestion : q.getChoices()) {
            Choice choice = new Choice(choiceQuestion);
            this.choices.add(choice);
        }
        this.time = q.getTime();
        this.duration = q.getDuration();
    }

    /**
     * Marks the item answered and stores the plain text of the first body entry. The grade is
     * copied only when the answer is graded; otherwise any earlier grade is left as it was.
     */
    public void setOpenAnswer(OpenAnswer openAnswer) {
        this.answered = true;
        this.graded = openAnswer.isGraded();
        if (!openAnswer.getBody().isEmpty()) {
            this.answer = openAnswer.getBody().first().getText();
        } else {
            this.answer = "";
        }
        if (!graded) {
            return;
        }
        grade = openAnswer.getGrade();
    }

    /**
     * Selection is marked only for graded answers that have choices; either early return leaves
     * every choice untouched. For example, with choices A, B and C and an answer containing B,
     * only B becomes selected. Choices that are already selected are never cleared.
     */
    public void setMultipleChoiceAnswer(MultipleChoiceAnswer multipleChoiceAnswer) {
        answered = true;
        graded = multipleChoiceAnswer.isGraded();
        if (!graded) {
            return;
        }
        RealmList<ChoiceAnswer> answerChoices = multipleChoiceAnswer.getChoices();
        if (answerChoices == null || answerChoices.isEmpty()) {
            return;
        }
        grade = multipleChoiceAnswer.getGrade();
        // The grade is already stored at this point, even when there are no choices to mark.
        if (getChoices().isEmpty()) {
            return;
        }
        // Mark every choice that appears among the answered choices
        for (Choice choice : getChoices()) {
            // Runs a Realm query over the answer's choice list, filtering on the ID field equal to
            // this choice's id.
            if (answerChoices.where().equalTo(ID, choice.getId()).findFirst() != null) {
                choice.setSelected(true);
            }
        }
    }

    /**
     * Not Parcelable itself; the enclosing item writes each choice through the package-private
     * Parcel constructor and writeToParcel pair.
     */
    public class Choice {
        String id;
        String body;
        String feedback;
        boolean correct;
        boolean selected;

        /**
         * Body and feedback fall back to "" when empty, and selected starts false until an answer
         * is applied.
         */
        public Choice(ChoiceQuestion question) {
            this.id = question.getId();
            if (!question.getBody().isEmpty()) {
                this.body = question.getBody().first().getHtml();
            } else {
                this.body = "";
            }
            if (!question.getFeedback().isEmpty()) {
                this.feedback = question.getFeedback().first().getHtml();
            } else {
                this.feedback = "";
            }
            this.correct = question.isCorrect();
            this.selected = false;
        }

        /**
         * Reads the fields in the order writeToParcel writes them.
         */
        Choice(Parcel in) {
            this.id = in.readString();
            this.body = in.readString();
            this.feedback = in.readString();
            this.correct = in.readByte() != 0;
            this.selected = in.readByte() != 0;
        }

        /**
         * Writes in the order Choice(Parcel) reads, with booleans stored as bytes 1 or 0.
         */
        void writeToParcel(Parcel dest) {
            dest.writeString(id);
            dest.writeString(body);
            dest.writeString(feedback);
            dest.writeByte((byte) (correct ? 1 : 0));
            dest.writeByte((byte) (selected ? 1 : 0));
        }

        public String getId() {
            return id;
        }

        public String getBody() {
            return body;
        }

        public String getFeedback() {
            return feedback;
        }

        public boolean isCorrect() {
            return correct;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

}
