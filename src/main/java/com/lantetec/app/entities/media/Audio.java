/*
 * Maps a stored audio record (its own id, an audioId, a duration and a status string) between a
 * Realm object and JSON. The nested Converter sets each field only when its key is present and
 * passes "duration" through Utils.convertToMillis on the way in and Utils.convertToSeconds on the
 * way out. toJSON and fromJSON go through the shared CustomJsonParser.gson. Getters and setters
 * call realmGet$/realmSet$ so a managed proxy subclass can redirect them to the database.
 */
package com.lantetec.app.entities.media;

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
import io.realm.com_lantetec_app_entities_media_AudioRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Type;

public class Audio extends RealmObject implements com_lantetec_app_entities_media_AudioRealmProxyInterface {

    public static final String ID = "_id";
    public static final String AUDIO_ID = "audioId";
    public static final String DURATION = "duration";
    public static final String STATUS = "status";

    /**
     * Realm keeps values of this key unique among stored Audio objects; the JSON "_id" fills it.
     */
    @PrimaryKey
    String primaryKey;

    String audioId;
    /**
     * Declared float, but deserialize fills it from the result of Utils.convertToMillis.
     */
    float duration;
    String status;

    private static Gson gson = CustomJsonParser.gson;

    public static class Converter implements JsonDeserializer<Audio>, JsonSerializer<Audio> {
        @Override
        public JsonElement serialize(Audio src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject jsonAudio = new JsonObject();
            // All four keys are written on every call, whatever deserialize found.
            jsonAudio.add(Audio.ID, new JsonPrimitive(src.getId()));
            jsonAudio.add(Audio.AUDIO_ID, new JsonPrimitive(src.getAudioId()));
            // The cast truncates toward zero before converting back: a stored 1500.7f is written
            // as Utils.convertToSeconds(1500).
            jsonAudio.add(Audio.DURATION, new JsonPrimitive(Utils.convertToSeconds((int) src.getDuration())));
            jsonAudio.add(Audio.STATUS, new JsonPrimitive(src.getStatus()));

            return jsonAudio;
        }

        @Override
        public Audio deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // A JSON null yields a null Audio. Any other element that is not an object makes
            // getAsJsonObject throw IllegalStateException.
            if (json.isJsonNull()) {
                return null;
            }

            // The constructor presets nothing, so missing keys leave null strings and a duration
            // of 0.
            Audio audio = new Audio();
            JsonObject jsonAudio = json.getAsJsonObject();

            if (jsonAudio.has(Audio.ID)) {
                audio.setId(jsonAudio.get(Audio.ID).getAsString());
            }
            if (jsonAudio.has(Audio.AUDIO_ID)) {
                audio.setAudioId(jsonAudio.get(Audio.AUDIO_ID).getAsString());
            }
            if (jsonAudio.has(Audio.DURATION)) {
                // The result of convertToMillis is passed to setDuration(float) and stored as a
                // float.
                audio.setDuration(Utils.convertToMillis(jsonAudio.get(Audio.DURATION).getAsFloat()));
            }
            if (jsonAudio.has(Audio.STATUS)) {
                audio.setStatus(jsonAudio.get(Audio.STATUS).getAsString());
            }

            return audio;
        }
    }

    public String getId() {
        return realmGet$_id();
    }

    public void setId(String id) {
        realmSet$_id(id);
    }

    public String getAudioId() {
        return realmGet$audioId();
    }

    public void setAudioId(String audioId) {
        realmSet$audioId(audioId);
    }

    public float getDuration() {
        return realmGet$duration();
    }

    public void setDuration(float duration) {
        realmSet$duration(duration);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    /**
     * Renders to a string with the shared Gson, then parses it back into a JsonElement tree.
     */
    public JsonElement toJSON() {
        String json = gson.toJson(this, Audio.class);
        return new JsonParser().parse(json);
    }

    public static Audio fromJSON(JsonObject json) {
        return gson.fromJson(json, Audio.class);
    }

    /**
     * Only injects the Realm object context when this instance is a managed proxy; this type has
     * no type field to preset.
     */
    public Audio() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // Field accessors used by Realm's generated proxy
    @Override
    public String realmGet$_id() {
        return primaryKey;
    }

    @Override
    public String realmGet$audioId() {
        return audioId;
    }

    @Override
    public float realmGet$duration() {
        return duration;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$_id(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    @Override
    public void realmSet$audioId(String audioId) {
        this.audioId = audioId;
    }

    @Override
    public void realmSet$duration(float duration) {
        this.duration = duration;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }
}
