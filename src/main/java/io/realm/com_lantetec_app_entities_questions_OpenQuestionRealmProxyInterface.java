package io.realm;

import com.lantetec.app.entities.Interaction;

/**
 * Declares getter and setter pairs for an open question. It holds the same id, body, number, type,
 * duration and time fields as the multiple-choice interface, but replaces the choices list with a
 * saved answer string and a feedback list of Interaction.
 */
public interface com_lantetec_app_entities_questions_OpenQuestionRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public RealmList<Interaction> realmGet$body();
    public void realmSet$body(RealmList<Interaction> value);
    public int realmGet$questionNumber();
    public void realmSet$questionNumber(int value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public int realmGet$duration();
    public void realmSet$duration(int value);
    public int realmGet$time();
    public void realmSet$time(int value);
    /**
     * Holds the answer text as a single string, so nothing here stores a list of answers.
     */
    public String realmGet$savedAnswer();
    public void realmSet$savedAnswer(String value);
    public RealmList<Interaction> realmGet$feedback();
    public void realmSet$feedback(RealmList<Interaction> value);
}
