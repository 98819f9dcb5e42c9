/*
 * Declares paired realmGet$ and realmSet$ accessors for an annotation's fields: a string id and
 * type, integer time and duration, and a body held as a RealmList of Interaction.
 */
package io.realm;

import com.lantetec.app.entities.Interaction;

public interface com_lantetec_app_entities_media_AnnotationRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public int realmGet$time();
    public void realmSet$time(int value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public int realmGet$duration();
    public void realmSet$duration(int value);
    public RealmList<Interaction> realmGet$body();
    public void realmSet$body(RealmList<Interaction> value);
}
