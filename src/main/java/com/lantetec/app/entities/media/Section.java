/*
 * Maps a timed section between a Realm object and JSON through the nested Converter. Reading sets
 * each field only when its key is present. It converts time and duration with
 * Utils.convertToMillis, clamps a negative time to 0 through setTime, and reads frameWidth as an
 * int. Writing emits id, type, time and duration, the last two through Utils.convertToSeconds.
 * Getters and setters call realmGet$/realmSet$ so a managed proxy can redirect them to the
 * database.
 */
package com.lantetec.app.entities.media;

import android.util.Log;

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
import io.realm.com_lantetec_app_entities_media_SectionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Type;

public class Section extends RealmObject implements com_lantetec_app_entities_media_SectionRealmProxyInterface {

    /**
     * JSON keys read by Converter; ID is stored in the primaryKey field.
     */
    public static final String ID = "_id";
    public static final String TYPE = "type";
    public static final String TIME = "time";
    public static final String DURATION = "duration";
    public static final String FRAME_WIDTH = "frameWidth";

    /**
     * Expected "type" value. The constructor presets it, and deserialize warns on any other value
     * but keeps it.
     */
    public static final String SECTION_TYPE = "section";

    /**
     * Realm keeps values of this key unique among stored sections.
     */
    @PrimaryKey
    String primaryKey;

    String sectionType;
    int time;
    int duration;
    /**
     * There is no public setter: only deserialize sets this, through realmSet$frameWidth, and it
     * stays 0 when the JSON has no "frameWidth" key.
     */
    int frameWidth;

    private static Gson gson = CustomJsonParser.gson;

    public static class Converter implements JsonDeserializer<Section>, JsonSerializer<Section> {
        @Override
        public JsonElement serialize(Section src, Type typeOfSrc, JsonSerializationContext context) {
            // Time and duration are converted back with Utils.convertToSeconds.
            JsonObject jsonSection = new JsonObject();
            jsonSection.add(Section.ID, new JsonPrimitive(src.getId()));
            jsonSection.add(Section.TYPE, new JsonPrimitive(src.getType()));
            jsonSection.add(Section.TIME, new JsonPrimitive(Utils.convertToSeconds(src.getTime())));
            jsonSection.add(Section.DURATION, new JsonPrimitive(Utils.convertToSeconds(src.getDuration())));

            return jsonSection;
        }

        @Override
        public Section deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // A JSON null yields a null Section. Any other element that is not an object makes
            // getAsJsonObject throw IllegalStateException.
            if (json.isJsonNull()) {
                return null;
            }

            // The new object is unmanaged and has its type preset, so a missing "type" key keeps
            // SECTION_TYPE.
            Section section = new Section();
            JsonObject jsonSection = json.getAsJsonObject();

            // ID is read first so the type warning can name the section; with no "_id" key it logs
            // null.
            if (jsonSection.has(Section.ID)) {
                section.setId(jsonSection.get(Section.ID).getAsString());
            }
            if (jsonSection.has(Section.TYPE)) {
                String sectionType = jsonSection.get(Section.TYPE).getAsString();
                if (!sectionType.equals(SECTION_TYPE)) {
                    Log.w(getClass().getSimpleName(), "Section #" + section.getId() + " with invalid type (" + sectionType + ")");
                }
                section.setType(sectionType);
            }
            if (jsonSection.has(Section.TIME)) {
                // Goes through setTime, so a negative converted time is stored as 0.
                section.setTime(Utils.convertToMillis(jsonSection.get(Section.TIME).getAsFloat()));
            }
            if (jsonSection.has(Section.DURATION)) {
                // Duration goes through setDuration, which does not clamp, so a negative converted
                // value is kept.
                section.setDuration(Utils.convertToMillis(jsonSection.get(Section.DURATION).getAsFloat()));
            }
            if (jsonSection.has(Section.FRAME_WIDTH)) {
                // getAsInt on a string that is not a number makes Gson throw
                // NumberFormatException.
                section.realmSet$frameWidth(jsonSection.get(Section.FRAME_WIDTH).getAsInt());
            }

            return section;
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

    /**
     * Clamps below at 0: setTime(-250) stores 0 and setTime(1200) stores 1200. realmSet$time
     * itself does not clamp, so writes that bypass this setter can store negatives.
     */
    public void setTime(int time) {
        if (time < 0) {
            realmSet$time(0);
        } else {
            realmSet$time(time);
        }
    }

    public int getDuration() {
        return realmGet$duration();
    }

    public void setDuration(int duration) {
        realmSet$duration(duration);
    }

    /**
     * Width in pixels of the video frame the section is laid out for; images in its HTML are drawn
     * at half of it.
     */
    public int getFrameWidth() {
        return realmGet$frameWidth();
    }

    /**
     * Renders to a string with the shared Gson, then parses it back into a JsonElement tree.
     */
    public JsonElement toJSON() {
        String json = gson.toJson(this, Section.class);
        return new JsonParser().parse(json);
    }

    public static Section fromJSON(JsonObject json) {
        return gson.fromJson(json, Section.class);
    }

    /**
     * Injects the Realm context only for a managed proxy, then presets the type, which deserialize
     * overwrites only when the JSON carries a "type" key.
     */
    public Section() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$type(SECTION_TYPE);
    }

    // Field accessors used by Realm's generated proxy
    @Override
    public String realmGet$_id() {
        return primaryKey;
    }

    @Override
    public int realmGet$duration() {
        return duration;
    }

    @Override
    public int realmGet$frameWidth() {
        return frameWidth;
    }

    @Override
    public int realmGet$time() {
        return time;
    }

    @Override
    public String realmGet$type() {
        return sectionType;
    }

    @Override
    public void realmSet$_id(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    @Override
    public void realmSet$duration(int duration) {
        this.duration = duration;
    }

    @Override
    public void realmSet$frameWidth(int frameWidth) {
        this.frameWidth = frameWidth;
    }

    @Override
    public void realmSet$time(int time) {
        this.time = time;
    }

    @Override
    public void realmSet$type(String sectionType) {
        this.sectionType = sectionType;
    }
}
