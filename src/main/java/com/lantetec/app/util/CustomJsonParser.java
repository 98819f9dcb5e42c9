/*
 * Holds one Gson instance, built once when the class loads, that converts JSON to the app's entity
 * and API classes and back. The builder drops fields declared by Realm's RealmObject base class.
 * It then hands each listed class to that class's own nested Converter, so the JSON mapping rules
 * for a type sit beside the type itself. Any class not registered below is handled by Gson's
 * default reflective mapping, field by field.
 */
package com.lantetec.app.util;

import com.lantetec.app.api.LanteTecAuth;
import com.lantetec.app.api.EdmodoAuth;
import com.lantetec.app.api.GoogleAuth;
import com.lantetec.app.api.Student;
import com.lantetec.app.api.VimeoInfoResponse;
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
import com.lantetec.app.entities.media.Audio;
import com.lantetec.app.entities.media.AudioNote;
import com.lantetec.app.entities.media.Section;
import com.lantetec.app.entities.media.Voiceover;
import com.lantetec.app.entities.questions.ChoiceQuestion;
import com.lantetec.app.entities.questions.MultipleChoiceQuestion;
import com.lantetec.app.entities.questions.OpenQuestion;
import com.lantetec.app.entities.questions.Questions;
import com.lantetec.app.entities.questions.UnsupportedQuestion;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.realm.RealmObject;

public class CustomJsonParser {
    /**
     * Media type for JSON request and response bodies.
     */
    public static final String CONTENT_TYPE = "application/json";
    /**
     * registerTypeAdapter binds a converter to that exact class and not to its subclasses. That is
     * why Answers, Questions and each of their subtypes are registered on separate lines. Removing
     * a line silently switches that type back to Gson's default mapping instead of failing.
     */
    public static Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            // Compares the declaring class, so only fields declared on RealmObject itself are
            // skipped. Fields of the entity subclasses are still read and written. Gson applies
            // this rule both when serializing and when deserializing.
            return f.getDeclaringClass().equals(RealmObject.class);
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            // No class is excluded as a whole; exclusion works only field by field.
            return false;
        }
    }).registerTypeAdapter(VimeoInfoResponse.class, new VimeoInfoResponse.Converter())
       .registerTypeAdapter(AppConfig.class, new AppConfig.Converter())
       .registerTypeAdapter(User.class, new User.Converter())
       .registerTypeAdapter(LanteTecAuth.class, new LanteTecAuth.Converter())
       .registerTypeAdapter(GoogleAuth.class, new GoogleAuth.Converter())
       .registerTypeAdapter(EdmodoAuth.class, new EdmodoAuth.Converter())
       .registerTypeAdapter(Student.class, new Student.Converter())
       .registerTypeAdapter(Classroom.class, new Classroom.Converter())
       .registerTypeAdapter(StudentAssignment.class, new StudentAssignment.Converter())
       .registerTypeAdapter(AssignmentPreferences.class, new AssignmentPreferences.Converter())
       .registerTypeAdapter(Attempt.class, new Attempt.Converter())
       .registerTypeAdapter(Answers.class, new Answers.Converter())
       .registerTypeAdapter(OpenAnswer.class, new OpenAnswer.Converter())
       .registerTypeAdapter(MultipleChoiceAnswer.class, new MultipleChoiceAnswer.Converter())
       .registerTypeAdapter(UnsupportedAnswer.class, new UnsupportedAnswer.Converter())
       .registerTypeAdapter(Analytics.class, new Analytics.Converter())
       .registerTypeAdapter(TimeInterval.class, new TimeInterval.Converter())
       .registerTypeAdapter(Content.class, new Content.Converter())
       .registerTypeAdapter(Section.class, new Section.Converter())
       .registerTypeAdapter(Voiceover.class, new Voiceover.Converter())
       .registerTypeAdapter(AudioNote.class, new AudioNote.Converter())
       .registerTypeAdapter(Audio.class, new Audio.Converter())
       .registerTypeAdapter(Annotation.class, new Annotation.Converter())
       .registerTypeAdapter(Questions.class, new Questions.Converter())
       .registerTypeAdapter(OpenQuestion.class, new OpenQuestion.Converter())
       .registerTypeAdapter(MultipleChoiceQuestion.class, new MultipleChoiceQuestion.Converter())
       .registerTypeAdapter(ChoiceQuestion.class, new ChoiceQuestion.Converter())
       .registerTypeAdapter(UnsupportedQuestion.class, new UnsupportedQuestion.Converter())
       .registerTypeAdapter(Interaction.class, new Interaction.Converter())
       .create();
}
