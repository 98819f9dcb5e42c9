// Stand-in for the LanteTec app's REST API server, which cannot be had here: in-memory state and
// the logic of each endpoint. It speaks the JSON that the app's Converters read and write.
package com.lantetec.stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * All server state, filled by {@link Seed} and changed by the endpoints. Every public-facing
 * method is synchronized, so the HTTP worker threads see one consistent store. Methods throw
 * {@link ApiError} for answers other than success.
 */
final class Store {

    static final String HISTORY = "history";
    static final String DUE = "due";
    static final String UPCOMING = "upcoming";

    /** The app's DateParser pattern; the server writes UTC. */
    private static final DateTimeFormatter ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    /** An error answer: HTTP status plus a message sent as {"message": ...}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A signed-in user: the token for the Authorization header and the user JSON. */
    static final class Session {
        final String token;
        final JsonObject user;

        Session(String token, JsonObject user) {
            this.token = token;
            this.user = user;
        }
    }

    static final class User {
        String id, username, password, firstName, lastName, email, googleId;
        boolean acceptedTerms;
        long createdAt, updatedAt;
        Long lastLogin;
    }

    static final class Classroom {
        String id, name, subject, year, code, teacherName;
        boolean open;
        JsonArray integrations = new JsonArray();
        final Set<String> studentIds = new LinkedHashSet<>();
        long createdAt, updatedAt;
    }

    static final class Assignment {
        String id, classroomId, type;
        JsonObject content;
        boolean allowSkipAhead;
        long createdAt, startDate;
        Long dueDate, archivedAt;
    }

    static final class Attempt {
        String id, assignmentId, studentId;
        JsonArray timeIntervals = new JsonArray();
        /** Stored answers by question id, in answering order. */
        final Map<String, JsonObject> answers = new LinkedHashMap<>();
        int watched, timeSpent;
        long createdAt, updatedAt;
        Long lastSeen;
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Classroom> classrooms = new LinkedHashMap<>();
    final Map<String, Assignment> assignments = new LinkedHashMap<>();
    final Map<String, JsonObject> audios = new LinkedHashMap<>();
    JsonObject config = new JsonObject();

    private final Map<String, Attempt> attempts = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserNumber = 1;

    // ---------------------------------------------------------------- users and sessions

    synchronized Session login(JsonObject body) {
        String username = requireString(body, "username");
        String password = requireString(body, "password");
        User user = findByUsername(username);
        if (user == null) throw new ApiError(404, "No user with that username");
        if (!password.equals(user.password)) throw new ApiError(401, "Wrong password");
        return openSession(user);
    }

    synchronized Session signUp(JsonObject body) {
        checkStudentRole(body);
        String username = requireString(body, "username");
        String password = requireString(body, "password");
        if (findByUsername(username) != null) throw new ApiError(409, "Username already taken");
        Classroom classroom = joinableClassroom(optString(body, "classroomId"));

        User user = newUser();
        user.username = username;
        user.password = password;
        user.firstName = orEmpty(optString(body, "firstName"));
        user.lastName = orEmpty(optString(body, "lastName"));
        users.put(user.id, user);
        if (classroom != null) classroom.studentIds.add(user.id);
        return openSession(user);
    }

    /** Google sign-in cannot be had here: the body's "code" is taken as the Google account id. */
    synchronized Session googleLogin(JsonObject body) {
        String googleId = requireString(body, "code");
        User user = findByGoogleId(googleId);
        if (user == null) throw new ApiError(404, "No user with that Google account");
        return openSession(user);
    }

    synchronized Session googleSignUp(JsonObject body) {
        checkStudentRole(body);
        String googleId = requireString(body, "code");
        if (findByGoogleId(googleId) != null) throw new ApiError(409, "Google account already signed up");
        if (findByUsername(googleId) != null) throw new ApiError(409, "Username already taken");
        Classroom classroom = joinableClassroom(optString(body, "classroomId"));

        User user = newUser();
        user.username = googleId;
        user.password = null; // Google users cannot use the password login
        user.firstName = "";
        user.lastName = "";
        user.googleId = googleId;
        users.put(user.id, user);
        if (classroom != null) classroom.studentIds.add(user.id);
        return openSession(user);
    }

    /**
     * Resolves a bearer token to its user id: 401 for a missing or unknown token, 404 when its
     * user has been deleted.
     */
    synchronized String authenticate(String token) {
        String userId = token == null ? null : tokens.get(token);
        if (userId == null) throw new ApiError(401, "Missing or invalid token");
        if (!users.containsKey(userId)) throw new ApiError(404, "User not found");
        return userId;
    }

    /** The user of a token, or null for none: for calls a signed-out user may make too. */
    synchronized String userOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    synchronized JsonObject acceptTerms(String userId) {
        User user = users.get(userId);
        user.acceptedTerms = true;
        user.updatedAt = System.currentTimeMillis();
        return userJson(user);
    }

    synchronized JsonObject me(String userId) {
        return userJson(users.get(userId));
    }

    synchronized void logout(String token) {
        tokens.remove(token);
    }

    synchronized void deleteUser(String userId) {
        users.remove(userId);
        for (Classroom classroom : classrooms.values()) classroom.studentIds.remove(userId);
    }

    synchronized JsonObject userJsonByUsername(String username) {
        User user = findByUsername(username);
        return user == null ? null : userJson(user);
    }

    // ---------------------------------------------------------------- classrooms

    synchronized JsonArray classroomsOf(String userId) {
        JsonArray result = new JsonArray();
        for (Classroom classroom : classrooms.values()) {
            if (classroom.studentIds.contains(userId)) result.add(classroomJson(classroom, userId));
        }
        return result;
    }

    synchronized JsonObject classroomByCode(String userId, String code) {
        if (code == null || code.trim().isEmpty()) throw new ApiError(400, "Missing code");
        for (Classroom classroom : classrooms.values()) {
            if (classroom.code.equalsIgnoreCase(code.trim())) return classroomJson(classroom, userId);
        }
        throw new ApiError(404, "No classroom with that code");
    }

    /** Enrols the student named in the body ({"id","name","username"}), who must be the caller. */
    synchronized JsonObject enrol(String userId, String classroomId, JsonObject body) {
        Classroom classroom = classrooms.get(classroomId);
        if (classroom == null) throw new ApiError(404, "Classroom not found");
        String studentId = requireString(body, "id");
        if (!studentId.equals(userId)) throw new ApiError(403, "Students can only enrol themselves");
        if (!classroom.studentIds.contains(userId)) {
            if (!classroom.open) throw new ApiError(403, "This classroom is locked");
            classroom.studentIds.add(userId);
            classroom.updatedAt = System.currentTimeMillis();
        }
        return classroomJson(classroom, userId);
    }

    synchronized boolean isEnrolled(String userId, String classroomId) {
        Classroom classroom = classrooms.get(classroomId);
        return classroom != null && classroom.studentIds.contains(userId);
    }

    // ---------------------------------------------------------------- assignments and attempts

    /** One of the three lists (DUE, HISTORY, UPCOMING) of a class for a student, at time now. */
    synchronized JsonArray assignments(String userId, String classroomId, String studentId,
                                       String section, long now) {
        Classroom classroom = classrooms.get(classroomId);
        if (classroom == null) throw new ApiError(404, "Classroom not found");
        if (!studentId.equals(userId)) throw new ApiError(403, "Students can only list their own assignments");
        if (!classroom.studentIds.contains(userId)) throw new ApiError(403, "Not enrolled in this classroom");

        List<Assignment> matching = new ArrayList<>();
        for (Assignment assignment : assignments.values()) {
            if (assignment.classroomId.equals(classroomId) && sectionOf(assignment, now).equals(section)) {
                matching.add(assignment);
            }
        }
        matching.sort((a, b) -> Long.compare(a.startDate, b.startDate));

        User student = users.get(userId);
        JsonArray result = new JsonArray();
        for (Assignment assignment : matching) {
            result.add(studentAssignmentJson(assignment, student, classroom, attemptFor(assignment, userId)));
        }
        return result;
    }

    static String sectionOf(Assignment assignment, long now) {
        if (assignment.archivedAt != null && assignment.archivedAt <= now) return HISTORY;
        if (assignment.dueDate != null && assignment.dueDate < now) return HISTORY;
        if (assignment.startDate > now) return UPCOMING;
        return DUE;
    }

    static String attemptIdFor(String assignmentId, String studentId) {
        return "att-" + assignmentId + "-" + studentId;
    }

    /** The student's attempt at an assignment, created on first use with one empty interval per checkpoint. */
    Attempt attemptFor(Assignment assignment, String studentId) {
        String id = attemptIdFor(assignment.id, studentId);
        Attempt attempt = attempts.get(id);
        if (attempt == null) {
            attempt = new Attempt();
            attempt.id = id;
            attempt.assignmentId = assignment.id;
            attempt.studentId = studentId;
            attempt.createdAt = System.currentTimeMillis();
            attempt.updatedAt = attempt.createdAt;
            if (isMedia(assignment)) {
                int checkpoints = checkpointCount(videoDurationMillis(assignment.content));
                for (int i = 0; i < checkpoints; i++) attempt.timeIntervals.add(interval(0, ""));
            }
            attempts.put(id, attempt);
        }
        return attempt;
    }

    /**
     * Stores the watched time intervals of the body of PUT attempts/{id}/watched
     * ({"timeIntervals": [{"views","date"}...], "videoDuration": seconds, ...}) and derives the
     * watched share from them.
     */
    synchronized JsonObject updateWatched(String userId, String attemptId, JsonObject body) {
        Attempt attempt = ownAttempt(userId, attemptId);
        Assignment assignment = assignments.get(attempt.assignmentId);
        if (!isMedia(assignment)) throw new ApiError(400, "Not a video assignment");
        if (!body.has("timeIntervals") || !body.get("timeIntervals").isJsonArray()) {
            throw new ApiError(400, "Missing timeIntervals");
        }
        double duration = videoDurationMillis(assignment.content) / 1000.0;
        if (body.has("videoDuration") && body.get("videoDuration").isJsonPrimitive()) {
            duration = body.get("videoDuration").getAsDouble();
        }
        recordWatched(attempt, body.getAsJsonArray("timeIntervals"), duration, System.currentTimeMillis());
        return attemptJson(attempt);
    }

    void recordWatched(Attempt attempt, JsonArray incoming, double durationSeconds, long now) {
        JsonArray intervals = new JsonArray();
        for (JsonElement element : incoming) {
            JsonObject in = element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
            int views = in.has("views") && !in.get("views").isJsonNull() ? in.get("views").getAsInt() : 0;
            String date = in.has("date") && !in.get("date").isJsonNull() ? in.get("date").getAsString() : "";
            intervals.add(interval(views, date));
        }
        double watchedSeconds = watchedSeconds(intervals, durationSeconds);
        attempt.timeIntervals = intervals;
        attempt.watched = durationSeconds > 0
                ? (int) Math.min(100, Math.round(100 * watchedSeconds / durationSeconds)) : 0;
        attempt.timeSpent = (int) Math.round(watchedSeconds);
        attempt.lastSeen = now;
        attempt.updatedAt = now;
    }

    /**
     * Seconds covered by the intervals that have views. Interval k starts at the app's checkpoint
     * round(duration * k * 0.97 / 10) (Content.calculateTimeIntervalTime) and runs to the next
     * checkpoint, the last one to the end of the video.
     */
    static double watchedSeconds(JsonArray intervals, double durationSeconds) {
        int n = intervals.size();
        double total = 0;
        for (int k = 0; k < n; k++) {
            if (intervals.get(k).getAsJsonObject().get("views").getAsInt() <= 0) continue;
            double start = durationSeconds * k * 0.97 / 10;
            double end = k + 1 < n ? durationSeconds * (k + 1) * 0.97 / 10 : durationSeconds;
            total += Math.max(0, Math.min(end, durationSeconds) - Math.min(start, durationSeconds));
        }
        return total;
    }

    /**
     * Stores the answers of the body of POST attempts/{id}/answers ({"answers": [...] or one
     * answer}), replacing any earlier answer to the same question, and answers with them as
     * stored.
     */
    synchronized JsonArray addAnswers(String userId, String attemptId, JsonObject body) {
        Attempt attempt = ownAttempt(userId, attemptId);
        JsonElement answers = body.get("answers");
        if (answers == null || answers.isJsonNull()) throw new ApiError(400, "Missing answers");
        return storeAnswers(attempt, answers, false, System.currentTimeMillis());
    }

    /**
     * Multiple-choice answers are graded here (100 when exactly the correct choices are picked,
     * else 0). Open answers wait for a teacher, unless teacherGrades lets the seed give a grade.
     */
    JsonArray storeAnswers(Attempt attempt, JsonElement answers, boolean teacherGrades, long now) {
        JsonArray list = answers.isJsonArray() ? answers.getAsJsonArray() : new JsonArray();
        if (!answers.isJsonArray()) list.add(answers);
        JsonObject content = assignments.get(attempt.assignmentId).content;

        // Check everything first, so a bad answer stores nothing.
        List<JsonObject> questions = new ArrayList<>();
        for (JsonElement element : list) {
            if (!element.isJsonObject()) throw new ApiError(400, "Each answer must be an object");
            JsonObject answer = element.getAsJsonObject();
            String questionId = requireString(answer, "questionId");
            JsonObject question = findQuestion(content, questionId);
            if (question == null) throw new ApiError(400, "Unknown question " + questionId);
            String type = optString(answer, "type");
            if (type != null && !type.equals(optString(question, "type"))) {
                throw new ApiError(400, "Answer type " + type + " does not match question " + questionId);
            }
            if ("multiple-choice".equals(optString(question, "type"))) {
                Set<String> known = choiceIds(question, false);
                for (String choice : stringList(answer.get("choices"))) {
                    if (!known.contains(choice)) throw new ApiError(400, "Unknown choice " + choice);
                }
            }
            questions.add(question);
        }

        JsonArray stored = new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            JsonObject answer = list.get(i).getAsJsonObject();
            JsonObject question = questions.get(i);
            String questionId = optString(question, "_id");
            String questionType = optString(question, "type");
            String answerId = attempt.id + "-" + questionId;

            JsonObject out = new JsonObject();
            out.addProperty("_id", answerId);
            out.addProperty("type", questionType);
            out.addProperty("questionId", questionId);
            if ("multiple-choice".equals(questionType)) {
                JsonArray choices = new JsonArray();
                Set<String> picked = new HashSet<>();
                for (String choice : stringList(answer.get("choices"))) {
                    choices.add(choice);
                    picked.add(choice);
                }
                out.add("choices", choices);
                out.addProperty("isGraded", true);
                out.addProperty("grade", picked.equals(choiceIds(question, true)) ? 100 : 0);
            } else {
                if ("open-ended".equals(questionType)) out.add("body", answerBody(answer, answerId));
                boolean graded = teacherGrades && answer.has("isGraded") && answer.get("isGraded").getAsBoolean();
                out.addProperty("isGraded", graded);
                out.addProperty("grade", graded && answer.has("grade") ? answer.get("grade").getAsInt() : 0);
            }
            String discussionId = optString(answer, "discussionId");
            if (discussionId != null) out.addProperty("discussionId", discussionId);
            out.addProperty("answeredAt", iso(now));

            attempt.answers.put(questionId, out);
            stored.add(out.deepCopy());
        }
        attempt.lastSeen = now;
        attempt.updatedAt = now;
        return stored;
    }

    synchronized JsonObject attemptJsonById(String attemptId) {
        Attempt attempt = attempts.get(attemptId);
        return attempt == null ? null : attemptJson(attempt);
    }

    // ---------------------------------------------------------------- audio and config

    synchronized boolean hasAudio(String audioId) {
        return audios.containsKey(audioId);
    }

    /**
     * The Audio JSON as Audio.Converter reads it, plus "primaryKey" (the id again, under the name
     * of the Java field that Audio keeps it in) and "audioURL" naming the file on this server.
     */
    synchronized JsonObject audio(String audioId) {
        JsonObject audio = audios.get(audioId);
        if (audio == null) throw new ApiError(404, "Audio not found");
        JsonObject result = audio.deepCopy();
        result.addProperty("primaryKey", optString(audio, "_id"));
        result.addProperty("audioURL", "{{host}}/media/audios/" + audioId + ".mp3");
        return result;
    }

    synchronized JsonObject config() {
        return config.deepCopy();
    }

    // ---------------------------------------------------------------- JSON the app reads

    /** As User.Converter reads it, with the Google account id in its own object. */
    private JsonObject userJson(User user) {
        JsonObject json = new JsonObject();
        json.addProperty("_id", user.id);
        json.addProperty("name", fullName(user));
        json.addProperty("firstName", user.firstName);
        json.addProperty("lastName", user.lastName);
        json.addProperty("email", user.email == null ? "" : user.email);
        json.addProperty("username", user.username);
        json.addProperty("_archived", false);
        if (user.googleId != null) {
            JsonObject google = new JsonObject();
            google.addProperty("googleId", user.googleId);
            json.add("google", google);
        }
        json.addProperty("role", "student");
        json.addProperty("lastLogin", user.lastLogin == null ? "" : iso(user.lastLogin));
        json.addProperty("createdAt", iso(user.createdAt));
        json.addProperty("updatedAt", iso(user.updatedAt));
        json.addProperty("hasAcceptedTerms", user.acceptedTerms);
        return json;
    }

    /** The student block the app sends and reads: {"id","name","username"}. */
    private JsonObject studentJson(String userId) {
        JsonObject json = new JsonObject();
        json.addProperty("id", userId);
        User user = users.get(userId);
        if (user != null) {
            json.addProperty("name", fullName(user));
            json.addProperty("username", user.username);
        }
        return json;
    }

    /**
     * As Classroom.Converter reads it. "students" holds only the asking student, and only when
     * enrolled; "accessOpenForStudents": false marks a locked class.
     */
    private JsonObject classroomJson(Classroom classroom, String userId) {
        JsonObject json = new JsonObject();
        json.addProperty("_id", classroom.id);
        json.addProperty("name", classroom.name);
        json.addProperty("subject", classroom.subject);
        json.addProperty("year", classroom.year);
        json.addProperty("code", classroom.code);
        JsonObject teacher = new JsonObject();
        teacher.addProperty("name", classroom.teacherName);
        JsonArray teachers = new JsonArray();
        teachers.add(teacher);
        json.add("teachers", teachers);
        JsonArray students = new JsonArray();
        if (classroom.studentIds.contains(userId)) students.add(studentJson(userId));
        json.add("students", students);
        json.add("integrations", classroom.integrations.deepCopy());
        json.addProperty("accessOpenForStudents", classroom.open);
        json.addProperty("createdAt", iso(classroom.createdAt));
        json.addProperty("updatedAt", iso(classroom.updatedAt));
        return json;
    }

    /** As StudentAssignment.Converter reads it, with the full content and the current attempt. */
    private JsonObject studentAssignmentJson(Assignment assignment, User student, Classroom classroom,
                                             Attempt attempt) {
        JsonObject json = new JsonObject();
        json.addProperty("_id", "sa-" + assignment.id + "-" + student.id);
        json.addProperty("teacherAssignmentId", assignment.id);
        json.add("student", studentJson(student.id));
        JsonObject classroomRef = new JsonObject();
        classroomRef.addProperty("id", classroom.id);
        classroomRef.addProperty("name", classroom.name);
        json.add("classroom", classroomRef);
        json.addProperty("type", assignment.type);

        JsonObject preferences = new JsonObject();
        preferences.addProperty("allowSkipAhead", assignment.allowSkipAhead);
        preferences.addProperty("startDate", iso(assignment.startDate));
        preferences.addProperty("dueDate", assignment.dueDate == null ? "" : iso(assignment.dueDate));
        json.add("preferences", preferences);

        JsonObject content = assignment.content.deepCopy();
        content.addProperty("createdAt", iso(assignment.createdAt));
        content.addProperty("updatedAt", iso(assignment.createdAt));
        json.add("content", content);

        json.add("attempts", new JsonArray());
        json.add("currentAttempt", attemptJson(attempt));
        json.addProperty("archivedAt", assignment.archivedAt == null ? "" : iso(assignment.archivedAt));
        json.addProperty("createdAt", iso(assignment.createdAt));
        json.addProperty("updatedAt", iso(assignment.createdAt));
        return json;
    }

    /** As Attempt.Converter reads it, with analytics derived from the state. */
    private JsonObject attemptJson(Attempt attempt) {
        Assignment assignment = assignments.get(attempt.assignmentId);
        String contentId = optString(assignment.content, "_id");
        boolean media = isMedia(assignment);
        int numberOfQuestions = questionsOf(assignment.content).size();

        int answered = 0, graded = 0, correct = 0, gradeSum = 0;
        JsonArray answers = new JsonArray();
        for (JsonObject answer : attempt.answers.values()) {
            answers.add(answer.deepCopy());
            answered++;
            if (answer.get("isGraded").getAsBoolean()) {
                int grade = answer.get("grade").getAsInt();
                graded++;
                gradeSum += grade;
                if (grade >= 50) correct++;
            }
        }
        JsonObject analytics = new JsonObject();
        analytics.addProperty("watched", attempt.watched);
        analytics.addProperty("grade", graded == 0 ? 0 : Math.round((float) gradeSum / graded));
        analytics.addProperty("timeSpend", attempt.timeSpent);
        analytics.addProperty("questionsAnswered", answered);
        analytics.addProperty("questionsGraded", graded);
        analytics.addProperty("questionsCorrect", correct);

        JsonObject json = new JsonObject();
        json.addProperty("_id", attempt.id);
        json.addProperty("teacherAssignmentId", assignment.id);
        json.add("student", studentJson(attempt.studentId));
        json.addProperty("type", assignment.type);
        json.addProperty("mediaId", media ? contentId : "");
        json.addProperty("projectId", media ? "" : contentId);
        json.addProperty("isArchived", assignment.archivedAt != null);
        json.addProperty("isGraded", numberOfQuestions > 0 && graded == numberOfQuestions);
        json.addProperty("numberOfQuestions", numberOfQuestions);
        json.add("answers", answers);
        json.add("timeIntervals", attempt.timeIntervals.deepCopy());
        json.add("analytics", analytics);
        json.addProperty("turnedIn", "");
        json.addProperty("lastSeen", attempt.lastSeen == null ? "" : iso(attempt.lastSeen));
        json.addProperty("createdAt", iso(attempt.createdAt));
        json.addProperty("updatedAt", iso(attempt.updatedAt));
        return json;
    }

    // ---------------------------------------------------------------- helpers

    static String iso(long millis) {
        return ISO.format(Instant.ofEpochMilli(millis));
    }

    private Session openSession(User user) {
        user.lastLogin = System.currentTimeMillis();
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        tokens.put(token.toString(), user.id);
        return new Session(token.toString(), userJson(user));
    }

    private User newUser() {
        User user = new User();
        do {
            user.id = "u-new-" + nextUserNumber++;
        } while (users.containsKey(user.id));
        user.createdAt = System.currentTimeMillis();
        user.updatedAt = user.createdAt;
        return user;
    }

    /** The class a sign-up asks to join: null when none is asked, 404 unknown, 403 locked. */
    private Classroom joinableClassroom(String classroomId) {
        if (classroomId == null || classroomId.isEmpty()) return null;
        Classroom classroom = classrooms.get(classroomId);
        if (classroom == null) throw new ApiError(404, "Classroom not found");
        if (!classroom.open) throw new ApiError(403, "This classroom is locked");
        return classroom;
    }

    private static void checkStudentRole(JsonObject body) {
        String role = optString(body, "role");
        if (role != null && !role.equals("student")) throw new ApiError(400, "Only students can sign up here");
    }

    private User findByUsername(String username) {
        for (User user : users.values()) {
            if (user.username.equalsIgnoreCase(username)) return user;
        }
        return null;
    }

    private User findByGoogleId(String googleId) {
        for (User user : users.values()) {
            if (googleId.equals(user.googleId)) return user;
        }
        return null;
    }

    private Attempt ownAttempt(String userId, String attemptId) {
        Attempt attempt = attempts.get(attemptId);
        if (attempt == null) throw new ApiError(404, "Attempt not found");
        if (!attempt.studentId.equals(userId)) throw new ApiError(403, "Not your attempt");
        return attempt;
    }

    private static String fullName(User user) {
        String name = (orEmpty(user.firstName) + " " + orEmpty(user.lastName)).trim();
        return name.isEmpty() ? user.username : name;
    }

    static boolean isMedia(Assignment assignment) {
        return "media".equals(assignment.type);
    }

    static List<JsonObject> questionsOf(JsonObject content) {
        List<JsonObject> result = new ArrayList<>();
        if (content.has("questions")) {
            for (JsonElement question : content.getAsJsonArray("questions")) result.add(question.getAsJsonObject());
        }
        return result;
    }

    private static JsonObject findQuestion(JsonObject content, String questionId) {
        for (JsonObject question : questionsOf(content)) {
            if (questionId.equals(optString(question, "_id"))) return question;
        }
        return null;
    }

    private static Set<String> choiceIds(JsonObject question, boolean correctOnly) {
        Set<String> ids = new HashSet<>();
        if (question.has("choices")) {
            for (JsonElement element : question.getAsJsonArray("choices")) {
                JsonObject choice = element.getAsJsonObject();
                if (!correctOnly || (choice.has("isCorrect") && choice.get("isCorrect").getAsBoolean())) {
                    ids.add(choice.get("_id").getAsString());
                }
            }
        }
        return ids;
    }

    /** The body interactions of an open answer, each given an id when it has none. */
    private static JsonArray answerBody(JsonObject answer, String answerId) {
        JsonArray body = new JsonArray();
        if (answer.has("body") && answer.get("body").isJsonArray()) {
            int i = 0;
            for (JsonElement element : answer.getAsJsonArray("body")) {
                if (!element.isJsonObject()) throw new ApiError(400, "Answer body entries must be objects");
                JsonObject interaction = element.getAsJsonObject().deepCopy();
                if (!interaction.has("_id")) interaction.addProperty("_id", answerId + "-b" + i);
                if (!interaction.has("text")) interaction.addProperty("text", "");
                if (!interaction.has("html")) interaction.addProperty("html", "");
                body.add(interaction);
                i++;
            }
        }
        return body;
    }

    /**
     * The video length in milliseconds the way Content.Converter derives it from the sections:
     * latest section end minus earliest section start (the start capped by originalVideoDuration).
     */
    static int videoDurationMillis(JsonObject content) {
        if (!content.has("sections")) return 0;
        int startAt = content.has("originalVideoDuration")
                ? Math.round(content.get("originalVideoDuration").getAsFloat() * 1000) : 72000000;
        int endAt = 0;
        for (JsonElement element : content.getAsJsonArray("sections")) {
            JsonObject section = element.getAsJsonObject();
            int time = Math.max(0, Math.round(section.get("time").getAsFloat() * 1000));
            int duration = Math.round(section.get("duration").getAsFloat() * 1000);
            startAt = Math.min(startAt, time);
            endAt = Math.max(endAt, time + duration);
        }
        return Math.abs(endAt - startAt);
    }

    /** How many distinct "time-interval" checkpoints the app makes for this duration (11 at most). */
    static int checkpointCount(int videoDurationMillis) {
        Set<Long> times = new HashSet<>();
        for (int k = 0; k < 11; k++) times.add(Math.round(videoDurationMillis * k * 0.97 / 10));
        return times.size();
    }

    private static JsonObject interval(int views, String date) {
        JsonObject interval = new JsonObject();
        interval.addProperty("views", views);
        interval.addProperty("date", date);
        return interval;
    }

    static String optString(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    static String requireString(JsonObject object, String key) {
        String value = optString(object, key);
        if (value == null || value.isEmpty()) throw new ApiError(400, "Missing " + key);
        return value;
    }

    private static List<String> stringList(JsonElement element) {
        List<String> result = new ArrayList<>();
        if (element != null && element.isJsonArray()) {
            for (JsonElement value : element.getAsJsonArray()) {
                if (value.isJsonPrimitive()) result.add(value.getAsString());
            }
        }
        return result;
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
