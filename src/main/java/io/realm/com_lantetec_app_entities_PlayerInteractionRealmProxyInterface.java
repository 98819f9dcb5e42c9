/*
 * Get and set pairs for the stored id, time, type and checked flag of a PlayerInteraction. Checked
 * is the flag the video player reads to skip interactions it has already handled.
 */
package io.realm;

/**
 * The model implements this interface, and Realm calls these accessors in place of direct field
 * access.
 */
public interface com_lantetec_app_entities_PlayerInteractionRealmProxyInterface {
    public boolean realmGet$checked();
    public String realmGet$id();
    public int realmGet$time();
    public String realmGet$type();
    public void realmSet$checked(boolean value);
    public void realmSet$id(String value);
    public void realmSet$time(int value);
    public void realmSet$type(String value);
}
