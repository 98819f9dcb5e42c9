/*
 * Declares realmGet$ and realmSet$ accessors for an attempt record with sixteen fields. Besides
 * String, Date, boolean and int values, it links to one Analytics object and one Answers object.
 * It also holds a RealmList of TimeInterval entries and ties the attempt to student, project,
 * media and teacher assignment ids.
 */
package io.realm;

import com.lantetec.app.entities.Analytics;
import com.lantetec.app.entities.TimeInterval;
import com.lantetec.app.entities.answers.Answers;

import java.util.Date;

public interface com_lantetec_app_entities_AttemptRealmProxyInterface {
    public String realmGet$_id();
    /**
     * Analytics and Answers are each a single linked object of its own entity type, not a list.
     */
    public Analytics realmGet$analytics();
    public Answers realmGet$answers();
    public Date realmGet$createdAt();
    public boolean realmGet$isArchived();
    public boolean realmGet$isGraded();
    public Date realmGet$lastSeen();
    public String realmGet$mediaId();
    public int realmGet$numberOfQuestions();
    public String realmGet$projectId();
    public String realmGet$studentId();
    public String realmGet$teacherAssignmentId();
    /**
     * This is the attempt's only list field. Its setter takes a whole RealmList rather than single
     * TimeInterval entries.
     */
    public RealmList<TimeInterval> realmGet$timeIntervals();
    public Date realmGet$turnedIn();
    public String realmGet$type();
    public Date realmGet$updatedAt();
    public void realmSet$_id(String value);
    public void realmSet$analytics(Analytics value);
    public void realmSet$answers(Answers value);
    public void realmSet$createdAt(Date value);
    public void realmSet$isArchived(boolean value);
    public void realmSet$isGraded(boolean value);
    public void realmSet$lastSeen(Date value);
    public void realmSet$mediaId(String value);
    public void realmSet$numberOfQuestions(int value);
    public void realmSet$projectId(String value);
    public void realmSet$studentId(String value);
    public void realmSet$teacherAssignmentId(String value);
    public void realmSet$timeIntervals(RealmList<TimeInterval> value);
    public void realmSet$turnedIn(Date value);
    public void realmSet$type(String value);
    public void realmSet$updatedAt(Date value);
}
