/*
 * Sends an attempt's answers to the answers API and removes stored answers from the local Realm.
 * Deletion runs bottom-up: open and multiple-choice answers go through their own cascadeDelete,
 * unsupported answers are removed in bulk, and the Answers records go last. Both deletes join a
 * write transaction the caller already holds, so the attempt and assignment deletes can include
 * them.
 */
package com.lantetec.app.models;

import android.util.Log;

import com.lantetec.app.api.LanteTecApi;
import com.lantetec.app.api.HTTPCallback;
import com.lantetec.app.api.ServiceGenerator;
import com.lantetec.app.entities.answers.Answers;
import com.lantetec.app.entities.answers.MultipleChoiceAnswer;
import com.lantetec.app.entities.answers.OpenAnswer;
import com.lantetec.app.entities.answers.UnsupportedAnswer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.realm.Realm;
import io.realm.RealmList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AnswersModel extends CustomModel {
    private static final String ANSWERS = "answers";
    private static final LanteTecApi.AnswersService service =
            ServiceGenerator.createService(LanteTecApi.AnswersService.class, true);

    /**
     * Wraps the answers JSON under the answers key, giving a body of the form {answers: ...}, and
     * enqueues the request; it runs asynchronously and the callback receives the result.
     */
    public static void addAnswers(String attemptId, Answers answers, HTTPCallback<Answers> callback) {
        JsonElement payload = answers.toJSON();
        JsonObject data = new JsonObject();
        data.add(ANSWERS, payload);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), data.toString());
        service.addAnswers(attemptId, body).enqueue(callback);
    }

    /**
     * Returns false and changes nothing for answers that are null or no longer valid, so callers
     * can pass an attempt's answers without checking them first.
     */
    public static boolean deleteOne(Answers answers) {
        if (answers == null || !answers.isValid()) {
            return false;
        }

        Realm realm = Realm.getDefaultInstance();
        // A transaction is begun only when none is open, and committed below only in that case;
        // otherwise the caller's transaction holds these deletions.
        boolean isInTransaction = realm.isInTransaction();
        if (!isInTransaction) {
            realm.beginTransaction();
        }

        // open Answers
        RealmList<OpenAnswer> openAnswers = answers.getOpenAnswers();
        // Deleting the first element each time relies on cascadeDelete removing it from this list;
        // if it did not, the loop would never end.
        while (!openAnswers.isEmpty()) {
            OpenAnswer first = openAnswers.first();
            first.cascadeDelete();
        }

        // multiple choice
        RealmList<MultipleChoiceAnswer> multipleChoiceAnswers = answers.getMultipleChoiceAnswers();
        while (!multipleChoiceAnswers.isEmpty()) {
            MultipleChoiceAnswer first = multipleChoiceAnswers.first();
            first.cascadeDelete();
        }

        // unsupported
        answers.getUnsupportedAnswers().deleteAllFromRealm();

        // answers
        Log.d(answers.getClass().getSimpleName() + ".deleteOne", answers.toString());
        answers.deleteFromRealm();

        if (!isInTransaction) {
            realm.commitTransaction();
        }
        realm.close();

        return true;
    }

    public static void deleteAll() {
        Realm realm = Realm.getDefaultInstance();
        boolean isInTransaction = realm.isInTransaction();
        if (!isInTransaction) {
            realm.beginTransaction();
        }

        // open
        for (OpenAnswer answer : realm.where(OpenAnswer.class).findAll()) {
            answer.cascadeDelete();
        }

        // multiple choice
        for (MultipleChoiceAnswer answer : realm.where(MultipleChoiceAnswer.class).findAll()) {
            answer.cascadeDelete();
        }

        deleteAll(UnsupportedAnswer.class);
        deleteAll(Answers.class);

        if (!isInTransaction) {
            realm.commitTransaction();
        }
        realm.close();
    }

    public static Answers findById(String answersId) {
        return CustomModel.findById(Answers.class, answersId);
    }
}
