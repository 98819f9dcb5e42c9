/*
 * Stores an open-ended quiz question as a Realm object and converts it to and from JSON. The
 * fields hold the id, type, timing, the question number, two lists of Interaction records for the
 * body and the feedback, and a saved answer. Every public getter and setter goes through its
 * realmGet$/realmSet$ pair, so a Realm proxy subclass can redirect the access to the database.
 * toJSON and fromJSON hand the work to the shared Gson instance from CustomJsonParser, and the
 * nested Converter defines a JSON layout for this type. cascadeDelete removes the question
 * together with its body and feedback interactions.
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
import io.realm.com_lantetec_app_entities_questions_OpenQuestionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Type;

public class OpenQuestion extends RealmObject
        implements com_lantetec_app_entities_questions_OpenQuestionRealmProxyInterface {
    public static final String ID = "_id";
    public static final String TYPE = "type";
    public static final String TIME = "time";
    public static final String DURATION = "duration";
    public static final String QUESTION_NUMBER = "questionNumber";
    public static final String BODY = "body";
    public static final String FEEDBACK = "feedback";
    public static final String SAVED_ANSWER = "savedAnswer";

    /**
     * Primary key, so Realm keeps it unique among stored OpenQuestion objects; deserialize leaves
     * it null when the JSON has no _id.
     */
    @PrimaryKey
    String _id;
    /**
     * The constructor sets this to "open-ended", and serialize writes it out, so
     * Questions.Converter routes a serialized OpenQuestion back to this class.
     */
    String type;
    /**
     * Kept as an int; the Converter writes it through Utils.convertToSeconds and fills it from a
     * JSON float through Utils.convertToMillis, and duration is handled the same way.
     */
    int time;
    int duration;
    int questionNumber;
    RealmList<Interaction> body;
    RealmList<Interaction> feedback;
    String savedAnswer;

    /**
     * One Gson instance shared by every OpenQuestion; what toJSON and fromJSON produce depends on
     * the adapters registered on it.
     */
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

    public RealmList<Interaction> getBody() {
        return realmGet$body();
    }

    public void setBody(RealmList<Interaction> body) {
        realmSet$body(body);
    }

    public RealmList<Interaction> getFeedback() {
        return realmGet$feedback();
    }

    public void setFeedback(RealmList<Interaction> feedback) {
        realmSet$feedback(feedback);
    }

    public String getSavedAnswer() {
        return realmGet$savedAnswer();
    }

    public void setSavedAnswer(String savedAnswer) {
        realmSet$savedAnswer(savedAnswer);
    }
    //</editor-fold>

    public JsonElement toJSON() {
        // Serializes to a string and parses that back into a tree, so callers such as
        // Questions.Converter get a JsonElement they can add to an array.
        String json = gson.toJson(this, OpenQuestion.class);

        return new JsonParser().parse(json);
    }

    public static OpenQuestion fromJSON(JsonObject jsonObject) {
        return gson.fromJson(jsonObject, OpenQuestion.class);
    }

    @Override
    public String toString() {
        // Shows only the first body interaction, or null when the body is null or empty, to keep
        // the text short.
        return "OpenQuestion{" +
                "_id='" + getId() + '\'' +
                ",time='" + getTime() + '\'' +
                ",questionNumber='" + getQuestionNumber() + '\'' +
                ", body=" + (getBody() == null || getBody().isEmpty() ? null : getBody().first()) +
                '}';
    }

    public OpenQuestion() {
        // A Realm-generated proxy needs its object context injected before setType below calls
        // into its realmSet$type; a plain unmanaged instance skips this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setType("open-ended");
    }

    /**
     * Deletes this question and all its body and feedback interactions; it needs a managed object
     * whose body and feedback are non-null, since deleteAllFromRealm and deleteFromRealm act on
     * stored data.
     */
    public void cascadeDelete() {
        Realm realm = Realm.getDefaultInstance();
        // Realm forbids nested beginTransaction, so a transaction is opened only when none is
        // running; inside a caller's transaction, committing is left to that caller.
        boolean isInTransaction = realm.isInTransaction();
        if (!isInTransaction) {
            realm.beginTransaction();
        }
        // The children go first because once deleteFromRealm runs this object is invalid and
        // getBody or getFeedback could no longer be read.
        getBody().deleteAllFromRealm();
        getFeedback().deleteAllFromRealm();
        this.deleteFromRealm();
        if (!isInTransaction) {
            realm.commitTransaction();
        }
        // Balances getDefaultInstance above; Realm instances on one thread are reference-counted,
        // so a caller's own open instance stays usable.
        realm.close();
    }

    /**
     * These realmGet$/realmSet$ methods read and write the plain fields for unmanaged objects; the
     * Realm proxy subclass overrides them to reach the database.
     */
    @Override
    public String realmGet$_id() {
        return _id;
    }

    @Override
    public RealmList realmGet$body() {
        return body;
    }

    @Override
    public int realmGet$duration() {
        return duration;
    }

    @Override
    public RealmList realmGet$feedback() {
        return feedback;
    }

    @Override
    public int realmGet$questionNumber() {
        return questionNumber;
    }

    @Override
    public String realmGet$savedAnswer() {
        return savedAnswer;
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
    public void realmSet$body(RealmList body) {
        this.body = body;
    }

    @Override
    public void realmSet$duration(int duration) {
        this.duration = duration;
    }

    @Override
    public void realmSet$feedback(RealmList feedback) {
        this.feedback = feedback;
    }

    @Override
    public void realmSet$questionNumber(int questionNumber) {
        this.questionNumber = questionNumber;
    }

    @Override
    public void realmSet$savedAnswer(String savedAnswer) {
        this.savedAnswer = savedAnswer;
    }

    @Override
    public void realmSet$time(int time) {
        this.time = time;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    public static class Converter implements JsonDeserializer<OpenQuestion>, JsonSerializer<OpenQuestion> {

        @Override
        public JsonElement serialize(OpenQuestion openQuestion, Type type, JsonSerializationContext context) {
            // Id, type and savedAnswer must be non-null here, since JsonPrimitive rejects null.
            // A null body or feedback is written as [].
            JsonObject result = new JsonObject();
            result.add(ID, new JsonPrimitive(openQuestion.getId()));
            result.add(TYPE, new JsonPrimitive(openQuestion.getType()));
            // Only time and duration are converted; questionNumber is written unchanged.
            result.add(TIME, new JsonPrimitive(Utils.convertToSeconds(openQuestion.getTime())));
            result.add(DURATION, new JsonPrimitive(Utils.convertToSeconds(openQuestion.getDuration())));
            result.add(QUESTION_NUMBER, new JsonPrimitive(openQuestion.getQuestionNumber()));
            JsonArray array = new JsonArray();
            RealmList<Interaction> body = openQuestion.getBody();
            // Interactions are written in list order, each through its own toJSON.
            for (int index = 0; body != null && index < body.size(); index++) {
                Interaction element = body.get(index);
                array.add(element.toJSON());
            }
            result.add(BODY, array);
            JsonArray feedbackArray = new JsonArray();
            RealmList<Interaction> feedback = openQuestion.getFeedback();
            for (int index = 0; feedback != null && index < feedback.size(); index++) {
                Interaction element = feedback.get(index);
                feedbackArray.add(element.toJSON());
            }
            result.add(FEEDBACK, feedbackArray);
            result.add(SAVED_ANSWER, new JsonPrimitive(openQuestion.getSavedAnswer()));
            return result;
        }

        @Override
        public OpenQuestion deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // A JSON null yields null; any other element that is not an object makes
            // getAsJsonObject throw.
            if (json.isJsonNull()) {
                return null;
            }
            // The constructor sets type to "open-ended" and the JSON's type key is never read, so
            // the result has that type whatever the input said.
            OpenQuestion openQuestion = new OpenQuestion();
            JsonObject jsonObject = json.getAsJsonObject();
            // Every key is optional: a missing one leaves the id and the lists null and the ints
            // 0.
            if (jsonObject.has(ID)) {
                openQuestion.setId(jsonObject.get(ID).getAsString());
            }
            if (jsonObject.has(TIME)) {
                openQuestion.setTime(Utils.convertToMillis(jsonObject.get(TIME).getAsFloat()));
            }
            if (jsonObject.has(DURATION)) {
                openQuestion.setDuration(Utils.convertToMillis(jsonObject.get(DURATION).getAsFloat()));
            }
            if (jsonObject.has(QUESTION_NUMBER)) {
                openQuestion.setQuestionNumber(jsonObject.get(QUESTION_NUMBER).getAsInt());
            }
            if (jsonObject.has(BODY)) {
                // The body must be an array whose entries are all objects, or the getAs calls
                // throw; "body": [] gives an empty list, not null.
                JsonArray bodyArray = jsonObject.get(BODY).getAsJsonArray();
                RealmList<Interaction> body = new RealmList<>();
                Interaction interaction;
                for(int index = 0; index < bodyArray.size(); index++) {
                    interaction = Interaction.fromJSON(bodyArray.get(index).getAsJsonObject());
                    body.add(interaction);
                }
                openQuestion.setBody(body);
            }
            if (jsonObject.has(FEEDBACK)) {
                JsonArray feedbackArray = jsonObject.get(FEEDBACK).getAsJsonArray();
                RealmList<Interaction> feedback = new RealmList<>();
                Interaction interaction;
                for(int index = 0; index < feedbackArray.size(); index++) {
                    interaction = Interaction.fromJSON(feedbackArray.get(index).getAsJsonObject());
                    feedback.add(interaction);
                }
                openQuestion.setFeedback(feedback);
            }

            // savedAnswer is not read from the JSON; it starts empty
            openQuestion.setSavedAnswer("");
            return openQuestion;
        }
    }
}
