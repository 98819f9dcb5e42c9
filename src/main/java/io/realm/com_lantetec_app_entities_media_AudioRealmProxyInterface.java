/*
 * Declares getter and setter pairs for an audio record's string id, audio id and status fields.
 */
package io.realm;

public interface com_lantetec_app_entities_media_AudioRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    /**
     * Duration is a float here, while the other media interfaces declare an int duration.
     */
    public float realmGet$duration();
    public void realmSet$duration(float value);
    public String realmGet$audioId();
    public void realmSet$audioId(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
}
