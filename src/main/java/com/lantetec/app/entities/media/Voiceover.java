/*
 * Holds a voiceover entry as a Realm-stored object and maps it to and from JSON. Converter writes
 * the object field by field, passing time and duration through Utils.convertToSeconds, and reads
 * them back through Utils.convertToMillis, leaving any absent key at its default. toJSON and
 * fromJSON go through the shared CustomJsonParser.gson, so the adapter they use depends on what
 * that instance has registered.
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

import java.lang.reflect.Type;

public class Voiceover extends RealmObject {

  public static final String ID            = "_id";
  public static final String TYPE          = "type";
  public static final String TIME          = "time";
  public static final String DURATION      = "duration";
  public static final String SOURCE        = "source";
  public static final String AUDIO_ID      = "audioId";
  public static final String AUDIO_URL     = "audioURL";
  public static final String VOICEOVER_TYPE  = "voiceover";

  @PrimaryKey
  String _id;
  String type;
  int time;
  int duration;
  String source;
  String audioId;
  String audioURL;

  /**
   * Every new instance starts with type VOICEOVER_TYPE, so a JSON object without a type key still
   * reads back as a voiceover.
   */
  public Voiceover() {
    this.type = VOICEOVER_TYPE;
  }

  public String getId() { return _id;      }
  public void setId(String id) { this._id = id; }

  public String getType() { return type;      }
  public void setType(String type) { this.type = type; }

  public int getTime() { return time;      }
  public void setTime(int time) { this.time = time; }

  public int getDuration() { return duration;      }
  public void setDuration(int duration) { this.duration = duration; }

  public String getSource() { return source;      }
  public void setSource(String source) { this.source = source; }

  public String getAudioId() { return audioId;      }
  public void setAudioId(String audioId) { this.audioId = audioId; }

  public String getAudioURL() { return audioURL;      }
  public void setAudioURL(String audioURL) { this.audioURL = audioURL; }

  /**
   * Shared by toJSON and fromJSON and read once, when the class loads.
   */
  private static Gson gson = CustomJsonParser.gson;

  public JsonElement toJSON() {
    // Serializes to a string and parses it back, so the caller gets a fresh JsonElement tree
    // rather than text.
    String str = gson.toJson(this, Voiceover.class);
    return new JsonParser().parse(str);
  }

  public static Voiceover fromJSON(JsonObject jsonObject) {
    return gson.fromJson(jsonObject, Voiceover.class);
  }

  public static class Converter implements JsonDeserializer<Voiceover>, JsonSerializer<Voiceover> {

    @Override
    public JsonElement serialize(Voiceover voiceover, Type typeOfSrc, JsonSerializationContext context) {
      // A field still null (its key was absent when read) is left out, as deserialize reads it.
      JsonObject object = new JsonObject();
      if (voiceover.getId() != null)       object.add(ID, new JsonPrimitive(voiceover.getId()));
      // Type is written with no null check; it is VOICEOVER_TYPE unless setType or a read type key
      // replaced it.
      object.add(TYPE, new JsonPrimitive(voiceover.getType()));
      // Time and duration are always written, even when 0, after passing the stored int through
      // Utils.convertToSeconds.
      object.add(TIME, new JsonPrimitive(Utils.convertToSeconds(voiceover.getTime())));
      object.add(DURATION, new JsonPrimitive(Utils.convertToSeconds(voiceover.getDuration())));
      if (voiceover.getSource() != null)   object.add(SOURCE, new JsonPrimitive(voiceover.getSource()));
      if (voiceover.getAudioId() != null)  object.add(AUDIO_ID, new JsonPrimitive(voiceover.getAudioId()));
      if (voiceover.getAudioURL() != null) object.add(AUDIO_URL, new JsonPrimitive(voiceover.getAudioURL()));
      return object;
    }

    @Override
    public Voiceover deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
      // A JSON null yields null, and any other non-object element makes getAsJsonObject throw
      // IllegalStateException.
      if (json.isJsonNull()) return null;
      Voiceover voiceover = new Voiceover();
      JsonObject object = json.getAsJsonObject();
      // The id is read first so the type warning below can name it; with no id key the message
      // shows null.
      if (object.has(ID))        voiceover.setId(object.get(ID).getAsString());
      if (object.has(TYPE)) {
        String type = object.get(TYPE).getAsString();
        // A mismatched type is only logged, not rejected: for example, type "video" reads in with
        // a warning and stays "video".
        if (!type.equals(VOICEOVER_TYPE)) Log.w(this.getClass().getSimpleName(), "Voiceover #" + voiceover.getId() + " with invalid type (" + type + ")");
        voiceover.setType(type);
      }
      // Each number is read as a float and turned into the stored int by Utils.convertToMillis; a
      // missing key leaves 0.
      if (object.has(TIME))      voiceover.setTime(Utils.convertToMillis(object.get(TIME).getAsFloat()));
      if (object.has(DURATION))  voiceover.setDuration(Utils.convertToMillis(object.get(DURATION).getAsFloat()));
      // Missing string keys leave the field null.
      if (object.has(SOURCE))    voiceover.setSource(object.get(SOURCE).getAsString());
      if (object.has(AUDIO_ID))  voiceover.setAudioId(object.get(AUDIO_ID).getAsString());
      if (object.has(AUDIO_URL)) voiceover.setAudioURL(object.get(AUDIO_URL).getAsString());
      return voiceover;
    }
  }
}
