/*
 * Represents one answer choice of a question, with a correctness flag, a number and two ordered
 * lists of Interaction entries for its body and its feedback, stored in Realm and mapped to JSON.
 * Converter writes every scalar and both lists, and reads only the keys present, turning each
 * array entry into an Interaction through Interaction.fromJSON. cascadeDelete removes the two
 * lists and then the choice itself in one transaction, joining the caller's transaction when one
 * is already open.
 */
package com.lantetec.app.entities.questions;

import com.lantetec.app.entities.Interaction;
import com.lantetec.app.util.CustomJsonParser;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Type;

public class ChoiceQuestion extends RealmObject {

  public static final String ID                = "_id";
  public static final String CHOICE_NUMBER     = "choiceNumber";
  public static final String IS_CORRECT        = "isCorrect";
  public static final String BODY              = "body";
  public static final String FEEDBACK          = "feedback";

  @PrimaryKey
  String         _id;
  boolean        isCorrect;
  /**
   * Null on an instance built by deserialize when the body key is absent; serialize and toString
   * both allow for that.
   */
  RealmList<Interaction>  body;
  RealmList<Interaction>  feedback;
  int            choiceNumber;

  public ChoiceQuestion() { }

  public String getId() { return _id; }
  public void setId(String id) { this._id = id; }

  public int getChoiceNumber() { return choiceNumber; }
  public void setChoiceNumber(int choiceNumber) { this.choiceNumber = choiceNumber; }

  public boolean isCorrect() { return isCorrect; }
  public void setCorrect(boolean correct) { this.isCorrect = correct; }

  public RealmList<Interaction> getBody() { return body; }
  public void setBody(RealmList<Interaction> body) { this.body = body; }

  public RealmList<Interaction> getFeedback() { return feedback; }
  public void setFeedback(RealmList<Interaction> feedback) { this.feedback = feedback; }

  private static Gson gson = CustomJsonParser.gson;

  public JsonElement toJSON() {
    // Round-trips through a string so the result is a standalone JsonElement; the adapter used is
    // whichever one CustomJsonParser.gson has for this class.
    String str = gson.toJson(this, ChoiceQuestion.class);
    return new JsonParser().parse(str);
  }

  public static ChoiceQuestion fromJSON(JsonObject jsonObject) {
    return gson.fromJson(jsonObject, ChoiceQuestion.class);
  }


  public static class Converter implements JsonDeserializer<ChoiceQuestion>, JsonSerializer<ChoiceQuestion> {

    @Override
    public JsonElement serialize(ChoiceQuestion choiceQuestion, Type typeOfSrc, JsonSerializationContext context) {
      // Both lists are always written, as [] when empty or null, and entries keep their list order.
      JsonObject object = new JsonObject();
      // The id, number and flag are written unconditionally, so a choice read without choiceNumber
      // or isCorrect writes them back as 0 and false.
      object.add(ID,                  new JsonPrimitive(choiceQuestion.getId()));
      object.add(CHOICE_NUMBER,       new JsonPrimitive(choiceQuestion.getChoiceNumber()));
      object.add(IS_CORRECT,          new JsonPrimitive(choiceQuestion.isCorrect()));
      {
        JsonArray  array     = new JsonArray();
        RealmList<Interaction> interactions = choiceQuestion.getBody();
        for (int index = 0; interactions != null && index < interactions.size(); index ++) {
          // Each entry is written by its own Interaction.toJSON.
          array.add(interactions.get(index).toJSON());
        }
        object.add(BODY, array);
      }
      {
        JsonArray  array     = new JsonArray();
        RealmList<Interaction> interactions = choiceQuestion.getFeedback();
        for (int index = 0; interactions != null && index < interactions.size(); index ++) {
          array.add(interactions.get(index).toJSON());
        }
        object.add(FEEDBACK, array);
      }
      return object;
    }

    @Override
    public ChoiceQuestion deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
      // A JSON null yields null, and a non-object element makes getAsJsonObject throw
      // IllegalStateException.
      if (json.isJsonNull()) return null;

      ChoiceQuestion choiceQuestion = new ChoiceQuestion();

      JsonObject object = json.getAsJsonObject();

      if (object.has(ID))            choiceQuestion.setId(object.get(ID).getAsString());
      if (object.has(CHOICE_NUMBER)) choiceQuestion.setChoiceNumber(object.get(CHOICE_NUMBER).getAsInt());
      if (object.has(IS_CORRECT))    choiceQuestion.setCorrect(object.get(IS_CORRECT).getAsBoolean());
      // A list is only set when its key exists, so a missing body stays null while "body": []
      // gives an empty list.
      if (object.has(BODY)) {
        JsonArray                   array   = object.get(BODY).getAsJsonArray();
        RealmList<Interaction> interactions = new RealmList<>();
        for (int index = 0; index < array.size(); index ++) {
          // Every array entry must be a JSON object, or getAsJsonObject throws.
          Interaction interaction = Interaction.fromJSON(array.get(index).getAsJsonObject()      );
          interactions.add(interaction);
        }
        choiceQuestion.setBody(interactions);
      }
      if (object.has(FEEDBACK)) {
        JsonArray                   array   = object.get(FEEDBACK).getAsJsonArray();
        RealmList<Interaction> interactions = new RealmList<>();
        for (int index = 0; index < array.size(); index ++) {
          Interaction interaction = Interaction.fromJSON(array.get(index).getAsJsonObject()      );
          interactions.add(interaction);
        }
        choiceQuestion.setFeedback(interactions);
      }

      return choiceQuestion;
    }
  }


  @Override
  public String toString() {
    // Shows only the first body interaction, or null when the body is null or empty.
    return "ChoiceQuestion{" +
        "_id='" + getId() + '\'' +
        ", isCorrect='" + isCorrect() + '\'' +
        ", body=" + (getBody() == null || getBody().isEmpty() ? null : getBody().first()) +
        '}';
  }

  /**
   * Works on a Realm-managed object, whose list fields Realm returns as empty lists rather than
   * null, which the unchecked getBody and getFeedback calls need.
   */
  public void cascadeDelete() {
    Realm  realm            = Realm.getDefaultInstance();
    // Records whether the caller already holds a transaction, so this method begins and commits
    // only its own and otherwise writes inside the caller's, as
    // MultipleChoiceQuestion.cascadeDelete expects.
    boolean inTransaction = realm.isInTransaction();

    if (!inTransaction) realm.beginTransaction();
    // The lists are cleared before deleteFromRealm because a deleted object's fields can no longer
    // be read.
    getBody().deleteAllFromRealm();
    getFeedback().deleteAllFromRealm();
    deleteFromRealm();

    if (!inTransaction) realm.commitTransaction();
    // Releases the reference taken by getDefaultInstance above; Realm counts instances per thread,
    // so an instance the caller still holds stays open.
    realm.close();
  }
}
