/*
 * Requests the current user's due, upcoming and past assignments for a classroom from the
 * assignment API, and removes stored assignments from Realm together with their content and
 * current attempt. The delete methods open a write transaction only when none is in progress, so
 * the ContentModel and AttemptModel deletes they call run inside that same transaction.
 */
package com.lantetec.app.models;

import com.lantetec.app.api.LanteTecApi;
import com.lantetec.app.api.HTTPCallback;
import com.lantetec.app.api.ServiceGenerator;
import com.lantetec.app.entities.Attempt;
import com.lantetec.app.entities.Content;
import com.lantetec.app.entities.StudentAssignment;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class AssignmentModel extends CustomModel {
    private static final LanteTecApi.AssignmentService service =
            ServiceGenerator.createService(LanteTecApi.AssignmentService.class, true);

    public static void listDueAssignments(String classroomId, HTTPCallback<List<StudentAssignment>> callback) {
        String userId = UserModel.getUserId();
        // Without a stored user id no request is made and the callback is never invoked; the two
        // methods below follow the same rule.
        if (userId.isEmpty()) return;
        service.listDueAssignments(classroomId, userId).enqueue(callback);
    }

    public static void listUpcomingAssignments(String classroomId, HTTPCallback<List<StudentAssignment>> callback) {
        String userId = UserModel.getUserId();
        if (userId.isEmpty())
            return;
        service.listUpcomingAssignments(classroomId, userId).enqueue(callback);
    }

    public static void listHistoryAssignments(String classroomId, HTTPCallback<List<StudentAssignment>> callback) {
        String userId = UserModel.getUserId();
        if (userId.isEmpty())
            return;
        service.listHistoryAssignments(classroomId, userId).enqueue(callback);
    }

    public static StudentAssignment findById(String id) {
        return CustomModel.findById(StudentAssignment.class, id);
    }

    /**
     * Returns false when no stored assignment has the given section id, and true after deleting
     * every match.
     */
    public static boolean deleteAllBySection(String sectionId) {
        Realm realm = Realm.getDefaultInstance();
        boolean isInTransaction = realm.isInTransaction();
        if (!isInTransaction) {
            realm.beginTransaction();
        }

        RealmResults<StudentAssignment> assignments = realm.where(StudentAssignment.class)
                .equalTo("_section", sectionId).findAll();

        // With nothing to delete, the transaction is cancelled rather than committed, but only
        // when this method began it.
        if (assignments.isEmpty()) {
            if (!isInTransaction) {
                realm.cancelTransaction();
            }
            realm.close();
            return false;
        }


        // For each assignment the content and attempt are deleted before the assignment itself,
        // since they are reached through its references; a null content or attempt is skipped.
        for (StudentAssignment assignment : assignments) {

            Content assignmentContent = assignment.getContent();
            if (assignmentContent != null) {
                ContentModel.deleteOne(assignmentContent);
            }

            Attempt assignmentAttempt = assignment.getCurrentAttempt();
            if (assignmentAttempt != null) {
                AttemptModel.deleteOne(assignmentAttempt);
            }

            deleteOne(assignment);
        }

        if (!isInTransaction) {
            realm.commitTransaction();
        }
        realm.close();

        return true;
    }

    /**
     * Clears all content and attempts, not only those linked to assignments, then every
     * StudentAssignment; the nested deletes join this transaction.
     */
    public static void deleteAll() {
        Realm realm = Realm.getDefaultInstance();
        boolean isInTransaction = realm.isInTransaction();
        if (!isInTransaction) {
            realm.beginTransaction();
        }

        // content
        ContentModel.deleteAll();

        // attempt
        AttemptModel.deleteAll();

        // assignment
        deleteAll(StudentAssignment.class);

        if (!isInTransaction) {
            realm.commitTransaction();
        }
        realm.close();
    }
}
