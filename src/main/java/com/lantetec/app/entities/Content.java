/*
 * Defines a Realm-stored content record that is either a media item or a project, told apart by
 * its type string. A nested Gson deserializer, Converter, fills the record from a JSON object in a
 * fixed order. It reads scalar fields first, then sections (from which it derives start, end and
 * duration), then voiceovers, notes, annotations and questions. Only after those are set does it
 * build player interactions, because they are computed from those lists and from the duration. The
 * query helpers run Realm queries over the child lists and sort by time or id, so the checkpoints,
 * quizzes and notes the interactions describe come back in a stable order.
 */
package com.lantetec.app.entities;

import android.util.Log;

import com.lantetec.app.api.HTTPCallback;
import com.lantetec.app.api.VimeoInfoResponse;
import com.lantetec.app.entities.media.Annotation;
import com.lantetec.app.entities.media.AudioNote;
import com.lantetec.app.entities.media.Section;
import com.lantetec.app.entities.media.Voiceover;
import com.lantetec.app.entities.questions.MultipleChoiceQuestion;
import com.lantetec.app.entities.questions.OpenQuestion;
import com.lantetec.app.entities.questions.Questions;
import com.lantetec.app.models.ContentModel;
import com.lantetec.app.models.VimeoModel;
import com.lantetec.app.util.CustomJsonParser;
import com.lantetec.app.util.DateParser;
import com.lantetec.app.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;
import io.realm.com_lantetec_app_entities_ContentRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The realmGet$/realmSet$ methods read and write the plain fields, and every public getter and
 * setter goes through them, so a Realm proxy subclass that overrides those methods also changes
 * what the public accessors return.
 */
public class Content extends RealmObject implements com_lantetec_app_entities_ContentRealmProxyInterface {
    /**
     * JSON keys read by Converter; ID also names the key passed to setId, which the interaction
     * and question ids are built from.
     */
    public static final String ID = "_id";
    public static final String TITLE = "title";
    public static final String VIDEO_URL = "videoURL";
    public static final String VIDEO_ID = "videoId";
    public static final String SOURCE = "source";
    public static final String SECTIONS = "sections";
    public static final String VOICEOVERS = "voiceovers";
    public static final String ANNOTATIONS = "annotations";
    public static final String NOTES = "notes";
    public static final String INTERACTIONS = "interactions";
    public static final String QUESTIONS = "questions";
    public static final String START_AT = "startAt";
    public static final String END_AT = "endAt";
    public static final String VIDEO_DURATION = "videoDuration";
    public static final String ORIGINAL_VIDEO_DURATION = "originalVideoDuration";
    public static final String THUMBNAIL_URL = "thumbnailURL";
    public static final String GOAL = "goal";
    public static final String DESCRIPTION = "description";
    public static final String CREATED_AT = "createdAt";
    public static final String UPDATED_AT = "updatedAt";
    public static final String TYPE = "type";
    public static final String MEDIA_TYPE = "media";
    public static final String PROJECT_TYPE = "project";
    /**
     * Values matched against the source field when the deserializer has to build a video URL
     * itself.
     */
    public static final String LANTETEC_SOURCE = "lantetec";
    public static final String YOUTUBE_SOURCE = "youtube";
    public static final String VIMEO_SOURCE = "vimeo";

    /**
     * Types counted as supported by isUnsupported; any other non-null type string is unsupported.
     */
    private static final List<String> supportedTypes = Arrays.asList(MEDIA_TYPE, PROJECT_TYPE);

    /**
     * Primary key, exposed through getId/setId and realmGet$_id; the deserializer also uses it as
     * the prefix of every synthesized interaction id.
     */
    @PrimaryKey
    String objectId;
    String type;
    String title;
    String videoURL;
    String videoId;
    String source;
    RealmList<Section> sections;
    RealmList<Voiceover> voiceovers;
    RealmList<Annotation> annotations;
    RealmList<AudioNote> notes;
    /**
     * Filled only by Converter, never read straight from JSON: time-interval, quiz and audio-note
     * entries built from the other fields.
     */
    RealmList<PlayerInteraction> playerInteractions;
    Questions questions;
    /**
     * startAt and endAt are the earliest section start and the latest section end found while
     * parsing sections.
     */
    int startAt;
    int endAt;
    /**
     * Set to the absolute gap between endAt and startAt, and used to space the time-interval
     * checkpoints; stays 0 when the JSON has no sections.
     */
    int videoDuration;
    /**
     * Parsed from the JSON value through Utils.convertToMillis, and used as the starting minimum
     * when scanning section times.
     */
    int originalVideoDuration;
    String thumbnailURL;
    String goal;
    String description;
    Date createdAt;
    Date updatedAt;

    /**
     * Shared parser taken from CustomJsonParser; fromJSON relies on whatever adapters are
     * registered on it.
     */
    private static Gson gson = CustomJsonParser.gson;

    /**
     * When this instance is a Realm proxy subclass, its object context is injected as soon as it
     * is constructed.
     */
    public Content() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$_id();
    }

    public void setId(String id) {
        realmSet$_id(id);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getVideoId() { return realmGet$videoId(); }

    public void setVideoId(String videoId) { realmSet$videoId(videoId); }

    public String getSource() { return realmGet$source(); }

    public void setSource(String source) { realmSet$source(source); }

    public int getOriginalVideoDuration() {
        return realmGet$originalVideoDuration();
    }

    public void setOriginalVideoDuration(int originalVideoDuration) {
        realmSet$originalVideoDuration(originalVideoDuration);
    }

    public int getStartAt() {
        return realmGet$startAt();
    }

    public void setStartAt(int startAt) {
        realmSet$startAt(startAt);
    }

    public int getEndAt() {
        return realmGet$endAt();
    }

    public void setEndAt(int endAt) {
        realmSet$endAt(endAt);
    }

    public int getVideoDuration() {
        return realmGet$videoDuration();
    }

    public void setVideoDuration(int videoDuration) {
        realmSet$videoDuration(videoDuration);
    }

    public RealmList<Section> getSections() {
        return realmGet$sections();
    }

    public void setSections(RealmList<Section> sections) {
        realmSet$sections(sections);
    }

    public RealmList<Voiceover> getVoiceovers() {
        return realmGet$voiceovers();
    }

    public void setVoiceovers(RealmList<Voiceover> voiceovers) {
        realmSet$voiceovers(voiceovers);
    }

    public RealmList<AudioNote> getNotes() {
        return realmGet$notes();
    }

    public void setNotes(RealmList<AudioNote> notes) {
        realmSet$notes(notes);
    }

    public RealmList<Annotation> getAnnotations() {
        return realmGet$annotations();
    }

    public void setAnnotations(RealmList<Annotation> annotations) {
        realmSet$annotations(annotations);
    }

    public Questions getQuestions() {
        return realmGet$questions();
    }

    public void setQuestions(Questions questions) {
        realmSet$questions(questions);
    }

    /**
     * Returns the stored list unsorted; use getInteractions or getInteractionsByType for time
     * order.
     */
    public RealmList<PlayerInteraction> getPlayerInteractions() {
        return realmGet$interactions();
    }

    public void setPlayerInteractions(RealmList<PlayerInteraction> playerInteractions) {
        realmSet$interactions(playerInteractions);
    }

    public String getThumbnailURL() {
        return realmGet$thumbnailURL();
    }

    public void setThumbnailURL(String thumbnailURL) {
        realmSet$thumbnailURL(thumbnailURL);
    }

    public String getVideoURL() { return realmGet$videoURL(); }

    public void setVideoURL(String videoURL) { realmSet$videoURL(videoURL); }

    public String getGoal() {
        return realmGet$goal();
    }

    public void setGoal(String goal) {
        realmSet$goal(goal);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public Date getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(Date createdAt) {
        realmSet$createdAt(createdAt);
    }

    public Date getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(Date updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    /**
     * Builds a Content through the shared Gson instance, so the result depends on the deserializer
     * registered there for Content.
     */
    public static Content fromJSON(JsonObject json) {
        return gson.fromJson(json, Content.class);
    }

    /**
     * Media and project records print different field sets; for media, the list fields print as
     * true or false for "not empty" rather than their contents.
     */
    @Override
    public String toString() {
        if (isMedia()) {
            return "Media{" +
                    "_id='" + getId() + '\'' +
                    ", title='" + getTitle() + '\'' +
                    ", sections=" + !getSections().isEmpty() +
                    ", voiceovers=" + !getVoiceovers().isEmpty() +
                    ", notes=" + !getNotes().isEmpty() +
                    ", annotations=" + !getAnnotations().isEmpty() +
                    ", questions=" + (getQuestions() == null ? null : getQuestions().toString()) +
                    ", source='" + getSource() + '\'' +
                    '}';
        } else if (isProject()) {
            return "Project{" +
                    "_id='" + getId() + '\'' +
                    ", title='" + getTitle() + '\'' +
                    ", goal='" + getGoal() + '\'' +
                    ", description='" + getDescription() + '\'' +
                    '}';
        }
        return "UnsupportedContent{" +
                "_id='" + getId() + '\'' +
                ", title='" + getTitle() + '\'' +
                ", type='" + getType() + '\'' +
                '}';
    }

    /**
     * A null type counts as neither media nor project.
     */
    public boolean isMedia() {
        if (getType() == null) {
            return false;
        }
        return getType().equals(MEDIA_TYPE);
    }

    public boolean isProject() {
        if (getType() == null) {
            return false;
        }
        return getType().equals(PROJECT_TYPE);
    }

    /**
     * A null type returns false here as well, so a record with no type is neither media, project
     * nor unsupported.
     */
    public boolean isUnsupported() {
        if (getType() == null) {
            return false;
        }
        return !supportedTypes.contains(getType());
    }

    /**
     * Reads the voiceover list directly, so the list must be set before this is called.
     */
    public boolean hasVoiceovers() {
        return !getVoiceovers().isEmpty();
    }

    /**
     * Sorts the interaction list by its time field, ascending, so time-interval, quiz and
     * audio-note entries come back interleaved in playback order.
     */
    public RealmResults<PlayerInteraction> getInteractions() {
        return this.getPlayerInteractions().sort("time", Sort.ASCENDING);
    }

    /**
     * Filters by the exact type string (for example "time-interval", "quiz" or "audio-note")
     * before sorting by time.
     */
    public RealmResults<PlayerInteraction> getInteractionsByType(String type) {
        return this.getPlayerInteractions()
                .where()
                .equalTo("type", type)
                .sort("time", Sort.ASCENDING)
                .findAll();
    }

    /**
     * True when at least one interaction has both this type and this exact time; the query stops
     * at the first match.
     */
    public boolean hasInteraction(String type, int time) {
        return this.getPlayerInteractions()
                .where()
                .equalTo("type", type)
                .equalTo("time", time)
                .findFirst() != null;
    }

    /**
     * All notes at exactly this time, ordered by _id, so notes that share a time keep a stable
     * order.
     */
    public RealmResults<AudioNote> getNotesByTime(int time) {
        return this.getNotes()
                .where()
                .equalTo("time", time)
                .sort("_id", Sort.ASCENDING)
                .findAll();
    }

    public RealmResults<Annotation> getAnnotationsByTime(int time) {
        return this.getAnnotations()
                .where()
                .equalTo("time", time)
                .sort("_id", Sort.ASCENDING)
                .findAll();
    }

    /**
     * Builds a Questions value holding only the open and multiple-choice questions at exactly this
     * time, each kind sorted by questionNumber; getQuestions must not be null here.
     */
    public Questions getQuestionsByTime(int time) {
        RealmResults<OpenQuestion> openQuestions = this.getQuestions()
                .getOpenQuestions()
                .where()
                .equalTo("time", time)
                .sort("questionNumber", Sort.ASCENDING)
                .findAll();
        RealmResults<MultipleChoiceQuestion> mcQuestions = this.getQuestions()
                .getMultipleChoiceQuestions()
                .where()
                .equalTo("time", time)
                .sort("questionNumber", Sort.ASCENDING)
                .findAll();

        // The matches are copied into new RealmLists because the Questions constructor takes
        // lists, not query results.
        RealmList<OpenQuestion> openQ = new RealmList<>();
        for (OpenQuestion q : openQuestions) {
            openQ.add(q);
        }

        RealmList<MultipleChoiceQuestion> mcQ = new RealmList<>();
        for (MultipleChoiceQuestion q : mcQuestions) {
            mcQ.add(q);
        }

        return new Questions(openQ, mcQ);
    }

    /**
     * Gives the position of the checkpoint at this time among the time-interval interactions
     * sorted by time. For example, with a duration of 100000, time 29100 is the fourth checkpoint
     * and returns 3; a time matching no checkpoint returns -1.
     */
    public int getTimeIntervalIndexByTime(int time) {
        RealmResults<PlayerInteraction> shortBreaks = this.getInteractionsByType("time-interval");
        for (int i = 0; i < shortBreaks.size(); i++) {
            if (shortBreaks.get(i).getTime() == time) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Linear scan used to stop the deserializer from adding two interactions with the same type
     * and time; a null or empty list contains nothing.
     */
    private static boolean containsPlayerInteraction(RealmList<PlayerInteraction> interactions, String type, Integer time) {
        if (interactions == null || interactions.isEmpty()) {
            return false;
        }

        for (PlayerInteraction interaction : interactions) {
            // Compares the time by int value and the type by string equality, so a quiz and an
            // audio note at the same time both count as separate entries.
            if (interaction.getTime() == time.intValue() && interaction.getType().equals(type)) {
                return true;
            }
        }

        return false;
    }

    // Time of the index-th of eleven evenly spaced checkpoints over 97% of the video
    private int calculateTimeIntervalTime(int index) {
        // Worked example: a duration of 100000 with index 3 gives round(100000 * 3 * 0.97 / 10) =
        // 29100, and index 10 gives 97000. With a duration of 0, every index gives 0.
        return (int) Math.round(this.getVideoDuration() * index * 0.97 / 10);
    }

    /**
     * These accessor pairs only read or assign the backing fields; all logic lives in the public
     * methods above.
     */
    @Override
    public String realmGet$_id() {
        return objectId;
    }

    @Override
    public void realmSet$_id(String objectId) {
        this.objectId = objectId;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public String realmGet$videoURL() {
        return videoURL;
    }

    @Override
    public void realmSet$videoURL(String videoURL) {
        this.videoURL = videoURL;
    }

    @Override
    public String realmGet$videoId() {
        return videoId;
    }

    @Override
    public void realmSet$videoId(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public String realmGet$source() {
        return source;
    }

    @Override
    public void realmSet$source(String source) {
        this.source = source;
    }

    @Override
    public RealmList<Section> realmGet$sections() {
        return sections;
    }

    @Override
    public void realmSet$sections(RealmList<Section> sections) {
        this.sections = sections;
    }

    @Override
    public RealmList<Voiceover> realmGet$voiceovers() {
        return voiceovers;
    }

    @Override
    public void realmSet$voiceovers(RealmList<Voiceover> voiceovers) {
        this.voiceovers = voiceovers;
    }

    @Override
    public RealmList<Annotation> realmGet$annotations() {
        return annotations;
    }

    @Override
    public void realmSet$annotations(RealmList<Annotation> annotations) {
        this.annotations = annotations;
    }

    @Override
    public RealmList<AudioNote> realmGet$notes() {
        return notes;
    }

    @Override
    public void realmSet$notes(RealmList<AudioNote> notes) {
        this.notes = notes;
    }

    @Override
    public RealmList<PlayerInteraction> realmGet$interactions() {
        return playerInteractions;
    }

    @Override
    public void realmSet$interactions(RealmList<PlayerInteraction> playerInteractions) {
        this.playerInteractions = playerInteractions;
    }

    @Override
    public Questions realmGet$questions() {
        return questions;
    }

    @Override
    public void realmSet$questions(Questions questions) {
        this.questions = questions;
    }

    @Override
    public int realmGet$startAt() {
        return startAt;
    }

    @Override
    public void realmSet$startAt(int startAt) {
        this.startAt = startAt;
    }

    @Override
    public int realmGet$endAt() {
        return endAt;
    }

    @Override
    public void realmSet$endAt(int endAt) {
        this.endAt = endAt;
    }

    @Override
    public int realmGet$videoDuration() {
        return videoDuration;
    }

    @Override
    public void realmSet$videoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    @Override
    public int realmGet$originalVideoDuration() {
        return originalVideoDuration;
    }

    @Override
    public void realmSet$originalVideoDuration(int originalVideoDuration) {
        this.originalVideoDuration = originalVideoDuration;
    }

    @Override
    public String realmGet$thumbnailURL() {
        return thumbnailURL;
    }

    @Override
    public void realmSet$thumbnailURL(String thumbnailURL) {
        this.thumbnailURL = thumbnailURL;
    }

    @Override
    public String realmGet$goal() {
        return goal;
    }

    @Override
    public void realmSet$goal(String goal) {
        this.goal = goal;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public Date realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public void realmSet$createdAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public Date realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$updatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Builds a Content field by field from a JSON object. Keys that are absent leave their fields
     * at Java defaults (null or 0), and the interactions are always built, even when the JSON has
     * no media lists.
     */
    public static class Converter implements JsonDeserializer<Content> {
        /**
         * One parser per Converter instance, used for both createdAt and updatedAt.
         */
        private final DateParser dateFormat = new DateParser();

        @Override
        public Content deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            // A JSON null yields a null Content rather than an empty record.
            if (json.isJsonNull()) {
                return null;
            }

            // Created with new rather than inside a Realm, so the record is unmanaged until it is
            // upserted elsewhere.
            final Content content = new Content();
            final JsonObject item = json.getAsJsonObject();

            // The id is read first because the question id and every interaction id below are
            // built from it; a missing id makes string concatenation put "null" at the start of
            // those ids.
            if (item.has(ID)) {
                content.setId(item.get(ID).getAsString());
            }
            if (item.has(TITLE)) {
                content.setTitle(item.get(TITLE).getAsString());
            }
            if (item.has(VIDEO_ID)) {
                content.setVideoId(item.get(VIDEO_ID).getAsString());
            }
            if (item.has(SOURCE)) {
                content.setSource(item.get(SOURCE).getAsString());
            }
            // Read before sections, because the section scan below uses it as its starting
            // minimum.
            if (item.has(ORIGINAL_VIDEO_DURATION)) {
                content.setOriginalVideoDuration(Utils.convertToMillis(item.get(ORIGINAL_VIDEO_DURATION).getAsFloat()));
            }

            if (item.has(SECTIONS)) {
                // Without an original duration, start from 20 hours in milliseconds
                int startAt = item.has(ORIGINAL_VIDEO_DURATION) ?
                    content.getOriginalVideoDuration() : 72000000;
                // endAt starts at 0 and only grows, so it ends up as the largest section time plus
                // duration.
                int endAt = 0;
                RealmList<Section> sections = new RealmList<>();
                final JsonArray items = item.get(SECTIONS).getAsJsonArray();
                for (int j = 0; j < items.size(); j++) {
                    Section section = Section.fromJSON(items.get(j).getAsJsonObject());
                    sections.add(section);

                    // Worked example: sections (time 10000, duration 5000) and (time 2000,
                    // duration 3000) give startAt 2000 and endAt 15000, so videoDuration is 13000.
                    if (startAt > section.getTime()) {
                        startAt = section.getTime();
                    }
                    // With an empty sections array, neither bound moves: endAt stays 0 and
                    // videoDuration becomes the starting startAt value.
                    if (endAt < (section.getTime() + section.getDuration())) {
                        endAt = (section.getTime() + section.getDuration());
                    }
                }
                content.setSections(sections);
                content.setStartAt(startAt);
                content.setEndAt(endAt);
                // The absolute value keeps the duration non-negative even if startAt is larger
                // than endAt.
                content.setVideoDuration(Math.abs(endAt - startAt));
            }

            if (item.has(VOICEOVERS)) {
                RealmList<Voiceover> voiceovers = new RealmList<>();
                final JsonArray items = item.get(VOICEOVERS).getAsJsonArray();
                for (int j = 0; j < items.size(); j++) {
                    voiceovers.add(Voiceover.fromJSON(items.get(j).getAsJsonObject()));
                }
                content.setVoiceovers(voiceovers);
            }
            if (item.has(NOTES)) {
                RealmList<AudioNote> audioNotes = new RealmList<>();
                final JsonArray items = item.get(NOTES).getAsJsonArray();
                for (int j = 0; j < items.size(); j++) {
                    audioNotes.add(AudioNote.fromJSON(items.get(j).getAsJsonObject()));
                }
                content.setNotes(audioNotes);
            }
            if (item.has(ANNOTATIONS)) {
                RealmList<Annotation> annotations = new RealmList<>();
                final JsonArray items = item.get(ANNOTATIONS).getAsJsonArray();
                for (int j = 0; j < items.size(); j++) {
                    annotations.add(Annotation.fromJSON(items.get(j).getAsJsonObject()));
                }
                content.setAnnotations(annotations);
            }

            // Questions take the content id so they can be tied back to this record; this needs
            // the id to have been read above.
            if (item.has(QUESTIONS)) {
                final Questions questions = Questions.fromJSON(item.get(QUESTIONS).getAsJsonArray());
                questions.setId(content.getId());
                content.setQuestions(questions);
            }

            // Interactions are built only after sections, questions, annotations and notes are
            // set, because their times come from those values; they are checked for duplicates by
            // type and time in the order checkpoints, questions, annotations, notes.
            final RealmList<PlayerInteraction> playerInteractions = new RealmList<>();
            // Eleven checkpoint times, with index 0 through 10. If several indexes round to the
            // same time (for example, all 11 when the duration is 0), only the first one is added.
            for (int k = 0; k < 11; k++) {
                Integer time = content.calculateTimeIntervalTime(k);
                if (!containsPlayerInteraction(playerInteractions,
                        "time-interval", time)) {
                    PlayerInteraction interaction = new PlayerInteraction("time-interval", time);
                    // Ids take the form "<contentId>-<time>-<type>"; for example
                    // "abc-29100-time-interval".
                    interaction.setId(content.getId() + "-" + time + "-time-interval");
                    playerInteractions.add(interaction);
                }
            }

            // Open and multiple-choice questions at the same time collapse into one quiz
            // interaction, because the duplicate check ignores which list the time came from.
            Questions questions = content.getQuestions();
            if (questions != null) {
                for (OpenQuestion question : questions.getOpenQuestions()) {
                    Integer time = question.getTime();
                    if (!containsPlayerInteraction(playerInteractions,
                            "quiz", time)) {
                        PlayerInteraction interaction = new PlayerInteraction("quiz", time);
                        interaction.setId(content.getId() + "-" + time + "-quiz");
                        playerInteractions.add(interaction);
                    }
                }

                for (MultipleChoiceQuestion question : questions.getMultipleChoiceQuestions()) {
                    Integer time = question.getTime();
                    if (!containsPlayerInteraction(playerInteractions,
                            "quiz", time)) {
                        PlayerInteraction interaction = new PlayerInteraction("quiz", time);
                        interaction.setId(content.getId() + "-" + time + "-quiz");
                        playerInteractions.add(interaction);
                    }
                }
            }

            // Annotations also produce "quiz" interactions, so an annotation at the same time as a
            // question adds nothing new.
            RealmList<Annotation> annotations = content.getAnnotations();
            if (annotations != null) {
                for (Annotation annotation : annotations) {
                    Integer time = annotation.getTime();
                    if (!containsPlayerInteraction(playerInteractions,
                            "quiz", time)) {
                        PlayerInteraction interaction = new PlayerInteraction("quiz", time);
                        interaction.setId(content.getId() + "-" + time + "-quiz");
                        playerInteractions.add(interaction);
                    }
                }
            }

            // Notes add "audio-note" interactions, so a note at a quiz time still gets its own
            // entry.
            RealmList<AudioNote> audioNotes = content.getNotes();
            if (audioNotes != null) {
                for (AudioNote note : audioNotes) {
                    Integer time = note.getTime();
                    if (!containsPlayerInteraction(playerInteractions,
                            "audio-note", time)) {
                        PlayerInteraction interaction = new PlayerInteraction("audio-note", time);
                        interaction.setId(content.getId() + "-" + time + "-audio-note");
                        playerInteractions.add(interaction);
                    }
                }
            }

            // Replaces any earlier list outright; the interactions are always rebuilt from this
            // JSON.
            content.setPlayerInteractions(playerInteractions);

            if (item.has(THUMBNAIL_URL)) {
                content.setThumbnailURL(item.get(THUMBNAIL_URL).getAsString());
            }

            // An explicit videoURL in the JSON takes priority; otherwise the URL is built from the
            // source, and with no source it stays null.
            if (item.has(VIDEO_URL)) {
                content.setVideoURL(item.get(VIDEO_URL).getAsString());
            } else if (content.getSource() != null) {
                String videoURI = "";
                String baseURL = "";

                Realm realm;
                switch (content.getSource()) {
                    case Content.LANTETEC_SOURCE: {
                        // Opens the default Realm only to read the first AppConfig, and closes it
                        // in finally even if that read throws.
                        realm = Realm.getDefaultInstance();
                        try {
                            AppConfig appConfig = realm.where(AppConfig.class).findFirst();
                            baseURL = appConfig.getLantetecVideoURL();
                            // The stored URI pattern has its "{{videoId}}" placeholder replaced by
                            // this content's video id; for example base "B" with URI
                            // "v/{{videoId}}" and id 42 joins below to "B/v/42".
                            videoURI = appConfig.getLantetecVideoURI()
                                    .replace("{{videoId}}", content.getVideoId());
                        } finally {
                            realm.close();
                        }
                        break;
                    }
                    case Content.VIMEO_SOURCE: {
                        // The Vimeo lookup runs through a callback; when it succeeds, it sets the
                        // URL on this same content object and upserts it through ContentModel.
                        VimeoModel.getVimeoVideoInfo(
                                content.getVideoId(), new HTTPCallback<VimeoInfoResponse>(null) {
                                    @Override
                                    public void onSuccess(VimeoInfoResponse data) {
                                        Log.d("getVimeoVideoInfo", data.toString());
                                        // The callback keeps a reference to the final content
                                        // variable, so this update lands on the object this method
                                        // returned.
                                        content.setVideoURL(data.getVideoURL());
                                        ContentModel.upsertOne(content);
                                    }

                                    @Override
                                    public void onError(HTTPError e) {
                                        Utils.logCrashlytics("getVimeoVideoInfo", e.toString());
                                    }
                                }
                        );
                        break;
                    }
                }
                // Joins the base and the URI with a single slash between them.
                content.setVideoURL((baseURL + "/" + videoURI));
            }

            if (item.has(GOAL)) {
                content.setGoal(item.get(GOAL).getAsString());
            }
            if (item.has(DESCRIPTION)) {
                content.setDescription(item.get(DESCRIPTION).getAsString());
            }

            // Each date is parsed only when its key is present and not JSON null, so an explicit
            // null leaves that date unset.
            try {
                if (item.has(CREATED_AT) && !item.get(CREATED_AT).isJsonNull()) {
                    content.setCreatedAt(dateFormat.parse(item.get(CREATED_AT).getAsString()));
                }

                if (item.has(UPDATED_AT) && !item.get(UPDATED_AT).isJsonNull()) {
                    content.setUpdatedAt(dateFormat.parse(item.get(UPDATED_AT).getAsString()));
                }
            } catch (ParseException e) {
                // A ParseException only prints its stack trace: the record is still returned, and
                // updatedAt is skipped if the createdAt parse fails.
                e.printStackTrace();
            }

            // The lists are unmanaged RealmLists; getInteractions and the other query helpers
            // query these lists, so they are called after the record is stored.
            return content;
        }
    }
}
