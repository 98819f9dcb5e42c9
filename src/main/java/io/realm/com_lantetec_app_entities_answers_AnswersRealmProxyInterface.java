/*
 * Get and set pairs for an Answers record: its _id, plus one list each for multiple-choice, open
 * and unsupported answers.
 */
package io.realm;

import com.lantetec.app.entities.answers.MultipleChoiceAnswer;
import com.lantetec.app.entities.answers.OpenAnswer;
import com.lantetec.app.entities.answers.UnsupportedAnswer;

/**
 * The model implements this interface, and Realm calls these accessors in place of direct field
 * access.
 */
public interface com_lantetec_app_entities_answers_AnswersRealmProxyInterface {
    public String realmGet$_id();
    /**
     * Answers are kept in separate lists by kind, so code reading them must look in all three.
     */
    public RealmList<MultipleChoiceAnswer> realmGet$multipleChoiceAnswers();
    public RealmList<OpenAnswer> realmGet$openAnswers();
    public RealmList<UnsupportedAnswer> realmGet$unsupportedAnswers();
    public void realmSet$_id(String value);
    public void realmSet$multipleChoiceAnswers(RealmList<MultipleChoiceAnswer> value);
    public void realmSet$openAnswers(RealmList<OpenAnswer> value);
    public void realmSet$unsupportedAnswers(RealmList<UnsupportedAnswer> value);
}
