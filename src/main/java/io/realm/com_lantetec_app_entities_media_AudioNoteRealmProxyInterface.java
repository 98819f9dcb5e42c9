/*
 * Declares getter and setter pairs for an audio note, one pair per field. The string fields are
 * id, source, audio id, type and audio URL, and the integer fields are time and duration.
 */
package io.realm;

public interface com_lantetec_app_entities_media_AudioNoteRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$source();
    public void realmSet$source(String value);
    public int realmGet$time();
    public void realmSet$time(int value);
    public int realmGet$duration();
    public void realmSet$duration(int value);
    public String realmGet$audioId();
    public void realmSet$audioId(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$audioURL();
    public void realmSet$audioURL(String value);
}
