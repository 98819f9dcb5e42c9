/*
 * Holds one attempt record stored in Realm under _id and maps it to and from JSON. The record
 * covers assignment and student ids, kind, archive and grading flags, dates, answers, time
 * intervals and analytics. The nested Converter does the field-by-field mapping. Its serialize
 * side reads the first User from the default Realm to build the student object, while deserialize
 * keeps a student id only when it matches UserModel's current user. Child objects built during
 * deserialize take their ids from the attempt id, so the id is read before them. toJSON and
 * fromJSON route through the shared Gson.
 */
package com.lantetec.app.entities;

import com.lantetec.app.api.Student;
import com.lantetec.app.entities.answers.Answers;
import com.lantetec.app.models.UserModel;
import com.lantetec.app.util.CustomJsonParser;
import com.lantetec.app.util.DateParser;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.Date;

public class Attempt extends RealmObject {
    /**
     * Gson adapter using the key constants below plus two of its own. It writes a fixed _archived
     * false beside the real isArchived value and nests a student object. It also gives answers,
     * time intervals and analytics ids derived from the attempt id.
     */
    @SuppressWarnings("unused")
    public static class Converter implements JsonDeserializer<Attempt>, JsonSerializer<Attempt> {

        private static final String STUDENT = "student";
        private static final String ARCHIVED = "_archived";

        private final DateParser dateFormat = new DateParser();

        @Override
        public JsonElement serialize(Attempt src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject object = new JsonObject();

            object.add(ID, new JsonPrimitive(src.getId()));

            object.add(ARCHIVED, new JsonPrimitive(false)); //just send up false

            object.add(TEACHER_ASSIGNMENT_ID, new JsonPrimitive(src.getTeacherAssignmentId()));

            // The student block comes from the first User in the default Realm, not from
            // src.getStudentId(); the Realm instance is closed once that block is built.
            Realm realm = Realm.getDefaultInstance();
            final User user = realm.where(User.class).findFirst();
            object.add(STUDENT, new Student(user).toJSON());
            realm.close();

            object.add(TYPE, new JsonPrimitive(src.getType()));
            object.add(MEDIA_ID, new JsonPrimitive(src.getMediaId()));
            object.add(PROJECT_ID, new JsonPrimitive(src.getProjectId()));
            object.add(IS_ARCHIVED, new JsonPrimitive(src.isArchived()));
            object.add(IS_GRADED, new JsonPrimitive(src.isGraded()));

            Date turnedIn = src.getTurnedIn();
            if (turnedIn == null) {
                object.add(TURNED_IN, new JsonPrimitive(""));
            } else {
                object.add(TURNED_IN, new JsonPrimitive(dateFormat.format(turnedIn)));
            }

            Date lastSeen = src.getLastSeen();
            if (lastSeen == null) {
                object.add(LAST_SEEN, new JsonPrimitive(""));
            } else {
                object.add(LAST_SEEN, new JsonPrimitive(dateFormat.format(lastSeen)));
            }

            object.add(NUMBER_OF_QUESTIONS, new JsonPrimitive(src.getNumberOfQuestions()));

            //noinspection ConstantConditions
            object.add(ANSWERS, src.getAnswers().toJSON());

            JsonArray timeIntervals = new JsonArray();
            // Intervals are written sorted by their string _id. Deserialize names them
            // attemptId-hexIndex, so for attempt "a1" index 10 becomes "a1-a". Digits sort before
            // lowercase letters, so "a1-9" comes before "a1-a" and indexes 0 to 15 keep their
            // order.
            RealmResults<TimeInterval> results = src.getTimeIntervals().where().sort("_id", Sort.ASCENDING).findAll();
            for (int i = 0; i < results.size(); i++) {
                timeIntervals.add(results.get(i).toJSON());
            }
            object.add(TIME_INTERVALS, timeIntervals);

            //noinspection ConstantConditions
            object.add(ANALYTICS, src.getAnalytics().toJSON());

            // Unlike turnedIn and lastSeen, createdAt and updatedAt have no empty-string fallback
            // and are formatted directly.
            object.add(CREATED_AT, new JsonPrimitive(dateFormat.format(src.getCreatedAt())));
            object.add(UPDATED_AT, new JsonPrimitive(dateFormat.format(src.getUpdatedAt())));

            return object;
        }

        @Override
        public Attempt deserialize(JsonElement json, Type typeOfT,
                                   JsonDeserializationContext context) throws JsonParseException {
            if (json.isJsonNull()) {
                return null;
            }
            Attempt result = new Attempt();
            JsonObject jsonObject = json.getAsJsonObject();

            // The id is read first because answers, time intervals and analytics below copy it.
            // With no _id they get a null id, or ids such as "null-0" for intervals.
            if (jsonObject.has(ID)) {
                result.setId(jsonObject.get(ID).getAsString());
            }
            if (jsonObject.has(TEACHER_ASSIGNMENT_ID)) {
                result.setTeacherAssignmentId(jsonObject.get(TEACHER_ASSIGNMENT_ID).getAsString());
            }

            // studentId is set only when the nested student id equals the signed-in user's id. Any
            // other student, or no current user id, leaves it null.
            String currentUserId = UserModel.getUserId();

            if (jsonObject.has(STUDENT)) {
                JsonObject student = jsonObject.get(STUDENT).getAsJsonObject();
                if (student.has("id")) {
                    String id = student.get("id").getAsString();
                    if (id != null && id.equals(currentUserId)) {
                        result.setStudentId(id);
                    }
                }
            }

            if (jsonObject.has(TYPE)) {
                result.setType(jsonObject.get(TYPE).getAsString());
            }
            if (jsonObject.has(MEDIA_ID)) {
                result.setMediaId(jsonObject.get(MEDIA_ID).getAsString());
            }
            if (jsonObject.has(PROJECT_ID)) {
                result.setProjectId(jsonObject.get(PROJECT_ID).getAsString());
            }
            if (jsonObject.has(IS_ARCHIVED)) {
                result.setArchived(jsonObject.get(IS_ARCHIVED).getAsBoolean());
            }
            if (jsonObject.has(IS_GRADED)) {
                result.setGraded(jsonObject.get(IS_GRADED).getAsBoolean());
            }

            if (jsonObject.has(NUMBER_OF_QUESTIONS)) {
                result.setNumberOfQuestions(jsonObject.get(NUMBER_OF_QUESTIONS).getAsInt());
            }

            // Answers stay null when the key is absent; when present they share the attempt's id.
            if (jsonObject.has(ANSWERS)) {
                JsonArray jsonAnswers = jsonObject.get(ANSWERS).getAsJsonArray();

                @SuppressWarnings("UnnecessaryLocalVariable") Answers answers = Answers.fromJSON(jsonAnswers);
                answers.setId(result.getId());

                result.setAnswers(answers);
            }

            if (jsonObject.has(TIME_INTERVALS)) {
                JsonArray jsonTimeIntervals = jsonObject.get(TIME_INTERVALS).getAsJsonArray();
                RealmList<TimeInterval> timeIntervals = new RealmList<>();
                for (int i = 0; i < jsonTimeIntervals.size(); i++) {
                    TimeInterval interval = TimeInterval.fromJSON(jsonTimeIntervals.get(i).getAsJsonObject());
                    // Each interval's id is the attempt id plus its array position in hex, so
                    // position 11 of attempt "a1" becomes "a1-b".
                    interval.setId(result.getId() + "-" + Integer.toHexString(i));
                    timeIntervals.add(interval);
                }

                result.setTimeIntervals(timeIntervals);
            }

            // After deserialize an Analytics is always present: it is parsed when given, otherwise
            // empty, and in both cases keyed by the attempt id.
            if (jsonObject.has(ANALYTICS)) {
                JsonObject jsonAnalytics = jsonObject.get(ANALYTICS).getAsJsonObject();
                Analytics analytics = Analytics.fromJSON(jsonAnalytics);
                analytics.setId(result.getId());
                result.setAnalytics(analytics);
            } else {
                Analytics analytics = new Analytics();
                analytics.setId(result.getId());
                result.setAnalytics(analytics);
            }

            // A parse failure is printed and stops the remaining date reads, but the attempt is
            // still returned. For example, a bad turnedIn leaves lastSeen, createdAt and updatedAt
            // null.
            try {
                // turnedIn and lastSeen treat "" as unset, matching how serialize writes a missing
                // date; createdAt and updatedAt below are parsed as given.
                if (jsonObject.has(TURNED_IN) && !jsonObject.get(TURNED_IN).isJsonNull()) {
                    String turnedInString = jsonObject.get(TURNED_IN).getAsString();
                    if(!turnedInString.isEmpty()){
                        result.setTurnedIn(dateFormat.parse(turnedInString));
                    }
                }
                if (jsonObject.has(LAST_SEEN) && !jsonObject.get(LAST_SEEN).isJsonNull()) {
                    String lastSeenString = jsonObject.get(LAST_SEEN).getAsString();
                    if(!lastSeenString.isEmpty()){
                        result.setLastSeen(dateFormat.parse(lastSeenString));
                    }
                }

                if (jsonObject.has(CREATED_AT) && !jsonObject.get(CREATED_AT).isJsonNull()) {
                    result.setCreatedAt(dateFormat.parse(jsonObject.get(CREATED_AT).getAsString()));
                }

                if (jsonObject.has(UPDATED_AT) && !jsonObject.get(UPDATED_AT).isJsonNull()) {
                    result.setUpdatedAt(dateFormat.parse(jsonObject.get(UPDATED_AT).getAsString()));
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

            return result;
        }
    }

    /**
     * Shared Gson instance used by toJSON and fromJSON.
     */
    private static Gson gson = CustomJsonParser.gson;

    /**
     * Primary key, also used as the id of the answers and analytics built from JSON and as the
     * prefix of time-interval ids.
     */
    @PrimaryKey
    String _id;
    String teacherAssignmentId;
    String studentId;
    String type;
    String mediaId;
    String projectId;
    boolean isArchived;
    boolean isGraded;
    Date turnedIn;
    Date lastSeen;
    Answers answers;
    int numberOfQuestions;
    /**
     * Kept in the order read from JSON; serialize sorts the intervals by _id when writing them.
     */
    RealmList<TimeInterval> timeIntervals;
    Analytics analytics;
    Date createdAt;
    Date updatedAt;


    /**
     * JSON key names used by the Converter; ID also matches the primary-key field name.
     */
    public static final String ID = "_id";

    public static final String TEACHER_ASSIGNMENT_ID = "teacherAssignmentId";
    public static final String STUDENT_ID = "studentId";
    public static final String TYPE = "type";
    public static final String MEDIA_ID = "mediaId";
    public static final String PROJECT_ID = "projectId";
    public static final String IS_ARCHIVED = "isArchived";
    public static final String IS_GRADED = "isGraded";
    public static final String TURNED_IN = "turnedIn";
    public static final String LAST_SEEN = "lastSeen";
    public static final String ANSWERS = "answers";
    public static final String NUMBER_OF_QUESTIONS = "numberOfQuestions";
    public static final String TIME_INTERVALS = "timeIntervals";
    public static final String CREATED_AT = "createdAt";
    public static final String UPDATED_AT = "updatedAt";
    public static final String ANALYTICS = "analytics";

    public Attempt() {
    }

    public String getId() {
        return _id;
    }

    public void setId(String id) {
        this._id = id;
    }

    public String getTeacherAssignmentId() {
        return teacherAssignmentId;
    }

    public void setTeacherAssignmentId(String teacherAssignmentId) {
        this.teacherAssignmentId = teacherAssignmentId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public boolean isArchived() {
        return isArchived;
    }

    public void setArchived(boolean archived) {
        this.isArchived = archived;
    }

    public boolean isGraded() {
        return isGraded;
    }

    public void setGraded(boolean graded) {
        this.isGraded = graded;
    }

    public Date getTurnedIn() {
        return turnedIn;
    }

    public void setTurnedIn(Date turnedIn) {
        this.turnedIn = turnedIn;
    }

    public Date getLastSeen() {
        return lastSeen;
    }

    public void setLastSeen(Date lastSeen) {
        this.lastSeen = lastSeen;
    }

    public Answers getAnswers() {
        return answers;
    }

    public void setAnswers(Answers answers) {
        this.answers = answers;
    }

    public int getNumberOfQuestions() {
        return numberOfQuestions;
    }

    public void setNumberOfQuestions(int numberOfQuestions) {
        this.numberOfQuestions = numberOfQuestions;
    }

    public RealmList<TimeInterval> getTimeIntervals() {
        return timeIntervals;
    }

    public void setTimeIntervals(RealmList<TimeInterval> timeIntervals) {
        this.timeIntervals = timeIntervals;
    }

    public Analytics getAnalytics() {
        return analytics;
    }

    public void setAnalytics(Analytics analytics) {
        this.analytics = analytics;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Serializes through Gson to a string and parses it back so the caller gets a tree.
     */
    public JsonElement toJSON() {
        String json = gson.toJson(this,Attempt.class);
        return new JsonParser().parse(json);
    }

    @SuppressWarnings("unused")
    public static Attempt fromJSON(JsonObject json) {
        return gson.fromJson(json, Attempt.class);
    }

    /**
     * Requires a non-null type; the match against "media" is exact and case-sensitive.
     */
    public boolean isMedia() {
        return type.equals("media");
    }

    /**
     * Same rule as isMedia, matching "project" exactly.
     */
    public boolean isProject() {
        return type.equals("project");
    }
}
