/*
 * Credentials body shared by password login and password signup, with a role always set to
 * "student". The two-argument constructor fills what login needs and the five-argument one adds
 * the signup fields. Setters can change any field except role afterwards. The nested Converter,
 * once registered with Gson, decides which keys reach the server from which fields are null when
 * it runs.
 */
package com.lantetec.app.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class LanteTecAuth {

    public static final String USERNAME ="username";
    public static final String PASSWORD ="password";
    public static final String FIRST_NAME ="firstName";
    public static final String LAST_NAME ="lastName";
    public static final String CLASSROOM_ID ="classroomId";
    public static final String ROLE = "role";

    public String username;
    public String password;
    public String firstName;
    public String lastName;
    public String classroomId;
    /**
     * Final and set to "student" by both constructors, so it has no setter and is the one key the
     * Converter writes unconditionally.
     */
    public final String role;

    /**
     * Login form: firstName, lastName and classroomId stay null and are therefore left out of the
     * JSON.
     */
    public LanteTecAuth(String username, String password) {
        this.role = "student";
        this.username = username;
        this.password = password;
    }

    /**
     * Signup form. A null classroomId here still yields a valid body, just without the classroomId
     * key.
     */
    public LanteTecAuth(String username, String password, String firstName, String lastName, String classroomId) {
        this.role = "student";
        this.username = username;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.classroomId = classroomId;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Setting any field to null drops its key from the next serialization rather than sending a
     * JSON null.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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

    public String getClassroomId() {
        return classroomId;
    }

    public void setClassroomId(String classroomId) {
        this.classroomId = classroomId;
    }

    public String getRole() {
        return this.role;
    }

    /**
     * Writes role first, then only the non-null fields, since a JsonPrimitive cannot wrap null.
     * For example, new LanteTecAuth("a", "b") gives
     * {"role":"student","username":"a","password":"b"}.
     */
    public static class Converter implements JsonSerializer<LanteTecAuth> {
        @Override
        public JsonElement serialize(LanteTecAuth user, Type type, JsonSerializationContext context) {
            // Keys appear in insertion order, so the output always begins with role, followed by
            // username, password, firstName, lastName and classroomId as present.
            JsonObject data = new JsonObject();

            data.add(ROLE, new JsonPrimitive(user.getRole()));

            if (user.getUsername() != null) {
                data.add(USERNAME, new JsonPrimitive(user.getUsername()));
            }
            if (user.getPassword() != null) {
                data.add(PASSWORD, new JsonPrimitive(user.getPassword()));
            }
            if (user.getFirstName() != null) {
                data.add(FIRST_NAME, new JsonPrimitive(user.getFirstName()));
            }
            if (user.getLastName() != null) {
                data.add(LAST_NAME, new JsonPrimitive(user.getLastName()));
            }
            if (user.getClassroomId() != null) {
                data.add(CLASSROOM_ID, new JsonPrimitive(user.getClassroomId()));
            }
            return  data;
        }
    }
}
