package io.realm;

import com.lantetec.app.entities.Interaction;
import com.lantetec.app.entities.questions.ChoiceQuestion;

/**
 * Declares getter and setter pairs for a multiple-choice question. Its body is a RealmList of
 * Interaction and its choices are a RealmList of ChoiceQuestion, so each choice can carry its own
 * body and feedback. Integer number, duration and time fields and a string type are also declared.
 */
public interface com_lantetec_app_entities_questions_MultipleChoiceQuestionRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public RealmList<Interaction> realmGet$body();
    public void realmSet$body(RealmList<Interaction> value);
    /**
     * Each element is a full ChoiceQuestion, not a plain string or index.
     */
    public RealmList<ChoiceQuestion> realmGet$choices();
    public void realmSet$choices(RealmList<ChoiceQuestion> value);
    public int realmGet$questionNumber();
    public void realmSet$questionNumber(int value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public int realmGet$duration();
    public void realmSet$duration(int value);
    public int realmGet$time();
    public void realmSet$time(int value);
}
