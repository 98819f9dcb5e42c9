// Stand-in for the LanteTec app's REST API server, which cannot be had here: loads the seed data
// (data/seed.json) into a fresh Store, turning its day offsets into dates relative to now.
package com.lantetec.stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/** Reads seed.json; see the README for its layout. */
final class Seed {

    private static final long DAY = 24L * 60 * 60 * 1000;

    private Seed() {
    }

    static Store load(Path dataDir) throws IOException {
        String text = new String(Files.readAllBytes(dataDir.resolve("seed.json")), StandardCharsets.UTF_8);
        JsonObject seed = new JsonParser().parse(text).getAsJsonObject();
        long now = System.currentTimeMillis();
        Store store = new Store();

        for (JsonElement element : array(seed, "users")) {
            JsonObject in = element.getAsJsonObject();
            Store.User user = new Store.User();
            user.id = Store.requireString(in, "_id");
            user.username = Store.requireString(in, "username");
            user.password = Store.optString(in, "password");
            user.firstName = Store.optString(in, "firstName");
            user.lastName = Store.optString(in, "lastName");
            user.email = Store.optString(in, "email");
            user.googleId = Store.optString(in, "googleId");
            user.acceptedTerms = in.has("hasAcceptedTerms") && in.get("hasAcceptedTerms").getAsBoolean();
            user.createdAt = daysFromNow(in, "createdInDays", now, -30);
            user.updatedAt = user.createdAt;
            store.users.put(user.id, user);
        }

        for (JsonElement element : array(seed, "classrooms")) {
            JsonObject in = element.getAsJsonObject();
            Store.Classroom classroom = new Store.Classroom();
            classroom.id = Store.requireString(in, "_id");
            classroom.name = Store.requireString(in, "name");
            classroom.subject = Store.optString(in, "subject");
            classroom.year = Store.optString(in, "year");
            classroom.code = Store.requireString(in, "code");
            classroom.teacherName = Store.optString(in, "teacher");
            classroom.open = !in.has("accessOpenForStudents") || in.get("accessOpenForStudents").getAsBoolean();
            if (in.has("integrations")) classroom.integrations = in.getAsJsonArray("integrations");
            for (JsonElement student : array(in, "students")) classroom.studentIds.add(student.getAsString());
            classroom.createdAt = daysFromNow(in, "createdInDays", now, -30);
            classroom.updatedAt = classroom.createdAt;
            store.classrooms.put(classroom.id, classroom);
        }

        for (JsonElement element : array(seed, "audios")) {
            JsonObject audio = element.getAsJsonObject();
            store.audios.put(Store.requireString(audio, "_id"), audio);
        }

        for (JsonElement element : array(seed, "assignments")) {
            JsonObject in = element.getAsJsonObject();
            Store.Assignment assignment = new Store.Assignment();
            assignment.id = Store.requireString(in, "_id");
            assignment.classroomId = Store.requireString(in, "classroomId");
            assignment.type = Store.requireString(in, "type");
            assignment.content = in.getAsJsonObject("content");
            assignment.allowSkipAhead = !in.has("allowSkipAhead") || in.get("allowSkipAhead").getAsBoolean();
            assignment.startDate = daysFromNow(in, "startInDays", now, 0);
            assignment.dueDate = in.has("dueInDays") ? daysFromNow(in, "dueInDays", now, 0) : null;
            assignment.archivedAt = in.has("archivedInDays") ? daysFromNow(in, "archivedInDays", now, 0) : null;
            assignment.createdAt = Math.min(assignment.startDate, now) - DAY;
            store.assignments.put(assignment.id, assignment);
        }

        // Work already done: stored through the same logic as the endpoints.
        for (JsonElement element : array(seed, "progress")) {
            JsonObject in = element.getAsJsonObject();
            Store.Assignment assignment = store.assignments.get(Store.requireString(in, "assignmentId"));
            Store.Attempt attempt = store.attemptFor(assignment, Store.requireString(in, "studentId"));
            long when = now - Math.round(in.has("daysAgo") ? in.get("daysAgo").getAsDouble() * DAY : 0);
            attempt.createdAt = when;
            if (in.has("views")) {
                JsonArray intervals = new JsonArray();
                for (JsonElement views : in.getAsJsonArray("views")) {
                    JsonObject interval = new JsonObject();
                    interval.addProperty("views", views.getAsInt());
                    interval.addProperty("date", views.getAsInt() > 0 ? Store.iso(when) : "");
                    intervals.add(interval);
                }
                store.recordWatched(attempt, intervals, Store.videoDurationMillis(assignment.content) / 1000.0, when);
            }
            if (in.has("answers")) store.storeAnswers(attempt, in.get("answers"), true, when);
        }

        if (seed.has("config")) store.config = seed.getAsJsonObject("config");
        return store;
    }

    private static JsonArray array(JsonObject object, String key) {
        return object.has(key) ? object.getAsJsonArray(key) : new JsonArray();
    }

    private static long daysFromNow(JsonObject object, String key, long now, double fallbackDays) {
        double days = object.has(key) ? object.get(key).getAsDouble() : fallbackDays;
        return now + Math.round(days * DAY);
    }
}
