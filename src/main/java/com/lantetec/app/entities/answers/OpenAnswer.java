/*
 * Models a stored open-ended answer to a question: a Realm object whose body is a list of
 * Interaction records, plus grading state and an answer time. The nested Converter maps it to and
 * from a JSON object field by field. It writes a missing answer time as an empty string and reads
 * an empty string back as no time, so the two directions round-trip. toJSON and fromJSON go
 * through the shared Gson instance from CustomJsonParser. cascadeDelete removes the body's
 * Interaction rows together with the answer inside one Realm transaction.
 */
package com.lantetec.app.entities.answers;

import com.lantetec.app.entities.Interaction;
import com.lantetec.app.util.CustomJsonParser;
import com.lantetec.app.util.DateParser;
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
import java.text.ParseException;
import java.util.Date;

public class OpenAnswer extends RealmObject {
    /**
     * Shared with the rest of the app, so toJSON and fromJSON follow whatever adapters that
     * instance has registered.
     */
    private static Gson gson = CustomJsonParser.gson;

    public static final String ID = "_id";
    public static final String TYPE = "type";
    public static final String QUESTION_ID = "questionId";
    public static final String BODY = "body";
    public static final String DISCUSSION_ID = "discussionId";
    public static final String IS_GRADED = "isGraded";
    public static final String GRADE = "grade";
    public static final String ANSWERED_AT = "answeredAt";

    /**
     * Primary key of the Realm table; serialize leaves it out of the JSON when it is null.
     */
    @PrimaryKey
    String _id;
    String type;
    String questionId;
    RealmList<Interaction> body;
    String discussionId;
    boolean isGraded;
    int grade;
    Date answeredAt;

    public String getId() {
        return _id;
    }

    public void setId(String id) {
        this._id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public RealmList<Interaction> getBody() {
        return body;
    }

    public void setBody(RealmList<Interaction> body) {
        this.body = body;
    }

    public String getDiscussionId() {
        return discussionId;
    }

    public void setDiscussionId(String discussionId) {
        this.discussionId = discussionId;
    }

    public boolean isGraded() {
        return isGraded;
    }

    public void setGraded(boolean graded) {
        isGraded = graded;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public Date getAnsweredAt() {
        return answeredAt;
    }

    public void setAnsweredAt(Date answeredAt) {
        this.answeredAt = answeredAt;
    }

    /**
     * Serializes to a JSON string with the shared Gson and parses that string back, so callers get
     * an editable tree rather than text.
     */
    public JsonElement toJSON() {
        String jsonString = gson.toJson(this, OpenAnswer.class);
        return new JsonParser().parse(jsonString);
    }

    public static OpenAnswer fromJSON(JsonObject jsonObject) {
        return gson.fromJson(jsonObject, OpenAnswer.class);
    }

    /**
     * These defaults survive deserialize whenever the JSON lacks a key; type is never read from
     * JSON, so a deserialized answer is always "open-ended".
     */
    public OpenAnswer() {
        this.type = "open-ended";
        this.grade = 0;
        this.isGraded = false;
    }

    /**
     * Must be called on a managed object. It joins the caller's transaction if one is open, and
     * otherwise opens and commits its own, so it works both inside a larger batch and on its own.
     */
    public void cascadeDelete(){
        Realm realm = Realm.getDefaultInstance();
        boolean wasInTransaction = realm.isInTransaction();
        if (!wasInTransaction){
            realm.beginTransaction();
        }
        // The body goes first because once deleteFromRealm runs this object is no longer valid and
        // its list can no longer be read.
        this.getBody().deleteAllFromRealm();
        this.deleteFromRealm();
        if (!wasInTransaction){
            realm.commitTransaction();
        }
        // Releases only the instance taken above; the caller's own Realm instances stay open.
        realm.close();
    }

    /**
     * Gson adapter that writes and reads the JSON keys named by the constants above.
     */
    public static class Converter
            implements JsonDeserializer<OpenAnswer>, JsonSerializer<OpenAnswer> {
        private final DateParser dateFormat = new DateParser();

        @Override
        public JsonElement serialize(OpenAnswer openAnswer, Type typeOfOpenAnswer,
                                     JsonSerializationContext context) {
            JsonObject serializedOpenAnswer = new JsonObject();
            // The id and discussionId are optional in the output: a null value leaves its key out
            // entirely rather than writing JSON null.
            if (openAnswer.getId() != null) {
                serializedOpenAnswer.add(ID, new JsonPrimitive(openAnswer.getId()));
            }
            serializedOpenAnswer.add(TYPE, new JsonPrimitive(openAnswer.getType()));
            serializedOpenAnswer.add(QUESTION_ID, new JsonPrimitive(openAnswer.getQuestionId()));
            JsonArray serializedBody = new JsonArray();
            RealmList<Interaction> interactions = openAnswer.getBody();
            // A null or empty body is written as [].
            int interactionsSize = interactions == null ? 0 : interactions.size();
            for (int i=0; i < interactionsSize; i++){
                serializedBody.add(interactions.get(i).toJSON());
            }
            serializedOpenAnswer.add(BODY, serializedBody);
            if (openAnswer.getDiscussionId() != null) {
                serializedOpenAnswer.add(DISCUSSION_ID, new JsonPrimitive(openAnswer.getDiscussionId()));
            }
            serializedOpenAnswer.add(IS_GRADED, new JsonPrimitive(openAnswer.isGraded()));
            serializedOpenAnswer.add(GRADE, new JsonPrimitive(openAnswer.getGrade()));
            Date answeredAt = openAnswer.getAnsweredAt();
            // An empty string stands for no time, and deserialize skips empty strings, so null
            // survives a round trip: null becomes "answeredAt": "", parsing is skipped, and the
            // result is null again.
            if (answeredAt == null) serializedOpenAnswer.add(ANSWERED_AT, new JsonPrimitive(""));
            else serializedOpenAnswer.add(ANSWERED_AT, new JsonPrimitive(dateFormat.format(answeredAt)));
            return serializedOpenAnswer;
        }

        @Override
        public OpenAnswer deserialize(JsonElement serializedOpenAnswer, Type type,
                                      JsonDeserializationContext context) throws JsonParseException {
            // A JSON null yields a null answer; any other non-object element makes getAsJsonObject
            // throw.
            if (serializedOpenAnswer.isJsonNull()) return null;
            OpenAnswer openAnswer = new OpenAnswer();
            JsonObject jsonObject = serializedOpenAnswer.getAsJsonObject();
            if (jsonObject.has(ID)) {
                openAnswer.setId(jsonObject.get(ID).getAsString());
            }
            if (jsonObject.has(QUESTION_ID)) {
                openAnswer.setQuestionId(jsonObject.get(QUESTION_ID).getAsString());
            }
            // Without a body key the field stays null, which serialize later writes as an empty
            // array.
            if (jsonObject.has(BODY)){
                JsonArray serializedBodyInteractions = jsonObject.get(BODY).getAsJsonArray();
                RealmList<Interaction> body = new RealmList<>();
                int listSize = serializedBodyInteractions.size();
                for (int i=0; i<listSize; i++){
                    // Each element must be a JSON object; Interaction.fromJSON turns it into an
                    // Interaction, and input order is kept.
                    JsonObject jsonObjInteraction = serializedBodyInteractions.get(i).getAsJsonObject();
                    Interaction interaction = Interaction.fromJSON(jsonObjInteraction);
                    body.add(interaction);
                }
                openAnswer.setBody(body);
            }
            if (jsonObject.has(DISCUSSION_ID)) {
                openAnswer.setDiscussionId(jsonObject.get(DISCUSSION_ID).getAsString());
            }
            if (jsonObject.has(IS_GRADED)) {
                openAnswer.setGraded(jsonObject.get(IS_GRADED).getAsBoolean());
            }
            if (jsonObject.has(GRADE)) {
                // Keep the grade within 0..100
                int grade = jsonObject.get(GRADE).getAsInt();
                // For example, 150 becomes 100 and -5 becomes 0, while 73 passes unchanged.
                if (grade < 0) grade = 0;
                if (grade > 100) grade = 100;
                openAnswer.setGrade(grade);
            }
            // An absent or JSON-null date leaves answeredAt null, the same as an empty string.
            if (jsonObject.has(ANSWERED_AT) && !jsonObject.get(ANSWERED_AT).isJsonNull()) {
                String dateString = jsonObject.get(ANSWERED_AT).getAsString();
                try {
                    if (!dateString.isEmpty())
                        openAnswer.setAnsweredAt(dateFormat.parse(dateString));
                } catch (ParseException e) {
                    // A date that DateParser cannot read is logged and left null; the rest of the
                    // answer is still returned.
                    e.printStackTrace();
                }
            }
            return openAnswer;
        }
    }
}
