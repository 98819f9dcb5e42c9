/*
 * Represents a timed multiple-choice question: a body of Interaction entries plus an ordered list
 * of ChoiceQuestion answers, stored in Realm and mapped to JSON. Converter writes every field,
 * converting time and duration through Utils.convertToSeconds and delegating each choice to
 * ChoiceQuestion.toJSON. When reading, it uses Utils.convertToMillis and ChoiceQuestion.fromJSON,
 * and it always leaves a choices list. cascadeDelete removes the body, then each choice through
 * that choice's own cascadeDelete, then the question itself, all within a single transaction.
 */
package com.lantetec.app.entities.questions;

import com.lantetec.app.entities.Interaction;
import com.lantetec.app.util.CustomJsonParser;
import com.lantetec.app.util.Utils;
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

public class MultipleChoiceQuestion extends RealmObject {

  public static final String ID            = "_id";
  public static final String TYPE          = "type";
  public static final String TIME          = "time";
  public static final String DURATION      = "duration";
  public static final String BODY          = "body";
  public static final String CHOICES       = "choices";
  public static final String QUESTION_NUMBER  = "questionNumber";


  @PrimaryKey
  String                  _id;
  String                  type;
  int                     time;
  int                     duration;
  int                     questionNumber;
  RealmList<Interaction>  body;
  RealmList<ChoiceQuestion> choices;

  /**
   * Type is set only here or by setType, and deserialize never reads a type key, so every question
   * it builds reports "multiple-choice".
   */
  public MultipleChoiceQuestion() {
    this.type = "multiple-choice";
  }

  public String getId() { return _id;      }
  public void setId(String id) { this._id = id; }

  public String getType() { return type;      }
  public void setType(String type) { this.type = type; }

  public int getTime() { return time;      }
  public void setTime(int time) { this.time = time; }

  public int getDuration() { return duration;      }
  public void setDuration(int duration) { this.duration = duration; }

  public int getQuestionNumber() { return questionNumber; }
  public void setQuestionNumber(int questionNumber) { this.questionNumber = questionNumber; }

  public RealmList<Interaction> getBody() { return body; }
  public void setBody(RealmList<Interaction> body) { this.body = body; }

  public RealmList<ChoiceQuestion> getChoices() { return choices; }
  public void setChoices(RealmList<ChoiceQuestion> choices) { this.choices = choices; }


  private static Gson gson = CustomJsonParser.gson;

  public JsonElement toJSON() {
    // Serializes to text and parses it back into a standalone JsonElement, using whatever adapter
    // the shared CustomJsonParser.gson holds for this class.
    String str = gson.toJson(this, MultipleChoiceQuestion.class);
    return new JsonParser().parse(str);
  }

  public static MultipleChoiceQuestion fromJSON(JsonObject jsonObject) {
    return gson.fromJson(jsonObject, MultipleChoiceQuestion.class);
  }

  public static class Converter implements JsonDeserializer<MultipleChoiceQuestion>, JsonSerializer<MultipleChoiceQuestion> {

    @Override
    public JsonElement serialize(MultipleChoiceQuestion multipleChoiceQuestion, Type typeOfSrc, JsonSerializationContext context) {
      JsonObject object = new JsonObject();
      // All scalar keys are written every time, so a question read with no duration key writes
      // back the conversion of its default 0.
      object.add(ID,      new JsonPrimitive(multipleChoiceQuestion.getId()));
      object.add(TYPE,    new JsonPrimitive(multipleChoiceQuestion.getType()));
      object.add(TIME,    new JsonPrimitive(Utils.convertToSeconds(multipleChoiceQuestion.getTime())));
      object.add(DURATION,new JsonPrimitive(Utils.convertToSeconds(multipleChoiceQuestion.getDuration())));
      object.add(QUESTION_NUMBER, new JsonPrimitive(multipleChoiceQuestion.getQuestionNumber()));
      {
        RealmList<Interaction> interactions = multipleChoiceQuestion.getBody();
        JsonArray array = new JsonArray();
        // A null body is written as an empty array.
        for (int index = 0; interactions != null && index < interactions.size(); index ++) {
          array.add(interactions.get(index).toJSON());
        }
        object.add(BODY, array);
      }
      {
        JsonArray array = new JsonArray();
        RealmList<ChoiceQuestion> choices = multipleChoiceQuestion.getChoices();
        // Choices are read without a null check, so this expects a non-null list, which
        // deserialize always supplies.
        for (int index = 0; index < choices.size(); index ++) {
          // Each choice writes itself through ChoiceQuestion.toJSON, so its own body and feedback
          // arrays nest inside this one in list order.
          array.add(choices.get(index).toJSON());
        }
        object.add(CHOICES, array);
      }
      return object;
    }

    @Override
    public MultipleChoiceQuestion deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
      // A JSON null yields null, and any non-object element makes getAsJsonObject throw.
      if (json.isJsonNull()) return null;
      MultipleChoiceQuestion multipleChoiceQuestion = new MultipleChoiceQuestion();
      JsonObject object = json.getAsJsonObject();
      // No type key is read here, so the constructor's value stands.
      if (object.has(ID))        multipleChoiceQuestion.setId(object.get(ID).getAsString());
      // The float value goes through Utils.convertToMillis into the int field; a missing key
      // leaves 0.
      if (object.has(TIME))      multipleChoiceQuestion.setTime(Utils.convertToMillis(object.get(TIME).getAsFloat()));
      if (object.has(DURATION))  multipleChoiceQuestion.setDuration(Utils.convertToMillis(object.get(DURATION).getAsFloat()));
      if (object.has(QUESTION_NUMBER)) multipleChoiceQuestion.setQuestionNumber(object.get(QUESTION_NUMBER).getAsInt());
      {
        // Body is set only when its key is present and otherwise stays null, unlike choices below.
        if (object.has(BODY)) {
          JsonArray array   = object.get(BODY).getAsJsonArray();
          RealmList<Interaction> body = new RealmList<>();
          for (int index = 0; index < array.size(); index ++) {
            Interaction interaction = Interaction.fromJSON(array.get(index).getAsJsonObject());
            body.add(interaction);
          }
          multipleChoiceQuestion.setBody(body);
        }
      }
      {
        // Choices start as an empty list even without the key, so {} gives zero choices rather
        // than null.
        RealmList<ChoiceQuestion> choices = new RealmList<>();
        if (object.has(CHOICES)) {
          JsonArray array = object.get(CHOICES).getAsJsonArray();
          for (int index = 0; index < array.size(); index ++) {
            // Each entry is parsed whole by ChoiceQuestion.fromJSON, including its nested body and
            // feedback lists.
            ChoiceQuestion choiceQuestion = ChoiceQuestion.fromJSON(array.get(index).getAsJsonObject());
            choices.add(choiceQuestion);
          }
        }
        multipleChoiceQuestion.setChoices(choices);
      }
      return multipleChoiceQuestion;
    }
  }


  @Override
  public String toString() {
    // Includes time and questionNumber, but only the first body interaction.
    return "MultipleChoiceQuestion{" +
        "_id='" + getId() + '\'' +
        ",time='" + getTime() + '\'' +
        ",questionNumber='" + getQuestionNumber() + '\'' +
        ", body=" + (getBody() == null || getBody().isEmpty() ? null : getBody().first()) +
        '}';
  }
  /**
   * Must run on a managed object; the transaction is opened only when the caller has none, so the
   * nested choice deletions below join it instead of committing on their own.
   */
  public void cascadeDelete() {
    Realm  realm            = Realm.getDefaultInstance();
    boolean inTransaction = realm.isInTransaction();

    if (!inTransaction) realm.beginTransaction();
    getBody().deleteAllFromRealm();
    RealmList<ChoiceQuestion> choices = getChoices();
    // Deleting a managed ChoiceQuestion also removes it from this managed list, so the list
    // shrinks on each pass and the loop ends once every choice is gone.
    while (!choices.isEmpty()) {
      ChoiceQuestion choiceQuestion = choices.first();
      if (choiceQuestion != null) choiceQuestion.cascadeDelete();
    }
    // The question goes last, after its lists, since a deleted object's fields can no longer be
    // read.
    deleteFromRealm();

    if (!inTransaction) realm.commitTransaction();
    // Releases only the reference taken by getDefaultInstance above, leaving any instance the
    // caller holds open.
    realm.close();
  }
}
