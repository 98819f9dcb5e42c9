/*
 * Holds a view count and a date as a Realm record keyed by a string id, and converts it to and
 * from JSON. toJSON and fromJSON go through the shared Gson instance from CustomJsonParser. The
 * nested Converter maps an interval to a JSON object with views and date fields, writing the date
 * as text through a DateParser. The id is neither written nor read by the Converter.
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

public class TimeInterval extends RealmObject {

    public static final String ID = "_id";
    public static final String VIEWS = "views";
    public static final String DATE = "date";

    /**
     * Shared Gson from CustomJsonParser; toJSON and fromJSON rely on the adapters it has
     * registered.
     */
    private static Gson gson = CustomJsonParser.gson;

    @PrimaryKey
    String _id;

    int views;

    Date date;

    public String getId() { return _id; }

    public void setId(String id) { this._id = id; }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public Date getDate() { return date; }

    public void setDate(Date date) { this.date = date; }

    public JsonElement toJSON() {
        // Serializes to a string and parses it back, so the caller gets a JsonElement tree rather
        // than text.
        String jsonString = gson.toJson(this, TimeInterval.class);
        return new JsonParser().parse(jsonString);
    }

    public static TimeInterval fromJSON(JsonObject json) {
        return gson.fromJson(json, TimeInterval.class);
    }

    public static class Converter implements JsonDeserializer<TimeInterval>,
            JsonSerializer<TimeInterval> {
        private final DateParser dateFormat = new DateParser();

        @Override
        public JsonElement serialize(TimeInterval src, Type typeOfSrc, JsonSerializationContext context) {

            JsonObject json = new JsonObject();

            json.add(VIEWS, new JsonPrimitive(src.getViews()));

            // A missing date is written as an empty string, which deserialize turns back into a
            // null date, so a null date survives a round trip.
            if (src.getDate() == null) {
                json.add(DATE, new JsonPrimitive(""));
            } else {
                json.add(DATE, new JsonPrimitive(this.dateFormat.format(src.getDate())));
            }
            return json;
        }

        @Override
        public TimeInterval deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            if (json.isJsonNull()) {
                return null;
            }
            final TimeInterval timeInterval = new TimeInterval();
            final JsonObject upstreamObject = json.getAsJsonObject();

            // An absent views key leaves the int at its default of 0.
            if (upstreamObject.has(VIEWS)) {
                timeInterval.setViews(upstreamObject.get(VIEWS).getAsInt());
            }

            // A date that fails to parse is only printed here, and the interval is still returned
            // with views set and date null.
            try {
                if (upstreamObject.has(DATE) && !upstreamObject.get(DATE).isJsonNull()) {
                    final String dateString = upstreamObject.get(DATE).getAsString();
                    if (!dateString.isEmpty()) {
                        timeInterval.setDate(this.dateFormat.parse(dateString));
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            return timeInterval;
        }
    }
}
