/*
 * Groups a quiz's questions into three Realm lists by kind, open-ended, multiple-choice and
 * unsupported, and maps that grouping to and from a flat JSON array of question objects. The
 * nested Converter splits the array by each entry's "type" value on the way in and joins the three
 * lists on the way out, handing each entry to the matching question class's fromJSON or toJSON.
 * isEmpty and isQuizAnswered read the lists; isQuizAnswered also looks up answers by question id
 * in a StudentAssignment's current attempt. isEmpty, toString and serialize call methods on all
 * three lists without null checks, so each must be set first.
 */
package com.lantetec.app.entities.questions;

import com.lantetec.app.entities.StudentAssignment;
import com.lantetec.app.entities.answers.MultipleChoiceAnswer;
import com.lantetec.app.entities.answers.OpenAnswer;
import com.lantetec.app.util.CustomJsonParser;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_lantetec_app_entities_questions_QuestionsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Type;

public class Questions extends RealmObject implements com_lantetec_app_entities_questions_QuestionsRealmProxyInterface {

    public static final String ID = "_id";
    public static final String OPEN_QUESTIONS = "openQuestions";
    public static final String MULTIPLE_CHOICE_QUESTIONS = "multipleChoiceQuestions";
    public static final String UNSUPPORTED_QUESTIONS = "unsupportedQuestions";

    /**
     * The first and last strings match the types that the OpenQuestion and UnsupportedQuestion
     * constructors set, so their serialized form routes back to the same class.
     */
    public static final String OPEN_ENDED_TYPE = "open-ended";
    public static final String MULTIPLE_CHOICE_TYPE = "multiple-choice";
    public static final String UNSUPPORTED_TYPE = "unsupported";

    /**
     * Primary key, so Realm keeps it unique among stored Questions objects; the Converter never
     * sets it.
     */
    @PrimaryKey
    String _id;
    RealmList<OpenQuestion> openQuestions;
    RealmList<MultipleChoiceQuestion> multipleChoiceQuestions;
    RealmList<UnsupportedQuestion> unsupportedQuestions;

    private static Gson gson = CustomJsonParser.gson;

    /* <editor-fold desc="Getters and Setters"> */
    public String getId() {
        return realmGet$_id();
    }

    public void setId(String id) {
        realmSet$_id(id);
    }

    public RealmList<OpenQuestion> getOpenQuestions() {
        return realmGet$openQuestions();
    }

    public void setOpenQuestions(RealmList<OpenQuestion> openQuestions) {
        realmSet$openQuestions(openQuestions);
    }

    public RealmList<MultipleChoiceQuestion> getMultipleChoiceQuestions() {
        return realmGet$multipleChoiceQuestions();
    }

    public void setMultipleChoiceQuestions(RealmList<MultipleChoiceQuestion> multipleChoiceQuestions) {
        realmSet$multipleChoiceQuestions(multipleChoiceQuestions);
    }

    public RealmList<UnsupportedQuestion> getUnsupportedQuestions() {
        return realmGet$unsupportedQuestions();
    }

    public void setUnsupportedQuestions(RealmList<UnsupportedQuestion> unsupportedQuestions) {
        realmSet$unsupportedQuestions(unsupportedQuestions);
    }

    /* </editor-fold> */

    public JsonElement toJSON() {
        String json = gson.toJson(this, Questions.class);
        return new JsonParser().parse(json);
    }

    /**
     * Takes an array, matching the flat layout the Converter reads and writes.
     */
    public static Questions fromJSON(JsonArray jsonArray) {
        return gson.fromJson(jsonArray, Questions.class);
    }

    @Override
    public String toString() {
        // Reports only whether each list has entries, for example "openQuestions=true", not the
        // questions themselves.
        return "Questions{" +
                "openQuestions=" + !getOpenQuestions().isEmpty() +
                ", multipleChoiceQuestions=" + !getMultipleChoiceQuestions().isEmpty() +
                ", unsupportedQuestions=" + !getUnsupportedQuestions().isEmpty() +
                '}';
    }

    /**
     * True only when all three lists are empty, as after deserializing an empty JSON array.
     */
    public boolean isEmpty() {
        return getOpenQuestions().isEmpty() && getMultipleChoiceQuestions().isEmpty() && getUnsupportedQuestions().isEmpty();
    }

    /**
     * Returns true as soon as one open or multiple-choice question has a matching answer, so
     * "answered" here means at least one answer; for three open questions with only the second
     * answered, it returns true at index 1. Unsupported questions are never checked, and with no
     * open or multiple-choice questions the result is false.
     */
    public boolean isQuizAnswered(StudentAssignment assignment) {
        for (int index = 0; index < getOpenQuestions().size(); index++) {
            OpenQuestion question = getOpenQuestions().get(index);
            // The Realm query matches an answer's questionId field against this question's id;
            // findFirst gives null when no answer matches. The chain expects the current attempt
            // and its answers to be non-null.
            OpenAnswer answer = assignment.getCurrentAttempt().getAnswers().
                    getOpenAnswers().where().
                    equalTo("questionId", question.getId()).
                    findFirst();

            if (answer != null) {
                return true;
            }
        }

        for (int index = 0; index < getMultipleChoiceQuestions().size(); index++) {
            MultipleChoiceQuestion question = getMultipleChoiceQuestions().get(index);
            MultipleChoiceAnswer answer = assignment.getCurrentAttempt().getAnswers().
                    getMultipleChoiceAnswers().where()
                    .equalTo("questionId", question.getId())
                    .findFirst();

            if (answer != null) {
                return true;
            }
        }

        return false;
    }

    /**
     * On an unmanaged instance all three lists stay null until their setters are called.
     */
    public Questions() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Sets unsupportedQuestions to a new empty list, so isEmpty and toString need only the two
     * passed lists to be non-null.
     */
    public Questions(RealmList<OpenQuestion> openQuestions, RealmList<MultipleChoiceQuestion> multipleChoiceQuestions) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setOpenQuestions(openQuestions);
        setMultipleChoiceQuestions(multipleChoiceQuestions);
        setUnsupportedQuestions(new RealmList<>());
    }

    @Override
    public String realmGet$_id() {
        return _id;
    }

    @Override
    public RealmList realmGet$multipleChoiceQuestions() {
        return multipleChoiceQuestions;
    }

    @Override
    public RealmList realmGet$openQuestions() {
        return openQuestions;
    }

    @Override
    public RealmList realmGet$unsupportedQuestions() {
        return unsupportedQuestions;
    }

    @Override
    public void realmSet$_id(String _id) {
        this._id = _id;
    }

    @Override
    public void realmSet$multipleChoiceQuestions(RealmList multipleChoiceQuestions) {
        this.multipleChoiceQuestions = multipleChoiceQuestions;
    }

    @Override
    public void realmSet$openQuestions(RealmList openQuestions) {
        this.openQuestions = openQuestions;
    }

    @Override
    public void realmSet$unsupportedQuestions(RealmList unsupportedQuestions) {
        this.unsupportedQuestions = unsupportedQuestions;
    }

    public static class Converter implements JsonDeserializer<Questions>, JsonSerializer<Questions> {

        // used to determine question type
        private static final String TYPE = "type";

        @Override
        public JsonElement serialize(Questions questions, Type type, JsonSerializationContext context) {
            // Output order is all open questions, then all multiple-choice, then all unsupported;
            // input [mc1, open1, mc2] comes back as [open1, mc1, mc2], so order is kept only
            // within each kind.
            JsonArray result = new JsonArray();
            RealmList<OpenQuestion> openQuestions = questions.getOpenQuestions();
            RealmList<MultipleChoiceQuestion> multipleChoiceQuestions = questions.getMultipleChoiceQuestions();
            RealmList<UnsupportedQuestion> unsupportedQuestions = questions.getUnsupportedQuestions();

            for (int index = 0; index < openQuestions.size(); index++) {
                OpenQuestion openQuestion = openQuestions.get(index);
                result.add(openQuestion.toJSON());
            }

            for (int index = 0; index < multipleChoiceQuestions.size(); index++) {
                MultipleChoiceQuestion multipleChoiceQuestion = multipleChoiceQuestions.get(index);
                result.add(multipleChoiceQuestion.toJSON());
            }

            for (int index = 0; index < unsupportedQuestions.size(); index++) {
                UnsupportedQuestion unsupportedQuestion = unsupportedQuestions.get(index);
                result.add(unsupportedQuestion.toJSON());
            }

            return result;
        }

        @Override
        public Questions deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            if (json.isJsonNull()) {
                return null;
            }
            Questions questions = new Questions();
            JsonArray jsonArray = json.getAsJsonArray();
            RealmList<OpenQuestion> openQuestions = new RealmList<>();
            RealmList<MultipleChoiceQuestion> multipleChoiceQuestions = new RealmList<>();
            RealmList<UnsupportedQuestion> unsupportedQuestions = new RealmList<>();

            // Each array entry must be a JSON object, or getAsJsonObject throws; a "type" key
            // holding JSON null makes getAsString throw.
            for (int index = 0; index < jsonArray.size(); index++) {
                JsonObject jsonObject = jsonArray.get(index).getAsJsonObject();
                String questionType = "";

                // the type field selects the parser; a missing or unknown type counts as unsupported
                if (jsonObject.has(TYPE)) {
                    JsonElement typeElement = jsonObject.get(TYPE);
                    questionType = typeElement.getAsString();
                }

                // Routing example: entries typed "open-ended", "essay" and one with no type put
                // the first into openQuestions and the other two into unsupportedQuestions.
                if (questionType.equals(OPEN_ENDED_TYPE)) {
                    OpenQuestion openQuestion = OpenQuestion.fromJSON(jsonObject);
                    openQuestions.add(openQuestion);
                } else if (questionType.equals(MULTIPLE_CHOICE_TYPE)) {
                    MultipleChoiceQuestion multipleChoiceQuestion = MultipleChoiceQuestion.fromJSON(jsonObject);
                    multipleChoiceQuestions.add(multipleChoiceQuestion);
                } else {
                    UnsupportedQuestion unsupportedQuestion = UnsupportedQuestion.fromJSON(jsonObject);
                    unsupportedQuestions.add(unsupportedQuestion);
                }
            }

            // The three lists are always replaced, even when empty, so a deserialized Questions
            // never has a null list.
            questions.setOpenQuestions(openQuestions);
            questions.setMultipleChoiceQuestions(multipleChoiceQuestions);
            questions.setUnsupportedQuestions(unsupportedQuestions);
            return questions;
        }
    }
}
