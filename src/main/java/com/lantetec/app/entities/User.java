/*
 * Stores a user account as a Realm record keyed by a string id, and maps it to and from a JSON
 * shape in which the Google and Edmodo ids sit inside nested objects. The nested Converter does
 * the mapping. Its serialize method flattens the getters into a JSON object, with dates written as
 * text by a DateParser. Its deserialize method reads only the keys that are present back into a
 * fresh User. toJSON and fromJSON route through the shared Gson from CustomJsonParser. The jwt
 * field is neither written nor read by the Converter, so it does not travel through this JSON
 * shape.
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

/**
 * user entity
 */
public class User extends RealmObject {

    public static final String ID = "_id";
    public static final String NAME = "name";
    public static final String FIRST_NAME = "firstName";
    public static final String LAST_NAME = "lastName";
    public static final String EMAIL = "email";
    public static final String USERNAME = "username";
    public static final String GOOGLE_ID = "googleId";
    public static final String EDMODO_ID = "edmodoId";
    public static final String LAST_LOGIN = "lastLogin";
    public static final String CREATED_AT = "createdAt";
    public static final String UPDATED_AT = "updatedAt";
    public static final String JWT = "jwt";

    private static Gson gson = CustomJsonParser.gson;

    @PrimaryKey
    String _id;

    String name;
    String firstName;
    String lastName;
    String email;
    String username;
    String googleId;
    String edmodoId;
    String jwt;

    Date lastLogin;
    Date createdAt;
    Date updatedAt;

    /**
     * Defaults to false, which deserialize keeps when the JSON has no hasAcceptedTerms key.
     */
    boolean hasAcceptedTerms;

    public User() {}

    public String getId() {
        return _id;
    }

    public void setId(String id) {
        this._id = id;
    }

    public String getJWT() { return jwt; }

    public void setJWT(String jwt) { this.jwt = jwt; }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getGoogleId() {
        return googleId;
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }

    public String getEdmodoId() {
        return edmodoId;
    }

    public void setEdmodoId(String edmodoId) {
        this.edmodoId = edmodoId;
    }

    public Date getLastLogin() { return lastLogin; }

    public void setLastLogin(Date lastLogin) { this.lastLogin = lastLogin; }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) { this.updatedAt = updatedAt; }

    public void setHasAcceptedTerms(boolean hasAcceptedTerms) { this.hasAcceptedTerms = hasAcceptedTerms; }

    public boolean getHasAcceptedTerms() { return this.hasAcceptedTerms; }

    @Override
    public String toString() {
        // Shows only id, name, username and lastLogin; email, the provider ids and jwt are left
        // out.
        return "User{" +
                "id='" + _id + '\'' +
                ", name='" + name + '\'' +
                ", username='" + username + '\'' +
                ", lastLogin=" + lastLogin +
                '}';
    }

    public JsonElement toJSON() {
        // Round-trips through a JSON string so the caller gets a JsonElement tree instead of text.
        String jsonString = gson.toJson(this, User.class);
        return new JsonParser().parse(jsonString);
    }

    public static User fromJSON(JsonElement json) {
        // Accepts any JsonElement, unlike TimeInterval.fromJSON, which takes a JsonObject; the
        // element is handed to the shared Gson for mapping.
        return gson.fromJson(json, User.class);
    }

    public static class Converter implements JsonDeserializer<User>,
            JsonSerializer<User> {

        /**
         * Inside Converter, GOOGLE_ID and EDMODO_ID hide the outer User constants. GOOGLE_ID has
         * the same text, but EDMODO_ID is the key inside the nested edmodo object, "id", not
         * "edmodoId".
         */
        private static final String HAS_ACCEPTED_TERMS = "hasAcceptedTerms";
        private static final String ARCHIVED = "_archived";
        private static final String GOOGLE = "google";
        private static final String GOOGLE_ID = "googleId";
        private static final String EDMODO = "edmodo";
        private static final String EDMODO_ID = "id";

        /**
         * One DateParser per converter instance, used for every date in both directions.
         */
        private final DateParser dateFormat = new DateParser();

        @Override
        public JsonElement serialize(User src, Type typeOfSrc, JsonSerializationContext context) {

            JsonObject json = new JsonObject();

            json.add(ID, new JsonPrimitive(src.getId()));
            // _archived is always written as false and is not read back by deserialize.
            json.add(ARCHIVED, new JsonPrimitive(false));
            json.add(NAME, new JsonPrimitive(src.getName()));
            json.add(FIRST_NAME, new JsonPrimitive(src.getFirstName()));
            json.add(LAST_NAME, new JsonPrimitive(src.getLastName()));
            json.add(EMAIL, new JsonPrimitive(src.getEmail()));
            // A user read without a username is written without one.
            if (src.getUsername() != null) {
                json.add(USERNAME, new JsonPrimitive(src.getUsername()));
            }


            // Missing provider ids become empty strings. A user with a null googleId is written as
            // {"google":{"googleId":""}} and is read back with googleId "" rather than null.
            JsonObject googleJson = new JsonObject();
            googleJson.add(GOOGLE_ID, new JsonPrimitive(src.getGoogleId() != null ?
                                                            src.getGoogleId() : ""));
            json.add(GOOGLE, googleJson);

            JsonObject edmodoJson = new JsonObject();
            edmodoJson.add(EDMODO_ID, new JsonPrimitive(src.getEdmodoId() != null ?
                                                            src.getEdmodoId() : ""));
            json.add(EDMODO, edmodoJson);

            Date lastLogin = src.getLastLogin();
            // Only lastLogin is written as an empty string when null. updatedAt below is omitted
            // instead, and createdAt is always formatted and written.
            if (lastLogin == null) {
                json.add(LAST_LOGIN, new JsonPrimitive(""));
            } else {
                json.add(LAST_LOGIN, new JsonPrimitive(this.dateFormat.format(lastLogin)));
            }

            json.add(CREATED_AT, new JsonPrimitive(this.dateFormat.format(src.getCreatedAt())));

            Date updatedAt = src.getUpdatedAt();
            if (updatedAt != null) {
                json.add(UPDATED_AT, new JsonPrimitive(this.dateFormat.format(updatedAt)));
            }

            json.add(HAS_ACCEPTED_TERMS, new JsonPrimitive(src.getHasAcceptedTerms()));

            return json;
        }

        @Override
        public User deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // A JSON null maps to a null User; any other element that is not an object makes
            // getAsJsonObject throw.
            if (json.isJsonNull()) {
                return null;
            }
            final User user = new User();
            final JsonObject upstreamObject = json.getAsJsonObject();

            // Each string field is set only when its key is present, so absent keys leave the
            // field null; these checks test presence, not JSON null.
            if (upstreamObject.has(ID)) {
                user.setId(upstreamObject.get(ID).getAsString());
            }

            if (upstreamObject.has(NAME)) {
                user.setName(upstreamObject.get(NAME).getAsString());
            }

            if (upstreamObject.has(FIRST_NAME)) {
                user.setFirstName(upstreamObject.get(FIRST_NAME).getAsString());
            }

            if (upstreamObject.has(LAST_NAME)) {
                user.setLastName(upstreamObject.get(LAST_NAME).getAsString());
            }

            if (upstreamObject.has(EMAIL)) {
                user.setEmail(upstreamObject.get(EMAIL).getAsString());
            }

            if (upstreamObject.has(USERNAME)) {
                user.setUsername(upstreamObject.get(USERNAME).getAsString());
            }

            // A present provider object without its id key sets the id to an empty string, while
            // an absent provider object leaves it null.
            if (upstreamObject.has(GOOGLE)) {
                JsonObject googleObject = upstreamObject.get(GOOGLE).getAsJsonObject();
                user.setGoogleId(googleObject.has(GOOGLE_ID) ?
                                              googleObject.get(GOOGLE_ID).getAsString() : "");
            }

            if (upstreamObject.has(EDMODO)) {
                JsonObject edmodoObject = upstreamObject.get(EDMODO).getAsJsonObject();
                user.setEdmodoId(edmodoObject.has(EDMODO_ID) ?
                                              edmodoObject.get(EDMODO_ID).getAsString() : "");
            }

            // A date that fails to parse fails the whole user, so no partly read user is stored.
            try {
                // Only lastLogin skips an empty string, matching serialize, which writes an empty
                // string only for lastLogin.
                if (upstreamObject.has(LAST_LOGIN) && !upstreamObject.get(LAST_LOGIN).isJsonNull()) {
                    final String dateString = upstreamObject.get(LAST_LOGIN).getAsString();
                    if (!dateString.isEmpty()) {
                        user.setLastLogin(this.dateFormat.parse(dateString));
                    }
                }
                // For createdAt and updatedAt, any present text that is not JSON null goes to the
                // parser, even an empty string, so it must be a date the DateParser accepts.
                if (upstreamObject.has(CREATED_AT) && !upstreamObject.get(CREATED_AT).isJsonNull()) {
                    user.setCreatedAt(this.dateFormat.parse(upstreamObject.get(CREATED_AT).getAsString()));
                }
                if (upstreamObject.has(UPDATED_AT) && !upstreamObject.get(UPDATED_AT).isJsonNull()) {
                    user.setUpdatedAt(this.dateFormat.parse(upstreamObject.get(UPDATED_AT).getAsString()));
                }
            } catch (ParseException e) {
                // Wrapping the error in JsonParseException lets it surface through Gson to the
                // caller, unlike the TimeInterval converter, which only prints parse errors.
                throw new JsonParseException(e);
            }

            if (upstreamObject.has(HAS_ACCEPTED_TERMS)) {
                user.setHasAcceptedTerms(upstreamObject.get(HAS_ACCEPTED_TERMS).getAsBoolean());
            }

            return user;
        }
    }
}
