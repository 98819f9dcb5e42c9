/*
 * Holds a stored answer whose question type the app cannot handle, keeping only identifiers,
 * grading state and the answer time, with no answer body. The nested Converter writes and reads
 * these fields as a JSON object. It encodes a missing answer time as an empty string and reads an
 * empty string back as no time. toJSON and fromJSON route through the shared Gson instance from
 * CustomJsonParser. Every answer the Converter reads is logged as a warning with its id.
 */
package com.lantetec.app.entities.answers;

import android.util.Log;

import com.lantetec.app.util.CustomJsonParser;
import com.lantetec.app.util.DateParser;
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

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.Date;

public class UnsupportedAnswer extends RealmObject {
    /**
     * Shared instance, so toJSON and fromJSON use whatever adapters it has registered.
     */
    private static Gson gson = CustomJsonParser.gson;

    public static final String ID = "_id";
    public static final String TYPE = "type";
    public static final String QUESTION_ID = "questionId";
    public static final String DISCUSSION_ID = "discussionId";
    public static final String IS_GRADED = "isGraded";
    public static final String GRADE = "grade";
    public static final String ANSWERED_AT = "answeredAt";

    @PrimaryKey
    String _id;
    String type;
    String questionId;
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
     * Serializes to a string with the shared Gson, then parses it into a JSON tree for callers
     * that need an element rather than text.
     */
    public JsonElement toJSON() {
        String jsonString = gson.toJson(this, UnsupportedAnswer.class);
        return new JsonParser().parse(jsonString);
    }

    public static UnsupportedAnswer fromJSON(JsonObject jsonObject) {
        return gson.fromJson(jsonObject, UnsupportedAnswer.class);
    }

    /**
     * Only type is set here; grade stays 0 and isGraded false from Java's field defaults. Because
     * deserialize never reads the type key, every deserialized instance is "unsupported".
     */
    public UnsupportedAnswer() {
        this.type = "unsupported";
    }

    /**
     * Gson adapter for the keys named by the constants above; unlike the open-ended answer, it has
     * no body to write or read.
     */
    public static class Converter
            implements JsonDeserializer<UnsupportedAnswer>, JsonSerializer<UnsupportedAnswer> {
        private final DateParser dateFormat = new DateParser();

        @Override
        public JsonElement serialize(UnsupportedAnswer unsupportedAnswer, Type typeOfUnsupportedAnswer,
                                     JsonSerializationContext context) {
            JsonObject serializedAnswer = new JsonObject();
            // A null id or discussionId is left out of the object rather than written as JSON
            // null.
            if (unsupportedAnswer.getId() != null) {
                serializedAnswer.add(ID, new JsonPrimitive(unsupportedAnswer.getId()));
            }
            serializedAnswer.add(TYPE, new JsonPrimitive(unsupportedAnswer.getType()));
            serializedAnswer.add(QUESTION_ID, new JsonPrimitive(unsupportedAnswer.getQuestionId()));
            if (unsupportedAnswer.getDiscussionId() != null) {
                serializedAnswer.add(DISCUSSION_ID, new JsonPrimitive(unsupportedAnswer.getDiscussionId()));
            }
            serializedAnswer.add(IS_GRADED, new JsonPrimitive(unsupportedAnswer.isGraded()));
            serializedAnswer.add(GRADE, new JsonPrimitive(unsupportedAnswer.getGrade()));
            Date answeredAt = unsupportedAnswer.getAnsweredAt();
            // An empty string marks a missing time, and deserialize treats an empty string as
            // absent, so a null time round-trips: null becomes "" and then null again.
            if (answeredAt == null) serializedAnswer.add(ANSWERED_AT, new JsonPrimitive(""));
            else serializedAnswer.add(ANSWERED_AT, new JsonPrimitive(dateFormat.format(answeredAt)));
            return serializedAnswer;
        }

        @Override
        public UnsupportedAnswer deserialize(JsonElement serializedUnsupportedAnswer, Type type,
                                             JsonDeserializationContext context) throws JsonParseException {
            // A JSON null gives a null answer; a non-object element makes getAsJsonObject throw.
            if (serializedUnsupportedAnswer.isJsonNull()) return null;
            UnsupportedAnswer unsupportedAnswer = new UnsupportedAnswer();
            JsonObject jsonObject = serializedUnsupportedAnswer.getAsJsonObject();
            if (jsonObject.has(ID)) {
                unsupportedAnswer.setId(jsonObject.get(ID).getAsString());
            }
            // Runs after the id is read so the warning can name it; with no id key the message
            // reads "UnsupportedAnswer #null".
            Log.w(this.getClass().getSimpleName(), "UnsupportedAnswer #" + unsupportedAnswer.getId());
            if (jsonObject.has(QUESTION_ID)) {
                unsupportedAnswer.setQuestionId(jsonObject.get(QUESTION_ID).getAsString());
            }
            if (jsonObject.has(DISCUSSION_ID)) {
                unsupportedAnswer.setDiscussionId(jsonObject.get(DISCUSSION_ID).getAsString());
            }
            if (jsonObject.has(IS_GRADED)) {
                unsupportedAnswer.setGraded(jsonObject.get(IS_GRADED).getAsBoolean());
            }
            if (jsonObject.has(GRADE)) {
                // Taken as given, with no clamping: a grade of 150 is stored as 150.
                unsupportedAnswer.setGrade(jsonObject.get(GRADE).getAsInt());
            }
            // An absent or JSON-null date leaves answeredAt null.
            if (jsonObject.has(ANSWERED_AT) && !jsonObject.get(ANSWERED_AT).isJsonNull()) {
                String dateString = jsonObject.get(ANSWERED_AT).getAsString();
                try {
                    if (!dateString.isEmpty())
                        unsupportedAnswer.setAnsweredAt(dateFormat.parse(dateString));
                } catch (ParseException e) {
                    // An unreadable date is logged and skipped; the answer is still returned with
                    // answeredAt null.
                    e.printStackTrace();
                }
            }
            return unsupportedAnswer;
        }
    }
}
