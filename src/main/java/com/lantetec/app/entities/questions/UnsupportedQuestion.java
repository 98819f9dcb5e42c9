/*
 * Holds a quiz question whose type is neither open-ended nor multiple-choice, as
 * Questions.Converter decides, keeping only its id, type, timing and question number so it can be
 * stored and written back out. toJSON and fromJSON go through the shared Gson instance from
 * CustomJsonParser, and the nested Converter defines a JSON layout for this type and logs a
 * warning for each question it reads. Any other keys in the source object are dropped.
 */
package com.lantetec.app.entities.questions;

import android.util.Log;

import com.lantetec.app.util.CustomJsonParser;
import com.lantetec.app.util.Utils;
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
import io.realm.com_lantetec_app_entities_questions_UnsupportedQuestionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Type;

public class UnsupportedQuestion extends RealmObject
        implements com_lantetec_app_entities_questions_UnsupportedQuestionRealmProxyInterface {

    public static final String ID = "_id";
    public static final String TYPE = "type";
    public static final String TIME = "time";
    public static final String DURATION = "duration";
    public static final String QUESTION_NUMBER = "questionNumber";

    @PrimaryKey
    String _id;
    /**
     * The constructor sets this to "unsupported" and deserialize never reads the JSON type, so an
     * incoming type such as "essay" is replaced and is written back as "unsupported", which
     * Questions.Converter routes back here.
     */
    String type;
    /**
     * Kept as an int; the Converter writes it through Utils.convertToSeconds and fills it from a
     * JSON float through Utils.convertToMillis, and duration is handled the same way.
     */
    int time;
    int duration;
    int questionNumber;

    private static Gson gson = CustomJsonParser.gson;

    //<editor-fold desc="Getters and Setters">
    public String getId() {
        return realmGet$_id();
    }

    public void setId(String id) {
        realmSet$_id(id);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public int getTime() {
        return realmGet$time();
    }

    public void setTime(int time) {
        realmSet$time(time);
    }

    public int getDuration() {
        return realmGet$duration();
    }

    public void setDuration(int duration) {
        realmSet$duration(duration);
    }

    public int getQuestionNumber() {
        return realmGet$questionNumber();
    }

    public void setQuestionNumber(int questionNumber) {
        realmSet$questionNumber(questionNumber);
    }
    //</editor-fold>

    public JsonElement toJSON() {
        // Serializes to a string and reparses it, so Questions.Converter gets a JsonElement it can
        // add to its array.
        String json = gson.toJson(this, UnsupportedQuestion.class);
        return new JsonParser().parse(json);
    }

    public static UnsupportedQuestion fromJSON(JsonObject jsonObject) {
        return gson.fromJson(jsonObject, UnsupportedQuestion.class);
    }

    public UnsupportedQuestion() {
        // A Realm-generated proxy needs its object context injected before setType calls into its
        // realmSet$type.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setType("unsupported");
    }

    @Override
    public String realmGet$_id() {
        return _id;
    }

    @Override
    public int realmGet$duration() {
        return duration;
    }

    @Override
    public int realmGet$questionNumber() {
        return questionNumber;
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
    public void realmSet$_id(String _id) {
        this._id = _id;
    }

    @Override
    public void realmSet$duration(int duration) {
        this.duration = duration;
    }

    @Override
    public void realmSet$questionNumber(int questionNumber) {
        this.questionNumber = questionNumber;
    }

    @Override
    public void realmSet$time(int time) {
        this.time = time;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    public static class Converter implements JsonDeserializer<UnsupportedQuestion>, JsonSerializer<UnsupportedQuestion> {

        @Override
        public JsonElement serialize(UnsupportedQuestion question, Type type, JsonSerializationContext context) {
            JsonObject result = new JsonObject();
            // JsonPrimitive rejects null, so id and type must be set; id stays null when the input
            // lacked _id.
            result.add(ID, new JsonPrimitive(question.getId()));
            result.add(TYPE, new JsonPrimitive(question.getType()));
            result.add(TIME, new JsonPrimitive(Utils.convertToSeconds(question.getTime())));
            result.add(DURATION, new JsonPrimitive(Utils.convertToSeconds(question.getDuration())));
            result.add(QUESTION_NUMBER, new JsonPrimitive(question.getQuestionNumber()));
            return result;
        }

        @Override
        public UnsupportedQuestion deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            if (json.isJsonNull()) {
                return null;
            }
            // A JSON null yields null; any other element that is not an object makes
            // getAsJsonObject throw.
            UnsupportedQuestion question = new UnsupportedQuestion();
            JsonObject jsonObject = json.getAsJsonObject();
            // The id is read before the warning so the message can include it; without _id it logs
            // "UnsupportedQuestion #null". The tag is "Converter", the simple name of this nested
            // class.
            if (jsonObject.has(ID)) {
                question.setId(jsonObject.get(ID).getAsString());
            }
            // log the id of each question of an unsupported type
            Log.w(this.getClass().getSimpleName(), "UnsupportedQuestion #" + question.getId());

            // Each key is optional; a missing one leaves the int at 0.
            if (jsonObject.has(TIME)) {
                question.setTime(Utils.convertToMillis(jsonObject.get(TIME).getAsFloat()));
            }
            if (jsonObject.has(DURATION)) {
                question.setDuration(Utils.convertToMillis(jsonObject.get(DURATION).getAsFloat()));
            }
            if (jsonObject.has(QUESTION_NUMBER)) {
                question.setQuestionNumber(jsonObject.get(QUESTION_NUMBER).getAsInt());
            }
            return question;
        }
    }
}
