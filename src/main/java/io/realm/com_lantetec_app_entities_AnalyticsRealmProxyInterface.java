/*
 * Declares a realmGet$ and realmSet$ accessor pair for each of the seven fields of an analytics
 * record: a String _id and six int fields. Each setter takes the same type its getter returns.
 */
package io.realm;

public interface com_lantetec_app_entities_AnalyticsRealmProxyInterface {
    public String realmGet$_id();
    public int realmGet$grade();
    public int realmGet$questionsAnswered();
    public int realmGet$questionsCorrect();
    public int realmGet$questionsGraded();
    public int realmGet$timeSpent();
    public int realmGet$watched();
    public void realmSet$_id(String value);
    public void realmSet$grade(int value);
    public void realmSet$questionsAnswered(int value);
    public void realmSet$questionsCorrect(int value);
    public void realmSet$questionsGraded(int value);
    public void realmSet$timeSpent(int value);
    public void realmSet$watched(int value);
}
