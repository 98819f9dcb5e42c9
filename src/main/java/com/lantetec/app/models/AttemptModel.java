/*
 * Reports watched video time for an attempt to the attempt API and removes stored attempts with
 * the records that hang off them. updateVideoWatched builds one JSON body from the stored time
 * intervals, the content's duration and source, and the classroom of the assignment holding the
 * attempt. deleteOne and deleteAll remove answers through AnswersModel, then time intervals and
 * analytics, then the attempts, joining any write transaction already open.
 */
package com.lantetec.app.models;

import com.lantetec.app.api.LanteTecApi;
import com.lantetec.app.api.HTTPCallback;
import com.lantetec.app.api.ServiceGenerator;
import com.lantetec.app.entities.Analytics;
import com.lantetec.app.entities.Attempt;
import com.lantetec.app.entities.Content;
import com.lantetec.app.entities.StudentAssignment;
import com.lantetec.app.entities.TimeInterval;
import com.lantetec.app.entities.answers.Answers;
import com.lantetec.app.util.Utils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import io.realm.Realm;
import io.realm.RealmResults;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AttemptModel extends CustomModel {
    private static final String TIME_INTERVALS = "timeIntervals";
    private static final String VIDEO_DURATION = "videoDuration";
    private static final String NR_CLASSROOM_ID = "NRClassroomId";
    private static final String NR_MEDIA_SOURCE = "NRMediaSource";

    private static final LanteTecApi.AttemptService service =
            ServiceGenerator.createService(LanteTecApi.AttemptService.class, true);

    public static void updateVideoWatched(String attemptId, RealmResults<TimeInterval> timeIntervals, Content content,
                                          HTTPCallback<Attempt> callback) {
        // serialize time intervals
        JsonArray intervals = new JsonArray();
        // Each interval is serialized with its own toJSON, keeping the order of the results; an
        // empty result sends an empty array.
        for (int i = 0; i < timeIntervals.size(); i++) {
            TimeInterval interval = timeIntervals.get(i);
            JsonElement current = interval.toJSON();
            intervals.add(current);
        }

        // find classroom for nr
        Realm realm = Realm.getDefaultInstance();
        // The classroom id is taken from the stored assignment whose current attempt has this id.
        // findFirst returns null when there is no such assignment, and the intervals are then sent
        // without a classroom id.
        StudentAssignment assignment = realm.where(StudentAssignment.class)
                .equalTo("currentAttempt._id", attemptId).findFirst();
        // The id is copied into a String before the instance is closed, because a managed object
        // is not meant to be read after its Realm is closed.
        String classroomId = assignment == null ? null : assignment.getClassroomId();
        realm.close();

        // The body holds four keys: timeIntervals, videoDuration as converted by
        // Utils.convertToSeconds, NRClassroomId and NRMediaSource.
        JsonObject data = new JsonObject();
        data.add(TIME_INTERVALS, intervals);
        data.add(VIDEO_DURATION, new JsonPrimitive(Utils.convertToSeconds(content.getVideoDuration())));
        data.addProperty(NR_CLASSROOM_ID, classroomId);
        data.add(NR_MEDIA_SOURCE, new JsonPrimitive(content.getSource()));
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), data.toString());
        service.updateVideoWatched(attemptId, body).enqueue(callback);
    }

    public static Attempt findById(String attemptId) {
        return CustomModel.findById(Attempt.class, attemptId);
    }

    /**
     * Returns false for a null or invalid attempt; otherwise deletes its answers, time intervals
     * and analytics before the attempt, since the attempt's getters are needed to reach them.
     */
    public static boolean deleteOne(Attempt attempt) {
        if (attempt == null || !attempt.isValid()) {
            return false;
        }

        Realm realm = Realm.getDefaultInstance();
        boolean isInTransaction = realm.isInTransaction();
        if (!isInTransaction) {
            realm.beginTransaction();
        }

        // answers
        Answers answers = attempt.getAnswers();
        // No null check is needed here, as AnswersModel.deleteOne returns false for null answers.
        AnswersModel.deleteOne(answers);

        // time intervals
        attempt.getTimeIntervals().deleteAllFromRealm();

        // analytics
        Analytics analytics = attempt.getAnalytics();
        if (analytics != null) {
            analytics.deleteFromRealm();
        }

        // attempt
        attempt.deleteFromRealm();

        if (!isInTransaction) {
            realm.commitTransaction();
        }
        realm.close();

        return true;
    }

    /**
     * Deletes answers first, then all Analytics and TimeInterval records, then every Attempt; the
     * answers delete joins this transaction.
     */
    public static void deleteAll() {
        Realm realm = Realm.getDefaultInstance();
        boolean isInTransaction = realm.isInTransaction();
        if (!isInTransaction) {
            realm.beginTransaction();
        }

        // answers
        AnswersModel.deleteAll();

        // analytics, time intervals
        deleteAll(Analytics.class);
        deleteAll(TimeInterval.class);

        // attempt
        deleteAll(Attempt.class);

        if (!isInTransaction) {
            realm.commitTransaction();
        }
        realm.close();
    }
}
