/*
 * Holds one stored set of assignment preferences as a Realm object keyed by _id: a skip flag and
 * optional start and due dates. It also maps that object to and from JSON. The nested Converter
 * writes the flag inverted under allowSkipAhead and each date as a formatted string, or an empty
 * string when unset. Reading reverses both steps, so a null date round-trips through "". The id is
 * neither written nor read by the converter, and toJSON and fromJSON hand the work to the shared
 * Gson instance.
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

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.Date;

public class AssignmentPreferences extends RealmObject{

    /**
     * Gson adapter with its own key names; the same DateParser instance formats dates on the way
     * out and parses them on the way in.
     */
    @SuppressWarnings("unused")
    public static class Converter implements JsonDeserializer<AssignmentPreferences>,
            JsonSerializer<AssignmentPreferences> {

        private static final String ALLOW_SKIP_AHEAD = "allowSkipAhead";
        private static final String START_DATE = "startDate";
        private static final String DUE_DATE = "dueDate";

        private final DateParser dateFormat = new DateParser();

        @Override
        public JsonElement serialize(AssignmentPreferences src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject object = new JsonObject();

            // The stored flag is the negation of the wire flag, so preventSkipping true is sent as
            // allowSkipAhead false.
            object.add(ALLOW_SKIP_AHEAD, new JsonPrimitive(!src.isPreventSkipping()));

            // A missing date is sent as an empty string rather than left out or sent as null;
            // deserialize reads "" back as unset.
            if(src.getStartDate() == null){
                object.add(START_DATE, new JsonPrimitive(""));
            }else{
                object.add(START_DATE, new JsonPrimitive(dateFormat.format(src.getStartDate())));
            }
            if(src.getDueDate() == null){
                object.add(DUE_DATE, new JsonPrimitive(""));
            }else{
                object.add(DUE_DATE, new JsonPrimitive(dateFormat.format(src.getDueDate())));
            }
            return object;
        }

        @Override
        public AssignmentPreferences deserialize(JsonElement json, Type typeOfT,
                                                 JsonDeserializationContext context) throws JsonParseException {
            // A JSON null gives null, while any other element that is not an object makes
            // getAsJsonObject throw.
            if (json.isJsonNull()) {
                return null;
            }
            AssignmentPreferences result = new AssignmentPreferences();
            JsonObject jsonObject = json.getAsJsonObject();

            // When allowSkipAhead is absent, preventSkipping keeps its default of false, which
            // means skipping is allowed.
            if(jsonObject.has(ALLOW_SKIP_AHEAD)){
                result.setPreventSkipping(!jsonObject.get(ALLOW_SKIP_AHEAD).getAsBoolean());
            }

            // A date that fails to parse fails the whole preferences object.
            try {
                // An absent key, a JSON null and an empty string all leave the date null; only a
                // non-empty string is parsed.
                if (jsonObject.has(START_DATE) && !jsonObject.get(START_DATE).isJsonNull()) {
                    String startDate = jsonObject.get(START_DATE).getAsString();
                    if (!startDate.isEmpty()) {
                        result.setStartDate(dateFormat.parse(startDate));
                    }
                }

                if (jsonObject.has(DUE_DATE) && !jsonObject.get(DUE_DATE).isJsonNull()) {
                    String dueDate = jsonObject.get(DUE_DATE).getAsString();
                    if (!dueDate.isEmpty()) {
                        result.setDueDate(dateFormat.parse(dueDate));
                    }
                }
            } catch (ParseException e) {
                throw new JsonParseException(e);
            }
            return result;
        }

    }
    /**
     * Shared Gson instance used by toJSON and fromJSON.
     */
    private static Gson gson = CustomJsonParser.gson;
    @PrimaryKey
    String _id;
    boolean preventSkipping;
    Date startDate;
    Date dueDate;

    public AssignmentPreferences() {}

    public String getId() {
        return _id;
    }

    public void setId(String id) {
        this._id = id;
    }

    public boolean isPreventSkipping() {
        return preventSkipping;
    }

    public void setPreventSkipping(boolean preventSkipping) {
        this.preventSkipping = preventSkipping;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    /**
     * Serializes to a string through Gson, then parses that string back into a tree so the caller
     * gets a JsonElement.
     */
    public JsonElement toJSON() {
        String json = gson.toJson(this,AssignmentPreferences.class);

        return new JsonParser().parse(json);
    }

    @SuppressWarnings("unused")
    public static AssignmentPreferences fromJSON(JsonObject json) {
        return gson.fromJson(json, AssignmentPreferences.class);
    }

}
