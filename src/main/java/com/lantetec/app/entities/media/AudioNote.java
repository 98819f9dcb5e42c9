/*
 * Maps an audio note between a Realm object and JSON, with the nested Converter doing the
 * key-by-key work in both directions. Reading sets only the fields whose keys are present. It also
 * fills an empty audioURL from ConfigModel.getSoundCloudURL, using the audioId read just before
 * it. Writing turns time and duration back with Utils.convertToSeconds and drops null string
 * fields. toJSON and fromJSON go through the shared CustomJsonParser.gson, and getters and setters
 * call realmGet$/realmSet$ so a managed proxy can redirect them.
 */
package com.lantetec.app.entities.media;

import android.util.Log;

import com.lantetec.app.models.ConfigModel;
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
import io.realm.com_lantetec_app_entities_media_AudioNoteRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Type;

/**
 * Timed audio clip with a source ("lantetec" or "soundcloud"), an audioId and an audioURL. Time
 * and duration are stored as the ints returned by Utils.convertToMillis for the JSON floats.
 */
public class AudioNote extends RealmObject implements com_lantetec_app_entities_media_AudioNoteRealmProxyInterface {

    /**
     * JSON keys read and written by Converter; ID is stored in the primaryKey field and AUDIO_URL
     * in audioUrl.
     */
    public static final String ID = "_id";
    public static final String TYPE = "type";
    public static final String TIME = "time";
    public static final String DURATION = "duration";
    public static final String SOURCE = "source";
    public static final String AUDIO_ID = "audioId";
    public static final String AUDIO_URL = "audioURL";

    /**
     * Known source values. Only SOUNDCLOUD_SOURCE is tested, by isFromSoundCloud, and deserialize
     * stores any source string unchecked.
     */
    public static final String LANTETEC_SOURCE = "lantetec";
    public static final String SOUNDCLOUD_SOURCE = "soundcloud";

    /**
     * Expected "type" value. The constructor presets it, and deserialize warns on any other value
     * but keeps it.
     */
    public static final String AUDIO_NOTE_TYPE = "audio-note";

    /**
     * Realm keeps values of this key unique among stored audio notes.
     */
    @PrimaryKey
    String primaryKey;

    String noteType;
    int time;
    int duration;
    String source;
    String audioId;
    /**
     * Null when the JSON had no "audioURL" key; an empty JSON value is replaced before it is
     * stored.
     */
    String audioUrl;

    /**
     * One Gson instance shared by all audio notes, used by toJSON and fromJSON.
     */
    private static Gson gson = CustomJsonParser.gson;

    public static class Converter implements JsonDeserializer<AudioNote>, JsonSerializer<AudioNote> {
        @Override
        public JsonElement serialize(AudioNote src, Type typeOfSrc, JsonSerializationContext context) {
            // A field still null (its key was absent when read) is left out, as deserialize reads it.
            JsonObject jsonAudioNote = new JsonObject();
            if (src.getId() != null) jsonAudioNote.add(AudioNote.ID, new JsonPrimitive(src.getId()));
            // type, time and duration are written unconditionally: type is preset by the
            // constructor, and the ints have no null state.
            jsonAudioNote.add(AudioNote.TYPE, new JsonPrimitive(src.getType()));
            jsonAudioNote.add(AudioNote.TIME, new JsonPrimitive(Utils.convertToSeconds(src.getTime())));
            jsonAudioNote.add(AudioNote.DURATION, new JsonPrimitive(Utils.convertToSeconds(src.getDuration())));
            if (src.getSource() != null) jsonAudioNote.add(AudioNote.SOURCE, new JsonPrimitive(src.getSource()));
            if (src.getAudioId() != null) jsonAudioNote.add(AudioNote.AUDIO_ID, new JsonPrimitive(src.getAudioId()));
            if (src.getAudioURL() != null) jsonAudioNote.add(AudioNote.AUDIO_URL, new JsonPrimitive(src.getAudioURL()));

            return jsonAudioNote;
        }

        @Override
        public AudioNote deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // A JSON null yields a null AudioNote. Any other element that is not an object makes
            // getAsJsonObject throw IllegalStateException.
            if (json.isJsonNull()) {
                return null;
            }

            // The new object is unmanaged and has its type preset, so a missing "type" key keeps
            // AUDIO_NOTE_TYPE.
            AudioNote audioNote = new AudioNote();
            JsonObject jsonAudioNote = json.getAsJsonObject();

            // ID is read first so the type warning below can name the note; with no "_id" key it
            // logs null.
            if (jsonAudioNote.has(AudioNote.ID)) {
                audioNote.setId(jsonAudioNote.get(AudioNote.ID).getAsString());
            }
            if (jsonAudioNote.has(AudioNote.TYPE)) {
                String noteType = jsonAudioNote.get(AudioNote.TYPE).getAsString();
                // A mismatched type is only logged; the value is still stored by setType.
                if (!noteType.equals(AUDIO_NOTE_TYPE)) {
                    Log.w(getClass().getSimpleName(), "AudioNote #" + audioNote.getId() + " with invalid type (" + noteType + ")");
                }
                audioNote.setType(noteType);
            }
            if (jsonAudioNote.has(AudioNote.TIME)) {
                // The float goes through Utils.convertToMillis and is stored as an int; there is
                // no clamping, unlike Section.setTime.
                audioNote.setTime(Utils.convertToMillis(jsonAudioNote.get(AudioNote.TIME).getAsFloat()));
            }
            if (jsonAudioNote.has(AudioNote.DURATION)) {
                audioNote.setDuration(Utils.convertToMillis(jsonAudioNote.get(AudioNote.DURATION).getAsFloat()));
            }
            if (jsonAudioNote.has(AudioNote.SOURCE)) {
                audioNote.setSource(jsonAudioNote.get(AudioNote.SOURCE).getAsString());
            }
            // audioId must be read before audioURL, since the fallback below builds the URL from
            // it. With no "audioId" key, null is passed to ConfigModel.getSoundCloudURL.
            if (jsonAudioNote.has(AudioNote.AUDIO_ID)) {
                audioNote.setAudioId(jsonAudioNote.get(AudioNote.AUDIO_ID).getAsString());
            }
            if (jsonAudioNote.has(AudioNote.AUDIO_URL)) {
                String audioURL = jsonAudioNote.get(AudioNote.AUDIO_URL).getAsString();
                // Example: {"audioId":"x","audioURL":""} stores ConfigModel.getSoundCloudURL("x").
                // A non-empty URL is stored as given, and a missing "audioURL" key leaves the URL
                // null with no fallback.
                audioNote.setAudioURL(audioURL.isEmpty() ? ConfigModel.getSoundCloudURL(audioNote.getAudioId()) : audioURL);
            }

            return audioNote;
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

    public String getSource() {
        return realmGet$source();
    }

    public void setSource(String source) {
        realmSet$source(source);
    }

    public String getAudioId() {
        return realmGet$audioId();
    }

    public void setAudioId(String audioId) {
        realmSet$audioId(audioId);
    }

    public String getAudioURL() {
        return realmGet$audioURL();
    }

    public void setAudioURL(String audioURL) {
        realmSet$audioURL(audioURL);
    }

    /**
     * Renders to a string with the shared Gson, then parses it back into a JsonElement tree.
     */
    public JsonElement toJSON() {
        String json = gson.toJson(this, AudioNote.class);
        return new JsonParser().parse(json);
    }

    public static AudioNote fromJSON(JsonObject json) {
        return gson.fromJson(json, AudioNote.class);
    }

    /**
     * A null or empty source returns false before any comparison. The comparison is
     * case-sensitive, so "soundcloud" gives true while "SoundCloud" or "lantetec" gives false.
     */
    public boolean isFromSoundCloud() {
        String source = this.getSource();
        if (source == null || source.isEmpty())
            return false;
        return source.equals(SOUNDCLOUD_SOURCE);
    }

    /**
     * Injects the Realm context only for a managed proxy, then presets the type, which deserialize
     * overwrites only when the JSON carries a "type" key.
     */
    public AudioNote() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$type(AUDIO_NOTE_TYPE);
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
    public String realmGet$audioURL() {
        return audioUrl;
    }

    @Override
    public int realmGet$duration() {
        return duration;
    }

    @Override
    public String realmGet$source() {
        return source;
    }

    @Override
    public int realmGet$time() {
        return time;
    }

    @Override
    public String realmGet$type() {
        return noteType;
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
    public void realmSet$audioURL(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    @Override
    public void realmSet$duration(int duration) {
        this.duration = duration;
    }

    @Override
    public void realmSet$source(String source) {
        this.source = source;
    }

    @Override
    public void realmSet$time(int time) {
        this.time = time;
    }

    @Override
    public void realmSet$type(String noteType) {
        this.noteType = noteType;
    }
}
