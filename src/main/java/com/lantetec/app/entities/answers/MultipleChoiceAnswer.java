/*
 * A Realm entity for one multiple-choice answer: the question it answers, the chosen ChoiceAnswer
 * ids, an optional discussion id, grading state and the time it was answered. Its Converter writes
 * and reads a flat JSON object with the keys held in the constants below. Choices appear there as
 * an array of id strings, and a missing answeredAt appears as an empty string, which deserialize
 * treats as absent. cascadeDelete removes the stored object together with its ChoiceAnswer rows
 * inside one transaction.
 */
package com.lantetec.app.entities.answers;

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
import io.realm.com_lantetec_app_entities_answers_MultipleChoiceAnswerRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.Date;

public class MultipleChoiceAnswer extends RealmObject
        implements com_lantetec_app_entities_answers_MultipleChoiceAnswerRealmProxyInterface {

    /**
     * These constants are the JSON keys that Converter reads and writes.
     */
    public static final String ID = "_id";
    public static final String TYPE = "type";
    public static final String QUESTION_ID = "questionId";
    public static final String CHOICES = "choices";
    public static final String DISCUSSION_ID = "discussionId";
    public static final String IS_GRADED = "isGraded";
    public static final String GRADE = "grade";
    public static final String ANSWERED_AT = "answeredAt";

    @PrimaryKey
    String id;

    String type;

    String questionId;

    RealmList<ChoiceAnswer> choices;

    String discussionId;

    boolean isGraded;

    int grade;

    Date answeredAt;

    private static Gson gson = CustomJsonParser.gson;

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

    public String getQuestionId() {
        return realmGet$questionId();
    }

    public void setQuestionId(String questionId) {
        realmSet$questionId(questionId);
    }

    public RealmList<ChoiceAnswer> getChoices() {
        return realmGet$choices();
    }

    public void setChoices(RealmList<ChoiceAnswer> choices) {
        realmSet$choices(choices);
    }

    public String getDiscussionId() {
        return realmGet$discussionId();
    }

    public void setDiscussionId(String discussionId) {
        realmSet$discussionId(discussionId);
    }

    public boolean isGraded() {
        return realmGet$isGraded();
    }

    public void setGraded(boolean isGraded) {
        realmSet$isGraded(isGraded);
    }

    public int getGrade() {
        return realmGet$grade();
    }

    public void setGrade(int grade) {
        realmSet$grade(grade);
    }

    public Date getAnsweredAt() {
        return realmGet$answeredAt();
    }

    public void setAnsweredAt(Date answeredAt) {
        realmSet$answeredAt(answeredAt);
    }

    /**
     * Serializes through the shared Gson instance, then re-parses the string into a JsonElement
     * tree.
     */
    public JsonElement toJSON() {
        String json = gson.toJson(this, MultipleChoiceAnswer.class);

        return new JsonParser().parse(json);
    }

    public static MultipleChoiceAnswer fromJSON(JsonObject json) {
        return gson.fromJson(json, MultipleChoiceAnswer.class);
    }

    /**
     * The type is fixed to "multiple-choice" here. Converter.deserialize never reads the TYPE key,
     * so every parsed instance keeps this value.
     */
    public MultipleChoiceAnswer() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$type("multiple-choice");
    }

    /**
     * Uses the default Realm instance. It opens a transaction only when none is running, so it
     * also works inside a caller's transaction and leaves committing to that caller. The choices
     * are deleted before the object itself, because after deleteFromRealm this object can no
     * longer be read to reach its list. The Realm instance opened here is closed at the end.
     */
    public void cascadeDelete() {
        Realm localRealm = Realm.getDefaultInstance();
        boolean isInTransaction = localRealm.isInTransaction();
        if (!isInTransaction) localRealm.beginTransaction();
        getChoices().deleteAllFromRealm();
        deleteFromRealm();
        if (!isInTransaction) localRealm.commitTransaction();
        localRealm.close();
    }

    @Override
    public String realmGet$_id() {
        return id;
    }

    @Override
    public Date realmGet$answeredAt() {
        return answeredAt;
    }

    @Override
    public RealmList realmGet$choices() {
        return choices;
    }

    @Override
    public String realmGet$discussionId() {
        return discussionId;
    }

    @Override
    public int realmGet$grade() {
        return grade;
    }

    @Override
    public boolean realmGet$isGraded() {
        return isGraded;
    }

    @Override
    public String realmGet$questionId() {
        return questionId;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$_id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$answeredAt(Date answeredAt) {
        this.answeredAt = answeredAt;
    }

    @Override
    public void realmSet$choices(RealmList choices) {
        this.choices = choices;
    }

    @Override
    public void realmSet$discussionId(String discussionId) {
        this.discussionId = discussionId;
    }

    @Override
    public void realmSet$grade(int grade) {
        this.grade = grade;
    }

    @Override
    public void realmSet$isGraded(boolean isGraded) {
        this.isGraded = isGraded;
    }

    @Override
    public void realmSet$questionId(String questionId) {
        this.questionId = questionId;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    public static class Converter implements JsonDeserializer<MultipleChoiceAnswer>, JsonSerializer<MultipleChoiceAnswer> {

        /**
         * Formats and parses the answeredAt value in both directions.
         */
        private final DateParser dateFormat = new DateParser();

        @Override
        public JsonElement serialize(MultipleChoiceAnswer src, Type typeOfSrc,
                                     JsonSerializationContext context) {

            JsonObject jsonObject = new JsonObject();

            // The _id key is omitted when the id is null.
            if (src.getId() != null) {
                jsonObject.add(ID, new JsonPrimitive(src.getId()));
            }

            jsonObject.add(TYPE, new JsonPrimitive(src.getType()));
            jsonObject.add(QUESTION_ID, new JsonPrimitive(src.getQuestionId()));

            // Only each choice's id is written, so the choices array is a list of strings.
            JsonArray choices = new JsonArray();
            RealmList<ChoiceAnswer> choicesArray = src.getChoices();
            for (int i = 0; i < choicesArray.size(); i++) {
                choices.add(new JsonPrimitive(choicesArray.get(i).getId()));
            }
            jsonObject.add(CHOICES, choices);

            if (src.getDiscussionId() != null) {
                jsonObject.add(DISCUSSION_ID, new JsonPrimitive(src.getDiscussionId()));
            }

            jsonObject.add(IS_GRADED, new JsonPrimitive(src.isGraded()));
            jsonObject.add(GRADE, new JsonPrimitive(src.getGrade()));

            // A null date is written as "" rather than left out. deserialize skips an empty
            // string, so a null date comes back as null.
            Date answeredAt = src.getAnsweredAt();
            if (answeredAt == null) {
                jsonObject.add(ANSWERED_AT, new JsonPrimitive(""));
            } else {
                jsonObject.add(ANSWERED_AT, new JsonPrimitive(dateFormat.format(answeredAt)));
            }

            return jsonObject;
        }

        @Override
        public MultipleChoiceAnswer deserialize(JsonElement json, Type typeOfT,
                                                JsonDeserializationContext context) throws JsonParseException {
            // A JSON null yields null. Any other non-object input makes getAsJsonObject throw.
            if (json.isJsonNull()) return null;
            MultipleChoiceAnswer multipleChoiceAnswer = new MultipleChoiceAnswer();
            JsonObject jsonObject = json.getAsJsonObject();

            if (jsonObject.has(ID)) multipleChoiceAnswer.setId(jsonObject.get(ID).getAsString());
            if (jsonObject.has(QUESTION_ID)) multipleChoiceAnswer.setQuestionId(jsonObject.get(QUESTION_ID).getAsString());

            // The choices array is built whether or not the key is present, so the parsed answer
            // ends up with an empty list rather than null.
            RealmList<ChoiceAnswer> choices = new RealmList<>();
            if (jsonObject.has(CHOICES)) {
                JsonArray choicesArray = jsonObject.get(CHOICES).getAsJsonArray();
                for (int i = 0; i < choicesArray.size(); i++) {
                    choices.add(new ChoiceAnswer(choicesArray.get(i).getAsString()));
                }
            }
            multipleChoiceAnswer.setChoices(choices);

            if (jsonObject.has(DISCUSSION_ID)) {
                multipleChoiceAnswer.setDiscussionId(jsonObject.get(DISCUSSION_ID).getAsString());
            }
            // Absent keys leave the defaults in place: false for isGraded and 0 for grade.
            if (jsonObject.has(IS_GRADED)) {
                multipleChoiceAnswer.setGraded(jsonObject.get(IS_GRADED).getAsBoolean());
            }
            if (jsonObject.has(GRADE)) {
                // Clamp the grade to the range 0..100
                int grade = jsonObject.get(GRADE).getAsInt();
                // For example, -5 becomes 0 and 150 becomes 100, while 73 is unchanged.
                grade = grade < 0 ? 0 : grade;
                grade = grade > 100 ? 100 : grade;
                multipleChoiceAnswer.setGrade(grade);
            }

            // A JSON null, an empty string or an unparseable date all leave answeredAt null. A
            // parse failure is printed and does not abort the deserialization.
            if (jsonObject.has(ANSWERED_AT) && !jsonObject.get(ANSWERED_AT).isJsonNull()) {
                String date = jsonObject.get(ANSWERED_AT).getAsString();
                try {
                    if (!date.isEmpty()) {
                        multipleChoiceAnswer.setAnsweredAt(dateFormat.parse(date));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            return multipleChoiceAnswer;
        }
    }

}
