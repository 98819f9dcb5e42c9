/*
 * Static helpers that look up, insert or update, and delete records in the default Realm database.
 * Each write helper opens its own Realm instance and checks whether a transaction is already open
 * on it. It joins that transaction and leaves the commit to the caller, or else begins and commits
 * its own. That lets callers wrap several calls in one transaction. Deletes first resolve a
 * document's id through getIdFromDocument and then re-fetch the stored record through findById
 * before removing it.
 */
package com.lantetec.app.models;

import android.util.Log;

import com.lantetec.app.entities.Analytics;
import com.lantetec.app.entities.AppConfig;
import com.lantetec.app.entities.AssignmentPreferences;
import com.lantetec.app.entities.Attempt;
import com.lantetec.app.entities.Classroom;
import com.lantetec.app.entities.Content;
import com.lantetec.app.entities.Interaction;
import com.lantetec.app.entities.StudentAssignment;
import com.lantetec.app.entities.TimeInterval;
import com.lantetec.app.entities.User;
import com.lantetec.app.entities.answers.Answers;
import com.lantetec.app.entities.answers.MultipleChoiceAnswer;
import com.lantetec.app.entities.answers.OpenAnswer;
import com.lantetec.app.entities.answers.UnsupportedAnswer;
import com.lantetec.app.entities.media.Annotation;
import com.lantetec.app.entities.media.AudioNote;
import com.lantetec.app.entities.media.Section;
import com.lantetec.app.entities.media.Voiceover;
import com.lantetec.app.entities.questions.ChoiceQuestion;
import com.lantetec.app.entities.questions.MultipleChoiceQuestion;
import com.lantetec.app.entities.questions.OpenQuestion;
import com.lantetec.app.entities.questions.Questions;
import com.lantetec.app.entities.questions.UnsupportedQuestion;
import com.lantetec.app.util.Utils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.List;

/**
 * Subclasses inherit these static helpers and add type-specific operations on top of them.
 */
public class CustomModel {
    /**
     * A Realm instance can be used only on the thread that opened it, so each thread keeps its own
     * open, and the objects findById returns stay readable on that thread.
     */
    protected static final ThreadLocal<Realm> realm = new ThreadLocal<Realm>() {
        @Override
        protected Realm initialValue() {
            // Runs the first time a thread calls get(); nothing in this class closes the instance
            // it returns, so objects fetched through it outlive the instances the write helpers
            // open and close.
            return Realm.getDefaultInstance();
        }
    };

    /**
     * Only User, AppConfig, StudentAssignment, Classroom and Attempt map to the "_id" field. Any
     * other class gives null, which makes findById return null without querying.
     */
    private static String getCustomIdField(Class modelClass) {
        return (modelClass == User.class
                || modelClass == AppConfig.class
                || modelClass == StudentAssignment.class
                || modelClass == Classroom.class
                || modelClass == Attempt.class) ?
                "_id" :
                null;
    }

    /**
     * For example, findById(User.class, "abc") queries User where _id equals "abc" and returns the
     * first match, or null when there is none or the class has no id field here.
     */
    public static <T extends RealmObject> T findById(Class<T> modelClass, String id) {
        String customIdField = getCustomIdField(modelClass);
        if (customIdField == null) return null;
        return realm.get().where(modelClass).equalTo(customIdField, id).findFirst();
    }

    /**
     * Casts the document to its concrete class to call getId, because RealmObject itself has no id
     * accessor. Any class not listed returns null, which the delete helpers log and treat as a
     * failure.
     */
    private static <T extends RealmObject> String getIdFromDocument(Class<T> modelClass,
                                                                    T document) {
        // user
        if (modelClass == AppConfig.class) {
            return ((AppConfig) document).getId();
        } else if (modelClass == User.class) {
            return ((User) document).getId();
        } else if (modelClass == Classroom.class) {
            return ((Classroom) document).getId();
        } else if (modelClass == StudentAssignment.class) {
            return ((StudentAssignment) document).getId();
        }

        // interaction
        else if (modelClass == AssignmentPreferences.class) {
            return ((AssignmentPreferences) document).getId();
        } else if (modelClass == Answers.class) {
            return ((Answers) document).getId();
        } else if (modelClass == OpenAnswer.class) {
            return ((OpenAnswer) document).getId();
        } else if (modelClass == MultipleChoiceAnswer.class) {
            return ((MultipleChoiceAnswer) document).getId();
        } else if (modelClass == UnsupportedAnswer.class) {
            return ((UnsupportedAnswer) document).getId();
        } else if (modelClass == Analytics.class) {
            return ((Analytics) document).getId();
        } else if (modelClass == TimeInterval.class) {
            return ((TimeInterval) document).getId();
        }

        // content
        else if (modelClass == Content.class) {
            return ((Content) document).getId();
        } else if (modelClass == Section.class) {
            return ((Section) document).getId();
        } else if (modelClass == Voiceover.class) {
            return ((Voiceover) document).getId();
        } else if (modelClass == AudioNote.class) {
            return ((AudioNote) document).getId();
        } else if (modelClass == Annotation.class) {
            return ((Annotation) document).getId();
        } else if (modelClass == Questions.class) {
            return ((Questions) document).getId();
        } else if (modelClass == OpenQuestion.class) {
            return ((OpenQuestion) document).getId();
        } else if (modelClass == MultipleChoiceQuestion.class) {
            return ((MultipleChoiceQuestion) document).getId();
        } else if (modelClass == ChoiceQuestion.class) {
            return ((ChoiceQuestion) document).getId();
        } else if (modelClass == UnsupportedQuestion.class) {
            return ((UnsupportedQuestion) document).getId();
        } else if (modelClass == Interaction.class) {
            return ((Interaction) document).getId();
        }
        return null;
    }

    /**
     * One item transaction
     */
    public static <T extends RealmObject> boolean upsertOne(T document) {
        // Realm hands out a reference-counted instance per thread, so isInTransaction reports a
        // transaction the caller opened on this same thread.
        Realm realm = Realm.getDefaultInstance();
        boolean inTransaction = realm.isInTransaction();

        Log.d(document.getClass().getSimpleName()+".upsertOne: ", document.toString());
        if (!inTransaction) realm.beginTransaction();
        // Inserts the document or overwrites the stored row with the same primary key; the method
        // returns true whenever this line completes.
        realm.copyToRealmOrUpdate(document);
        if (!inTransaction) realm.commitTransaction();
        realm.close();
        return true;
    }

    /**
     * Many items transaction
     */
    public static <T extends RealmObject> boolean upsertMany(List<T> documentArrayList) {
        // An empty list returns false before any Realm instance is opened, so there is nothing to
        // close.
        if (documentArrayList.isEmpty()) return false;

        Realm realm = Realm.getDefaultInstance();

        boolean inTransaction = realm.isInTransaction();

        // Set when the loop starts writing; for a non-empty list it always becomes true, and it is
        // the return value.
        boolean opened = false;

        for (int i = 0; i < documentArrayList.size(); i++) {
            T document = documentArrayList.get(i);
            // The transaction is begun lazily on the first element, or an already open one is
            // joined.
            if (!opened) {
                if (!inTransaction) realm.beginTransaction();
                opened = true;
            }
            Log.d(document.getClass().getSimpleName()+".upsertMany", "#" + i + ": " + document.toString());
            realm.copyToRealmOrUpdate(document);
        }
        // Commits only when this call began the transaction itself; a joined transaction stays
        // open for its owner.
        if (!inTransaction && opened) realm.commitTransaction();
        realm.close();
        return opened;
    }

    public static <T extends RealmObject> boolean deleteAll(Class<T> modelClass) {
        Realm realm = Realm.getDefaultInstance();

        boolean inTransaction = realm.isInTransaction();
        // Loads every stored row of the class.
        RealmResults<T> documentArrayList = realm.where(modelClass).findAll();
        // An empty table returns false after closing the instance, without starting a transaction.
        if ((documentArrayList == null || documentArrayList.isEmpty())) {
            realm.close();
            return false;
        }
        if (!inTransaction) realm.beginTransaction();
        documentArrayList.deleteAllFromRealm();
        if (!inTransaction) realm.commitTransaction();
        realm.close();
        return true;
    }

    /**
     * Delete one document based on its id
     *
     * @param document to be deleted
     */
    public static <T extends RealmObject> boolean deleteOne(T document) {
        Realm realm = Realm.getDefaultInstance();

        boolean inTransaction = realm.isInTransaction();

        // A managed Realm object is a generated proxy subclass of its model class, so its
        // superclass is used. An unmanaged User has RealmObject as its superclass and resolves to
        // User, while a managed User's proxy resolves to User through its superclass.
        Class modelClass = document.getClass().getGenericSuperclass().equals(RealmObject.class)
                ? document.getClass()
                : (Class) document.getClass().getGenericSuperclass();

        // A null id means getIdFromDocument does not know the class; the problem is logged through
        // Utils.logCrashlytics and false is returned.
        String id = CustomModel.getIdFromDocument(modelClass, document);
        if (id == null) {
            Utils.logCrashlytics(document.getClass().getSimpleName()+".deleteOne", "Invalid Schema <" + document.getClass().getSimpleName() + ">");
            realm.close();
            return false;
        }

        // Re-fetches the stored record, since the passed object may be unmanaged. The lookup
        // yields null when the class has no id field in getCustomIdField or no row matches.
        RealmObject documentToBeDeleted = findById(modelClass, id);
        if (documentToBeDeleted == null) {
            realm.close();
            return false;
        }

        // The transaction starts only after a record is found, so the early returns never leave
        // one open.
        if (!inTransaction) realm.beginTransaction();
        Log.d(document.getClass().getSimpleName()+".deleteOne", document.toString());
        documentToBeDeleted.deleteFromRealm();
        if (!inTransaction) realm.commitTransaction();
        realm.close();
        return true;
    }

    /**
     * Delete many items based on id
     *
     * @param documentArrayList to be deleted
     */
    public static <T extends RealmObject> boolean deleteMany(List<T> documentArrayList) {
        // The instance is opened before the empty check, so that path must close it too.
        Realm realm = Realm.getDefaultInstance();
        if (documentArrayList.isEmpty()) {
            realm.close();
            return false;
        }

        boolean inTransaction = realm.isInTransaction();
        boolean opened = false;

        for (int i = 0; i < documentArrayList.size(); i++) {
            T document = documentArrayList.get(i);

            Class modelClass = document.getClass().getGenericSuperclass().equals(RealmObject.class)
                    ? document.getClass()
                    : (Class) document.getClass().getGenericSuperclass();
            String id = CustomModel.getIdFromDocument(modelClass, document);
            // An unknown schema or a missing record skips that item only; the remaining documents
            // are still processed.
            if (id == null) {
                Utils.logCrashlytics(document.getClass().getSimpleName()+".deleteMany", "Invalid Schema <" + document.getClass().getSimpleName() + ">");
                continue;
            }

            RealmObject documentToBeDeleted = findById(modelClass, id);
            if (documentToBeDeleted == null) continue;

            // The transaction is begun at the first record actually found, so the method returns
            // true only when at least one record was deleted.
            if (!opened) {
                if (!inTransaction) realm.beginTransaction();
                opened = true;
            }

            Log.d(document.getClass().getSimpleName()+".deleteMany", "#" + i + ": " + document.toString());
            documentToBeDeleted.deleteFromRealm();
        }

        if (!inTransaction && opened) realm.commitTransaction();
        realm.close();
        return opened;
    }

}
