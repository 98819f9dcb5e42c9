/*
 * Maps a timed annotation, whose body is a list of Interaction records, between a Realm-stored
 * object and JSON. The nested Converter reads each known key only when it is present. It turns the
 * "time" and "duration" floats into ints with Utils.convertToMillis and writes them back with
 * Utils.convertToSeconds, handing every body entry to Interaction.toJSON. toJSON and fromJSON both
 * go through the shared CustomJsonParser.gson. Public getters and setters call the
 * realmGet$/realmSet$ methods rather than touching fields, so a managed proxy subclass can
 * redirect them to the database. cascadeDelete removes the body entries and then the annotation
 * itself in one transaction.
 */
package com.lantetec.app.entities.media;

import android.util.Log;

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
import io.realm.com_lantetec_app_entities_media_AnnotationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Type;

public class Annotation extends RealmObject implements com_lantetec_app_entities_media_AnnotationRealmProxyInterface {

    /**
     * JSON keys read and written by Converter; ID is stored in the primaryKey field.
     */
    public static final String ID = "_id";
    public static final String TYPE = "type";
    public static final String TIME = "time";
    public static final String DURATION = "duration";
    public static final String BODY = "body";

    /**
     * Expected value of the "type" key. The constructor presets it, and deserialize logs a warning
     * for any other value but still stores that value.
     */
    public static final String ANNOTATION_TYPE = "annotation";

    /**
     * Realm keeps values of this key unique among stored annotations.
     */
    @PrimaryKey
    String primaryKey;

    String annotationType;
    /**
     * time and duration hold the int results of Utils.convertToMillis, not the raw JSON numbers.
     */
    int time;
    int duration;

    /**
     * Stays null unless deserialize saw a "body" key or setBody was called.
     */
    RealmList<Interaction> body;

    /**
     * One Gson instance shared by all annotations, used by toJSON and fromJSON.
     */
    private static Gson gson = CustomJsonParser.gson;

    public static class Converter implements JsonDeserializer<Annotation>, JsonSerializer<Annotation> {
        @Override
        public JsonElement serialize(Annotation src, Type typeOfSrc, JsonSerializationContext context) {
            // All five keys are written on every call; time and duration are passed through
            // Utils.convertToSeconds, the counterpart of the conversion deserialize applies.
            JsonObject jsonAnnotation = new JsonObject();
            jsonAnnotation.add(Annotation.ID, new JsonPrimitive(src.getId()));
            jsonAnnotation.add(Annotation.TYPE, new JsonPrimitive(src.getType()));
            jsonAnnotation.add(Annotation.TIME, new JsonPrimitive(Utils.convertToSeconds(src.getTime())));
            jsonAnnotation.add(Annotation.DURATION, new JsonPrimitive(Utils.convertToSeconds(src.getDuration())));

            JsonArray interactions = new JsonArray();
            RealmList<Interaction> annotationInteractions = src.getBody();
            // deserialize only assigns body when the JSON has a "body" key; a null body is written
            // as [].
            for (int i = 0; annotationInteractions != null && i < annotationInteractions.size(); i++) {
                Interaction interaction = annotationInteractions.get(i);
                // Each interaction serializes itself, and the JSON array keeps the RealmList
                // order.
                interactions.add(interaction.toJSON());
            }
            jsonAnnotation.add(Annotation.BODY, interactions);

            return jsonAnnotation;
        }

        @Override
        public Annotation deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // A JSON null yields a null Annotation instead of an object with default fields. Any
            // other element that is not an object makes getAsJsonObject throw
            // IllegalStateException.
            if (json.isJsonNull()) {
                return null;
            }

            // The new object is unmanaged and has its type preset by the constructor, so a JSON
            // object with no "type" key keeps ANNOTATION_TYPE.
            Annotation annotation = new Annotation();
            JsonObject jsonAnnotation = json.getAsJsonObject();

            // ID is read before TYPE so the warning below can name the annotation; with no "_id"
            // key the log shows null.
            if (jsonAnnotation.has(Annotation.ID)) {
                annotation.setId(jsonAnnotation.get(Annotation.ID).getAsString());
            }
            if (jsonAnnotation.has(Annotation.TYPE)) {
                String annotationType = jsonAnnotation.get(Annotation.TYPE).getAsString();
                // A mismatched type is only logged, not rejected, so the stored type may differ
                // from ANNOTATION_TYPE.
                if (!annotationType.equals(ANNOTATION_TYPE)) {
                    Log.w(getClass().getSimpleName(), "Annotation #" + annotation.getId() + " with invalid type (" + annotationType + ")");
                }
                annotation.setType(annotationType);
            }
            if (jsonAnnotation.has(Annotation.TIME)) {
                annotation.setTime(Utils.convertToMillis(jsonAnnotation.get(Annotation.TIME).getAsFloat()));
            }
            if (jsonAnnotation.has(Annotation.DURATION)) {
                annotation.setDuration(Utils.convertToMillis(jsonAnnotation.get(Annotation.DURATION).getAsFloat()));
            }
            if (jsonAnnotation.has(Annotation.BODY)) {
                JsonArray jsonBody = jsonAnnotation.get(Annotation.BODY).getAsJsonArray();
                // An empty JSON array gives an empty, non-null body, unlike a missing key. Every
                // array element must be an object, or getAsJsonObject throws.
                RealmList<Interaction> body = new RealmList<>();
                for (int i = 0; i < jsonBody.size(); i++) {
                    JsonElement jsonInteraction = jsonBody.get(i);
                    body.add(Interaction.fromJSON(jsonInteraction.getAsJsonObject()));
                }
                annotation.setBody(body);
            }

            return annotation;
        }
    }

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

    public RealmList<Interaction> getBody() {
        return realmGet$body();
    }

    public void setBody(RealmList<Interaction> body) {
        realmSet$body(body);
    }

    /**
     * Renders this object to a string with the shared Gson, then parses it back so the caller gets
     * a JsonElement tree rather than text.
     */
    public JsonElement toJSON() {
        String json = gson.toJson(this, Annotation.class);
        return new JsonParser().parse(json);
    }

    public static Annotation fromJSON(JsonObject json) {
        return gson.fromJson(json, Annotation.class);
    }

    /**
     * Injects the Realm object context only when this instance is a managed proxy. It then presets
     * the type, which deserialize overwrites only when the JSON carries a "type" key.
     */
    public Annotation() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$type(ANNOTATION_TYPE);
    }

    /**
     * Joins a transaction already open on this thread's default Realm, and begins and commits its
     * own only when none is open, so callers can batch several deletes. Body entries go first,
     * because after deleteFromRealm this object is no longer valid and its body can't be read. The
     * object must be managed, and the Realm instance obtained here is closed before returning.
     */
    public void cascadeDelete() {
        Realm realm = Realm.getDefaultInstance();
        boolean inTransaction = realm.isInTransaction();
        if (!inTransaction) {
            realm.beginTransaction();
        }
        this.getBody().deleteAllFromRealm();
        this.deleteFromRealm();
        if (!inTransaction) {
            realm.commitTransaction();
        }
        realm.close();
    }

    // Field accessors used by Realm's generated proxy
    @Override
    public String realmGet$_id() {
        return primaryKey;
    }

    @Override
    public RealmList<Interaction> realmGet$body() {
        return body;
    }

    @Override
    public int realmGet$duration() {
        return duration;
    }

    @Override
    public int realmGet$time() {
        return time;
    }

    @Override
    public String realmGet$type() {
        return annotationType;
    }

    @Override
    public void realmSet$_id(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    @Override
    public void realmSet$body(RealmList<Interaction> body) {
        this.body = body;
    }

    @Override
    public void realmSet$duration(int duration) {
        this.duration = duration;
    }

    @Override
    public void realmSet$time(int time) {
        this.time = time;
    }

    @Override
    public void realmSet$type(String annotationType) {
        this.annotationType = annotationType;
    }
}
