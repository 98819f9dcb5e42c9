/*
 * Request body for the Google login and signup endpoints, carrying an authorization code, an ID
 * token, an optional classroom id and a fixed "student" role. Each of the three constructors fills
 * more fields than the one before and leaves the rest null. The nested Converter turns an instance
 * into the JSON object the server reads.
 */
package com.lantetec.app.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class GoogleAuth {

    public static final String CODE ="code";
    public static final String ID_TOKEN ="idToken";
    public static final String ROLE ="role";
    public static final String CLASSROOM_ID ="classroomId";

    public String code;
    public String idToken;
    public String classroomId;
    /**
     * Final, so each constructor must assign it, and all three set "student".
     */
    public final String role;

    public GoogleAuth(String code) {
        this.role = "student";
        this.code = code;
    }

    public GoogleAuth(String code, String idToken) {
        this.role = "student";
        this.code = code;
        this.idToken = idToken;
    }

    public GoogleAuth(String code, String idToken, String classroomId) {
        this.role = "student";
        this.code = code;
        this.idToken = idToken;
        this.classroomId = classroomId;
    }

    public String getCode() {
        return code;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getClassroomId() {
        return classroomId;
    }

    public String getRole() {
        return this.role;
    }

    public static class Converter implements JsonSerializer<GoogleAuth> {
        @Override
        public JsonElement serialize(GoogleAuth auth, Type type, JsonSerializationContext context) {
            JsonObject data = new JsonObject();

            data.add(CODE, new JsonPrimitive(auth.getCode()));
            data.add(ID_TOKEN, new JsonPrimitive(auth.getIdToken()));
            data.add(ROLE, new JsonPrimitive(auth.getRole()));

            // When classroomId is null the key is left out entirely rather than sent as null. For
            // example, new GoogleAuth("c", "t") yields
            // {"code":"c","idToken":"t","role":"student"}.
            if (auth.getClassroomId() != null) {
                data.add(CLASSROOM_ID, new JsonPrimitive(auth.getClassroomId()));
            }

            return  data;
        }
    }
}
