/*
 * Lists classrooms, looks one up by code and enrolls the current user through the classroom API,
 * and reads classrooms stored in Realm. Network calls are enqueued asynchronously and report
 * through their callbacks.
 */
package com.lantetec.app.models;

import com.lantetec.app.api.LanteTecApi;
import com.lantetec.app.api.HTTPCallback;
import com.lantetec.app.api.ServiceGenerator;
import com.lantetec.app.api.Student;
import com.lantetec.app.entities.Classroom;
import com.lantetec.app.entities.User;

import io.realm.Realm;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ClassroomModel extends CustomModel {
    private static final LanteTecApi.ClassroomService service =
            ServiceGenerator.createService(LanteTecApi.ClassroomService.class, true);

    public static void listClassrooms(HTTPCallback<List<Classroom>> callback) {
        service.listClassrooms().enqueue(callback);
    }

    public static void getClassroomByCode(String code, HTTPCallback<Classroom> callback) {
        service.getClassroomByCode(code).enqueue(callback);
    }

    /**
     * The first stored User is taken as the current user; with none stored, no request is made and
     * the callback is never invoked.
     */
    public static void addStudentToClassroom(String classroomId, HTTPCallback<Classroom> callback) {
        Realm realm = Realm.getDefaultInstance();
        User currentUser = realm.where(User.class).findFirst();
        if (currentUser == null) {
            realm.close();
            return;
        }
        // The body is serialized while the Realm is still open, since Student is built from the
        // managed user, and the instance is closed before the request is enqueued.
        Student student = new Student(currentUser);
        String studentJson = student.toJSON().toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), studentJson);
        realm.close();
        service.addStudentToClassroom(classroomId, body).enqueue(callback);
    }

    public static Classroom findById(String classroomId) {
        return CustomModel.findById(Classroom.class, classroomId);
    }

    public static boolean deleteAll() {
        return CustomModel.deleteAll(Classroom.class);
    }

    /**
     * Returns the id of the first classroom flagged as selected, or null when none is, copying it
     * before the instance is closed.
     */
    public static String getSelectedClassroomId() {
        // selected classroom
        Realm realm = Realm.getDefaultInstance();
        Classroom selectedClassroom = realm.where(Classroom.class)
                .equalTo("_selected", true).findFirst();

        if (selectedClassroom == null) {
            realm.close();
            return null;
        }

        String classroomId = selectedClassroom.getId();
        realm.close();

        return classroomId;
    }
}
