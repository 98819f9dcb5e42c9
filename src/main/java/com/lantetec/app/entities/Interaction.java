/*
 * Holds one interaction record with an id, plain text and html, stored as a Realm object. Every
 * public getter and setter goes through the realmGet$/realmSet$ accessors, so a managed proxy
 * subclass can step in on reads and writes. The nested Converter maps the record to and from a
 * Gson JSON object keyed by "_id", "text" and "html". toJSON and fromJSON run through the shared
 * Gson instance from CustomJsonParser.
 */
package com.lantetec.app.entities;

import com.lantetec.app.util.CustomJsonParser;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_lantetec_app_entities_InteractionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Type;

public class Interaction extends RealmObject implements com_lantetec_app_entities_InteractionRealmProxyInterface {
  public static final String HTML = "html";
  public static final String ID = "_id";
  public static final String TEXT = "text";

  /**
   * Shared with the rest of the app, so whatever adapters that instance has registered decide how
   * toJSON and fromJSON map this class.
   */
  private static Gson gson = CustomJsonParser.gson;

  /**
   * Stored under the field name id, while the JSON form uses the key "_id" held in ID.
   */
  @PrimaryKey
  String id;
  public String getId() {
    return realmGet$_id();
  }
  public void setId(String id) {
    realmSet$_id(id);
  }

  String text;
  public String getText() {
    return realmGet$text();
  }
  public void setText(String text) {
    realmSet$text(text);
  }

  String html;
  public String getHtml() {
    return realmGet$html();
  }
  public void setHtml(String html) {
    realmSet$html(html);
  }

  /**
   * When Realm builds its proxy subclass, the object context is injected before any field is
   * touched. For a plain instance the check is false and nothing happens.
   */
  public Interaction() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }
  /**
   * Injects the context first, so the text and html writes that follow reach a proxy's own
   * accessors.
   */
  public Interaction(String text) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$text(text);
    // Html starts out empty.
    realmSet$html("");
  }

  /**
   * Serializes to a string with the shared Gson and parses that string back, yielding a JSON tree
   * rather than text.
   */
  public JsonElement toJSON() {
    String jsonString = gson.toJson(this, Interaction.class);
    return new JsonParser().parse(jsonString);
  }

  public static Interaction fromJSON(JsonObject interactionJson) {
    return gson.fromJson(interactionJson, Interaction.class);
  }

  /**
   * Leaves text out and shows only id and html.
   */
  @Override
  public String toString() {
    return "Interaction{" +
      "_id='" + getId() + '\'' +
      ", html='" + getHtml() + '\'' +
      '}';
  }

  @Override
  public String realmGet$_id() {
    return id;
  }

  @Override
  public String realmGet$html() {
    return html;
  }

  @Override
  public String realmGet$text() {
    return text;
  }

  @Override
  public void realmSet$_id(String id) {
    this.id = id;
  }

  @Override
  public void realmSet$html(String html) {
    this.html = html;
  }

  @Override
  public void realmSet$text(String text) {
    this.text = text;
  }

  /**
   * Writes and reads the three keys by hand through the accessors instead of leaving Gson to
   * reflect over the fields.
   */
  public static class Converter implements JsonDeserializer<Interaction>, JsonSerializer<Interaction> {

    @Override
    public JsonElement serialize(Interaction interaction, Type typeOfSrc,
        JsonSerializationContext context) {
      JsonObject interactionObject = new JsonObject();
      // An unset id is omitted rather than written as null, so an object not yet given an id
      // serializes without "_id".
      if (interaction.getId() != null) {
        interactionObject.add(ID, new JsonPrimitive(interaction.getId()));
      }
      interactionObject.add(TEXT, new JsonPrimitive(interaction.getText()));
      interactionObject.add(HTML, new JsonPrimitive(interaction.getHtml()));
      return interactionObject;
    }

    @Override
    public Interaction deserialize(JsonElement json, Type typeOfT,
        JsonDeserializationContext context) throws JsonParseException {
      // A JSON null yields a null interaction instead of an empty one.
      if (json.isJsonNull()) {
        return null;
      }
      // Each key is copied only when present, and absent keys leave their field null. For example,
      // {"text":"hi"} gives id null, text "hi" and html null.
      Interaction interaction = new Interaction();
      JsonObject interactionObject = json.getAsJsonObject();
      if (interactionObject.has(ID)) {
        interaction.setId(interactionObject.get(ID).getAsString());
      }
      if (interactionObject.has(TEXT)) {
        interaction.setText(interactionObject.get(TEXT).getAsString());
      }
      if (interactionObject.has(HTML)) {
        interaction.setHtml(interactionObject.get(HTML).getAsString());
      }
      return interaction;
    }
  }

}
