/*
 * Login body for the users/edmodoLegacy endpoint: one id plus a role that is always "student". The
 * nested Converter writes it to JSON when it is registered with Gson.
 */
package com.lantetec.app.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class EdmodoAuth {

    public static final String EDMODO_ID ="edmodoId";
    public static final String ROLE = "role";

    public String edmodoId;
    /**
     * Final and set only in the constructor, so every instance serializes "role":"student".
     */
    public final String role;

    public EdmodoAuth(String edmodoId) {
        this.role = "student";
        this.edmodoId = edmodoId;
    }

    public String getEdmodoId() {
        return edmodoId;
    }

    public String getRole() {
        return this.role;
    }

    public static class Converter implements JsonSerializer<EdmodoAuth> {
        @Override
        public JsonElement serialize(EdmodoAuth auth, Type type, JsonSerializationContext context) {
            // Writes both keys with no null check. For example, new EdmodoAuth("42") gives
            // {"edmodoId":"42","role":"student"}.
            JsonObject data = new JsonObject();

            data.add(EDMODO_ID, new JsonPrimitive(auth.getEdmodoId()));
            data.add(ROLE, new JsonPrimitive(auth.getRole()));

            return  data;
        }
    }
}
