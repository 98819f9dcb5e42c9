/*
 * Holds one submission's answers in three Realm lists, one per answer kind, and converts them to
 * and from a flat JSON array. Converter.deserialize reads each element's "type" string and sends
 * it to OpenAnswer, MultipleChoiceAnswer or UnsupportedAnswer parsing. Converter.serialize writes
 * the three lists back into one array, grouped by kind. addAnswers merges another Answers into
 * this one and skips entries whose non-null id is already present. toJSON and fromJSON go through
 * a shared Gson instance taken from CustomJsonParser.
 */
package com.lantetec.app.entities.answers;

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
import io.realm.com_lantetec_app_entities_answers_AnswersRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Type;

/**
 * The public getters and setters route through the realmGet$/realmSet$ accessors, so a Realm proxy
 * subclass that overrides those accessors reads and writes the stored object instead of these
 * plain fields.
 */
public class Answers extends RealmObject implements com_lantetec_app_entities_answers_AnswersRealmProxyInterface {

    public static final String ID = "_id";
    public static final String OPEN_ANSWERS = "openAnswers";
    public static final String MULTIPLE_CHOICE_ANSWERS = "multipleChoiceAnswers";
    public static final String UNSUPPORTED_ANSWERS = "unsupportedAnswers";

    @PrimaryKey
    String id;

    RealmList<OpenAnswer> openAnswers;

    RealmList<MultipleChoiceAnswer> multipleChoiceAnswers;

    RealmList<UnsupportedAnswer> unsupportedAnswers;

    /**
     * Shared by every instance; toJSON and fromJSON are the only members here that use it.
     */
    private static Gson gson = CustomJsonParser.gson;

    public String getId() {
        return realmGet$_id();
    }

    public void setId(String id) {
        realmSet$_id(id);
    }

    public RealmList<OpenAnswer> getOpenAnswers() {
        return realmGet$openAnswers();
    }

    public void setOpenAnswers(RealmList<OpenAnswer> openAnswers) {
        realmSet$openAnswers(openAnswers);
    }

    public RealmList<MultipleChoiceAnswer> getMultipleChoiceAnswers() {
        return realmGet$multipleChoiceAnswers();
    }

    public void setMultipleChoiceAnswers(RealmList<MultipleChoiceAnswer> multipleChoiceAnswers) {
        realmSet$multipleChoiceAnswers(multipleChoiceAnswers);
    }

    public RealmList<UnsupportedAnswer> getUnsupportedAnswers() {
        return realmGet$unsupportedAnswers();
    }

    public void setUnsupportedAnswers(RealmList<UnsupportedAnswer> unsupportedAnswers) {
        realmSet$unsupportedAnswers(unsupportedAnswers);
    }

    /**
     * The three lists are set to empty RealmLists so a newly built instance never starts with null
     * lists. addAnswers and Converter.serialize iterate these lists without null checks.
     */
    public Answers() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$openAnswers(new RealmList<OpenAnswer>());
        realmSet$multipleChoiceAnswers(new RealmList<MultipleChoiceAnswer>());
        realmSet$unsupportedAnswers(new RealmList<UnsupportedAnswer>());
    }

    public JsonElement toJSON() {
        // Gson writes the object to a string, and the string is parsed back into a JsonElement
        // tree so callers get a tree rather than text.
        String json = gson.toJson(this, Answers.class);

        return new JsonParser().parse(json);
    }

    /**
     * Takes an array, which matches the flat array shape that Converter.deserialize expects.
     */
    public static Answers fromJSON(JsonArray json) {
        return gson.fromJson(json, Answers.class);
    }

    /**
     * Appends each incoming entry unless the matching has-check finds its id already in this
     * object's list. Duplicates inside newAnswers are also dropped, because an added entry is
     * visible to the next check. For example, if this object holds open answers with ids a and b,
     * and newAnswers holds a, c and c, the result is a, b, c.
     */
    public void addAnswers(Answers newAnswers) {
        for (OpenAnswer openAnswer : newAnswers.getOpenAnswers()) {
            if (!hasOpenAnswer(openAnswer))
                getOpenAnswers().add(openAnswer);
        }
        for (MultipleChoiceAnswer multipleChoiceAnswer : newAnswers.getMultipleChoiceAnswers()) {
            if (!hasMultipleChoiceAnswer(multipleChoiceAnswer))
                getMultipleChoiceAnswers().add(multipleChoiceAnswer);
        }
        for (UnsupportedAnswer unsupportedAnswer : newAnswers.getUnsupportedAnswers()) {
            if (!hasUnsupportedAnswer(unsupportedAnswer))
                getUnsupportedAnswers().add(unsupportedAnswer);
        }
    }

    /**
     * An incoming answer with a null id never matches, so it is always added.
     */
    private boolean hasOpenAnswer(OpenAnswer openAnswer) {
        for (OpenAnswer answer : getOpenAnswers()) {
            if (openAnswer.getId() != null && openAnswer.getId().equals(answer.getId())) return true;
        }
        return false;
    }

    /**
     * Applies the same id-match rule as hasOpenAnswer to the multiple-choice list, and does a
     * linear scan on each call.
     */
    private boolean hasMultipleChoiceAnswer(MultipleChoiceAnswer multipleChoiceAnswer) {
        for (MultipleChoiceAnswer answer : getMultipleChoiceAnswers()) {
            if (multipleChoiceAnswer.getId() != null && multipleChoiceAnswer.getId().equals(answer.getId())) return true;
        }
        return false;
    }

    /**
     * Applies the same id-match rule to the unsupported list. A null incoming id returns false, so
     * the entry is always appended.
     */
    private boolean hasUnsupportedAnswer(UnsupportedAnswer unsupportedAnswer) {
        for (UnsupportedAnswer currentUnsupportedAnswer : getUnsupportedAnswers()) {
            if (unsupportedAnswer.getId() != null && unsupportedAnswer.getId().equals(currentUnsupportedAnswer.getId())) return true;
        }
        return false;
    }

    @Override
    public String realmGet$_id() {
        return id;
    }

    @Override
    public RealmList realmGet$multipleChoiceAnswers() {
        return multipleChoiceAnswers;
    }

    @Override
    public RealmList realmGet$openAnswers() {
        return openAnswers;
    }

    @Override
    public RealmList realmGet$unsupportedAnswers() {
        return unsupportedAnswers;
    }

    @Override
    public void realmSet$_id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$multipleChoiceAnswers(RealmList multipleChoiceAnswers) {
        this.multipleChoiceAnswers = multipleChoiceAnswers;
    }

    @Override
    public void realmSet$openAnswers(RealmList openAnswers) {
        this.openAnswers = openAnswers;
    }

    @Override
    public void realmSet$unsupportedAnswers(RealmList unsupportedAnswers) {
        this.unsupportedAnswers = unsupportedAnswers;
    }

    /**
     * Maps Answers to a flat JSON array and back. Each element is one answer object that carries a
     * "type" key.
     */
    public static class Converter implements JsonDeserializer<Answers>, JsonSerializer<Answers> {

        private static final String TYPE = "type";

        @Override
        public JsonElement serialize(Answers src, Type typeOfSrc, JsonSerializationContext context) {
            JsonArray answers = new JsonArray();
            RealmList<OpenAnswer> openAnswers = src.getOpenAnswers();
            RealmList<MultipleChoiceAnswer> multipleChoiceAnswers = src.getMultipleChoiceAnswers();
            RealmList<UnsupportedAnswer> unsupportedAnswers = src.getUnsupportedAnswers();

            // Open answers are written first, then multiple-choice, then unsupported, so the
            // original array order is not kept. For example, deserializing [mc1, open1] and then
            // serializing gives [open1, mc1].
            for (int i = 0; i < openAnswers.size(); i++) {
                answers.add(openAnswers.get(i).toJSON());
            }
            for (int i = 0; i < multipleChoiceAnswers.size(); i++) {
                answers.add(multipleChoiceAnswers.get(i).toJSON());
            }
            for (int i = 0; i < unsupportedAnswers.size(); i++) {
                answers.add(unsupportedAnswers.get(i).toJSON());
            }

            return answers;
        }

        @Override
        public Answers deserialize(JsonElement json, Type typeOfT,
                                   JsonDeserializationContext context) throws JsonParseException {

            // A JSON null yields a null Answers rather than an empty one.
            if (json.isJsonNull()) return null;
            Answers answers = new Answers();

            // A single answer object is handled as a one-element array
            if (!json.isJsonArray()) {
                JsonArray answersArray = new JsonArray();
                answersArray.add(json);
                json = answersArray;
            }

            // By this point json is always an array, either as received or wrapped just above.
            JsonArray answersArray = json.getAsJsonArray();
            RealmList<OpenAnswer> openAnswers = new RealmList<>();
            RealmList<MultipleChoiceAnswer> multipleChoiceAnswers = new RealmList<>();
            RealmList<UnsupportedAnswer> unsupportedAnswers = new RealmList<>();
            String type;

            for (int i = 0; i < answersArray.size(); i++) {
                // Each element must be a JSON object, because getAsJsonObject throws for any other
                // element.
                JsonObject answerObject = answersArray.get(i).getAsJsonObject();
                // The type is reset for each element so that an element without "type" does not
                // inherit the previous element's type.
                type = "";
                if (answerObject.has(TYPE)) {
                    type = answerObject.get(TYPE).getAsString();
                }

                // Only the exact strings "open-ended" and "multiple-choice" are recognised. Any
                // other value, including a missing type read as "", falls through to
                // UnsupportedAnswer.
                if (type.equals("open-ended")) {
                    openAnswers.add(OpenAnswer.fromJSON(answerObject));
                }
                else if (type.equals("multiple-choice")) {
                    multipleChoiceAnswers.add(MultipleChoiceAnswer.fromJSON(answerObject));
                } else {
                    unsupportedAnswers.add(UnsupportedAnswer.fromJSON(answerObject));
                }
            }

            // The lists built here replace the empty ones that the constructor created.
            answers.setOpenAnswers(openAnswers);
            answers.setMultipleChoiceAnswers(multipleChoiceAnswers);
            answers.setUnsupportedAnswers(unsupportedAnswers);

            return answers;
        }
    }
}
