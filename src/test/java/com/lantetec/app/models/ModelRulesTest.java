/*
 * Checks storage rules of the model classes against the default Realm: an upsert replacing the row
 * with the same primary key, deletes of content and attempts removing every child row, and watched
 * intervals still being sent after their assignment is gone. storeAssignment signs in, fetches the
 * Biology history list from the test server and upserts one assignment, so the delete tests start
 * from a full object graph. count opens the default Realm, counts all rows of one type and closes
 * it again.
 */
package com.lantetec.app.models;

import static com.lantetec.app.StubServerTestCase.signIn;
import static com.lantetec.app.StubServerTestCase.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lantetec.app.StubServerTestCase;
import com.lantetec.app.api.HTTPCallback;
import com.lantetec.app.entities.Analytics;
import com.lantetec.app.entities.Attempt;
import com.lantetec.app.entities.Classroom;
import com.lantetec.app.entities.Content;
import com.lantetec.app.entities.PlayerInteraction;
import com.lantetec.app.entities.StudentAssignment;
import com.lantetec.app.entities.TimeInterval;
import com.lantetec.app.entities.answers.Answers;
import com.lantetec.app.entities.answers.MultipleChoiceAnswer;
import com.lantetec.app.entities.answers.OpenAnswer;
import com.lantetec.app.entities.media.Annotation;
import com.lantetec.app.entities.media.AudioNote;
import com.lantetec.app.entities.media.Section;
import com.lantetec.app.entities.media.Voiceover;
import com.lantetec.app.entities.questions.MultipleChoiceQuestion;
import com.lantetec.app.entities.questions.OpenQuestion;
import com.lantetec.app.entities.questions.Questions;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;

/**
 * The storage rules the screens rest on, through the in-memory Realm of stubs/realm.
 */
public class ModelRulesTest extends StubServerTestCase {

    @Test
    public void upsertOfSamePrimaryKeyReplacesTheStoredRowInPlace() {
        Classroom first = new Classroom();
        first.setId("c-1");
        first.setName("Biology");
        CustomModel.upsertOne(first);
        Classroom stored = ClassroomModel.findById("c-1");

        Classroom second = new Classroom();
        second.setId("c-1");
        second.setName("Biology II");
        CustomModel.upsertOne(second);

        assertEquals(1, count(Classroom.class));
        // The object read before the second upsert now shows the new name and only one row exists,
        // so the row was updated in place rather than added.
        assertEquals("Biology II", stored.getName());
    }

    @Test
    public void deletingContentRemovesItsSectionsQuestionsNotesAndInteractions() {
        StudentAssignment assignment = storeAssignment("sa-asg-cells-u-ana");
        // Every child type must be present before the delete, or the zero counts afterwards would
        // prove nothing.
        assertTrue(count(Section.class) > 0 && count(OpenQuestion.class) > 0 && count(Annotation.class) > 0
                && count(AudioNote.class) > 0 && count(Voiceover.class) > 0 && count(PlayerInteraction.class) > 0);

        assertTrue(ContentModel.deleteOne(assignment.getContent()));

        for (Class<? extends io.realm.RealmObject> child : List.of(Content.class, Section.class, Questions.class,
                OpenQuestion.class, MultipleChoiceQuestion.class, Annotation.class, AudioNote.class,
                Voiceover.class, PlayerInteraction.class)) {
            assertEquals(child.getSimpleName(), 0, count(child));
        }
        // A second delete of the same content finds nothing and reports false.
        assertFalse(ContentModel.deleteOne(assignment.getContent()));
    }

    @Test
    public void deletingAttemptRemovesItsAnswersIntervalsAndAnalytics() {
        Attempt attempt = storeAssignment("sa-asg-cells-u-ana").getCurrentAttempt();
        // The attempt must hold answers of both kinds and watched intervals before it is deleted,
        // or the zero counts would prove nothing.
        assertTrue(count(OpenAnswer.class) > 0 && count(MultipleChoiceAnswer.class) > 0 && count(TimeInterval.class) > 0);

        assertTrue(AttemptModel.deleteOne(attempt));

        for (Class<? extends io.realm.RealmObject> child : List.of(Attempt.class, Answers.class, OpenAnswer.class,
                MultipleChoiceAnswer.class, TimeInterval.class, Analytics.class)) {
            assertEquals(child.getSimpleName(), 0, count(child));
        }
    }

    @Test
    public void watchedIntervalsAreSentWhenNoStoredAssignmentHoldsTheAttempt() {
        StudentAssignment assignment = storeAssignment("sa-asg-cells-u-ana");
        Attempt attempt = assignment.getCurrentAttempt();
        Content content = assignment.getContent();
        // Only the assignment row is deleted; the attempt and content taken from it before are
        // still passed on below.
        CustomModel.deleteOne(assignment);

        final AtomicBoolean sent = new AtomicBoolean();
        // The attempt's intervals are passed as query results, read from its list with
        // where().findAll().
        AttemptModel.updateVideoWatched(attempt.getId(), attempt.getTimeIntervals().where().findAll(), content,
                new HTTPCallback<Attempt>(null) {
                    @Override
                    public void onSuccess(Attempt data) {
                        sent.set(true);
                    }

                    @Override
                    public void onError(HTTPError error) {
                        throw new AssertionError(error.toString());
                    }
                });
        // Errors fail the test inside the callback; success only flips the flag this wait polls.
        waitFor(sent::get);
    }

    /**
     * Signs in as the seed's first student and stores one of her Biology assignments from the
     * history list.
     */
    private static StudentAssignment storeAssignment(String assignmentId) {
        signIn("ana", "secret1");
        final List<StudentAssignment> fetched = new ArrayList<>();
        AssignmentModel.listHistoryAssignments("c-bio", new HTTPCallback<List<StudentAssignment>>(null) {
            @Override
            public void onSuccess(List<StudentAssignment> assignments) {
                fetched.addAll(assignments);
            }

            @Override
            public void onError(HTTPError error) {
                throw new AssertionError(error.toString());
            }
        });
        // The history list arrives asynchronously, so the search below runs only once it is
        // filled.
        waitFor(() -> !fetched.isEmpty());
        for (StudentAssignment assignment : fetched) {
            if (assignment.getId().equals(assignmentId)) {
                // Only the requested assignment is upserted; findById returns null when the list
                // does not contain it.
                CustomModel.upsertOne(assignment);
            }
        }
        return AssignmentModel.findById(assignmentId);
    }

    private static int count(Class<? extends io.realm.RealmObject> modelClass) {
        Realm realm = Realm.getDefaultInstance();
        int count = realm.where(modelClass).findAll().size();
        // Each getDefaultInstance is closed here, so counting leaves no open Realm behind.
        realm.close();
        return count;
    }
}
