/*
 * Get and set for the only stored field of ChoiceAnswer, its _id.
 */
package io.realm;

/**
 * The model implements this interface, and Realm calls these accessors in place of direct field
 * access.
 */
public interface com_lantetec_app_entities_answers_ChoiceAnswerRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
}
