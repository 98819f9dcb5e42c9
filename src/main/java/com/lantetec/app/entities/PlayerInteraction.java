/*
 * Holds one timed event in playback: an id, an indexed time, a type string such as the quiz,
 * audio-note or time-interval constants, and a checked flag. It is stored as a Realm object whose
 * accessors all go through realmGet$/realmSet$. Equality and hashing use the time alone, so two
 * interactions at the same time count as equal whatever their type, id or checked state.
 */
package com.lantetec.app.entities;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_lantetec_app_entities_PlayerInteractionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class PlayerInteraction extends RealmObject
    implements com_lantetec_app_entities_PlayerInteractionRealmProxyInterface {
  public static final String AUDIO_NOTE_TYPE = "audio-note";
  public static final String CHECKED = "checked";
  public static final String ID = "id";
  public static final String QUIZ_TYPE = "quiz";
  public static final String TIME = "time";
  public static final String TIME_INTERVAL_TYPE = "time-interval";
  public static final String TYPE = "type";

  @PrimaryKey String id;

  public String getId() {
    return realmGet$id();
  }

  public void setId(String id) {
    realmSet$id(id);
  }

  /**
   * Indexed in Realm, so queries that filter or sort on time can use the index.
   */
  @Index int time;

  public int getTime() {
    return realmGet$time();
  }

  public void setTime(int time) {
    realmSet$time(time);
  }

  String type;

  public String getType() {
    return realmGet$type();
  }

  public void setType(String type) {
    realmSet$type(type);
  }

  boolean checked;

  public boolean isChecked() {
    return realmGet$checked();
  }

  public void setChecked(boolean checked) {
    realmSet$checked(checked);
  }

  /**
   * Injects the Realm object context when this is a generated proxy; for a plain instance nothing
   * happens.
   */
  public PlayerInteraction() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * The boxed time is unboxed when stored, so it must not be null. A new interaction starts
   * unchecked and with no id.
   */
  public PlayerInteraction(String type, Integer time) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$time(time);
    realmSet$type(type);
    realmSet$checked(false);
  }

  @Override
  public String toString() {
    return "PlayerInteraction(" + realmGet$type() + ") {"
      + "time="
      + realmGet$time()
      + ", checked="
      + realmGet$checked()
      + '}';
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;

    if (o == null) return false;

    // Only time is compared. For example, a quiz at 30 and an audio note at 30 are equal.
    if (getClass() == o.getClass()) {
      return getTime() == ((PlayerInteraction) o).getTime();
    }

    // An interaction also equals a boxed time value.
    if (o.getClass() == int.class || o.getClass() == Integer.class) {
      // For example, an interaction at time 30 equals Integer.valueOf(30).
      return getTime() == (Integer) o;
    }

    return false;
  }

  /**
   * The time alone, as equals uses it, and the same as the boxed time's hash.
   */
  @Override
  public int hashCode() {
    return getTime();
  }

  @Override
  public boolean realmGet$checked() {
    return checked;
  }

  @Override
  public String realmGet$id() {
    return id;
  }

  @Override
  public int realmGet$time() {
    return time;
  }

  @Override
  public String realmGet$type() {
    return type;
  }

  @Override
  public void realmSet$checked(boolean checked) {
    this.checked = checked;
  }

  @Override
  public void realmSet$id(String id) {
    this.id = id;
  }

  @Override
  public void realmSet$time(int time) {
    this.time = time;
  }

  @Override
  public void realmSet$type(String type) {
    this.type = type;
  }
}
