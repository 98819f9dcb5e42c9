package io.realm;

/**
 * Declares getter and setter pairs for an unsupported question: id, number, type, duration and
 * time. Unlike the other question interfaces, it declares no body or feedback lists.
 */
public interface com_lantetec_app_entities_questions_UnsupportedQuestionRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public int realmGet$questionNumber();
    public void realmSet$questionNumber(int value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public int realmGet$duration();
    public void realmSet$duration(int value);
    public int realmGet$time();
    public void realmSet$time(int value);
}
