/*
 * Holds one user's performance counters for one media item as a Realm entity keyed by a string id,
 * and converts it to and from Gson JSON. The public getters and setters go through the
 * realmGet$/realmSet$ pair, which read and write the package-private fields, so a Realm proxy
 * subclass can intercept every access. The nested Converter writes the six counters under the key
 * constants declared here and reads them back, leaving an absent key at zero. toJSON and fromJSON
 * use the shared Gson instance from CustomJsonParser and do not call Converter directly.
 */
package com.lantetec.app.entities;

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
import io.realm.com_lantetec_app_entities_AnalyticsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Type;

/**
 * Object to persist on the server KPIs, grades and other performance metrics for a Media and
 * user.
 */
public class Analytics extends RealmObject implements com_lantetec_app_entities_AnalyticsRealmProxyInterface {
    /**
     * Analytics entity properties. Used to declare the keys for the entity.
     */
    public static final String ID = "_id";
    /**
     * Converter uses these keys both to write and to read. TIME_SPENT puts the timeSpent field
     * under the JSON key "timeSpend", so the wire name and the field name differ. Converter never
     * reads or writes ID.
     */
    public static final String WATCHED = "watched";
    public static final String GRADE = "grade";
    public static final String TIME_SPENT = "timeSpend";
    public static final String QUESTIONS_ANSWERED = "questionsAnswered";
    public static final String QUESTIONS_GRADED = "questionsGraded";
    public static final String QUESTIONS_CORRECT = "questionsCorrect";

    /**
     * Custom Gson object to convert from object to JSON and Vice-versa.
     */
    private static Gson gson = CustomJsonParser.gson;

    /**
     * Object properties.
     */
    @PrimaryKey
    String id;
    /**
     * The counters start at 0, which is also the value Converter.deserialize leaves when a key is
     * missing.
     */
    int watched;
    int grade;
    int timeSpent;
    int questionsAnswered;
    int questionsGraded;
    int questionsCorrect;

    /**
     * Default constructor. Injects the Realm object context when running as a Realm proxy.
     */
    public Analytics() {
        // An instance created with new is not a RealmObjectProxy and skips this step. Only a proxy
        // subclass needs its object context injected before its accessors run.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The public accessors call the realm-prefixed methods instead of the fields, so a proxy
     * override of those methods takes effect here too.
     */
    public String getId() {
        return realmGet$_id();
    }

    public void setId(String id) {
        realmSet$_id(id);
    }

    public int getWatched() {
        return realmGet$watched();
    }

    public void setWatched(int watched) {
        realmSet$watched(watched);
    }

    public int getGrade() {
        return realmGet$grade();
    }

    public void setGrade(int grade) {
        realmSet$grade(grade);
    }

    public int getTimeSpent() {
        return realmGet$timeSpent();
    }

    public void setTimeSpent(int timeSpent) {
        realmSet$timeSpent(timeSpent);
    }

    public int getQuestionsAnswered() {
        return realmGet$questionsAnswered();
    }

    public void setQuestionsAnswered(int questionsAnswered) {
        realmSet$questionsAnswered(questionsAnswered);
    }

    public int getQuestionsGraded() {
        return realmGet$questionsGraded();
    }

    public void setQuestionsGraded(int questionsGraded) {
        realmSet$questionsGraded(questionsGraded);
    }

    public int getQuestionsCorrect() {
        return realmGet$questionsCorrect();
    }

    public void setQuestionsCorrect(int questionsCorrect) {
        realmSet$questionsCorrect(questionsCorrect);
    }

    /**
     * The instance is serialized with the shared Gson, whose registered adapters decide the shape,
     * and the string is parsed again. Callers get a tree they can nest inside a larger JsonObject.
     */
    public JsonElement toJSON() {
        // The string is parsed back to return a JsonElement tree.
        String json = gson.toJson(this, Analytics.class);
        return new JsonParser().parse(json);
    }

    /**
     * This is the reverse of toJSON through the same Gson instance, and the given JsonObject is
     * read without a string round trip.
     */
    public static Analytics fromJSON(JsonObject jsonObject) {
        return gson.fromJson(jsonObject, Analytics.class);
    }

    /**
     * These accessors read and write the backing fields with no checks. That gives the Realm proxy
     * one access path to replace.
     */
    @Override
    public String realmGet$_id() {
        return id;
    }

    @Override
    public int realmGet$grade() {
        return grade;
    }

    @Override
    public int realmGet$questionsAnswered() {
        return questionsAnswered;
    }

    @Override
    public int realmGet$questionsCorrect() {
        return questionsCorrect;
    }

    @Override
    public int realmGet$questionsGraded() {
        return questionsGraded;
    }

    @Override
    public int realmGet$timeSpent() {
        return timeSpent;
    }

    @Override
    public int realmGet$watched() {
        return watched;
    }

    @Override
    public void realmSet$_id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$grade(int grade) {
        this.grade = grade;
    }

    @Override
    public void realmSet$questionsAnswered(int questionsAnswered) {
        this.questionsAnswered = questionsAnswered;
    }

    @Override
    public void realmSet$questionsCorrect(int questionsCorrect) {
        this.questionsCorrect = questionsCorrect;
    }

    @Override
    public void realmSet$questionsGraded(int questionsGraded) {
        this.questionsGraded = questionsGraded;
    }

    @Override
    public void realmSet$timeSpent(int timeSpent) {
        this.timeSpent = timeSpent;
    }

    @Override
    public void realmSet$watched(int watched) {
        this.watched = watched;
    }

    /**
     * Custom Deserializer/Serializer for Analytics entity.
     *
     * @see JsonDeserializer
     * @see JsonSerializer
     */
    public static class Converter
            implements
                    JsonDeserializer<Analytics>,
                    JsonSerializer<Analytics>
    {
        /**
         * Date parser.
         */
        private final DateParser dateFormat = new DateParser();

        /**
         * Builds a flat object of the six int counters and leaves out id, so deserializing this
         * output gives an Analytics with a null id. For example, watched 1, grade 90, timeSpent
         * 120 and zero question counts give
         * {"watched":1,"grade":90,"timeSpend":120,"questionsAnswered":0,"questionsGraded":0,"questionsCorrect":0}.
         */
        @Override
        public JsonElement serialize(final Analytics analytics, final Type type,
                final JsonSerializationContext jsonSerializationContext) {
            final JsonObject jsonAnalytics = new JsonObject();

            jsonAnalytics.add(WATCHED, new JsonPrimitive(analytics.getWatched()));
            jsonAnalytics.add(GRADE, new JsonPrimitive(analytics.getGrade()));
            jsonAnalytics.add(TIME_SPENT, new JsonPrimitive(analytics.getTimeSpent()));
            jsonAnalytics.add(QUESTIONS_ANSWERED, new JsonPrimitive(analytics
                    .getQuestionsAnswered()));
            jsonAnalytics.add(QUESTIONS_GRADED, new JsonPrimitive(analytics.getQuestionsGraded()));
            jsonAnalytics.add(QUESTIONS_CORRECT, new JsonPrimitive(analytics
                    .getQuestionsCorrect()));

            return jsonAnalytics;
        }

        /**
         * Sets each counter only when its key is present, so {"grade":75} yields grade 75, every
         * other counter 0 and id null.
         */
        @Override
        public Analytics deserialize(final JsonElement jsonElement, final Type type,
                final JsonDeserializationContext context) throws JsonParseException {
            // A JSON null becomes a null Analytics, not an empty one. Any element that is not an
            // object makes getAsJsonObject throw.
            if (jsonElement.isJsonNull()) {
                return null;
            }

            // Create the Analytics object.
            final Analytics analytics = new Analytics();

            // Fill up the primitive values.
            final JsonObject jsonAnalytics = jsonElement.getAsJsonObject();

            // getAsInt accepts a JSON number or a numeric string such as "3". A non-numeric value
            // throws and ends the whole deserialization.
            if (jsonAnalytics.has(WATCHED)) {
                analytics.setWatched(jsonAnalytics.get(WATCHED).getAsInt());
            }
            if (jsonAnalytics.has(GRADE)) {
                analytics.setGrade(jsonAnalytics.get(GRADE).getAsInt());
            }
            if (jsonAnalytics.has(TIME_SPENT)) {
                analytics.setTimeSpent(jsonAnalytics.get(TIME_SPENT).getAsInt());
            }
            if (jsonAnalytics.has(QUESTIONS_ANSWERED)) {
                analytics.setQuestionsAnswered(jsonAnalytics.get(QUESTIONS_ANSWERED).getAsInt());
            }
            if (jsonAnalytics.has(QUESTIONS_GRADED)) {
                analytics.setQuestionsGraded(jsonAnalytics.get(QUESTIONS_GRADED).getAsInt());
            }
            if (jsonAnalytics.has(QUESTIONS_CORRECT)) {
                analytics.setQuestionsCorrect(jsonAnalytics.get(QUESTIONS_CORRECT).getAsInt());
            }

            // The object was built with new and is never written to a Realm here, so it is
            // unmanaged.
            return analytics;
        }
    }
}
