/*
 * Declares realmGet$ and realmSet$ accessors for a content record with twenty-one fields.
 * Alongside String, int and Date values, it holds one linked Questions object and five RealmLists
 * of Annotation, PlayerInteraction, AudioNote, Section and Voiceover entries. Each setter takes
 * the same type its getter returns, so the list fields are set as whole RealmLists.
 */
package io.realm;

import com.lantetec.app.entities.PlayerInteraction;
import com.lantetec.app.entities.media.Annotation;
import com.lantetec.app.entities.media.AudioNote;
import com.lantetec.app.entities.media.Section;
import com.lantetec.app.entities.media.Voiceover;
import com.lantetec.app.entities.questions.Questions;

import java.util.Date;

public interface com_lantetec_app_entities_ContentRealmProxyInterface {
    public String realmGet$_id();
    public RealmList<Annotation> realmGet$annotations();
    public Date realmGet$createdAt();
    public String realmGet$description();
    /**
     * endAt and startAt are ints, as are videoDuration and originalVideoDuration. This interface
     * keeps the two durations as separate fields and declares nothing that relates them to the
     * start and end values.
     */
    public int realmGet$endAt();
    public String realmGet$goal();
    public RealmList<PlayerInteraction> realmGet$interactions();
    public RealmList<AudioNote> realmGet$notes();
    public int realmGet$originalVideoDuration();
    public Questions realmGet$questions();
    public RealmList<Section> realmGet$sections();
    public String realmGet$source();
    public int realmGet$startAt();
    /**
     * The video can be reached both by videoId and by videoURL, next to a source string and
     * thumbnailURL, and all four are plain Strings.
     */
    public String realmGet$thumbnailURL();
    public String realmGet$title();
    public String realmGet$type();
    public Date realmGet$updatedAt();
    public int realmGet$videoDuration();
    public String realmGet$videoId();
    public String realmGet$videoURL();
    public RealmList<Voiceover> realmGet$voiceovers();
    public void realmSet$_id(String value);
    public void realmSet$annotations(RealmList<Annotation> value);
    public void realmSet$createdAt(Date value);
    public void realmSet$description(String value);
    public void realmSet$endAt(int value);
    public void realmSet$goal(String value);
    public void realmSet$interactions(RealmList<PlayerInteraction> value);
    public void realmSet$notes(RealmList<AudioNote> value);
    public void realmSet$originalVideoDuration(int value);
    public void realmSet$questions(Questions value);
    public void realmSet$sections(RealmList<Section> value);
    public void realmSet$source(String value);
    public void realmSet$startAt(int value);
    public void realmSet$thumbnailURL(String value);
    public void realmSet$title(String value);
    public void realmSet$type(String value);
    public void realmSet$updatedAt(Date value);
    public void realmSet$videoDuration(int value);
    public void realmSet$videoId(String value);
    public void realmSet$videoURL(String value);
    public void realmSet$voiceovers(RealmList<Voiceover> value);
}
