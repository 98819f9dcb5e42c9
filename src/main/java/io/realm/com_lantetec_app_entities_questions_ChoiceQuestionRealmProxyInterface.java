package io.realm;

import com.lantetec.app.entities.Interaction;

/**
 * Declares getter and setter pairs for one answer choice: an id, a choice number, a correctness
 * flag, and two lists of Interaction for the choice body and its feedback.
 */
public interface com_lantetec_app_entities_questions_ChoiceQuestionRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public RealmList<Interaction> realmGet$body();
    public void realmSet$body(RealmList<Interaction> value);
    public int realmGet$choiceNumber();
    public void realmSet$choiceNumber(int value);
    /**
     * The boolean field keeps its "is" prefix after the realmGet$ and realmSet$ prefixes.
     */
    public boolean realmGet$isCorrect();
    public void realmSet$isCorrect(boolean value);
    public RealmList<Interaction> realmGet$feedback();
    public void realmSet$feedback(RealmList<Interaction> value);
}
