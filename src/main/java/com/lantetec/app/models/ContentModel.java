/*
 * Fetches raw data from an arbitrary URL, looks up stored content by id and type, and changes or
 * deletes stored content in Realm. Deletion runs bottom-up: sections, questions via
 * QuestionsModel, annotations via their cascadeDelete, voiceovers, notes and player interactions
 * all go before the Content record. The write methods, including those that update player
 * interactions and saved open-ended answers, begin a transaction only when none is open, so they
 * can run inside the assignment deletes.
 */
package com.lantetec.app.models;

import com.lantetec.app.api.LanteTecApi;
import com.lantetec.app.api.HTTPCallback;
import com.lantetec.app.api.ServiceGenerator;
import com.lantetec.app.entities.Content;
import com.lantetec.app.entities.PlayerInteraction;
import com.lantetec.app.entities.media.Annotation;
import com.lantetec.app.entities.media.AudioNote;
import com.lantetec.app.entities.media.Section;
import com.lantetec.app.entities.media.Voiceover;
import com.lantetec.app.entities.questions.OpenQuestion;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import okhttp3.ResponseBody;

public class ContentModel extends CustomModel {
    /**
     * Unlike the other models' services, this one is created with the flag set to false.
     */
    private static final LanteTecApi.URLFetchService service =
            ServiceGenerator.createService(LanteTecApi.URLFetchService.class, false);


    /**
     * The response body is passed to the callback unparsed.
     */
    public static void fetchFromURL(String url, HTTPCallback<ResponseBody> callback) {
        service.fetchFromURL(url).enqueue(callback);
    }

    /**
     * A match needs both the id and the type. Null or empty arguments return null without a query.
     * The query runs on the thread's open instance, so the content stays readable.
     */
    public static Content findById(String contentId, String contentType) {
        if (contentId == null || contentType == null) return null;
        if (contentId.isEmpty() || contentType.isEmpty()) return null;

        return realm.get().where(Content.class)
                .equalTo("_id", contentId)
                .equalTo("type", contentType).findFirst();
    }

    /**
     * Returns false for null or invalid content, and true once the content and its children are
     * deleted.
     */
    public static boolean deleteOne(Content content) {
        if (content == null || !content.isValid()) {
            return false;
        }

        Realm realm = Realm.getDefaultInstance();
        boolean isInTransaction = realm.isInTransaction();
        if (!isInTransaction) {
            realm.beginTransaction();
        }

        // sections
        content.getSections().deleteAllFromRealm();

        // questions
        QuestionsModel.deleteOne(content.getQuestions());

        // annotations
        RealmList<Annotation> annotations = content.getAnnotations();
        // Deleting the first annotation each time relies on cascadeDelete removing it from this
        // list; otherwise the loop would not end.
        while(!annotations.isEmpty()) {
            Annotation first = annotations.first();
            first.cascadeDelete();
        }

        // voice overs, notes
        content.getVoiceovers().deleteAllFromRealm();
        content.getNotes().deleteAllFromRealm();

        // player interactions
        content.getPlayerInteractions().deleteAllFromRealm();

        // content
        content.deleteFromRealm();

        if (!isInTransaction) {
            realm.commitTransaction();
        }
        realm.close();

        return true;
    }

    /**
     * Clears every record of each child type, not only those linked to stored content, then all
     * Content.
     */
    public static void deleteAll() {
        Realm realm = Realm.getDefaultInstance();
        boolean isInTransaction = realm.isInTransaction();
        if (!isInTransaction) {
            realm.beginTransaction();
        }

        // sections
        deleteAll(Section.class);

        // questions
        QuestionsModel.deleteAll();

        // annotations
        for (Annotation annotation : realm.where(Annotation.class).findAll()) {
            annotation.cascadeDelete();
        }

        // voice overs, notes
        deleteAll(Voiceover.class);
        deleteAll(AudioNote.class);

        // player interactions
        deleteAll(PlayerInteraction.class);

        // content
        deleteAll(Content.class);

        if (!isInTransaction) {
            realm.commitTransaction();
        }
        realm.close();
    }

    /**
     * Marks as checked only the interactions whose time equals time exactly; the others keep their
     * state. Null or invalid content is ignored.
     */
    public static void markInteractionsAsChecked(Content content, int time) {
        if (content == null || !content.isValid()) return;

        Realm realm = Realm.getDefaultInstance();
        // As in the delete methods, an open transaction belongs to the caller and is left open.
        boolean isInTransaction = realm.isInTransaction();
        if (!isInTransaction) {
            realm.beginTransaction();
        }

        RealmResults<PlayerInteraction> interactions = content.getPlayerInteractions()
                .where().equalTo("time", time).findAll();
        for (PlayerInteraction interaction : interactions) {
            interaction.setChecked(true);
        }

        if (!isInTransaction) {
            realm.commitTransaction();
        }
        realm.close();
    }

    /**
     * Sets checked to whether an interaction's time is before the given one, e.g. with times 5, 10
     * and 15 and time 10, only the one at 5 ends up checked; the ascending sort does not change
     * the outcome.
     */
    public static void resetInteractions(Content content, int time) {
        if (content == null || !content.isValid()) return;

        Realm realm = Realm.getDefaultInstance();
        boolean isInTransaction = realm.isInTransaction();
        if (!isInTransaction) {
            realm.beginTransaction();
        }

        RealmResults<PlayerInteraction> interactions = content.getPlayerInteractions()
                .where().sort("time", Sort.ASCENDING).findAll();

        for (PlayerInteraction interaction : interactions) {
            interaction.setChecked(interaction.getTime() < time);
        }

        if (!isInTransaction) {
            realm.commitTransaction();
        }
        realm.close();
    }

    /**
     * Stores fetchedText on every open question with the given id among those getQuestionsByTime
     * returns for time; if none matches, nothing changes.
     */
    public static void saveCurrentOpenEndedAnswer(Content content, String questionId,
                                                  int time, String fetchedText) {
        if (content == null || !content.isValid()) return;

        Realm realm = Realm.getDefaultInstance();
        boolean isInTransaction = realm.isInTransaction();
        if (!isInTransaction) {
            realm.beginTransaction();
        }

        // question
        RealmList<OpenQuestion> openQuestions = content.getQuestionsByTime(time).getOpenQuestions();
        for (int i = 0; i < openQuestions.size(); i++) {
            if (openQuestions.get(i).getId().equals(questionId)) {
                openQuestions.get(i).setSavedAnswer(fetchedText);
            }
        }

        if (!isInTransaction) {
            realm.commitTransaction();
        }
        realm.close();
    }
}
