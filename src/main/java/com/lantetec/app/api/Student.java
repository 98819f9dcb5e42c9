/*
 * Copies a User's id, name and username into a plain object and turns it into a JSON tree through
 * the shared CustomJsonParser Gson. The Converter serializer writes the three keys named by the
 * constants; whether toJSON passes through it depends on how that Gson is configured.
 */
package com.lantetec.app.api;

import com.lantetec.app.entities.User;
import com.lantetec.app.util.CustomJsonParser;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * The student block of a request body, made from a stored User: the body that
 * ClassroomModel.addStudentToClassroom sends and the "student" of an attempt.
 */
public class Student {

    /**
     * Key names used in the Converter's output.
     */
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String USERNAME = "username";

    public String id;
    public String name;
    public String username;

    private static Gson gson = CustomJsonParser.gson;

    /**
     * The values are read once, at construction, so later changes to the User do not reach this
     * object.
     */
    public Student(User user) {
        this.id = user.getId();
        this.name = user.getName();
        this.username = user.getUsername();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public JsonElement toJSON() {
        return gson.toJsonTree(this, Student.class);
    }

    /**
     * Writes the id, then only the non-null name and username, since a JsonPrimitive cannot wrap
     * null.
     */
    public static class Converter implements JsonSerializer<Student> {
        @Override
        public JsonElement serialize(Student student, Type type, JsonSerializationContext context) {
            JsonObject data = new JsonObject();

            // The id has no null check, unlike name and username, so a Student must have its id
            // set before it is serialized.
            data.add(ID, new JsonPrimitive(student.getId()));

            if (student.getName() != null) {
                data.add(NAME, new JsonPrimitive(student.getName()));
            }
            if (student.getUsername() != null) {
                data.add(USERNAME, new JsonPrimitive(student.getUsername()));
            }
            return data;
        }
    }
}
