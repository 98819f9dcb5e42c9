/*
 * Declares getter and setter pairs for a section's fields: a string id and type, and integer time,
 * duration and frame width.
 */
package io.realm;

public interface com_lantetec_app_entities_media_SectionRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public int realmGet$time();
    public void realmSet$time(int value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public int realmGet$duration();
    public void realmSet$duration(int value);
    public int realmGet$frameWidth();
    public void realmSet$frameWidth(int value);
}
