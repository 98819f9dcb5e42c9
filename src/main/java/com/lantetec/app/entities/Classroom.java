/*
 * Classroom is a Realm-stored record of one class, paired with a Gson converter that maps server
 * JSON to it and back. Converter.deserialize fills the fields from a JSON object and sets a
 * lowercase sort key from the name. It keeps a student id only when a student entry matches
 * UserModel.getUserId(), and sets two flags that are not stored, for a Google integration and
 * closed access. Converter.serialize writes the class fields back and embeds the first User found
 * in the default Realm as the student. Both directions format or parse dates through one
 * DateParser held by the converter.
 */
package com.lantetec.app.entities;

import com.lantetec.app.models.UserModel;
import com.lantetec.app.util.DateParser;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.Date;

public class Classroom extends RealmObject {

    /**
     * These names serve as Realm field names for queries. ID, NAME, SUBJECT, YEAR, CODE,
     * CREATED_AT and UPDATED_AT also serve as JSON keys in Converter.
     */
    public static final String ID = "_id";
    public static final String SELECTED = "_selected";
    public static final String ORDER = "_order";
    public static final String SUBJECT = "subject";
    public static final String YEAR = "year";
    public static final String NAME = "name";
    public static final String CODE = "code";
    public static final String CREATED_AT = "createdAt";
    public static final String UPDATED_AT = "updatedAt";
    public static final String STUDENT_ID = "studentId";

    // Field names are Realm column names and are queried through the constants above
    @PrimaryKey
    String _id;
    String name;
    String studentId;
    String subject;
    String year;
    String code;
    String teacherName;
    Date createdAt;
    Date updatedAt;
    boolean _selected;
    /**
     * Holds the name lowercased and then trimmed, as a sort key, so "  Math A " becomes "math a".
     * It stays null when the JSON had no name.
     */
    String _order;

    /**
     * Realm does not persist this flag or unlocked, so they hold only what the constructor and
     * Converter.deserialize set on this instance.
     */
    @Ignore
    boolean connectedToGoogle;

    @Ignore
    boolean unlocked;

    /**
     * Defaults are not selected, not connected and unlocked. deserialize can only flip
     * connectedToGoogle to true or unlocked to false.
     */
    public Classroom() {
        _selected = false;
        connectedToGoogle = false;
        unlocked = true;
    }

    public String getId() {
        return _id;
    }

    public void setId(String id) {
        this._id = id;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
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

    public boolean isSelected() {
        return _selected;
    }

    /**
     * Selection lives in the persisted _selected column, which queries reach through SELECTED.
     */
    public void selectClassroom() {
        this._selected = true;
    }

    public void unselectClassroom() {
        this._selected = false;
    }

    public boolean isConnectedToGoogle() {
        return connectedToGoogle;
    }

    /**
     * This method is private, and in the shown code only the nested Converter calls it while
     * building an instance. lockClassroom works the same way.
     */
    private void connectToGoogleClassroom() {
        this.connectedToGoogle = true;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    private void lockClassroom() {
        this.unlocked = false;
    }

    /**
     * Needs a non-null name, since toLowerCase on null throws. deserialize calls it right after
     * setName.
     */
    private void generateOrderField() {
        this._order = getName().toLowerCase().trim();
    }

    @Override
    public String toString() {
        return "Classroom{(selected)=" + _selected +
                "'id='" + _id + '\'' +
                ", name='" + name + '\'' +
                ", subject='" + subject + '\'' +
                ", year='" + year + '\'' +
                ", code='" + code + '\'' +
                ", teacherName='" + teacherName + '\'' +
                '}';
    }

    /**
     * This Gson adapter must be registered for Classroom so that Gson routes both directions
     * through these two methods.
     */
    public static class Converter implements JsonSerializer<Classroom>, JsonDeserializer<Classroom> {

        private static final String ARCHIVED = "_archived";
        private static final String TEACHERS = "teachers";
        private static final String TEACHER_NAME = "name";
        private static final String STUDENTS = "students";
        private static final String STUDENT = "student";
        private static final String INTEGRATIONS = "integrations";
        private static final String INTEGRATION_ORIGIN = "origin";
        private static final String GOOGLE_ORIGIN = "google";
        private static final String ACCESS_OPEN_FOR_STUDENTS = "accessOpenForStudents";

        /**
         * One DateParser instance is shared by serialize and deserialize for every date field.
         */
        private final DateParser dateFormat = new DateParser();

        @Override
        public JsonElement serialize(Classroom data, Type typeOfSrc, JsonSerializationContext context) {

            // id, name, subject, year and code must all be non-null, because Gson's JsonPrimitive
            // constructor rejects null.
            JsonObject jobj = new JsonObject();
            jobj.add(ID, new JsonPrimitive(data.getId()));
            // Every serialized classroom is written with _archived set to false, whatever its
            // state.
            jobj.add(ARCHIVED, new JsonPrimitive(false));
            jobj.add(NAME, new JsonPrimitive(data.getName()));
            jobj.add(SUBJECT, new JsonPrimitive(data.getSubject()));
            jobj.add(YEAR, new JsonPrimitive(data.getYear()));
            jobj.add(CODE, new JsonPrimitive(data.getCode()));

            //get current user
            Realm realm = Realm.getDefaultInstance();
            try {
                User currentUser = realm.where(User.class).findFirst();

                //set current user as student
                JsonObject student = new JsonObject();
                student.add(ID, new JsonPrimitive(currentUser.getId()));
                student.add(NAME, new JsonPrimitive(currentUser.getName()));
                student.add("username", new JsonPrimitive(currentUser.getUsername()));
                jobj.add(STUDENT, student);
            } finally {
                realm.close();
            }

            //set dates
            jobj.add(CREATED_AT, new JsonPrimitive(dateFormat.format(data.getCreatedAt())));
            jobj.add(UPDATED_AT, new JsonPrimitive(dateFormat.format(data.getUpdatedAt())));

            return jobj;
        }

        @Override
        public Classroom deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {

            // A JSON null gives a null Classroom rather than an empty one.
            if (json.isJsonNull()) return null;

            Classroom classroom = new Classroom();
            // Gson's getAsJsonObject throws if the element is not an object, so arrays and
            // primitives are rejected here.
            JsonObject jobject = json.getAsJsonObject();

            //get the '_id' field
            if (jobject.has(ID)) {
                classroom.setId(jobject.get(ID).getAsString());
            }

            //get the 'name' field
            if (jobject.has(NAME)) {
                classroom.setName(jobject.get(NAME).getAsString());
                // The sort key is derived only here, so a classroom without a name has a null
                // _order.
                classroom.generateOrderField();
            }

            //get the 'subject' field
            if (jobject.has(SUBJECT)) {
                classroom.setSubject(jobject.get(SUBJECT).getAsString());
            }

            //get the 'year' field
            if (jobject.has(YEAR)) {
                classroom.setYear(jobject.get(YEAR).getAsString());
            }

            //get the 'code' field
            if (jobject.has(CODE)) {
                classroom.setCode(jobject.get(CODE).getAsString());
            }

            //get the teacher's name
            if (jobject.has(TEACHERS) && jobject.get(TEACHERS).getAsJsonArray().size() > 0) {
                //assume only one teacher per classroom
                JsonObject teacher = jobject.get(TEACHERS).getAsJsonArray().get(0).getAsJsonObject();
                if (teacher.has(TEACHER_NAME)) {
                    classroom.setTeacherName(teacher.get(TEACHER_NAME).getAsString());
                }
            }

            //get current userId
            String userId = UserModel.getUserId();

            //get the list of students (only return the record that matches the current userId)
            if (jobject.has(STUDENTS)) {
                JsonArray jarray = jobject.get(STUDENTS).getAsJsonArray();
                for (int i = 0; i < jarray.size(); i++) {
                    final JsonObject object = jarray.get(i).getAsJsonObject();
                    final String studentId = object.get("id").getAsString();
                    if (studentId.equals(userId)) {
                        classroom.setStudentId(studentId);
                    }
                }
            }

            //get integration with google classroom
            if (jobject.has(INTEGRATIONS)) {
                final JsonArray jArrayIntegration = jobject.get(INTEGRATIONS).getAsJsonArray();
                for (int i = 0; i < jArrayIntegration.size(); i++) {
                    final JsonObject object = jArrayIntegration.get(i).getAsJsonObject();
                    if (object.get(INTEGRATION_ORIGIN).getAsString().equals(GOOGLE_ORIGIN)) {
                        classroom.connectToGoogleClassroom();
                    }
                }
            }

            //check if access is open
            if (jobject.has(ACCESS_OPEN_FOR_STUDENTS)) {
                boolean accessOpen = jobject.get(ACCESS_OPEN_FOR_STUDENTS).getAsBoolean();

                if (!accessOpen) {
                    classroom.lockClassroom();
                }
            }

            //set dates
            try {
                if (jobject.has(CREATED_AT) && !jobject.get(CREATED_AT).isJsonNull()) {
                    classroom.setCreatedAt(dateFormat.parse(jobject.get(CREATED_AT).getAsString()));
                }
                if (jobject.has(UPDATED_AT) && !jobject.get(UPDATED_AT).isJsonNull()) {
                    classroom.setUpdatedAt(dateFormat.parse(jobject.get(UPDATED_AT).getAsString()));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The classroom is returned even if date parsing failed, with any unparsed dates left
            // null.
            return classroom;
        }
    }
}
