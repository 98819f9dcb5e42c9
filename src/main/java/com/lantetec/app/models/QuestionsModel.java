/*
 * Deletes question sets together with their child questions, all inside one Realm transaction,
 * joining one already open on this thread. Open and multiple-choice questions are removed through
 * their own cascadeDelete, and unsupported questions are removed directly. The parent Questions
 * rows go last. The inherited deleteAll calls run inside the transaction begun here.
 */
package com.lantetec.app.models;

import android.util.Log;

import com.lantetec.app.entities.questions.MultipleChoiceQuestion;
import com.lantetec.app.entities.questions.OpenQuestion;
import com.lantetec.app.entities.questions.Questions;
import com.lantetec.app.entities.questions.UnsupportedQuestion;

import io.realm.Realm;
import io.realm.RealmList;

public class QuestionsModel extends CustomModel {

    /**
     * Synchronous method
     */
    public static boolean deleteOne(Questions questions) {
        // A null object, or one no longer valid because it was already deleted or its Realm was
        // closed, returns false before any Realm is opened.
        if (questions == null || !questions.isValid()) return false;

        Realm realm = Realm.getDefaultInstance();

        boolean inTransaction = realm.isInTransaction();
        if (!inTransaction) realm.beginTransaction();

        // The following loop ends only when the list is empty, so each cascadeDelete must remove
        // its question from this list.
        RealmList<OpenQuestion> openQuestions = questions.getOpenQuestions();
        while (!openQuestions.isEmpty()) openQuestions.first().cascadeDelete();
        RealmList<MultipleChoiceQuestion> multipleChoiceQuestions = questions.getMultipleChoiceQuestions();
        while (!multipleChoiceQuestions.isEmpty()) multipleChoiceQuestions.first().cascadeDelete();
        RealmList<UnsupportedQuestion> unsupportedQuestions = questions.getUnsupportedQuestions();
        unsupportedQuestions.deleteAllFromRealm();
        Log.d(questions.getClass().getSimpleName()+".deleteOne", questions.toString());
        questions.deleteFromRealm();

        if (!inTransaction) realm.commitTransaction();
        realm.close();
        return true;
    }

    public static void deleteAll() {
        Realm realm = Realm.getDefaultInstance();
        boolean inTransaction = realm.isInTransaction();
        if (!inTransaction) realm.beginTransaction();

        for (OpenQuestion openQuestion: realm.where(OpenQuestion.class).findAll()) openQuestion.cascadeDelete();
        for (MultipleChoiceQuestion multipleChoiceQuestion: realm.where(MultipleChoiceQuestion.class).findAll()) multipleChoiceQuestion.cascadeDelete();

        // This call sees the transaction already open on this thread and joins it, leaving the
        // commit below. It returns false without effect when the table is empty.
        CustomModel.deleteAll(UnsupportedQuestion.class);
        CustomModel.deleteAll(Questions.class);

        if (!inTransaction) realm.commitTransaction();
        realm.close();
    }
}
