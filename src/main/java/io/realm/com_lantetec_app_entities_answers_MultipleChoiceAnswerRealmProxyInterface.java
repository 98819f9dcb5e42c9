/*
 * Get and set pairs for a multiple-choice answer: its id, chosen choices, question and discussion
 * ids, type, grade with its isGraded flag, and answer time.
 */
package io.realm;

import com.lantetec.app.entities.answers.ChoiceAnswer;

import java.util.Date;

/**
 * The model implements this interface, and Realm calls these accessors in place of direct field
 * access.
 */
public interface com_lantetec_app_entities_answers_MultipleChoiceAnswerRealmProxyInterface {
    public String realmGet$_id();
    public Date realmGet$answeredAt();
    public RealmList<ChoiceAnswer> realmGet$choices();
    public String realmGet$discussionId();
    /**
     * grade is a primitive int and cannot be null, so it always holds a number whether or not
     * isGraded is set.
     */
    public int realmGet$grade();
    public boolean realmGet$isGraded();
    public String realmGet$questionId();
    public String realmGet$type();
    public void realmSet$_id(String value);
    public void realmSet$answeredAt(Date value);
    public void realmSet$choices(RealmList<ChoiceAnswer> value);
    public void realmSet$discussionId(String value);
    public void realmSet$grade(int value);
    public void realmSet$isGraded(boolean value);
    public void realmSet$questionId(String value);
    public void realmSet$type(String value);
}
