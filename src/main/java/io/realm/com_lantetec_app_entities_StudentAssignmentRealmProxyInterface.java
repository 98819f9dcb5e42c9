/*
 * Declares a getter and setter pair for each stored field of a student assignment record, named
 * realmGet$ or realmSet$ plus the field name, so Realm reads and writes every field through one
 * typed contract. Fields are strings, dates, links to other objects and primitive numbers.
 */
package io.realm;

import com.lantetec.app.entities.AssignmentPreferences;
import com.lantetec.app.entities.Attempt;
import com.lantetec.app.entities.Content;

import java.util.Date;

public interface com_lantetec_app_entities_StudentAssignmentRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$studentId();
    public void realmSet$studentId(String value);
    /**
     * Content, preferences and currentAttempt are the three fields that hold linked objects rather
     * than plain values or ids.
     */
    public Content realmGet$content();
    public void realmSet$content(Content value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date value);
    public String realmGet$classroomId();
    public void realmSet$classroomId(String value);
    public Date realmGet$archivedAt();
    public void realmSet$archivedAt(Date value);
    public AssignmentPreferences realmGet$preferences();
    public void realmSet$preferences(AssignmentPreferences value);
    public String realmGet$_section();
    public void realmSet$_section(String value);
    public String realmGet$discussionId();
    public void realmSet$discussionId(String value);
    public String realmGet$teacherAssignmentId();
    public void realmSet$teacherAssignmentId(String value);
    /**
     * Uses primitive int and long, so these fields, unlike the String and Date ones, cannot hold
     * null.
     */
    public int realmGet$numberOfPreviousAttempts();
    public void realmSet$numberOfPreviousAttempts(int value);
    public long realmGet$_orderCreatedAt();
    public void realmSet$_orderCreatedAt(long value);
    public long realmGet$_orderUpdatedAt();
    public void realmSet$_orderUpdatedAt(long value);
    /**
     * _orderStartDate and _orderDueDate have no matching Date field here, unlike _orderCreatedAt
     * and _orderUpdatedAt.
     */
    public long realmGet$_orderStartDate();
    public void realmSet$_orderStartDate(long value);
    public long realmGet$_orderDueDate();
    public void realmSet$_orderDueDate(long value);
    public Attempt realmGet$currentAttempt();
    public void realmSet$currentAttempt(Attempt value);
}
