package io.realm;

import com.lantetec.app.entities.questions.MultipleChoiceQuestion;
import com.lantetec.app.entities.questions.OpenQuestion;
import com.lantetec.app.entities.questions.UnsupportedQuestion;

/**
 * Declares getter and setter pairs for a container that groups questions by kind. It has a string
 * id and three separate RealmLists, one each for multiple-choice, open and unsupported questions,
 * and each list has its own accessor pair.
 */
public interface com_lantetec_app_entities_questions_QuestionsRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public RealmList<MultipleChoiceQuestion> realmGet$multipleChoiceQuestions();
    public void realmSet$multipleChoiceQuestions(RealmList<MultipleChoiceQuestion> value);
    public RealmList<OpenQuestion> realmGet$openQuestions();
    public void realmSet$openQuestions(RealmList<OpenQuestion> value);
    /**
     * Unsupported questions are held in their own list rather than dropped.
     */
    public RealmList<UnsupportedQuestion> realmGet$unsupportedQuestions();
    public void realmSet$unsupportedQuestions(RealmList<UnsupportedQuestion> value);
}
