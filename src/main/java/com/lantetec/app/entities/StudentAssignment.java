/*
 * Maps a student's assignment from server JSON into a Realm-stored record and answers display
 * questions about it. The nested Converter builds the record field by field. It resolves content
 * and the current attempt either from embedded JSON or from locally stored rows via ContentModel
 * and AttemptModel, and returns null for the whole assignment when either cannot be found. It ends
 * by calling generateOrders, which turns createdAt, updatedAt and the preference due and start
 * dates into numeric sort keys. The remaining methods read the content type and the current
 * attempt's analytics and time intervals to classify video and project progress, grades and
 * overdue state, and to compute where video playback may resume.
 */
package com.lantetec.app.entities;

import com.lantetec.app.entities.questions.Questions;
import com.lantetec.app.models.AttemptModel;
import com.lantetec.app.models.ContentModel;
import com.lantetec.app.models.UserModel;
import com.lantetec.app.util.DateParser;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;
import io.realm.com_lantetec_app_entities_StudentAssignmentRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.Date;

public class StudentAssignment extends RealmObject
        implements com_lantetec_app_entities_StudentAssignmentRealmProxyInterface {

    /**
     * Values for the section field, tested by the isHistoryAssignment, isDueAssignment and
     * isUpcomingAssignment methods.
     */
    public static final String HISTORY_SECTION = "history";
    public static final String DUE_SECTION = "due";
    public static final String UPCOMING_SECTION = "upcoming";

    /**
     * Cutoffs compared against the Analytics watched and grade values: watched below 50 is just
     * started, 50 to 79 is half watched and 80 or more is fully watched, and the same 50 and 80
     * split low, half and high grades.
     */
    public static final int HALF_WATCHED_THRESHOLD = 50;

    public static final int HIGH_GRADE_THRESHOLD = 80;
    /**
     * Fully watched shares the high-grade cutoff, so changing HIGH_GRADE_THRESHOLD also moves the
     * fully-watched boundary.
     */
    public static final int FULLY_WATCHED_THRESHOLD = HIGH_GRADE_THRESHOLD;
    public static final int HALF_GRADE_THRESHOLD = 50;

    /**
     * Gson deserializer for StudentAssignment; it returns null rather than throwing when required
     * content or attempt data is absent, so callers must handle a null result.
     */
    @SuppressWarnings("DefaultFileTemplate")
    public static class Converter implements JsonDeserializer<StudentAssignment> {

        /**
         * Key read inside both the nested student object and the nested classroom object.
         */
        private static final String CLASSROOM_ID = "id";
        private static final String STUDENT = "student";
        private static final String CLASSROOM = "classroom";
        private static final String CURRENT_ATTEMPT_ID = "currentAttemptId";
        private static final String CONTENT_ID = "contentId";
        private static final String ATTEMPTS = "attempts";
        private static final String TYPE = "type";

        /**
         * One parser per Converter instance, reused for all three date fields on every call.
         */
        private final DateParser dateFormat = new DateParser();

        @Override
        public StudentAssignment deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            // A JSON null maps to a null assignment rather than an exception.
            if (json.isJsonNull()) {
                return null;
            }

            final StudentAssignment assignment = new StudentAssignment();
            final JsonObject root = json.getAsJsonObject();

            // Read first so the id can be copied into the preferences below; when _id is absent
            // the id stays null and so does the preferences id.
            if (root.has("_id")) {
                assignment.setId(root.get("_id").getAsString());
            }

            // studentId is kept only when the embedded student matches the signed-in user; any
            // other student leaves the field null.
            String currentUserId = UserModel.getUserId();

            if (root.has(STUDENT)) {
                final JsonObject studentObject = root.get(STUDENT).getAsJsonObject();
                if (studentObject != null && studentObject.has(CLASSROOM_ID)) {
                    String studentId = studentObject.get(CLASSROOM_ID).getAsString();
                    if (studentId != null && studentId.equals(currentUserId)) {
                        assignment.setStudentId(studentId);
                    }
                }
            }

            if (root.has("teacherAssignmentId")) {
                assignment.setTeacherAssignmentId(root.get("teacherAssignmentId").getAsString());
            }

            if (root.has(CLASSROOM)) {
                final JsonObject classroomObject = root.get(CLASSROOM).getAsJsonObject();
                if (classroomObject != null) {
                    if (classroomObject.has(CLASSROOM_ID)) {
                        assignment.setClassroomId(classroomObject.get(CLASSROOM_ID).getAsString());
                    }
                }
            }

            // Preferences exist after this block whether or not the JSON has them, built from JSON
            // or empty, and they share the assignment's id, so generateOrders and isOverdue have
            // an object to read.
            if (root.has("preferences")) {
                AssignmentPreferences preferences = AssignmentPreferences.fromJSON(root.get("preferences").getAsJsonObject());
                preferences.setId(assignment.getId());
                assignment.setPreferences(preferences);
            } else {
                AssignmentPreferences preferences = new AssignmentPreferences();
                preferences.setId(assignment.getId());
                assignment.setPreferences(preferences);
            }

            // An absent type stays empty: embedded content then defaults to "media", while the
            // contentId lookup receives the empty string as is.
            String type = "";
            if(root.has(TYPE)){
                type = root.get(TYPE).getAsString();
            }

            // Embedded content wins over contentId; when only an id is given, the content must
            // already be stored locally, otherwise the assignment is discarded.
            JsonElement content = root.get("content");
            if (content != null && !content.isJsonNull()) {
                Content fullContent = Content.fromJSON(content.getAsJsonObject());

                if(type.isEmpty()){
                    fullContent.setType("media");
                }else {
                    fullContent.setType(type);
                }

                assignment.setContent(fullContent);
            } else if (root.has(CONTENT_ID)) {
                Content partialContent = ContentModel.findById(root.get(CONTENT_ID).getAsString(), type);
                if (partialContent == null) {
                    return null;
                }
                assignment.setContent(partialContent);
            } else { // Content (partial or full) is missing, so a valid assignment cannot be created
                return null;
            }

            // Only the size of the attempts array is kept, e.g. three past attempts store 3;
            // without the key the count stays 0.
            if (root.has(ATTEMPTS)) {
                assignment.setNumberOfPreviousAttempts(root.get(ATTEMPTS).getAsJsonArray().size());
            }

            // Same pattern as content: an embedded currentAttempt is parsed, otherwise
            // currentAttemptId (or an empty id when the key is missing) must match a stored
            // attempt or the whole assignment is dropped.
            JsonElement attempt = root.get("currentAttempt");
            if (attempt != null && !attempt.isJsonNull()) {
                assignment.setCurrentAttempt(Attempt.fromJSON(attempt.getAsJsonObject()));
            } else {
                final String currentAttemptId = root.has(CURRENT_ATTEMPT_ID) ?
                        root.get(CURRENT_ATTEMPT_ID).getAsString() : "";
                final Attempt currentAttempt = AttemptModel.findById(currentAttemptId);
                if (currentAttempt == null) {
                    return null;
                }
                assignment.setCurrentAttempt(currentAttempt);
            }

            if (root.has("discussionId")) {
                assignment.setDiscussionId(root.get("discussionId").getAsString());
            }

            // A date that fails to parse fails the whole assignment, since generateOrders below
            // needs createdAt and updatedAt.
            try {
                // An empty archivedAt string is treated as not archived instead of being handed to
                // the parser.
                if (root.has("archivedAt") && !root.get("archivedAt").isJsonNull()) {
                    final String archivedAt = root.get("archivedAt").getAsString();
                    if (!archivedAt.isEmpty()) {
                        assignment.setArchivedAt(dateFormat.parse(archivedAt));
                    }
                }

                if (root.has("createdAt") && !root.get("createdAt").isJsonNull()) {
                    assignment.setCreatedAt(dateFormat.parse(root.get("createdAt").getAsString()));
                }
                if (root.has("updatedAt") && !root.get("updatedAt").isJsonNull()) {
                    assignment.setUpdatedAt(dateFormat.parse(root.get("updatedAt").getAsString()));
                }
            } catch (ParseException e) {
                // ParseException is checked, so it is wrapped in Gson's unchecked
                // JsonParseException to leave deserialize.
                throw new JsonParseException(e);
            }

            // Runs last because it reads createdAt, updatedAt and the preferences set above.
            assignment.generateOrders();
            return assignment;
        }
    }

    public static final String ID = "_id";
    /**
     * Primary key, taken from the JSON _id.
     */
    @PrimaryKey String id;

    public static final String TEACHER_ASSIGNMENT_ID = "teacherAssignmentId";
    String teacherAssignmentId;

    public static final String CLASSROOM_ID = "classroomId";
    String classroomId;

    public static final String STUDENT_ID = "student";
    /**
     * Null unless the assignment belongs to the current user; see the Converter.
     */
    String studentId;

    public static final String PREFERENCES = "preferences";
    AssignmentPreferences preferences;

    public static final String ARCHIVED_AT = "archivedAt";
    Date archivedAt;

    public static final String CONTENT = "content";
    Content content;

    public static final String NUMBER_OF_PREVIOUS_ATTEMPTS = "numberOfPreviousAttempts";
    /**
     * Count of entries in the JSON attempts array.
     */
    int numberOfPreviousAttempts;

    public static final String CURRENT_ATTEMPT = "currentAttempt";
    Attempt currentAttempt;

    public static final String DISCUSSION_ID = "discussionId";
    String discussionId;

    public static final String CREATED_AT = "createdAt";
    Date createdAt;
    public static final String UPDATED_AT = "updatedAt";
    Date updatedAt;

    /**
     * The section and the four order fields are not read from JSON: setSection stores the section
     * and generateOrders computes the order values.
     */
    public static final String SECTION = "_section";
    String section;

    public static final String ORDER_CREATED_AT = "_orderCreatedAt";
    /**
     * Millisecond values from Date.getTime used as numeric sort keys; due and start fall back to
     * an all-nines value when no date is set.
     */
    long orderCreatedAt;
    public static final String ORDER_UPDATED_AT = "_orderUpdatedAt";
    long orderUpdatedAt;
    public static final String ORDER_DUE_DATE = "_orderDueDate";
    long orderDueDate;
    public static final String ORDER_START_DATE = "_orderStartDate";
    long orderStartDate;

    @SuppressWarnings("unused")
    public StudentAssignment() {
        // Realm proxies need their object context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$_id();
    }

    public void setId(String id) {
        realmSet$_id(id);
    }

    public String getTeacherAssignmentId() {
        return realmGet$teacherAssignmentId();
    }

    public void setTeacherAssignmentId(String teacherAssignmentId) {
        realmSet$teacherAssignmentId(teacherAssignmentId);
    }

    public String getClassroomId() {
        return realmGet$classroomId();
    }

    public void setClassroomId(String classroomId) {
        realmSet$classroomId(classroomId);
    }

    public String getStudentId() {
        return realmGet$studentId();
    }

    public void setStudentId(String studentId) {
        realmSet$studentId(studentId);
    }

    public AssignmentPreferences getPreferences() {
        return realmGet$preferences();
    }

    public void setPreferences(AssignmentPreferences preferences) {
        realmSet$preferences(preferences);
    }

    public Date getArchivedAt() {
        return realmGet$archivedAt();
    }

    public void setArchivedAt(Date archivedAt) {
        realmSet$archivedAt(archivedAt);
    }

    public Content getContent() {
        return realmGet$content();
    }

    public void setContent(Content content) {
        realmSet$content(content);
    }

    public int getNumberOfPreviousAttempts() {
        return realmGet$numberOfPreviousAttempts();
    }

    public void setNumberOfPreviousAttempts(int numberOfPreviousAttempts) {
        realmSet$numberOfPreviousAttempts(numberOfPreviousAttempts);
    }

    public Attempt getCurrentAttempt() {
        return realmGet$currentAttempt();
    }

    public void setCurrentAttempt(Attempt currentAttempt) {
        realmSet$currentAttempt(currentAttempt);
    }

    public String getDiscussionId() {
        return realmGet$discussionId();
    }

    public void setDiscussionId(String discussionId) {
        realmSet$discussionId(discussionId);
    }

    public Date getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(Date createdAt) {
        realmSet$createdAt(createdAt);
    }

    public Date getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(Date updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    /**
     * These compare the stored section with the section constants; nothing in this class derives
     * the section, it only arrives through setSection.
     */
    public boolean isHistoryAssignment() {
        return realmGet$_section().equals(HISTORY_SECTION);
    }

    public boolean isDueAssignment() {
        return realmGet$_section().equals(DUE_SECTION);
    }

    public boolean isUpcomingAssignment() {
        return realmGet$_section().equals(UPCOMING_SECTION);
    }

    public void setSection(String section) {
        realmSet$_section(section);
    }

    /**
     * Returns "" for missing or invalid content so callers can compare without a null check;
     * embedded content gets its type from the Converter, which defaults it to "media".
     */
    public String getType(){
        Content content = getContent();
        if(content == null || !content.isValid()){
            return "";
        }
        return content.getType();
    }

    /**
     * Only "media" counts as video and only "project" counts as project; any other type, or "", is
     * neither.
     */
    public boolean isVideoAssignment(){
        String type = getType();
        if(type == null || type.isEmpty()){
            return false;
        }
        return type.equals("media");
    }

    public boolean isProjectAssignment(){
        String type = getType();
        if(type == null || type.isEmpty()){
            return false;
        }
        return type.equals("project");
    }

    /**
     * Projects and missing content give "", which makes all three isFrom checks below false.
     */
    public String getVideoSource(){
        Content content = getContent();
        if(content == null || !content.isValid()){
            return "";
        }
        if(content.isProject()){
            return "";
        }
        return content.getSource();
    }

    /**
     * Each of these compares the source with one fixed name: "youtube", "lantetec" or "vimeo".
     */
    public boolean isFromYouTube(){
        String videoSource = getVideoSource();
        if(videoSource == null || videoSource.isEmpty()){
            return false;
        }
        return videoSource.equals("youtube");
    }

    public boolean isFromLanteTec(){
        String videoSource = getVideoSource();
        if(videoSource == null || videoSource.isEmpty()){
            return false;
        }
        return videoSource.equals("lantetec");
    }

    public boolean isFromVimeo() {
        String videoSource = getVideoSource();
        if(videoSource == null || videoSource.isEmpty()){
            return false;
        }
        return videoSource.equals("vimeo");
    }

    /**
     * Fills the four sort keys from the dates; createdAt and updatedAt must both be set before the
     * call. The due and start keys first get the largest number with as many digits as the
     * createdAt value, and a date in the preferences then replaces it. In an ascending sort this
     * places assignments without a due or start date after dated ones whose values have no more
     * digits.
     */
    public void generateOrders() {
        realmSet$_orderCreatedAt(this.getCreatedAt().getTime());
        realmSet$_orderUpdatedAt(this.getUpdatedAt().getTime());
        // Counts the decimal digits of the createdAt millis and subtracts one from ten to that
        // power, e.g. a 13-digit value gives 10^13 - 1 = 9999999999999.
        long lastTime = (long) Math.pow(10, String.valueOf(realmGet$_orderCreatedAt()).length()) - 1;
        realmSet$_orderDueDate(lastTime);
        realmSet$_orderStartDate(lastTime);

        AssignmentPreferences preferences = getPreferences();
        if(preferences != null) {
            if (preferences.getDueDate() != null) {
                realmSet$_orderDueDate(preferences.getDueDate().getTime());
            }
            if (preferences.getStartDate() != null) {
                realmSet$_orderStartDate(preferences.getStartDate().getTime());
            }
        }
    }

    /**
     * Analytics of the current attempt, or null when there is no valid attempt; the watch and
     * grade methods below fall back through this.
     */
    private Analytics getAnalytics() {
        Attempt attempt = getCurrentAttempt();
        if (attempt == null || !attempt.isValid()) {
            return null;
        }

        return attempt.getAnalytics();
    }

    /**
     * -1 signals that there is no analytics, which keeps it distinct from 0 watched.
     */
    public int getTotalVideoWatched() {
        Analytics analytics = getAnalytics();
        if (analytics == null || !analytics.isValid()) {
            return -1;
        }
        return analytics.getWatched();
    }

    /**
     * True when there is no analytics at all, or when nothing was watched, no question was
     * answered and the first time interval has no views or there are no intervals. Any watched
     * amount or any answer makes it false.
     */
    public boolean isVideoUnstarted() {
        Analytics analytics = getAnalytics();
        if (analytics == null || !analytics.isValid()) {
            return true;
        }
        if (analytics.getWatched() != 0) {
            return false;
        }
        if (analytics.getQuestionsAnswered() != 0) {
            return false;
        }

        Attempt attempt = getCurrentAttempt();
        if (attempt == null || !attempt.isValid()) {
            return false;
        }
        RealmList<TimeInterval> timeIntervals = attempt.getTimeIntervals();
        if (timeIntervals == null || timeIntervals.isEmpty()) {
            return true;
        }
        return timeIntervals.first().getViews() == 0;
    }

    /**
     * Just started covers 0 < watched < 50, and also watched == 0 when the first time interval
     * already has views, the case isVideoUnstarted rejects. Only "project" is excluded; other
     * non-media types are not.
     */
    public boolean isVideoJustStarted() {
        if(isProjectAssignment()) {
            return false;
        }

        Analytics analytics = getAnalytics();
        if (analytics == null || !analytics.isValid()) {
            return false;
        }
        int watched = analytics.getWatched();
        if (watched >= HALF_WATCHED_THRESHOLD) {
            return false;
        }
        if (watched > 0 && watched < HALF_WATCHED_THRESHOLD) {
            return true;
        }

        // Reached only when watched is 0 or below, so the first interval's views decide.
        Attempt attempt = getCurrentAttempt();
        if (attempt == null || !attempt.isValid()) {
            return false;
        }
        RealmList<TimeInterval> timeIntervals = attempt.getTimeIntervals();
        if (timeIntervals == null || timeIntervals.isEmpty()) {
            return false;
        }
        return timeIntervals.first().getViews() != 0;
    }

    /**
     * Half watched is 50 through 79 inclusive, e.g. 65 qualifies and 80 moves to fully watched.
     */
    public boolean isVideoHalfWatched() {
        if(isProjectAssignment()){
            return false;
        }

        Analytics analytics = getAnalytics();
        if (analytics == null || !analytics.isValid()) {
            return false;
        }
        int watched = analytics.getWatched();
        return watched >= HALF_WATCHED_THRESHOLD && watched < FULLY_WATCHED_THRESHOLD;
    }

    public boolean isVideoFullyWatched() {
        if(isProjectAssignment()){
            return false;
        }

        Analytics analytics = getAnalytics();
        if (analytics == null || !analytics.isValid()) {
            return false;
        }
        return analytics.getWatched() >= FULLY_WATCHED_THRESHOLD;
    }

    /**
     * Project states split on mediaId and turnedIn: no mediaId is unstarted, a mediaId without
     * turnedIn is in construction, and a mediaId with turnedIn is submitted. The guard only
     * rejects "media", so an assignment with an empty type passes into these checks. A missing or
     * invalid attempt makes all three false.
     */
    public boolean isProjectUnstarted(){
        if(isVideoAssignment()){
            return false;
        }

        final Attempt attempt = getCurrentAttempt();
        if (attempt == null || !attempt.isValid()) {
            return false;
        }
        return attempt.getMediaId() == null || attempt.getMediaId().isEmpty();
    }

    public boolean isProjectInConstruction(){
        if(isVideoAssignment()){
            return false;
        }

        final Attempt attempt = getCurrentAttempt();
        if (attempt == null || !attempt.isValid()) {
            return false;
        }
        if (attempt.getMediaId() == null || attempt.getMediaId().isEmpty()) {
            return false;
        }
        return attempt.getTurnedIn() == null;
    }

    public boolean isProjectSubmitted(){
        if(isVideoAssignment()){
            return false;
        }

        final Attempt attempt = getCurrentAttempt();
        if (attempt == null || !attempt.isValid()) {
            return false;
        }
        if (attempt.getMediaId() == null || attempt.getMediaId().isEmpty()) {
            return false;
        }
        return attempt.getTurnedIn() != null;
    }

    /**
     * -1 when there is no analytics, otherwise the analytics grade as stored.
     */
    public int getGrade() {
        Analytics analytics = getAnalytics();
        if (analytics == null || !analytics.isValid()) {
            return -1;
        }
        return analytics.getGrade();
    }

    /**
     * Graded once every answered question is graded, e.g. 4 answered and 4 graded is true, 4 and 3
     * is false; with nothing answered both counts are 0 and this is true.
     */
    public boolean hasGrade() {
        Analytics analytics = getAnalytics();
        if (analytics == null || !analytics.isValid()) {
            return false;
        }
        return analytics.getQuestionsAnswered() == analytics.getQuestionsGraded();
    }

    /**
     * Low is below 50, half is 50 to 79 and high is 80 or more; all three are false without
     * analytics.
     */
    public boolean hasLowGrade() {
        Analytics analytics = getAnalytics();
        if (analytics == null || !analytics.isValid()) {
            return false;
        }
        return analytics.getGrade() < HALF_GRADE_THRESHOLD;
    }

    public boolean hasHalfGrade() {
        Analytics analytics = getAnalytics();
        if (analytics == null || !analytics.isValid()) {
            return false;
        }
        int grade = analytics.getGrade();
        return grade >= HALF_GRADE_THRESHOLD && grade < HIGH_GRADE_THRESHOLD;
    }

    public boolean hasHighGrade() {
        Analytics analytics = getAnalytics();
        if (analytics == null || !analytics.isValid()) {
            return false;
        }
        return analytics.getGrade() >= HIGH_GRADE_THRESHOLD;
    }

    /**
     * Overdue only when a due date is set and lies strictly before the current time; missing
     * preferences or no due date means not overdue.
     */
    public boolean isOverdue() {
        AssignmentPreferences preferences = getPreferences();
        if(preferences == null || !preferences.isValid()){
            return false;
        }
        Date dueDate = preferences.getDueDate();
        if (dueDate == null) {
            return false;
        }
        return dueDate.before(new Date());
    }

    /**
     * Unlike the grade methods, this reads analytics through the attempt directly, and it first
     * requires the attempt to have at least one question.
     */
    public boolean hasStartedAnswering() {
        Attempt attempt = getCurrentAttempt();
        if (attempt == null || !attempt.isValid()) {
            return false;
        }

        // No questions to answer
        if(attempt.getNumberOfQuestions() == 0){
            return false;
        }

        Analytics analytics = attempt.getAnalytics();
        if (analytics == null || !analytics.isValid()) {
            return false;
        }

        return analytics.getQuestionsAnswered() > 0;
    }

    /**
     * Answered minus graded, e.g. 5 answered and 3 graded gives 2; -1 means there is no valid
     * attempt or analytics.
     */
    public int countPendingQuestionsToBeGraded() {
        Attempt attempt = getCurrentAttempt();
        if (attempt == null || !attempt.isValid()) {
            return -1;
        }
        Analytics analytics = attempt.getAnalytics();
        if (analytics == null || !analytics.isValid()) {
            return -1;
        }
        return analytics.getQuestionsAnswered() - analytics.getQuestionsGraded();
    }

    /**
     * Video assignments are pending while the answered and graded counts differ; every other type
     * is pending when the project is submitted and the attempt is not graded.
     */
    public boolean isPendingToBeGraded() {
        Attempt attempt = getCurrentAttempt();
        if (attempt == null || !attempt.isValid()) {
            return false;
        }

        if(isVideoAssignment()) {
            Analytics analytics = attempt.getAnalytics();
            if (analytics == null || !analytics.isValid()) {
                return false;
            }
            return analytics.getQuestionsAnswered() != analytics.getQuestionsGraded();
        }

        // Assignment is pending to be graded if is turned in but is not graded
        return isProjectSubmitted() && !attempt.isGraded();
    }

    /**
     * Returns the time of the latest quiz strictly before maxTime, or 0 if there is none or this
     * is not a video assignment. For example, quizzes at 10, 30 and 60 with maxTime 45 give 30.
     */
    @SuppressWarnings("WeakerAccess")
    public int getLastInteractionTime(int maxTime) {
        if (!isVideoAssignment()) {
            return 0;
        }

        final Content content = getContent();
        if (content == null || !content.isValid()) {
            return 0;
        }

        final Attempt attempt = getCurrentAttempt();
        if (attempt == null || !attempt.isValid()) {
            return 0;
        }

        // Because the results ascend, each later match overwrites the earlier one; the loop never
        // stops early, so every quiz is visited.
        RealmResults<PlayerInteraction> quizInteractions = content.getPlayerInteractions().where()
                .equalTo("type", "quiz")
                .sort("time", Sort.ASCENDING)
                .findAll();

        int lastInteractionTime = 0;
        for (PlayerInteraction inter : quizInteractions) {
            int time = inter.getTime();
            if (time < maxTime) {
                lastInteractionTime = time;
            }
        }

        return lastInteractionTime;
    }

    /**
     * Picks the resume position for the player. It takes the time of the latest time-interval
     * interaction with views, or the full video duration when the final interval has views, and
     * the time of the latest answered quiz that has questions, and returns the later of the two.
     * When preventSkipping is on and a quiz after the last answered one is unanswered, the result
     * is held below that quiz unless the video is fully watched. Non-video assignments, or missing
     * content or attempt, return 0.
     */
    @SuppressWarnings("WeakerAccess")
    public int getLastUserInteractionTime() {
        if (!isVideoAssignment()) {
            return 0;
        }

        final Content content = getContent();
        if (content == null || !content.isValid()) {
            return 0;
        }

        final Attempt attempt = getCurrentAttempt();
        if (attempt == null || !attempt.isValid()) {
            return 0;
        }

        int lastWatchedTime = 0;

        RealmResults<PlayerInteraction> watchedIntervals = content.getPlayerInteractions().where()
                .equalTo("type", "time-interval")
                .sort("time", Sort.DESCENDING)
                .findAll();
        // Walks intervals from latest to earliest and stops at the first with views; the matching
        // entry in the attempt's list is found through content.getTimeIntervalIndexByTime. When i
        // == 0 the final interval was watched, so the whole duration counts as watched.
        for (int i = 0; i < watchedIntervals.size(); i++) {
            int time = watchedIntervals.get(i).getTime();
            int index = content.getTimeIntervalIndexByTime(time);

            int views = attempt.getTimeIntervals().get(index).getViews();

            if (views > 0) {
                lastWatchedTime = time;
                if (i == 0) {
                    lastWatchedTime = content.getVideoDuration();
                }
                break;
            }
        }

        // Latest quiz first: unanswered quizzes keep overwriting lastUnansweredQuestionTime until
        // the first answered one stops the loop, so it ends at the earliest unanswered quiz after
        // the last answered one.
        RealmResults<PlayerInteraction> quizInteractions = content.getPlayerInteractions().where()
                .equalTo("type", "quiz")
                .sort("time", Sort.DESCENDING)
                .findAll();

        int lastInteractionTime = 0;
        int lastUnansweredQuestionTime = 0;
        for (PlayerInteraction interaction : quizInteractions) {
            int time = interaction.getTime();

            Questions questions = content.getQuestionsByTime(time);
            // Skip quizzes without questions
            if (questions.isEmpty()) {
                continue;
            }

            if (questions.isQuizAnswered(this)) {
                lastInteractionTime = time;
                break;
            } else {
                lastUnansweredQuestionTime = time;
            }
        }

        // Worked case: intervals at 40, 30 and 0 with views only at 30 give lastWatchedTime 30;
        // quizzes at 50 and 25 unanswered and 5 answered give lastUnansweredQuestionTime 25 and
        // lastInteractionTime 5. With preventSkipping and a video not fully watched the result is
        // min(30, 24) = 24, just before the pending quiz; without it the result is max(30, 5) =
        // 30.
        if (realmGet$preferences().isPreventSkipping() && lastUnansweredQuestionTime > 0) {
            if (isVideoFullyWatched()) {
                return lastWatchedTime;
            }
            return Math.min(lastWatchedTime, lastUnansweredQuestionTime - 1);
        }

        return Math.max(lastWatchedTime, lastInteractionTime);
    }

    /**
     * Field-backed implementations of the proxy interface; the public getters and setters above
     * and generateOrders go through these rather than touching the fields directly.
     */
    @Override
    public String realmGet$_id() {
        return id;
    }

    @Override
    public long realmGet$_orderCreatedAt() {
        return orderCreatedAt;
    }

    @Override
    public long realmGet$_orderDueDate() {
        return orderDueDate;
    }

    @Override
    public long realmGet$_orderStartDate() {
        return orderStartDate;
    }

    @Override
    public long realmGet$_orderUpdatedAt() {
        return orderUpdatedAt;
    }

    @Override
    public String realmGet$_section() {
        return section;
    }

    @Override
    public Date realmGet$archivedAt() {
        return archivedAt;
    }

    @Override
    public String realmGet$classroomId() {
        return classroomId;
    }

    @Override
    public Content realmGet$content() {
        return content;
    }

    @Override
    public Date realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public Attempt realmGet$currentAttempt() {
        return currentAttempt;
    }

    @Override
    public String realmGet$discussionId() {
        return discussionId;
    }

    @Override
    public int realmGet$numberOfPreviousAttempts() {
        return numberOfPreviousAttempts;
    }

    @Override
    public AssignmentPreferences realmGet$preferences() {
        return preferences;
    }

    @Override
    public String realmGet$studentId() {
        return studentId;
    }

    @Override
    public String realmGet$teacherAssignmentId() {
        return teacherAssignmentId;
    }

    @Override
    public Date realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$_id(String value) {
        id = value;
    }

    @Override
    public void realmSet$_orderCreatedAt(long value) {
        orderCreatedAt = value;
    }

    @Override
    public void realmSet$_orderDueDate(long value) {
        orderDueDate = value;
    }

    @Override
    public void realmSet$_orderStartDate(long value) {
        orderStartDate = value;
    }

    @Override
    public void realmSet$_orderUpdatedAt(long value) {
        orderUpdatedAt = value;
    }

    @Override
    public void realmSet$_section(String value) {
        section = value;
    }

    @Override
    public void realmSet$archivedAt(Date value) {
        archivedAt = value;
    }

    @Override
    public void realmSet$classroomId(String value) {
        classroomId = value;
    }

    @Override
    public void realmSet$content(Content value) {
        content = value;
    }

    @Override
    public void realmSet$createdAt(Date value) {
        createdAt = value;
    }

    @Override
    public void realmSet$currentAttempt(Attempt value) {
        currentAttempt = value;
    }

    @Override
    public void realmSet$discussionId(String value) {
        discussionId = value;
    }

    @Override
    public void realmSet$numberOfPreviousAttempts(int value) {
        numberOfPreviousAttempts = value;
    }

    @Override
    public void realmSet$preferences(AssignmentPreferences value) {
        preferences = value;
    }

    @Override
    public void realmSet$studentId(String value) {
        studentId = value;
    }

    @Override
    public void realmSet$teacherAssignmentId(String value) {
        teacherAssignmentId = value;
    }

    @Override
    public void realmSet$updatedAt(Date value) {
        updatedAt = value;
    }

}
