/*
 * Maps the Content model onto one row of a Realm table. Each realmGet$/realmSet$ accessor reads or
 * writes one column of the row held in proxyState, using column indices looked up once in
 * ContentColumnInfo. realm$injectObjectContext binds a proxy to its row by taking the realm, row
 * and construction flags from the thread-local BaseRealm.objectContext, so callers set that
 * context before constructing a proxy and clear it afterwards. The static members bring data in:
 * createOrUpdateUsingJsonObject and createUsingJsonStream parse JSON, copyOrUpdate, copy and
 * update copy an object graph through proxies, and the insert and insertOrUpdate pairs write rows
 * straight through native Table calls. createDetachedCopy takes data out into plain Content
 * objects down to a depth limit. Each path that follows links passes one identity map down its
 * recursion, so a child reached twice is written or copied once.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.lantetec.app.entities.Content;
import com.lantetec.app.entities.PlayerInteraction;
import com.lantetec.app.entities.media.Annotation;
import com.lantetec.app.entities.media.AudioNote;
import com.lantetec.app.entities.media.Section;
import com.lantetec.app.entities.media.Voiceover;
import com.lantetec.app.entities.questions.Questions;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses Content so that a managed object can be returned wherever a Content is expected,
 * while its accessors read and write the bound row instead of Java fields. It also implements the
 * Content proxy interface, which the static helpers below cast to so they can read and write
 * fields the same way on managed and unmanaged objects.
 */
public class com_lantetec_app_entities_ContentRealmProxy extends Content
        implements RealmObjectProxy, com_lantetec_app_entities_ContentRealmProxyInterface {

    /**
     * Column indices for the "Content" table. The constructor lookups and copy(src, dst) must name
     * the same 21 fields as createExpectedObjectSchemaInfo. An index left out keeps Java's default
     * of 0 and no longer refers to its own column.
     */
    static final class ContentColumnInfo extends ColumnInfo {
        // Column indices, in schema order: _id, type, title, videoId, source, originalVideoDuration,
        // startAt, endAt, videoDuration, sections, voiceovers, notes, annotations, questions,
        // interactions, thumbnailURL, videoURL, goal, description, createdAt, updatedAt.
        long idIndex;
        long typeIndex;
        long titleIndex;
        long videoIdIndex;
        long sourceIndex;
        long originalVideoDurationIndex;
        long startAtIndex;
        long endAtIndex;
        long videoDurationIndex;
        long sectionsIndex;
        long voiceoversIndex;
        long notesIndex;
        long annotationsIndex;
        long questionsIndex;
        long interactionsIndex;
        long thumbnailUrlIndex;
        long videoUrlIndex;
        long goalIndex;
        long descriptionIndex;
        long createdAtIndex;
        long updatedAtIndex;

        /**
         * Resolves each property name to its column index in the "Content" schema passed in, and
         * super(21) sizes the base details for the 21 columns. Each call passes the Java field
         * name and the stored column name. These are identical here, so renaming one without the
         * other breaks the lookup for that column.
         */
        ContentColumnInfo(OsSchemaInfo schemaInfo) {
            super(21);
            // The lookup uses the internal table name, which must match
            // ClassNameHelper.INTERNAL_CLASS_NAME and the name given to the builder in
            // createExpectedObjectSchemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Content");
            this.idIndex = this.addColumnDetails("_id", "_id", objectSchemaInfo);
            this.typeIndex = this.addColumnDetails("type", "type", objectSchemaInfo);
            this.titleIndex = this.addColumnDetails("title", "title", objectSchemaInfo);
            this.videoIdIndex = this.addColumnDetails("videoId", "videoId", objectSchemaInfo);
            this.sourceIndex = this.addColumnDetails("source", "source", objectSchemaInfo);
            this.originalVideoDurationIndex = this.addColumnDetails("originalVideoDuration", "originalVideoDuration", objectSchemaInfo);
            this.startAtIndex = this.addColumnDetails("startAt", "startAt", objectSchemaInfo);
            this.endAtIndex = this.addColumnDetails("endAt", "endAt", objectSchemaInfo);
            this.videoDurationIndex = this.addColumnDetails("videoDuration", "videoDuration", objectSchemaInfo);
            this.sectionsIndex = this.addColumnDetails("sections", "sections", objectSchemaInfo);
            this.voiceoversIndex = this.addColumnDetails("voiceovers", "voiceovers", objectSchemaInfo);
            this.notesIndex = this.addColumnDetails("notes", "notes", objectSchemaInfo);
            this.annotationsIndex = this.addColumnDetails("annotations", "annotations", objectSchemaInfo);
            this.questionsIndex = this.addColumnDetails("questions", "questions", objectSchemaInfo);
            this.interactionsIndex = this.addColumnDetails("interactions", "interactions", objectSchemaInfo);
            this.thumbnailUrlIndex = this.addColumnDetails("thumbnailURL", "thumbnailURL", objectSchemaInfo);
            this.videoUrlIndex = this.addColumnDetails("videoURL", "videoURL", objectSchemaInfo);
            this.goalIndex = this.addColumnDetails("goal", "goal", objectSchemaInfo);
            this.descriptionIndex = this.addColumnDetails("description", "description", objectSchemaInfo);
            this.createdAtIndex = this.addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.updatedAtIndex = this.addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final ContentColumnInfo srcInfo = (ContentColumnInfo) src;
            final ContentColumnInfo dstInfo = (ContentColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.typeIndex = srcInfo.typeIndex;
            dstInfo.titleIndex = srcInfo.titleIndex;
            dstInfo.videoIdIndex = srcInfo.videoIdIndex;
            dstInfo.sourceIndex = srcInfo.sourceIndex;
            dstInfo.originalVideoDurationIndex = srcInfo.originalVideoDurationIndex;
            dstInfo.startAtIndex = srcInfo.startAtIndex;
            dstInfo.endAtIndex = srcInfo.endAtIndex;
            dstInfo.videoDurationIndex = srcInfo.videoDurationIndex;
            dstInfo.sectionsIndex = srcInfo.sectionsIndex;
            dstInfo.voiceoversIndex = srcInfo.voiceoversIndex;
            dstInfo.notesIndex = srcInfo.notesIndex;
            dstInfo.annotationsIndex = srcInfo.annotationsIndex;
            dstInfo.questionsIndex = srcInfo.questionsIndex;
            dstInfo.interactionsIndex = srcInfo.interactionsIndex;
            dstInfo.thumbnailUrlIndex = srcInfo.thumbnailUrlIndex;
            dstInfo.videoUrlIndex = srcInfo.videoUrlIndex;
            dstInfo.goalIndex = srcInfo.goalIndex;
            dstInfo.descriptionIndex = srcInfo.descriptionIndex;
            dstInfo.createdAtIndex = srcInfo.createdAtIndex;
            dstInfo.updatedAtIndex = srcInfo.updatedAtIndex;
        }
    }

    /**
     * Built once when the class loads, so getExpectedObjectSchemaInfo always hands out this same
     * instance rather than building a new schema on each call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only inside realm$injectObjectContext. That method returns early once proxyState is
     * set, so these indices are fixed for the life of the proxy.
     */
    private ContentColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. Every accessor below dereferences it without a
     * check, so no accessor may be called before the proxy has been bound to its row.
     */
    private ProxyState<Content> proxyState;
    /**
     * This field and the four below hold the RealmList wrapper for each to-many link. Each is
     * created on the first call to its getter and reused afterwards, so every later call returns
     * the same live list object.
     */
    private RealmList<Section> sectionsRealmList;
    private RealmList<Voiceover> voiceoversRealmList;
    private RealmList<AudioNote> notesRealmList;
    private RealmList<Annotation> annotationsRealmList;
    private RealmList<PlayerInteraction> interactionsRealmList;

    /**
     * Package-private, so proxies are made by code in io.realm with BaseRealm.objectContext
     * already set, as in createOrUpdateUsingJsonObject and copyOrUpdate. proxyState is used here
     * without a null check, so realm$injectObjectContext must already have filled it when this
     * body runs. Finishing construction switches every setter from the default-value branch to the
     * normal write branch.
     */
    com_lantetec_app_entities_ContentRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // objectContext is thread-local, so it must be set on the same thread that constructs the
        // proxy, and cleared there afterwards, as the finally blocks in this file do.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ContentColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Content>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue and excludeFields matter only while the proxy is under construction;
        // the setters read them to decide whether an assignment made during construction reaches
        // the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * The key is fixed by the row that was created with it, so this setter never writes. During
     * construction it drops the value without any error; after construction it throws
     * RealmException, but only once the Realm check has passed.
     */
    public void realmSet$_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Reached only after construction, for example through an explicit call on a managed
        // object. copy and update never set _id, so they never reach this line.
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$type() {
        // type is a nullable string column, so an unset cell reads back as null rather than an
        // empty string.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    /**
     * Works in two phases. While the proxy is under construction, the assignment counts as a
     * default value and is kept only if the creating call accepted defaults; it is then written
     * through the Table with the row index and a true flag. After construction, writes go through
     * Row, and null is turned into setNull because the column is nullable.
     */
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            // When acceptDefaultValue is false, as for createObjectInternal(..., false, ...) in
            // copy or the update path of the JSON importer, the assigned value is dropped and the
            // column keeps what the row was created with.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row is the one proxyState will keep after construction, so a default written
            // here is seen by the finished object.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.typeIndex, row.getIndex(), value, true);
            return;
        }

        // The normal write path. copy, update and createOrUpdateUsingJsonObject all set fields on
        // a finished proxy, so every string they move comes through this branch.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    /**
     * Same two phases as realmSet$type, on titleIndex. A null title is stored as null, not as an
     * empty string.
     */
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$videoId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.videoIdIndex);
    }

    /**
     * Same two phases on videoIdIndex. Defaults are dropped unless the creating call accepts them.
     */
    public void realmSet$videoId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.videoIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.videoIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.videoIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.videoIdIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$source() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.sourceIndex);
    }

    /**
     * Same two phases on sourceIndex. After construction, null becomes setNull and any other value
     * becomes setString.
     */
    public void realmSet$source(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sourceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.sourceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sourceIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sourceIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$originalVideoDuration() {
        // The column holds a 64-bit long and the cast keeps only the low 32 bits, so a stored
        // 2147483648 would read back as -2147483648. The column is required, so there is no null
        // branch.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.originalVideoDurationIndex);
    }

    /**
     * There is no null branch: an int parameter cannot be null, and both JSON readers reject a
     * null for this field before they get here. The int widens to long without loss.
     */
    public void realmSet$originalVideoDuration(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // During construction the default goes through the Table with the row index and a true
            // flag, the same way the string setters store theirs.
            row.getTable().setLong(columnInfo.originalVideoDurationIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.originalVideoDurationIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$startAt() {
        // Same long-to-int narrowing as realmGet$originalVideoDuration; startAt is a required
        // integer column.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.startAtIndex);
    }

    /**
     * Two-phase int setter on startAtIndex. A construction-time value is kept only when the
     * creating call accepts defaults.
     */
    public void realmSet$startAt(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.startAtIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.startAtIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$endAt() {
        // Reads endAt as a long and narrows it to int. The column is required, so there is never a
        // null to test for.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.endAtIndex);
    }

    /**
     * Two-phase int setter on endAtIndex, with the same default handling as startAt.
     */
    public void realmSet$endAt(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.endAtIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.endAtIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$videoDuration() {
        // Reads videoDuration with the same long-to-int narrowing as the other three int getters.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.videoDurationIndex);
    }

    /**
     * Two-phase int setter on videoDurationIndex. After construction it writes directly with
     * Row.setLong.
     */
    public void realmSet$videoDuration(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.videoDurationIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.videoDurationIndex, value);
    }

    /**
     * The Realm check runs before the cached-field test, so even a list cached earlier is not
     * returned from an unusable Realm. On first access the wrapper is built over the row's OsList;
     * it is a live view, so adding or removing through it changes the stored links.
     */
    public RealmList<Section> realmGet$sections() {
        proxyState.getRealm$realm().checkIfValid();
        if (sectionsRealmList != null) {
            return sectionsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sectionsIndex);
            sectionsRealmList = new RealmList<Section>(Section.class, osList, proxyState.getRealm$realm());
            return sectionsRealmList;
        }
    }

    /**
     * Replaces the contents of the sections link list. During construction the value is filtered
     * first: it is dropped when defaults are not accepted or the field is excluded, and an
     * unmanaged list is rebuilt so that every element is managed. Unlike the scalar setters, the
     * construction branch does not return after this; it falls through to the same write code used
     * after construction.
     */
    public void realmSet$sections(RealmList<Section> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // excludeFields holds the link keys that createOrUpdateUsingJsonObject found in the
            // JSON. It fills those lists itself after construction, so a default written here
            // would only be overwritten.
            if (proxyState.getExcludeFields$realm().contains("sections")) {
                return;
            }
            // A managed list is used as it is. Only an unmanaged list is rebuilt, keeping null
            // items and already-managed items as they are and copying each other item into the
            // Realm.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Section> original = value;
                value = new RealmList<Section>();
                for (Section item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // The managed copy, not the original, goes into the rebuilt list, so the
                        // caller's list still holds its unmanaged items afterwards.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // The stored list is fetched fresh from the row rather than through the cached
        // sectionsRealmList, and both views read the same underlying column.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sectionsIndex);
        int objects = 0;
        // Equal sizes update the links slot by slot with setRow; any other size, or null, clears
        // the list and adds again. For example, 3 stored links and a 3-item value give three
        // setRow calls, a 2-item value clears all 3 and adds 2, and null clears and stops.
        if (value != null && value.size() == osList.size()) {
            int objectCount = value.size();
            while (objects < objectCount) {
                RealmModel linkedObject = value.get(objects);
                // checkValidObject must accept each element before its row index is read. The cast
                // to RealmObjectProxy on the next line depends on the element being a proxy.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(objects, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
                objects++;
            }
        } else {
            // removeAll drops only the links. The Section rows they pointed to stay in their own
            // table.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            while (objects < objectCount) {
                RealmModel linkedObject = value.get(objects);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
                objects++;
            }
        }
    }

    /**
     * Lazily wraps and caches the voiceovers link list, exactly as realmGet$sections does for
     * sections.
     */
    public RealmList<Voiceover> realmGet$voiceovers() {
        proxyState.getRealm$realm().checkIfValid();
        if (voiceoversRealmList != null) {
            return voiceoversRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.voiceoversIndex);
            voiceoversRealmList = new RealmList<Voiceover>(Voiceover.class, osList, proxyState.getRealm$realm());
            return voiceoversRealmList;
        }
    }

    /**
     * Same construction filtering and write strategy as realmSet$sections. The name "voiceovers"
     * checked in excludeFields must match the key the JSON importer adds.
     */
    public void realmSet$voiceovers(RealmList<Voiceover> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("voiceovers")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Voiceover> original = value;
                value = new RealmList<Voiceover>();
                for (Voiceover item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.voiceoversIndex);
        int objects = 0;
        // Same size: links are replaced in place by index. Otherwise the list is cleared and then
        // filled in the order of value.
        if (value != null && value.size() == osList.size()) {
            int objectCount = value.size();
            while (objects < objectCount) {
                RealmModel linkedObject = value.get(objects);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(objects, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
                objects++;
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            while (objects < objectCount) {
                RealmModel linkedObject = value.get(objects);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
                objects++;
            }
        }
    }

    /**
     * Lazily wraps and caches the notes list of AudioNote links; later calls return the same
     * wrapper.
     */
    public RealmList<AudioNote> realmGet$notes() {
        proxyState.getRealm$realm().checkIfValid();
        if (notesRealmList != null) {
            return notesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.notesIndex);
            notesRealmList = new RealmList<AudioNote>(AudioNote.class, osList, proxyState.getRealm$realm());
            return notesRealmList;
        }
    }

    /**
     * Same construction filtering and slot-wise write as the other list setters, keyed by "notes"
     * in excludeFields.
     */
    public void realmSet$notes(RealmList<AudioNote> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("notes")) {
                return;
            }
            // Unmanaged AudioNote items are copied into the Realm here so that each one has a row
            // index for the write below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<AudioNote> original = value;
                value = new RealmList<AudioNote>();
                for (AudioNote item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.notesIndex);
        int objects = 0;
        if (value != null && value.size() == osList.size()) {
            int objectCount = value.size();
            while (objects < objectCount) {
                RealmModel linkedObject = value.get(objects);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(objects, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
                objects++;
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            while (objects < objectCount) {
                RealmModel linkedObject = value.get(objects);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
                objects++;
            }
        }
    }

    /**
     * Lazily wraps and caches the annotations link list for this row.
     */
    public RealmList<Annotation> realmGet$annotations() {
        proxyState.getRealm$realm().checkIfValid();
        if (annotationsRealmList != null) {
            return annotationsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.annotationsIndex);
            annotationsRealmList = new RealmList<Annotation>(Annotation.class, osList, proxyState.getRealm$realm());
            return annotationsRealmList;
        }
    }

    /**
     * Same pattern on annotationsIndex. A null value clears the stored links and writes nothing
     * else.
     */
    public void realmSet$annotations(RealmList<Annotation> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("annotations")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Annotation> original = value;
                value = new RealmList<Annotation>();
                for (Annotation item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.annotationsIndex);
        int objects = 0;
        if (value != null && value.size() == osList.size()) {
            int objectCount = value.size();
            while (objects < objectCount) {
                RealmModel linkedObject = value.get(objects);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(objects, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
                objects++;
            }
        } else {
            // A size mismatch, such as 4 stored annotations against 1 new one, clears all 4 links
            // before the single add.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            while (objects < objectCount) {
                RealmModel linkedObject = value.get(objects);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
                objects++;
            }
        }
    }

    /**
     * A single link, so nothing is cached, unlike the list getters. Each call checks for a null
     * link and otherwise asks realm.get for the linked Questions row, which means a link changed
     * elsewhere is seen on the next call.
     */
    public Questions realmGet$questions() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.questionsIndex)) {
            return null;
        }
        // realm.get is given false for accepting defaults and no excluded fields, since it wraps
        // an existing row rather than creating one.
        return proxyState.getRealm$realm().get(Questions.class, proxyState.getRow$realm().getLink(columnInfo.questionsIndex), false, Collections.<String>emptyList());
    }

    /**
     * During construction an unmanaged value is first copied into the Realm so that a row index
     * exists to link to, and null clears the link. After construction nothing is copied: the value
     * is handed to checkValidObject as it is, and null clears the link.
     */
    public void realmSet$questions(Questions value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("questions")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.questionsIndex);
                return;
            }
            proxyState.checkValidObject(value);
            // A link stores the target's row index, so the Questions row must exist before this
            // call, which is why the copy above comes first.
            row.getTable().setLink(columnInfo.questionsIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.questionsIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // Replaces any earlier link; the previously linked Questions row is not removed.
        proxyState.getRow$realm().setLink(columnInfo.questionsIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Lazily wraps and caches the interactions list of PlayerInteraction links.
     */
    public RealmList<PlayerInteraction> realmGet$interactions() {
        proxyState.getRealm$realm().checkIfValid();
        if (interactionsRealmList != null) {
            return interactionsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.interactionsIndex);
            interactionsRealmList = new RealmList<PlayerInteraction>(PlayerInteraction.class, osList, proxyState.getRealm$realm());
            return interactionsRealmList;
        }
    }

    /**
     * Same construction filtering and write strategy as realmSet$sections, keyed by
     * "interactions".
     */
    public void realmSet$interactions(RealmList<PlayerInteraction> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("interactions")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<PlayerInteraction> original = value;
                value = new RealmList<PlayerInteraction>();
                for (PlayerInteraction item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.interactionsIndex);
        int objects = 0;
        // Same-size replacement by index; otherwise the list is cleared and rebuilt, and a null
        // value leaves it empty.
        if (value != null && value.size() == osList.size()) {
            int objectCount = value.size();
            while (objects < objectCount) {
                RealmModel linkedObject = value.get(objects);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(objects, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
                objects++;
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            while (objects < objectCount) {
                RealmModel linkedObject = value.get(objects);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
                objects++;
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$thumbnailURL() {
        // The Java accessor name thumbnailURL maps to thumbnailUrlIndex; the stored column is
        // "thumbnailURL".
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.thumbnailUrlIndex);
    }

    /**
     * Two-phase nullable string setter on thumbnailUrlIndex, with the same default handling as
     * realmSet$type.
     */
    public void realmSet$thumbnailURL(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.thumbnailUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.thumbnailUrlIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.thumbnailUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.thumbnailUrlIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$videoURL() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.videoUrlIndex);
    }

    /**
     * Two-phase nullable string setter on videoUrlIndex, which holds the "videoURL" column.
     */
    public void realmSet$videoURL(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.videoUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.videoUrlIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.videoUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.videoUrlIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$goal() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.goalIndex);
    }

    /**
     * Two-phase nullable string setter on goalIndex.
     */
    public void realmSet$goal(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.goalIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.goalIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.goalIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.goalIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
    }

    /**
     * Two-phase nullable string setter on descriptionIndex.
     */
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.descriptionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descriptionIndex, value);
    }

    @SuppressWarnings("cast")
    public Date realmGet$createdAt() {
        // The date column is nullable, so isNull is checked first and getDate is called only on a
        // cell that holds a value.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.createdAtIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.createdAtIndex);
    }

    /**
     * Dates go in through setDate, and null becomes setNull, mirroring the string setters. During
     * construction the Table form with a true flag is used.
     */
    public void realmSet$createdAt(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createdAtIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.createdAtIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createdAtIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.createdAtIndex, value);
    }

    @SuppressWarnings("cast")
    public Date realmGet$updatedAt() {
        // Same null check before getDate as realmGet$createdAt.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.updatedAtIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.updatedAtIndex);
    }

    /**
     * Two-phase nullable date setter on updatedAtIndex.
     */
    public void realmSet$updatedAt(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updatedAtIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.updatedAtIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updatedAtIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.updatedAtIndex, value);
    }

    /**
     * Declares the 21 persisted properties in the same order ContentColumnInfo lists them; the 0
     * is the count of computed properties. The three booleans on addPersistedProperty are primary
     * key, indexed and required. So _id is a nullable, indexed primary key, the four int columns
     * are required, and the strings and dates may be null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Content", 21, 0);
        // Because the key is nullable, one row may have a null _id. The lookups in this file
        // handle that through findFirstNull and nativeFindFirstNull.
        builder.addPersistedProperty("_id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("videoId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("source", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("originalVideoDuration", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("startAt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("endAt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("videoDuration", RealmFieldType.INTEGER, false, false, true);
        // Link properties name their target by its internal class name. sections, voiceovers,
        // notes, annotations and interactions are LIST links, and questions is a single OBJECT
        // link.
        builder.addPersistedLinkProperty("sections", RealmFieldType.LIST, "Section");
        builder.addPersistedLinkProperty("voiceovers", RealmFieldType.LIST, "Voiceover");
        builder.addPersistedLinkProperty("notes", RealmFieldType.LIST, "AudioNote");
        builder.addPersistedLinkProperty("annotations", RealmFieldType.LIST, "Annotation");
        builder.addPersistedLinkProperty("questions", RealmFieldType.OBJECT, "Questions");
        builder.addPersistedLinkProperty("interactions", RealmFieldType.LIST, "PlayerInteraction");
        builder.addPersistedProperty("thumbnailURL", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("videoURL", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("goal", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("createdAt", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("updatedAt", RealmFieldType.DATE, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built when the class loaded, not a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Column indices depend on the schema passed in, so each call builds a new ContentColumnInfo
     * from it.
     */
    public static ContentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ContentColumnInfo(schemaInfo);
    }

    /**
     * Must stay equal to INTERNAL_CLASS_NAME and to the name used in the schema builder and the
     * ColumnInfo lookup.
     */
    public static String getSimpleClassName() {
        return "Content";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Content";
    }

    /**
     * Creates or updates one Content from a JSONObject and writes only the fields whose key is
     * present. With update true, the row with a matching _id is reused; otherwise, or when no row
     * matches, a new row is created with that _id. Nested arrays and the questions object are
     * created or updated through their own proxies with the same update flag, and the managed
     * results are linked in.
     */
    @SuppressWarnings("cast")
    public static Content createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Capacity 6 matches the six link keys that may be added to the list below.
        final List<String> excludeFields = new ArrayList<String>(6);
        com_lantetec_app_entities_ContentRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Content.class);
            long pkColumnIndex = ((ContentColumnInfo) realm.getSchema().getColumnInfo(Content.class)).idIndex;
            long rowIndex;
            // org.json's isNull is also true for a missing key, so an update whose JSON has no _id
            // looks up the row whose key is null.
            if (json.isNull("_id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("_id"));
            }
            // -1 means no row has that key. obj then stays null and the creation branch below
            // runs, so update falls back to inserting.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // false tells the proxy not to take construction-time assignments as defaults.
                    // The finally block clears the thread-local context even if the constructor
                    // throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Content.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_lantetec_app_entities_ContentRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Link keys present in the JSON go into excludeFields so that the new object's
        // construction leaves them alone; the code further down fills them from the JSON.
        if (obj == null) {
            if (json.has("sections")) {
                excludeFields.add("sections");
            }
            if (json.has("voiceovers")) {
                excludeFields.add("voiceovers");
            }
            if (json.has("notes")) {
                excludeFields.add("notes");
            }
            if (json.has("annotations")) {
                excludeFields.add("annotations");
            }
            if (json.has("questions")) {
                excludeFields.add("questions");
            }
            if (json.has("interactions")) {
                excludeFields.add("interactions");
            }
            // Creating a row requires the _id key; a JSON null creates the row whose key is null.
            // Without the key the method throws before any field is written.
            if (json.has("_id")) {
                if (json.isNull("_id")) {
                    obj = (io.realm.com_lantetec_app_entities_ContentRealmProxy) realm.createObjectInternal(Content.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_lantetec_app_entities_ContentRealmProxy) realm.createObjectInternal(Content.class, json.getString("_id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
            }
        }
        // From here the created and the updated object share one path. A field whose key is absent
        // keeps the value already stored in the row.
        final com_lantetec_app_entities_ContentRealmProxyInterface objProxy = (com_lantetec_app_entities_ContentRealmProxyInterface) obj;
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("videoId")) {
            if (json.isNull("videoId")) {
                objProxy.realmSet$videoId(null);
            } else {
                objProxy.realmSet$videoId((String) json.getString("videoId"));
            }
        }
        if (json.has("source")) {
            if (json.isNull("source")) {
                objProxy.realmSet$source(null);
            } else {
                objProxy.realmSet$source((String) json.getString("source"));
            }
        }
        // The int columns are required, so a JSON null throws IllegalArgumentException. The fields
        // earlier in this sequence have already been set on the object by then.
        if (json.has("originalVideoDuration")) {
            if (json.isNull("originalVideoDuration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'originalVideoDuration' to null.");
            } else {
                // getInt truncates a JSON double, so 12.9 is stored as 12.
                objProxy.realmSet$originalVideoDuration((int) json.getInt("originalVideoDuration"));
            }
        }
        if (json.has("startAt")) {
            if (json.isNull("startAt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startAt' to null.");
            } else {
                objProxy.realmSet$startAt((int) json.getInt("startAt"));
            }
        }
        if (json.has("endAt")) {
            if (json.isNull("endAt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'endAt' to null.");
            } else {
                objProxy.realmSet$endAt((int) json.getInt("endAt"));
            }
        }
        if (json.has("videoDuration")) {
            if (json.isNull("videoDuration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'videoDuration' to null.");
            } else {
                objProxy.realmSet$videoDuration((int) json.getInt("videoDuration"));
            }
        }
        // A JSON array replaces the list: existing links are cleared, and each element is created
        // or updated by the Section proxy and appended in array order. An updated Content with 4
        // sections and a 2-element array ends up with 2 links. A JSON null clears the list through
        // realmSet$sections.
        if (json.has("sections")) {
            if (json.isNull("sections")) {
                objProxy.realmSet$sections(null);
            } else {
                // Each realmGet$sections call returns the cached wrapper, so clear and the adds
                // below all act on one list.
                objProxy.realmGet$sections().clear();
                JSONArray array = json.getJSONArray("sections");
                for (int i = 0; i<array.length(); i++) {
                    Section item = com_lantetec_app_entities_media_SectionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$sections().add(item);
                }
            }
        }
        // Same array handling for voiceovers, built through the Voiceover proxy with the caller's
        // update flag.
        if (json.has("voiceovers")) {
            if (json.isNull("voiceovers")) {
                objProxy.realmSet$voiceovers(null);
            } else {
                objProxy.realmGet$voiceovers().clear();
                JSONArray array = json.getJSONArray("voiceovers");
                for (int i = 0; i<array.length(); i++) {
                    Voiceover item = com_lantetec_app_entities_media_VoiceoverRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$voiceovers().add(item);
                }
            }
        }
        // Same array handling for notes, built through the AudioNote proxy.
        if (json.has("notes")) {
            if (json.isNull("notes")) {
                objProxy.realmSet$notes(null);
            } else {
                objProxy.realmGet$notes().clear();
                JSONArray array = json.getJSONArray("notes");
                for (int i = 0; i<array.length(); i++) {
                    AudioNote item = com_lantetec_app_entities_media_AudioNoteRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$notes().add(item);
                }
            }
        }
        // Same array handling for annotations, built through the Annotation proxy.
        if (json.has("annotations")) {
            if (json.isNull("annotations")) {
                objProxy.realmSet$annotations(null);
            } else {
                objProxy.realmGet$annotations().clear();
                JSONArray array = json.getJSONArray("annotations");
                for (int i = 0; i<array.length(); i++) {
                    Annotation item = com_lantetec_app_entities_media_AnnotationRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$annotations().add(item);
                }
            }
        }
        // questions is one JSON object, not an array. It goes through the Questions proxy with the
        // same update flag, while a JSON null only unlinks and does not remove the Questions row.
        if (json.has("questions")) {
            if (json.isNull("questions")) {
                objProxy.realmSet$questions(null);
            } else {
                Questions questionsObj = com_lantetec_app_entities_questions_QuestionsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("questions"), update);
                objProxy.realmSet$questions(questionsObj);
            }
        }
        // Same array handling for interactions, built through the PlayerInteraction proxy.
        if (json.has("interactions")) {
            if (json.isNull("interactions")) {
                objProxy.realmSet$interactions(null);
            } else {
                objProxy.realmGet$interactions().clear();
                JSONArray array = json.getJSONArray("interactions");
                for (int i = 0; i<array.length(); i++) {
                    PlayerInteraction item = com_lantetec_app_entities_PlayerInteractionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$interactions().add(item);
                }
            }
        }
        // Plain nullable string keys: a JSON null clears the column, and any other value is read
        // with getString.
        if (json.has("thumbnailURL")) {
            if (json.isNull("thumbnailURL")) {
                objProxy.realmSet$thumbnailURL(null);
            } else {
                objProxy.realmSet$thumbnailURL((String) json.getString("thumbnailURL"));
            }
        }
        if (json.has("videoURL")) {
            if (json.isNull("videoURL")) {
                objProxy.realmSet$videoURL(null);
            } else {
                objProxy.realmSet$videoURL((String) json.getString("videoURL"));
            }
        }
        if (json.has("goal")) {
            if (json.isNull("goal")) {
                objProxy.realmSet$goal(null);
            } else {
                objProxy.realmSet$goal((String) json.getString("goal"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        // A string is parsed by JsonUtils.stringToDate. Any other value is read with getLong and
        // taken as milliseconds since the epoch, so 0 becomes the epoch itself.
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                objProxy.realmSet$createdAt(null);
            } else {
                Object timestamp = json.get("createdAt");
                if (timestamp instanceof String) {
                    objProxy.realmSet$createdAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$createdAt(new Date(json.getLong("createdAt")));
                }
            }
        }
        // Same string-or-number handling as createdAt, applied to updatedAt.
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                objProxy.realmSet$updatedAt(null);
            } else {
                Object timestamp = json.get("updatedAt");
                if (timestamp instanceof String) {
                    objProxy.realmSet$updatedAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$updatedAt(new Date(json.getLong("updatedAt")));
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged Content, then moves it into the
     * Realm with a single copyToRealm at the end. Unlike createOrUpdateUsingJsonObject it never
     * updates an existing row, and it checks for _id only after the whole object has been read.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static Content createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Records whether the _id key appeared; a JSON null key still counts as present.
        boolean jsonHasPrimaryKey = false;
        final Content obj = new Content();
        final com_lantetec_app_entities_ContentRealmProxyInterface objProxy = (com_lantetec_app_entities_ContentRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("_id")) {
                // peek tells a JSON null apart from a value. nextString fails on a null token, so
                // a null is consumed with skipValue instead.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$_id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else if (name.equals("videoId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$videoId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$videoId(null);
                }
            } else if (name.equals("source")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$source((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$source(null);
                }
            } else if (name.equals("originalVideoDuration")) {
                // nextInt throws NumberFormatException for a value that does not fit in an int,
                // such as 3000000000.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$originalVideoDuration((int) reader.nextInt());
                } else {
                    // skipValue consumes the null token first, and then the method throws because
                    // the column cannot hold null.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'originalVideoDuration' to null.");
                }
            } else if (name.equals("startAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$startAt((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'startAt' to null.");
                }
            } else if (name.equals("endAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$endAt((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'endAt' to null.");
                }
            } else if (name.equals("videoDuration")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$videoDuration((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'videoDuration' to null.");
                }
            } else if (name.equals("sections")) {
                // A value that is not null must be an array. Each element is read by the Section
                // proxy's stream reader, and the loop relies on each call consuming exactly one
                // element.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sections(null);
                } else {
                    // A fresh unmanaged list is set first so that realmGet$sections in the loop
                    // has a list to append to.
                    objProxy.realmSet$sections(new RealmList<Section>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Section item = com_lantetec_app_entities_media_SectionRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$sections().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("voiceovers")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$voiceovers(null);
                } else {
                    // Same stream array handling for voiceovers.
                    objProxy.realmSet$voiceovers(new RealmList<Voiceover>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Voiceover item = com_lantetec_app_entities_media_VoiceoverRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$voiceovers().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("notes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$notes(null);
                } else {
                    // Same stream array handling for notes.
                    objProxy.realmSet$notes(new RealmList<AudioNote>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        AudioNote item = com_lantetec_app_entities_media_AudioNoteRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$notes().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("annotations")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$annotations(null);
                } else {
                    // Same stream array handling for annotations.
                    objProxy.realmSet$annotations(new RealmList<Annotation>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Annotation item = com_lantetec_app_entities_media_AnnotationRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$annotations().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("questions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$questions(null);
                } else {
                    // A single nested object, so it is read directly without beginArray.
                    Questions questionsObj = com_lantetec_app_entities_questions_QuestionsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$questions(questionsObj);
                }
            } else if (name.equals("interactions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$interactions(null);
                } else {
                    // Same stream array handling for interactions.
                    objProxy.realmSet$interactions(new RealmList<PlayerInteraction>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        PlayerInteraction item = com_lantetec_app_entities_PlayerInteractionRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$interactions().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("thumbnailURL")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$thumbnailURL((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$thumbnailURL(null);
                }
            } else if (name.equals("videoURL")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$videoURL((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$videoURL(null);
                }
            } else if (name.equals("goal")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$goal((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$goal(null);
                }
            } else if (name.equals("description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                }
            } else if (name.equals("createdAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$createdAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$createdAt(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$createdAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("updatedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$updatedAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$updatedAt(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$updatedAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // Unknown keys are skipped whole, including any nested object or array.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Thrown only after endObject, so by then the reader has moved past this object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
        }
        // copyToRealm creates the managed row. The object it returns, not obj, is the managed one.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed Content in realm for object. It returns object itself when object already
     * belongs to a Realm with this path. With update true, a row with the same _id is overwritten
     * through update; otherwise copy creates a new row.
     */
    public static Content copyOrUpdate(Realm realm, Content object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // An object whose Realm differs from the target in threadId cannot be copied. This check runs
            // before the path check, so the mismatch is reported even when both Realms use the
            // same file.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies within one copy operation, so an
        // object reached twice, such as one Questions linked from two places, gives a single row.
        RealmModel realmObject = cache.get(object);
        if (realmObject != null) {
            return (Content) realmObject;
        }

        com_lantetec_app_entities_ContentRealmProxy realmObjectCopy = null;
        // Starts as the caller's flag and turns false when no row has the key, which sends this
        // call to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Content.class);
            long pkColumnIndex = ((ContentColumnInfo) realm.getSchema().getColumnInfo(Content.class)).idIndex;
            long rowIndex;
            // The key is read through the proxy interface because object may be an unmanaged
            // Content or a proxy from another Realm.
            String value = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$_id();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Content.class), false, Collections.<String> emptyList());
                    realmObjectCopy = new io.realm.com_lantetec_app_entities_ContentRealmProxy();
                    // The existing row goes into the cache before update() copies the children. If a
                    // child refers back to this same source object, copyOrUpdate then finds this
                    // proxy instead of recursing into it again.
                    cache.put(object, (RealmObjectProxy) realmObjectCopy);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // With an existing row, update() overwrites its fields. Otherwise copy() creates a row keyed by
        // the source's _id.
        return (canUpdate) ? update(realm, realmObjectCopy, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by newObject's _id and copies every other field, following links
     * into the children's own copy methods. createObjectInternal is given false for accepting
     * defaults, so nothing assigned during construction reaches the row, and the setters below all
     * run on the finished proxy.
     */
    public static Content copy(Realm realm, Content newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmModel realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (Content) realmObject;
        }

        Content realmObject1 = realm.createObjectInternal(Content.class, ((com_lantetec_app_entities_ContentRealmProxyInterface) newObject).realmGet$_id(), false, Collections.<String>emptyList());
        // Cached before any child is visited, so a child that links back to newObject resolves to
        // realmObject1 instead of making a second row.
        cache.put(newObject, (RealmObjectProxy) realmObject1);

        com_lantetec_app_entities_ContentRealmProxyInterface realmObjectSource = (com_lantetec_app_entities_ContentRealmProxyInterface) newObject;
        com_lantetec_app_entities_ContentRealmProxyInterface realmObjectCopy = (com_lantetec_app_entities_ContentRealmProxyInterface) realmObject1;

        realmObjectCopy.realmSet$type(realmObjectSource.realmGet$type());
        realmObjectCopy.realmSet$title(realmObjectSource.realmGet$title());
        realmObjectCopy.realmSet$videoId(realmObjectSource.realmGet$videoId());
        realmObjectCopy.realmSet$source(realmObjectSource.realmGet$source());
        realmObjectCopy.realmSet$originalVideoDuration(realmObjectSource.realmGet$originalVideoDuration());
        realmObjectCopy.realmSet$startAt(realmObjectSource.realmGet$startAt());
        realmObjectCopy.realmSet$endAt(realmObjectSource.realmGet$endAt());
        realmObjectCopy.realmSet$videoDuration(realmObjectSource.realmGet$videoDuration());

        // A null source list leaves the new row's list as created. Otherwise the list is cleared
        // and filled in order with cached copies or new copies, and the caller's update flag is
        // passed on.
        RealmList<Section> sectionsList = realmObjectSource.realmGet$sections();
        if (sectionsList != null) {
            RealmList<Section> sectionsRealmList = realmObjectCopy.realmGet$sections();
            sectionsRealmList.clear();
            for (int i = 0; i < sectionsList.size(); i++) {
                Section item = sectionsList.get(i);
                Section cacheItem = (Section) cache.get(item);
                if (cacheItem != null) {
                    sectionsRealmList.add(cacheItem);
                } else {
                    sectionsRealmList.add(com_lantetec_app_entities_media_SectionRealmProxy.copyOrUpdate(realm, item, update, cache));
                }
            }
        }

        // Same clear-and-fill copy for voiceovers, using the cache or the Voiceover proxy's
        // copyOrUpdate.
        RealmList<Voiceover> voiceoversList = realmObjectSource.realmGet$voiceovers();
        if (voiceoversList != null) {
            RealmList<Voiceover> voiceoversRealmList = realmObjectCopy.realmGet$voiceovers();
            voiceoversRealmList.clear();
            for (int i = 0; i < voiceoversList.size(); i++) {
                Voiceover item = voiceoversList.get(i);
                Voiceover cacheItem = (Voiceover) cache.get(item);
                if (cacheItem != null) {
                    voiceoversRealmList.add(cacheItem);
                } else {
                    voiceoversRealmList.add(com_lantetec_app_entities_media_VoiceoverRealmProxy.copyOrUpdate(realm, item, update, cache));
                }
            }
        }

        // Same clear-and-fill copy for notes, through the AudioNote proxy.
        RealmList<AudioNote> notesList = realmObjectSource.realmGet$notes();
        if (notesList != null) {
            RealmList<AudioNote> notesRealmList = realmObjectCopy.realmGet$notes();
            notesRealmList.clear();
            for (int i = 0; i < notesList.size(); i++) {
                AudioNote item = notesList.get(i);
                AudioNote cacheItem = (AudioNote) cache.get(item);
                if (cacheItem != null) {
                    notesRealmList.add(cacheItem);
                } else {
                    notesRealmList.add(com_lantetec_app_entities_media_AudioNoteRealmProxy.copyOrUpdate(realm, item, update, cache));
                }
            }
        }

        // Same clear-and-fill copy for annotations, through the Annotation proxy.
        RealmList<Annotation> annotationsList = realmObjectSource.realmGet$annotations();
        if (annotationsList != null) {
            RealmList<Annotation> annotationsRealmList = realmObjectCopy.realmGet$annotations();
            annotationsRealmList.clear();
            for (int i = 0; i < annotationsList.size(); i++) {
                Annotation item = annotationsList.get(i);
                Annotation cacheItem = (Annotation) cache.get(item);
                if (cacheItem != null) {
                    annotationsRealmList.add(cacheItem);
                } else {
                    annotationsRealmList.add(com_lantetec_app_entities_media_AnnotationRealmProxy.copyOrUpdate(realm, item, update, cache));
                }
            }
        }

        // A cached managed Questions is linked directly; otherwise the Questions proxy copies or
        // updates it. A null source sets the link to null.
        Questions questionsObj = realmObjectSource.realmGet$questions();
        if (questionsObj == null) {
            realmObjectCopy.realmSet$questions(null);
        } else {
            Questions cachequestions = (Questions) cache.get(questionsObj);
            if (cachequestions != null) {
                realmObjectCopy.realmSet$questions(cachequestions);
            } else {
                realmObjectCopy.realmSet$questions(com_lantetec_app_entities_questions_QuestionsRealmProxy.copyOrUpdate(realm, questionsObj, update, cache));
            }
        }

        // Same clear-and-fill copy for interactions, through the PlayerInteraction proxy.
        RealmList<PlayerInteraction> interactionsList = realmObjectSource.realmGet$interactions();
        if (interactionsList != null) {
            RealmList<PlayerInteraction> interactionsRealmList = realmObjectCopy.realmGet$interactions();
            interactionsRealmList.clear();
            for (int i = 0; i < interactionsList.size(); i++) {
                PlayerInteraction item = interactionsList.get(i);
                PlayerInteraction cacheItem = (PlayerInteraction) cache.get(item);
                if (cacheItem != null) {
                    interactionsRealmList.add(cacheItem);
                } else {
                    interactionsRealmList.add(com_lantetec_app_entities_PlayerInteractionRealmProxy.copyOrUpdate(realm, item, update, cache));
                }
            }
        }

        // The remaining strings and dates are copied last. Null values go through the setters'
        // setNull branch.
        realmObjectCopy.realmSet$thumbnailURL(realmObjectSource.realmGet$thumbnailURL());
        realmObjectCopy.realmSet$videoURL(realmObjectSource.realmGet$videoURL());
        realmObjectCopy.realmSet$goal(realmObjectSource.realmGet$goal());
        realmObjectCopy.realmSet$description(realmObjectSource.realmGet$description());
        realmObjectCopy.realmSet$createdAt(realmObjectSource.realmGet$createdAt());
        realmObjectCopy.realmSet$updatedAt(realmObjectSource.realmGet$updatedAt());
        return realmObject1;
    }

    /**
     * Writes object as a new row through native Table calls, without creating proxies, and returns
     * the row index. A row that already has the same _id makes it throw through
     * throwDuplicatePrimaryKeyException. A managed object of a Realm with the same path is not
     * written; its own row index is returned.
     */
    public static long insert(Realm realm, Content object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(Content.class);
        // The native pointer is taken once and used for every column write to this row.
        long tableNativePtr = table.getNativePtr();
        ContentColumnInfo columnInfo = (ContentColumnInfo) realm.getSchema().getColumnInfo(Content.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$_id();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // -1 is the not-found result. A found row means a duplicate key, because insert never
        // overwrites.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the children are inserted, so a child that refers back to this object gets
        // this row index instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$type = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$type();
        // Null strings are skipped rather than written, so those columns keep what the newly
        // created row holds.
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        }
        String realmGet$title = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$videoId = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$videoId();
        if (realmGet$videoId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoIdIndex, rowIndex, realmGet$videoId, false);
        }
        String realmGet$source = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$source();
        if (realmGet$source != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceIndex, rowIndex, realmGet$source, false);
        }
        // The int fields are always written. These native setters get false where the setters used
        // during construction pass true.
        Table.nativeSetLong(tableNativePtr, columnInfo.originalVideoDurationIndex, rowIndex, ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$originalVideoDuration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.startAtIndex, rowIndex, ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$startAt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.endAtIndex, rowIndex, ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$endAt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.videoDurationIndex, rowIndex, ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$videoDuration(), false);

        RealmList<Section> sectionsList = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$sections();
        if (sectionsList != null) {
            // A new OsList over this row's sections column. Each item is appended in order, taken
            // from the cache or inserted first through the Section proxy.
            OsList sectionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sectionsIndex);
            for (Section sectionsItem : sectionsList) {
                Long cacheItemIndexsections = cache.get(sectionsItem);
                if (cacheItemIndexsections == null) {
                    cacheItemIndexsections = com_lantetec_app_entities_media_SectionRealmProxy.insert(realm, sectionsItem, cache);
                }
                sectionsOsList.addRow(cacheItemIndexsections);
            }
        }

        // Same append loop for voiceovers; each Voiceover is inserted once and then reused from
        // the cache.
        RealmList<Voiceover> voiceoversList = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$voiceovers();
        if (voiceoversList != null) {
            OsList voiceoversOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.voiceoversIndex);
            for (Voiceover voiceoversItem : voiceoversList) {
                Long cacheItemIndexvoiceovers = cache.get(voiceoversItem);
                if (cacheItemIndexvoiceovers == null) {
                    cacheItemIndexvoiceovers = com_lantetec_app_entities_media_VoiceoverRealmProxy.insert(realm, voiceoversItem, cache);
                }
                voiceoversOsList.addRow(cacheItemIndexvoiceovers);
            }
        }

        // Same append loop for notes.
        RealmList<AudioNote> notesList = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$notes();
        if (notesList != null) {
            OsList notesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.notesIndex);
            for (AudioNote notesItem : notesList) {
                Long cacheItemIndexnotes = cache.get(notesItem);
                if (cacheItemIndexnotes == null) {
                    cacheItemIndexnotes = com_lantetec_app_entities_media_AudioNoteRealmProxy.insert(realm, notesItem, cache);
                }
                notesOsList.addRow(cacheItemIndexnotes);
            }
        }

        // Same append loop for annotations.
        RealmList<Annotation> annotationsList = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$annotations();
        if (annotationsList != null) {
            OsList annotationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.annotationsIndex);
            for (Annotation annotationsItem : annotationsList) {
                Long cacheItemIndexannotations = cache.get(annotationsItem);
                if (cacheItemIndexannotations == null) {
                    cacheItemIndexannotations = com_lantetec_app_entities_media_AnnotationRealmProxy.insert(realm, annotationsItem, cache);
                }
                annotationsOsList.addRow(cacheItemIndexannotations);
            }
        }

        // A single link: the Questions row index comes from the cache or a new insert and is
        // stored with nativeSetLink. A null questions leaves the link unset.
        Questions questionsObj = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$questions();
        if (questionsObj != null) {
            Long cacheIndexquestions = cache.get(questionsObj);
            if (cacheIndexquestions == null) {
                cacheIndexquestions = com_lantetec_app_entities_questions_QuestionsRealmProxy.insert(realm, questionsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.questionsIndex, rowIndex, cacheIndexquestions, false);
        }

        // Same append loop for interactions.
        RealmList<PlayerInteraction> interactionsList = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$interactions();
        if (interactionsList != null) {
            OsList interactionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.interactionsIndex);
            for (PlayerInteraction interactionsItem : interactionsList) {
                Long cacheItemIndexinteractions = cache.get(interactionsItem);
                if (cacheItemIndexinteractions == null) {
                    cacheItemIndexinteractions = com_lantetec_app_entities_PlayerInteractionRealmProxy.insert(realm, interactionsItem, cache);
                }
                interactionsOsList.addRow(cacheItemIndexinteractions);
            }
        }

        String realmGet$thumbnailURL = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$thumbnailURL();
        if (realmGet$thumbnailURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailUrlIndex, rowIndex, realmGet$thumbnailURL, false);
        }
        String realmGet$videoURL = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$videoURL();
        if (realmGet$videoURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoUrlIndex, rowIndex, realmGet$videoURL, false);
        }
        String realmGet$goal = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$goal();
        if (realmGet$goal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.goalIndex, rowIndex, realmGet$goal, false);
        }
        String realmGet$description = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        }
        // Dates are stored as their getTime() milliseconds through nativeSetTimestamp, and a null
        // date is skipped.
        java.util.Date realmGet$createdAt = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime(), false);
        }
        java.util.Date realmGet$updatedAt = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime(), false);
        }
        return rowIndex;
    }

    /**
     * Inserts each Content from the iterator with the same steps as the single-object insert. The
     * table, pointer and column info are fetched once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Content.class);
        long tableNativePtr = table.getNativePtr();
        ContentColumnInfo columnInfo = (ContentColumnInfo) realm.getSchema().getColumnInfo(Content.class);
        long pkColumnIndex = columnInfo.idIndex;
        Content object = null;
        while (objects.hasNext()) {
            object = (Content) objects.next();
            // A Content already in the cache, for example one reached earlier as a link of another
            // object in the batch, is skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object of this Realm path only records its existing row index,
                        // so later links can use it; nothing is written for it.
                        cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$_id();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // As in the single insert, an existing key throws and the rest of the iterator
                    // is not processed.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before this object's own links are followed, for the same reason as in
                // the single insert.
                cache.put(object, rowIndex);
                String realmGet$type = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                }
                String realmGet$title = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                }
                String realmGet$videoId = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$videoId();
                if (realmGet$videoId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.videoIdIndex, rowIndex, realmGet$videoId, false);
                }
                String realmGet$source = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$source();
                if (realmGet$source != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sourceIndex, rowIndex, realmGet$source, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.originalVideoDurationIndex, rowIndex, ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$originalVideoDuration(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.startAtIndex, rowIndex, ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$startAt(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.endAtIndex, rowIndex, ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$endAt(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.videoDurationIndex, rowIndex, ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$videoDuration(), false);

                RealmList<Section> sectionsList = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$sections();
                if (sectionsList != null) {
                    OsList sectionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sectionsIndex);
                    for (Section sectionsItem : sectionsList) {
                        Long cacheItemIndexsections = cache.get(sectionsItem);
                        if (cacheItemIndexsections == null) {
                            cacheItemIndexsections = com_lantetec_app_entities_media_SectionRealmProxy.insert(realm, sectionsItem, cache);
                        }
                        sectionsOsList.addRow(cacheItemIndexsections);
                    }
                }

                RealmList<Voiceover> voiceoversList = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$voiceovers();
                if (voiceoversList != null) {
                    OsList voiceoversOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.voiceoversIndex);
                    for (Voiceover voiceoversItem : voiceoversList) {
                        Long cacheItemIndexvoiceovers = cache.get(voiceoversItem);
                        if (cacheItemIndexvoiceovers == null) {
                            cacheItemIndexvoiceovers = com_lantetec_app_entities_media_VoiceoverRealmProxy.insert(realm, voiceoversItem, cache);
                        }
                        voiceoversOsList.addRow(cacheItemIndexvoiceovers);
                    }
                }

                RealmList<AudioNote> notesList = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$notes();
                if (notesList != null) {
                    OsList notesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.notesIndex);
                    for (AudioNote notesItem : notesList) {
                        Long cacheItemIndexnotes = cache.get(notesItem);
                        if (cacheItemIndexnotes == null) {
                            cacheItemIndexnotes = com_lantetec_app_entities_media_AudioNoteRealmProxy.insert(realm, notesItem, cache);
                        }
                        notesOsList.addRow(cacheItemIndexnotes);
                    }
                }

                RealmList<Annotation> annotationsList = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$annotations();
                if (annotationsList != null) {
                    OsList annotationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.annotationsIndex);
                    for (Annotation annotationsItem : annotationsList) {
                        Long cacheItemIndexannotations = cache.get(annotationsItem);
                        if (cacheItemIndexannotations == null) {
                            cacheItemIndexannotations = com_lantetec_app_entities_media_AnnotationRealmProxy.insert(realm, annotationsItem, cache);
                        }
                        annotationsOsList.addRow(cacheItemIndexannotations);
                    }
                }

                Questions questionsObj = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$questions();
                if (questionsObj != null) {
                    Long cacheIndexquestions = cache.get(questionsObj);
                    if (cacheIndexquestions == null) {
                        cacheIndexquestions = com_lantetec_app_entities_questions_QuestionsRealmProxy.insert(realm, questionsObj, cache);
                    }
                    // Links this row to the Questions row index, taken from the cache or from a
                    // new insert.
                    table.setLink(columnInfo.questionsIndex, rowIndex, cacheIndexquestions, false);
                }

                RealmList<PlayerInteraction> interactionsList = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$interactions();
                if (interactionsList != null) {
                    OsList interactionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.interactionsIndex);
                    for (PlayerInteraction interactionsItem : interactionsList) {
                        Long cacheItemIndexinteractions = cache.get(interactionsItem);
                        if (cacheItemIndexinteractions == null) {
                            cacheItemIndexinteractions = com_lantetec_app_entities_PlayerInteractionRealmProxy.insert(realm, interactionsItem, cache);
                        }
                        interactionsOsList.addRow(cacheItemIndexinteractions);
                    }
                }

                String realmGet$thumbnailURL = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$thumbnailURL();
                if (realmGet$thumbnailURL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.thumbnailUrlIndex, rowIndex, realmGet$thumbnailURL, false);
                }
                String realmGet$videoURL = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$videoURL();
                if (realmGet$videoURL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.videoUrlIndex, rowIndex, realmGet$videoURL, false);
                }
                String realmGet$goal = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$goal();
                if (realmGet$goal != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.goalIndex, rowIndex, realmGet$goal, false);
                }
                String realmGet$description = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                }
                java.util.Date realmGet$createdAt = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime(), false);
                }
                java.util.Date realmGet$updatedAt = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime(), false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same _id is reused, and every field is overwritten,
     * including nulls, which are written with nativeSetNull. Returns the row index, whether found
     * or newly created.
     */
    public static long insertOrUpdate(Realm realm, Content object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(Content.class);
        long tableNativePtr = table.getNativePtr();
        ContentColumnInfo columnInfo = (ContentColumnInfo) realm.getSchema().getColumnInfo(Content.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$_id();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // There is no duplicate check here: a row that is found becomes the one being updated.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$type = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
            // Unlike insert, a null clears the column, so a value already stored in a reused row
            // does not remain.
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        String realmGet$title = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$videoId = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$videoId();
        if (realmGet$videoId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoIdIndex, rowIndex, realmGet$videoId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.videoIdIndex, rowIndex, false);
        }
        String realmGet$source = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$source();
        if (realmGet$source != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceIndex, rowIndex, realmGet$source, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sourceIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.originalVideoDurationIndex, rowIndex, ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$originalVideoDuration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.startAtIndex, rowIndex, ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$startAt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.endAtIndex, rowIndex, ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$endAt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.videoDurationIndex, rowIndex, ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$videoDuration(), false);

        // The OsList is opened before the size test because the stored list's current length
        // decides between updating in place and rebuilding. For example, 2 stored and 2 new
        // sections give two setRow calls, 2 stored and 3 new remove all and add 3, and a null
        // source list leaves the stored list empty.
        OsList sectionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sectionsIndex);
        RealmList<Section> sectionsList = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$sections();
        if (sectionsList != null && sectionsList.size() == sectionsOsList.size()) {
            int objectCount = sectionsList.size();
            for (int i = 0; i < objectCount; i++) {
                Section sectionsItem = sectionsList.get(i);
                Long cacheItemIndexsections = cache.get(sectionsItem);
                if (cacheItemIndexsections == null) {
                    // Children are written with insertOrUpdate too, so the whole graph follows the
                    // same overwrite rule.
                    cacheItemIndexsections = com_lantetec_app_entities_media_SectionRealmProxy.insertOrUpdate(realm, sectionsItem, cache);
                }
                sectionsOsList.setRow(i, cacheItemIndexsections);
            }
        } else {
            sectionsOsList.removeAll();
            if (sectionsList != null) {
                for (Section sectionsItem : sectionsList) {
                    Long cacheItemIndexsections = cache.get(sectionsItem);
                    if (cacheItemIndexsections == null) {
                        cacheItemIndexsections = com_lantetec_app_entities_media_SectionRealmProxy.insertOrUpdate(realm, sectionsItem, cache);
                    }
                    sectionsOsList.addRow(cacheItemIndexsections);
                }
            }
        }

        // Same in-place-or-rebuild handling for voiceovers.
        OsList voiceoversOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.voiceoversIndex);
        RealmList<Voiceover> voiceoversList = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$voiceovers();
        if (voiceoversList != null && voiceoversList.size() == voiceoversOsList.size()) {
            int objectCount = voiceoversList.size();
            for (int i = 0; i < objectCount; i++) {
                Voiceover voiceoversItem = voiceoversList.get(i);
                Long cacheItemIndexvoiceovers = cache.get(voiceoversItem);
                if (cacheItemIndexvoiceovers == null) {
                    cacheItemIndexvoiceovers = com_lantetec_app_entities_media_VoiceoverRealmProxy.insertOrUpdate(realm, voiceoversItem, cache);
                }
                voiceoversOsList.setRow(i, cacheItemIndexvoiceovers);
            }
        } else {
            voiceoversOsList.removeAll();
            if (voiceoversList != null) {
                for (Voiceover voiceoversItem : voiceoversList) {
                    Long cacheItemIndexvoiceovers = cache.get(voiceoversItem);
                    if (cacheItemIndexvoiceovers == null) {
                        cacheItemIndexvoiceovers = com_lantetec_app_entities_media_VoiceoverRealmProxy.insertOrUpdate(realm, voiceoversItem, cache);
                    }
                    voiceoversOsList.addRow(cacheItemIndexvoiceovers);
                }
            }
        }

        // Same in-place-or-rebuild handling for notes.
        OsList notesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.notesIndex);
        RealmList<AudioNote> notesList = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$notes();
        if (notesList != null && notesList.size() == notesOsList.size()) {
            int objectCount = notesList.size();
            for (int i = 0; i < objectCount; i++) {
                AudioNote notesItem = notesList.get(i);
                Long cacheItemIndexnotes = cache.get(notesItem);
                if (cacheItemIndexnotes == null) {
                    cacheItemIndexnotes = com_lantetec_app_entities_media_AudioNoteRealmProxy.insertOrUpdate(realm, notesItem, cache);
                }
                notesOsList.setRow(i, cacheItemIndexnotes);
            }
        } else {
            notesOsList.removeAll();
            if (notesList != null) {
                for (AudioNote notesItem : notesList) {
                    Long cacheItemIndexnotes = cache.get(notesItem);
                    if (cacheItemIndexnotes == null) {
                        cacheItemIndexnotes = com_lantetec_app_entities_media_AudioNoteRealmProxy.insertOrUpdate(realm, notesItem, cache);
                    }
                    notesOsList.addRow(cacheItemIndexnotes);
                }
            }
        }

        // Same in-place-or-rebuild handling for annotations.
        OsList annotationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.annotationsIndex);
        RealmList<Annotation> annotationsList = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$annotations();
        if (annotationsList != null && annotationsList.size() == annotationsOsList.size()) {
            int objectCount = annotationsList.size();
            for (int i = 0; i < objectCount; i++) {
                Annotation annotationsItem = annotationsList.get(i);
                Long cacheItemIndexannotations = cache.get(annotationsItem);
                if (cacheItemIndexannotations == null) {
                    cacheItemIndexannotations = com_lantetec_app_entities_media_AnnotationRealmProxy.insertOrUpdate(realm, annotationsItem, cache);
                }
                annotationsOsList.setRow(i, cacheItemIndexannotations);
            }
        } else {
            annotationsOsList.removeAll();
            if (annotationsList != null) {
                for (Annotation annotationsItem : annotationsList) {
                    Long cacheItemIndexannotations = cache.get(annotationsItem);
                    if (cacheItemIndexannotations == null) {
                        cacheItemIndexannotations = com_lantetec_app_entities_media_AnnotationRealmProxy.insertOrUpdate(realm, annotationsItem, cache);
                    }
                    annotationsOsList.addRow(cacheItemIndexannotations);
                }
            }
        }

        Questions questionsObj = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$questions();
        if (questionsObj != null) {
            Long cacheIndexquestions = cache.get(questionsObj);
            if (cacheIndexquestions == null) {
                cacheIndexquestions = com_lantetec_app_entities_questions_QuestionsRealmProxy.insertOrUpdate(realm, questionsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.questionsIndex, rowIndex, cacheIndexquestions, false);
        } else {
            // A null questions unlinks, so an updated row does not keep its old link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.questionsIndex, rowIndex);
        }

        // Same in-place-or-rebuild handling for interactions.
        OsList interactionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.interactionsIndex);
        RealmList<PlayerInteraction> interactionsList = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$interactions();
        if (interactionsList != null && interactionsList.size() == interactionsOsList.size()) {
            int objectCount = interactionsList.size();
            for (int i = 0; i < objectCount; i++) {
                PlayerInteraction interactionsItem = interactionsList.get(i);
                Long cacheItemIndexinteractions = cache.get(interactionsItem);
                if (cacheItemIndexinteractions == null) {
                    cacheItemIndexinteractions = com_lantetec_app_entities_PlayerInteractionRealmProxy.insertOrUpdate(realm, interactionsItem, cache);
                }
                interactionsOsList.setRow(i, cacheItemIndexinteractions);
            }
        } else {
            interactionsOsList.removeAll();
            if (interactionsList != null) {
                for (PlayerInteraction interactionsItem : interactionsList) {
                    Long cacheItemIndexinteractions = cache.get(interactionsItem);
                    if (cacheItemIndexinteractions == null) {
                        cacheItemIndexinteractions = com_lantetec_app_entities_PlayerInteractionRealmProxy.insertOrUpdate(realm, interactionsItem, cache);
                    }
                    interactionsOsList.addRow(cacheItemIndexinteractions);
                }
            }
        }

        // Each nullable string is written or explicitly nulled, so the row ends up matching the
        // object field by field.
        String realmGet$thumbnailURL = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$thumbnailURL();
        if (realmGet$thumbnailURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailUrlIndex, rowIndex, realmGet$thumbnailURL, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailUrlIndex, rowIndex, false);
        }
        String realmGet$videoURL = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$videoURL();
        if (realmGet$videoURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoUrlIndex, rowIndex, realmGet$videoURL, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.videoUrlIndex, rowIndex, false);
        }
        String realmGet$goal = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$goal();
        if (realmGet$goal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.goalIndex, rowIndex, realmGet$goal, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.goalIndex, rowIndex, false);
        }
        String realmGet$description = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        // Dates are written as milliseconds, or nulled when absent.
        java.util.Date realmGet$createdAt = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
        }
        java.util.Date realmGet$updatedAt = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Applies the insertOrUpdate steps to each Content from the iterator, with the table, pointer
     * and column info fetched once. Objects already in the cache are skipped, and managed objects
     * of this Realm path only record their row index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Content.class);
        long tableNativePtr = table.getNativePtr();
        ContentColumnInfo columnInfo = (ContentColumnInfo) realm.getSchema().getColumnInfo(Content.class);
        long pkColumnIndex = columnInfo.idIndex;
        Content object = null;
        while (objects.hasNext()) {
            object = (Content) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$_id();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A missing key creates the row; a key that is found is updated in place.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$type = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
                }
                String realmGet$title = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
                }
                String realmGet$videoId = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$videoId();
                if (realmGet$videoId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.videoIdIndex, rowIndex, realmGet$videoId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.videoIdIndex, rowIndex, false);
                }
                String realmGet$source = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$source();
                if (realmGet$source != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sourceIndex, rowIndex, realmGet$source, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sourceIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.originalVideoDurationIndex, rowIndex, ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$originalVideoDuration(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.startAtIndex, rowIndex, ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$startAt(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.endAtIndex, rowIndex, ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$endAt(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.videoDurationIndex, rowIndex, ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$videoDuration(), false);

                // Same in-place-or-rebuild list handling as in the single insertOrUpdate.
                OsList sectionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sectionsIndex);
                RealmList<Section> sectionsList = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$sections();
                if (sectionsList != null && sectionsList.size() == sectionsOsList.size()) {
                    int objectCount = sectionsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Section sectionsItem = sectionsList.get(i);
                        Long cacheItemIndexsections = cache.get(sectionsItem);
                        if (cacheItemIndexsections == null) {
                            cacheItemIndexsections = com_lantetec_app_entities_media_SectionRealmProxy.insertOrUpdate(realm, sectionsItem, cache);
                        }
                        sectionsOsList.setRow(i, cacheItemIndexsections);
                    }
                } else {
                    sectionsOsList.removeAll();
                    if (sectionsList != null) {
                        for (Section sectionsItem : sectionsList) {
                            Long cacheItemIndexsections = cache.get(sectionsItem);
                            if (cacheItemIndexsections == null) {
                                cacheItemIndexsections = com_lantetec_app_entities_media_SectionRealmProxy.insertOrUpdate(realm, sectionsItem, cache);
                            }
                            sectionsOsList.addRow(cacheItemIndexsections);
                        }
                    }
                }

                OsList voiceoversOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.voiceoversIndex);
                RealmList<Voiceover> voiceoversList = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$voiceovers();
                if (voiceoversList != null && voiceoversList.size() == voiceoversOsList.size()) {
                    int objectCount = voiceoversList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Voiceover voiceoversItem = voiceoversList.get(i);
                        Long cacheItemIndexvoiceovers = cache.get(voiceoversItem);
                        if (cacheItemIndexvoiceovers == null) {
                            cacheItemIndexvoiceovers = com_lantetec_app_entities_media_VoiceoverRealmProxy.insertOrUpdate(realm, voiceoversItem, cache);
                        }
                        voiceoversOsList.setRow(i, cacheItemIndexvoiceovers);
                    }
                } else {
                    voiceoversOsList.removeAll();
                    if (voiceoversList != null) {
                        for (Voiceover voiceoversItem : voiceoversList) {
                            Long cacheItemIndexvoiceovers = cache.get(voiceoversItem);
                            if (cacheItemIndexvoiceovers == null) {
                                cacheItemIndexvoiceovers = com_lantetec_app_entities_media_VoiceoverRealmProxy.insertOrUpdate(realm, voiceoversItem, cache);
                            }
                            voiceoversOsList.addRow(cacheItemIndexvoiceovers);
                        }
                    }
                }

                OsList notesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.notesIndex);
                RealmList<AudioNote> notesList = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$notes();
                if (notesList != null && notesList.size() == notesOsList.size()) {
                    int objectCount = notesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        AudioNote notesItem = notesList.get(i);
                        Long cacheItemIndexnotes = cache.get(notesItem);
                        if (cacheItemIndexnotes == null) {
                            cacheItemIndexnotes = com_lantetec_app_entities_media_AudioNoteRealmProxy.insertOrUpdate(realm, notesItem, cache);
                        }
                        notesOsList.setRow(i, cacheItemIndexnotes);
                    }
                } else {
                    notesOsList.removeAll();
                    if (notesList != null) {
                        for (AudioNote notesItem : notesList) {
                            Long cacheItemIndexnotes = cache.get(notesItem);
                            if (cacheItemIndexnotes == null) {
                                cacheItemIndexnotes = com_lantetec_app_entities_media_AudioNoteRealmProxy.insertOrUpdate(realm, notesItem, cache);
                            }
                            notesOsList.addRow(cacheItemIndexnotes);
                        }
                    }
                }

                OsList annotationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.annotationsIndex);
                RealmList<Annotation> annotationsList = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$annotations();
                if (annotationsList != null && annotationsList.size() == annotationsOsList.size()) {
                    int objectCount = annotationsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Annotation annotationsItem = annotationsList.get(i);
                        Long cacheItemIndexannotations = cache.get(annotationsItem);
                        if (cacheItemIndexannotations == null) {
                            cacheItemIndexannotations = com_lantetec_app_entities_media_AnnotationRealmProxy.insertOrUpdate(realm, annotationsItem, cache);
                        }
                        annotationsOsList.setRow(i, cacheItemIndexannotations);
                    }
                } else {
                    annotationsOsList.removeAll();
                    if (annotationsList != null) {
                        for (Annotation annotationsItem : annotationsList) {
                            Long cacheItemIndexannotations = cache.get(annotationsItem);
                            if (cacheItemIndexannotations == null) {
                                cacheItemIndexannotations = com_lantetec_app_entities_media_AnnotationRealmProxy.insertOrUpdate(realm, annotationsItem, cache);
                            }
                            annotationsOsList.addRow(cacheItemIndexannotations);
                        }
                    }
                }

                Questions questionsObj = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$questions();
                if (questionsObj != null) {
                    Long cacheIndexquestions = cache.get(questionsObj);
                    if (cacheIndexquestions == null) {
                        cacheIndexquestions = com_lantetec_app_entities_questions_QuestionsRealmProxy.insertOrUpdate(realm, questionsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.questionsIndex, rowIndex, cacheIndexquestions, false);
                } else {
                    // A null questions clears the link on the reused row.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.questionsIndex, rowIndex);
                }

                OsList interactionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.interactionsIndex);
                RealmList<PlayerInteraction> interactionsList = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$interactions();
                if (interactionsList != null && interactionsList.size() == interactionsOsList.size()) {
                    int objectCount = interactionsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        PlayerInteraction interactionsItem = interactionsList.get(i);
                        Long cacheItemIndexinteractions = cache.get(interactionsItem);
                        if (cacheItemIndexinteractions == null) {
                            cacheItemIndexinteractions = com_lantetec_app_entities_PlayerInteractionRealmProxy.insertOrUpdate(realm, interactionsItem, cache);
                        }
                        interactionsOsList.setRow(i, cacheItemIndexinteractions);
                    }
                } else {
                    interactionsOsList.removeAll();
                    if (interactionsList != null) {
                        for (PlayerInteraction interactionsItem : interactionsList) {
                            Long cacheItemIndexinteractions = cache.get(interactionsItem);
                            if (cacheItemIndexinteractions == null) {
                                cacheItemIndexinteractions = com_lantetec_app_entities_PlayerInteractionRealmProxy.insertOrUpdate(realm, interactionsItem, cache);
                            }
                            interactionsOsList.addRow(cacheItemIndexinteractions);
                        }
                    }
                }

                String realmGet$thumbnailURL = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$thumbnailURL();
                if (realmGet$thumbnailURL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.thumbnailUrlIndex, rowIndex, realmGet$thumbnailURL, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailUrlIndex, rowIndex, false);
                }
                String realmGet$videoURL = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$videoURL();
                if (realmGet$videoURL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.videoUrlIndex, rowIndex, realmGet$videoURL, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.videoUrlIndex, rowIndex, false);
                }
                String realmGet$goal = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$goal();
                if (realmGet$goal != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.goalIndex, rowIndex, realmGet$goal, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.goalIndex, rowIndex, false);
                }
                String realmGet$description = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
                }
                java.util.Date realmGet$createdAt = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
                }
                java.util.Date realmGet$updatedAt = ((com_lantetec_app_entities_ContentRealmProxyInterface) object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged Content from a managed one, copying scalar fields and following links
     * down to maxDepth. The cache maps each managed source to its copy and to the shallowest depth
     * at which it was copied, so shared or cyclic links reuse one copy. Returns null for a null
     * source, or once currentDepth is greater than maxDepth.
     */
    public static Content createDetachedCopy(Content realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Content unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Content();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same depth or a shallower one already has at least as many
            // levels, so it is returned as it is. A copy first made deeper, say at depth 2 and now
            // reached at depth 1, is filled again in place with minDepth lowered to 1, so it gains
            // one more level while references to it stay valid.
            if (currentDepth >= cachedObject.minDepth) {
                return (Content) cachedObject.object;
            }
            unmanagedObject = (Content) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_lantetec_app_entities_ContentRealmProxyInterface unmanagedCopy = (com_lantetec_app_entities_ContentRealmProxyInterface) unmanagedObject;
        com_lantetec_app_entities_ContentRealmProxyInterface realmSource = (com_lantetec_app_entities_ContentRealmProxyInterface) realmObject;
        // _id is copied here, unlike in copy and update, because the detached object has no row
        // that holds the key.
        unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$videoId(realmSource.realmGet$videoId());
        unmanagedCopy.realmSet$source(realmSource.realmGet$source());
        unmanagedCopy.realmSet$originalVideoDuration(realmSource.realmGet$originalVideoDuration());
        unmanagedCopy.realmSet$startAt(realmSource.realmGet$startAt());
        unmanagedCopy.realmSet$endAt(realmSource.realmGet$endAt());
        unmanagedCopy.realmSet$videoDuration(realmSource.realmGet$videoDuration());

        // Deep copy of sections
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$sections(null);
        } else {
            RealmList<Section> managedsectionsList = realmSource.realmGet$sections();
            RealmList<Section> unmanagedsectionsList = new RealmList<Section>();
            unmanagedCopy.realmSet$sections(unmanagedsectionsList);
            int nextDepth = currentDepth + 1;
            // Each element is copied at nextDepth with the shared cache, and the order of the
            // managed list is kept.
            int size = managedsectionsList.size();
            for (int i = 0; i < size; i++) {
                Section item = com_lantetec_app_entities_media_SectionRealmProxy.createDetachedCopy(managedsectionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedsectionsList.add(item);
            }
        }

        // Deep copy of voiceovers
        if (currentDepth == maxDepth) {
            // Same depth cut-off for voiceovers.
            unmanagedCopy.realmSet$voiceovers(null);
        } else {
            RealmList<Voiceover> managedvoiceoversList = realmSource.realmGet$voiceovers();
            RealmList<Voiceover> unmanagedvoiceoversList = new RealmList<Voiceover>();
            unmanagedCopy.realmSet$voiceovers(unmanagedvoiceoversList);
            int nextDepth = currentDepth + 1;
            int size = managedvoiceoversList.size();
            for (int i = 0; i < size; i++) {
                Voiceover item = com_lantetec_app_entities_media_VoiceoverRealmProxy.createDetachedCopy(managedvoiceoversList.get(i), nextDepth, maxDepth, cache);
                unmanagedvoiceoversList.add(item);
            }
        }

        // Deep copy of notes
        if (currentDepth == maxDepth) {
            // Same depth cut-off for notes.
            unmanagedCopy.realmSet$notes(null);
        } else {
            RealmList<AudioNote> managednotesList = realmSource.realmGet$notes();
            RealmList<AudioNote> unmanagednotesList = new RealmList<AudioNote>();
            unmanagedCopy.realmSet$notes(unmanagednotesList);
            int nextDepth = currentDepth + 1;
            int size = managednotesList.size();
            for (int i = 0; i < size; i++) {
                AudioNote item = com_lantetec_app_entities_media_AudioNoteRealmProxy.createDetachedCopy(managednotesList.get(i), nextDepth, maxDepth, cache);
                unmanagednotesList.add(item);
            }
        }

        // Deep copy of annotations
        if (currentDepth == maxDepth) {
            // Same depth cut-off for annotations.
            unmanagedCopy.realmSet$annotations(null);
        } else {
            RealmList<Annotation> managedannotationsList = realmSource.realmGet$annotations();
            RealmList<Annotation> unmanagedannotationsList = new RealmList<Annotation>();
            unmanagedCopy.realmSet$annotations(unmanagedannotationsList);
            int nextDepth = currentDepth + 1;
            int size = managedannotationsList.size();
            for (int i = 0; i < size; i++) {
                Annotation item = com_lantetec_app_entities_media_AnnotationRealmProxy.createDetachedCopy(managedannotationsList.get(i), nextDepth, maxDepth, cache);
                unmanagedannotationsList.add(item);
            }
        }

        // Deep copy of questions
        unmanagedCopy.realmSet$questions(com_lantetec_app_entities_questions_QuestionsRealmProxy.createDetachedCopy(realmSource.realmGet$questions(), currentDepth + 1, maxDepth, cache));

        // Deep copy of interactions
        if (currentDepth == maxDepth) {
            // Same depth cut-off for interactions.
            unmanagedCopy.realmSet$interactions(null);
        } else {
            RealmList<PlayerInteraction> managedinteractionsList = realmSource.realmGet$interactions();
            RealmList<PlayerInteraction> unmanagedinteractionsList = new RealmList<PlayerInteraction>();
            unmanagedCopy.realmSet$interactions(unmanagedinteractionsList);
            int nextDepth = currentDepth + 1;
            int size = managedinteractionsList.size();
            for (int i = 0; i < size; i++) {
                PlayerInteraction item = com_lantetec_app_entities_PlayerInteractionRealmProxy.createDetachedCopy(managedinteractionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedinteractionsList.add(item);
            }
        }
        // Scalar fields are copied at every depth, including maxDepth.
        unmanagedCopy.realmSet$thumbnailURL(realmSource.realmGet$thumbnailURL());
        unmanagedCopy.realmSet$videoURL(realmSource.realmGet$videoURL());
        unmanagedCopy.realmSet$goal(realmSource.realmGet$goal());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());
        return unmanagedObject;
    }

    // Copies every field except the primary key from newObject onto the managed realmObject.
    static Content update(Realm realm, Content realmObject, Content newObject, Map<RealmModel, RealmObjectProxy> cache) {
        // Each setter here runs on a managed, fully constructed proxy, so each assignment is a
        // direct write to the row.
        com_lantetec_app_entities_ContentRealmProxyInterface realmObjectTarget = (com_lantetec_app_entities_ContentRealmProxyInterface) realmObject;
        com_lantetec_app_entities_ContentRealmProxyInterface realmObjectSource = (com_lantetec_app_entities_ContentRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$type(realmObjectSource.realmGet$type());
        realmObjectTarget.realmSet$title(realmObjectSource.realmGet$title());
        realmObjectTarget.realmSet$videoId(realmObjectSource.realmGet$videoId());
        realmObjectTarget.realmSet$source(realmObjectSource.realmGet$source());
        realmObjectTarget.realmSet$originalVideoDuration(realmObjectSource.realmGet$originalVideoDuration());
        realmObjectTarget.realmSet$startAt(realmObjectSource.realmGet$startAt());
        realmObjectTarget.realmSet$endAt(realmObjectSource.realmGet$endAt());
        realmObjectTarget.realmSet$videoDuration(realmObjectSource.realmGet$videoDuration());

        RealmList<Section> sectionsList = realmObjectSource.realmGet$sections();
        RealmList<Section> sectionsRealmList = realmObjectTarget.realmGet$sections();
        // Lists of the same size are updated slot by slot with set; otherwise the target list is
        // cleared and rebuilt. A target with 3 sections and a source with 3 gets three set calls,
        // a source with 5 gets a clear and five adds, and a null source list leaves the target
        // empty.
        if (sectionsList != null && sectionsList.size() == sectionsRealmList.size()) {
            int objectCount = sectionsList.size();
            for (int i = 0; i < objectCount; i++) {
                Section sectionsItem = sectionsList.get(i);
                Section cachesections = (Section) cache.get(sectionsItem);
                if (cachesections != null) {
                    sectionsRealmList.set(i, cachesections);
                } else {
                    // Children get update true, matching copyOrUpdate, which calls this method
                    // only when its own update flag was true.
                    sectionsRealmList.set(i, com_lantetec_app_entities_media_SectionRealmProxy.copyOrUpdate(realm, sectionsItem, true, cache));
                }
            }
        } else {
            sectionsRealmList.clear();
            if (sectionsList != null) {
                for (int i = 0; i < sectionsList.size(); i++) {
                    Section sectionsItem = sectionsList.get(i);
                    Section cachesections = (Section) cache.get(sectionsItem);
                    if (cachesections != null) {
                        sectionsRealmList.add(cachesections);
                    } else {
                        sectionsRealmList.add(com_lantetec_app_entities_media_SectionRealmProxy.copyOrUpdate(realm, sectionsItem, true, cache));
                    }
                }
            }
        }

        // Same set-or-rebuild handling for voiceovers.
        RealmList<Voiceover> voiceoversList = realmObjectSource.realmGet$voiceovers();
        RealmList<Voiceover> voiceoversRealmList = realmObjectTarget.realmGet$voiceovers();
        if (voiceoversList != null && voiceoversList.size() == voiceoversRealmList.size()) {
            int objectCount = voiceoversList.size();
            for (int i = 0; i < objectCount; i++) {
                Voiceover voiceoversItem = voiceoversList.get(i);
                Voiceover cachevoiceovers = (Voiceover) cache.get(voiceoversItem);
                if (cachevoiceovers != null) {
                    voiceoversRealmList.set(i, cachevoiceovers);
                } else {
                    voiceoversRealmList.set(i, com_lantetec_app_entities_media_VoiceoverRealmProxy.copyOrUpdate(realm, voiceoversItem, true, cache));
                }
            }
        } else {
            voiceoversRealmList.clear();
            if (voiceoversList != null) {
                for (int i = 0; i < voiceoversList.size(); i++) {
                    Voiceover voiceoversItem = voiceoversList.get(i);
                    Voiceover cachevoiceovers = (Voiceover) cache.get(voiceoversItem);
                    if (cachevoiceovers != null) {
                        voiceoversRealmList.add(cachevoiceovers);
                    } else {
                        voiceoversRealmList.add(com_lantetec_app_entities_media_VoiceoverRealmProxy.copyOrUpdate(realm, voiceoversItem, true, cache));
                    }
                }
            }
        }

        // Same set-or-rebuild handling for notes.
        RealmList<AudioNote> notesList = realmObjectSource.realmGet$notes();
        RealmList<AudioNote> notesRealmList = realmObjectTarget.realmGet$notes();
        if (notesList != null && notesList.size() == notesRealmList.size()) {
            int objectCount = notesList.size();
            for (int i = 0; i < objectCount; i++) {
                AudioNote notesItem = notesList.get(i);
                AudioNote cachenotes = (AudioNote) cache.get(notesItem);
                if (cachenotes != null) {
                    notesRealmList.set(i, cachenotes);
                } else {
                    notesRealmList.set(i, com_lantetec_app_entities_media_AudioNoteRealmProxy.copyOrUpdate(realm, notesItem, true, cache));
                }
            }
        } else {
            notesRealmList.clear();
            if (notesList != null) {
                for (int i = 0; i < notesList.size(); i++) {
                    AudioNote notesItem = notesList.get(i);
                    AudioNote cachenotes = (AudioNote) cache.get(notesItem);
                    if (cachenotes != null) {
                        notesRealmList.add(cachenotes);
                    } else {
                        notesRealmList.add(com_lantetec_app_entities_media_AudioNoteRealmProxy.copyOrUpdate(realm, notesItem, true, cache));
                    }
                }
            }
        }

        // Same set-or-rebuild handling for annotations.
        RealmList<Annotation> annotationsList = realmObjectSource.realmGet$annotations();
        RealmList<Annotation> annotationsRealmList = realmObjectTarget.realmGet$annotations();
        if (annotationsList != null && annotationsList.size() == annotationsRealmList.size()) {
            int objectCount = annotationsList.size();
            for (int i = 0; i < objectCount; i++) {
                Annotation annotationsItem = annotationsList.get(i);
                Annotation cacheannotations = (Annotation) cache.get(annotationsItem);
                if (cacheannotations != null) {
                    annotationsRealmList.set(i, cacheannotations);
                } else {
                    annotationsRealmList.set(i, com_lantetec_app_entities_media_AnnotationRealmProxy.copyOrUpdate(realm, annotationsItem, true, cache));
                }
            }
        } else {
            annotationsRealmList.clear();
            if (annotationsList != null) {
                for (int i = 0; i < annotationsList.size(); i++) {
                    Annotation annotationsItem = annotationsList.get(i);
                    Annotation cacheannotations = (Annotation) cache.get(annotationsItem);
                    if (cacheannotations != null) {
                        annotationsRealmList.add(cacheannotations);
                    } else {
                        annotationsRealmList.add(com_lantetec_app_entities_media_AnnotationRealmProxy.copyOrUpdate(realm, annotationsItem, true, cache));
                    }
                }
            }
        }

        Questions questionsObj = realmObjectSource.realmGet$questions();
        if (questionsObj == null) {
            // A null source questions unlinks the target.
            realmObjectTarget.realmSet$questions(null);
        } else {
            Questions cachequestions = (Questions) cache.get(questionsObj);
            if (cachequestions != null) {
                realmObjectTarget.realmSet$questions(cachequestions);
            } else {
                realmObjectTarget.realmSet$questions(com_lantetec_app_entities_questions_QuestionsRealmProxy.copyOrUpdate(realm, questionsObj, true, cache));
            }
        }

        // Same set-or-rebuild handling for interactions.
        RealmList<PlayerInteraction> interactionsList = realmObjectSource.realmGet$interactions();
        RealmList<PlayerInteraction> interactionsRealmList = realmObjectTarget.realmGet$interactions();
        if (interactionsList != null && interactionsList.size() == interactionsRealmList.size()) {
            int objectCount = interactionsList.size();
            for (int i = 0; i < objectCount; i++) {
                PlayerInteraction interactionsItem = interactionsList.get(i);
                PlayerInteraction cacheinteractions = (PlayerInteraction) cache.get(interactionsItem);
                if (cacheinteractions != null) {
                    interactionsRealmList.set(i, cacheinteractions);
                } else {
                    interactionsRealmList.set(i, com_lantetec_app_entities_PlayerInteractionRealmProxy.copyOrUpdate(realm, interactionsItem, true, cache));
                }
            }
        } else {
            interactionsRealmList.clear();
            if (interactionsList != null) {
                for (int i = 0; i < interactionsList.size(); i++) {
                    PlayerInteraction interactionsItem = interactionsList.get(i);
                    PlayerInteraction cacheinteractions = (PlayerInteraction) cache.get(interactionsItem);
                    if (cacheinteractions != null) {
                        interactionsRealmList.add(cacheinteractions);
                    } else {
                        interactionsRealmList.add(com_lantetec_app_entities_PlayerInteractionRealmProxy.copyOrUpdate(realm, interactionsItem, true, cache));
                    }
                }
            }
        }

        // The remaining strings and dates overwrite the target, with nulls included.
        realmObjectTarget.realmSet$thumbnailURL(realmObjectSource.realmGet$thumbnailURL());
        realmObjectTarget.realmSet$videoURL(realmObjectSource.realmGet$videoURL());
        realmObjectTarget.realmSet$goal(realmObjectSource.realmGet$goal());
        realmObjectTarget.realmSet$description(realmObjectSource.realmGet$description());
        realmObjectTarget.realmSet$createdAt(realmObjectSource.realmGet$createdAt());
        realmObjectTarget.realmSet$updatedAt(realmObjectSource.realmGet$updatedAt());
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int. For 5 this gives 5; for 4294967297, 4294967297 ^
        // 1 = 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_lantetec_app_entities_ContentRealmProxy aContent = (com_lantetec_app_entities_ContentRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aContent.proxyState.getRealm$realm().getPath();
        // A null-safe comparison in which two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aContent.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path and table, so the row index alone decides.
        if (proxyState.getRow$realm().getIndex() != aContent.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
