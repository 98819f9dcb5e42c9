/*
 * Maps the Questions model onto a Realm table row: each proxy instance wraps one row through
 * proxyState and reads or writes its string primary key _id and three link lists (open,
 * multiple-choice and unsupported questions) directly in the database. Static helpers build
 * managed objects from a JSONObject or a JsonReader stream, copy unmanaged object graphs into the
 * Realm (copyOrUpdate, copy, update), write graphs straight to tables without proxies (insert,
 * insertOrUpdate), and copy managed objects back out to a chosen depth (createDetachedCopy).
 * Column indexes are resolved by name in QuestionsColumnInfo, and a new proxy receives them
 * together with its Realm and row from the thread-local object context, which callers set just
 * before construction and clear right after. Per-call identity maps named cache send each source
 * object to a single target, so shared or cyclic references are written once.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.lantetec.app.entities.questions.MultipleChoiceQuestion;
import com.lantetec.app.entities.questions.OpenQuestion;
import com.lantetec.app.entities.questions.Questions;
import com.lantetec.app.entities.questions.UnsupportedQuestion;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed proxy for Questions whose getters and setters go to the database row held in proxyState
 * instead of Java fields; the list fields only cache live wrappers over the row's link lists.
 */
@SuppressWarnings("all")
public class com_lantetec_app_entities_questions_QuestionsRealmProxy extends Questions
    implements RealmObjectProxy, com_lantetec_app_entities_questions_QuestionsRealmProxyInterface {

    /**
     * Holds the table column index of each persisted field, looked up by name in the Questions
     * object schema; every accessor and static helper in the outer class passes these indexes to
     * the row, table or OsList.
     */
    static final class QuestionsColumnInfo extends ColumnInfo {
        long idColumnIndex;
        long openQuestionsColumnIndex;
        long multipleChoiceQuestionsColumnIndex;
        long unsupportedQuestionsColumnIndex;

        QuestionsColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of four matches the four addColumnDetails calls below and the four
            // properties declared in createExpectedObjectSchemaInfo; a new field must be added in
            // all three places.
            super(4);
            // The lookup name must equal the name used by createExpectedObjectSchemaInfo,
            // getSimpleClassName and ClassNameHelper, or the schema entry will not be found.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Questions");
            // Each index is kept in its own field so accessors do not repeat a name lookup on
            // every read.
            this.idColumnIndex = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.openQuestionsColumnIndex = addColumnDetails("openQuestions", "openQuestions", objectSchemaInfo);
            this.multipleChoiceQuestionsColumnIndex = addColumnDetails("multipleChoiceQuestions", "multipleChoiceQuestions", objectSchemaInfo);
            this.unsupportedQuestionsColumnIndex = addColumnDetails("unsupportedQuestions", "unsupportedQuestions", objectSchemaInfo);
        }

        /**
         * Overwrites every index in dst with the value in src; a field added to this class must
         * also be copied here, or the copy keeps a stale index.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument belongs to another model's
            // column info.
            final QuestionsColumnInfo src = (QuestionsColumnInfo) rawSrc;
            final QuestionsColumnInfo dst = (QuestionsColumnInfo) rawDst;
            dst.idColumnIndex = src.idColumnIndex;
            dst.openQuestionsColumnIndex = src.openQuestionsColumnIndex;
            dst.multipleChoiceQuestionsColumnIndex = src.multipleChoiceQuestionsColumnIndex;
            dst.unsupportedQuestionsColumnIndex = src.unsupportedQuestionsColumnIndex;
        }
    }

    /**
     * Set only by realm$injectObjectContext from the object context; the getters and setters read
     * it without a null check, so they assume injection already happened.
     */
    private QuestionsColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; afterwards it links this proxy to its Realm, its
     * row, the default-value flag and the excluded field names.
     */
    private ProxyState<Questions> proxyState;
    /**
     * Lazily built by realmGet$openQuestions and then returned on every later call, so all callers
     * share one live list over the same column.
     */
    private RealmList<OpenQuestion> openQuestionsRealmList;
    /**
     * Cached live wrapper for the multiple-choice column, created on first read by
     * realmGet$multipleChoiceQuestions.
     */
    private RealmList<MultipleChoiceQuestion> multipleChoiceQuestionsRealmList;
    /**
     * Cached live wrapper for the unsupported-questions column, created on first read by
     * realmGet$unsupportedQuestions.
     */
    private RealmList<UnsupportedQuestion> unsupportedQuestionsRealmList;

    /**
     * proxyState is not assigned in this body, so it must already be filled by
     * realm$injectObjectContext from an object context set beforehand; ending construction here is
     * what makes the list setters switch from the under-construction path to the plain write path.
     */
    com_lantetec_app_entities_questions_QuestionsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded field names from the
     * thread-local object context into this proxy. The null check makes every call after the first
     * a no-op, so a proxy cannot be moved to another row this way. Callers in this class set the
     * context and clear it in a finally block around new, which keeps a stale context from
     * reaching the next proxy built on this thread.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (QuestionsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Questions>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the key from the row on every call, not from a cached field, after checking that the
     * Realm can still be used; a null result means the row's key is null, which the nullable _id
     * column allows.
     */
    @SuppressWarnings("cast")
    public String realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColumnIndex);
    }

    /**
     * The row already carries its key from createObjectInternal or createRowWithPrimaryKey, so a
     * value passed during construction is dropped and any later call throws, even one that passes
     * the current key.
     */
    public void realmSet$_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they are set.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    /**
     * Builds the RealmList over the row's link list only once and then returns the cached one;
     * because the list is live, items added to it are written to the row and seen by any later
     * reader.
     */
    @SuppressWarnings("cast")
    public RealmList<OpenQuestion> realmGet$openQuestions() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (openQuestionsRealmList != null) {
            return openQuestionsRealmList;
        } else {
            // The element class tells the RealmList which model its row indexes point to, so get
            // returns OpenQuestion objects.
            Class<?> classNativeTableParent = OpenQuestion.class;
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.openQuestionsColumnIndex);
            openQuestionsRealmList = new RealmList<OpenQuestion>(classNativeTableParent, osList, proxyState.getRealm$realm());
            return openQuestionsRealmList;
        }
    }

    /**
     * Replaces the row's open-questions link list with value. During construction the call is
     * ignored when the context rejects default values or when the field is excluded; otherwise
     * unmanaged items are copied in first. After construction every item must already be a valid
     * managed object, since checkValidObject runs on each one before its row index is stored.
     */
    public void realmSet$openQuestions(RealmList<OpenQuestion> value) {
        if (proxyState.isUnderConstruction()) {
            // When the context rejects default values, a list assigned while the proxy is still
            // being built is dropped rather than turned into new rows.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject excludes the lists its JSON carries, so a value
            // assigned during construction is not written only to be overwritten by the JSON
            // value.
            if (proxyState.getExcludeFields$realm().contains("openQuestions")) {
                return;
            }
            // An unmanaged list is rebuilt: null items and already-managed items are kept as they
            // are, and every other item is copied with copyToRealm, so the loops below find a row
            // index for each copied item.
            if (value != null && !value.isManaged()) {
                // The cast limits this path to a typed Realm, which copyToRealm needs.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<OpenQuestion> original = value;
                value = new RealmList<OpenQuestion>();
                for (OpenQuestion item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // The Realm is checked before the row is touched, because reading the link list of a
        // closed Realm's row is not allowed.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.openQuestionsColumnIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Update existing field
            int objects = value.size();
            // Example: the row holds [a, b] and value is that same live list; clearing first would
            // empty value as well, so positions 0 and 1 are overwritten in place instead.
            for (int i = 0; i < objects; i++) {
                OpenQuestion linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Only the linked object's row index is stored; the cast to RealmObjectProxy
                // relies on checkValidObject having accepted the item as managed.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // For a null value or a different length the list is emptied and refilled, so setting
            // null ends with an empty list, not a missing one. Example: 3 stored items and 2 new
            // ones give removeAll and then two addRow calls.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                OpenQuestion linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Works like realmGet$openQuestions over the multiple-choice column and keeps its own cached
     * RealmList.
     */
    @SuppressWarnings("cast")
    public RealmList<MultipleChoiceQuestion> realmGet$multipleChoiceQuestions() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (multipleChoiceQuestionsRealmList != null) {
            return multipleChoiceQuestionsRealmList;
        } else {
            Class<?> classNativeTableParent = MultipleChoiceQuestion.class;
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.multipleChoiceQuestionsColumnIndex);
            multipleChoiceQuestionsRealmList = new RealmList<MultipleChoiceQuestion>(classNativeTableParent, osList, proxyState.getRealm$realm());
            return multipleChoiceQuestionsRealmList;
        }
    }

    /**
     * Mirrors realmSet$openQuestions for the multiple-choice column, including the
     * construction-time filtering, the copying of unmanaged items and the equal-length overwrite.
     */
    public void realmSet$multipleChoiceQuestions(RealmList<MultipleChoiceQuestion> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The excluded name must match the field name that createOrUpdateUsingJsonObject adds,
            // or JSON input and constructor defaults would both be written.
            if (proxyState.getExcludeFields$realm().contains("multipleChoiceQuestions")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<MultipleChoiceQuestion> original = value;
                value = new RealmList<MultipleChoiceQuestion>();
                for (MultipleChoiceQuestion item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.multipleChoiceQuestionsColumnIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Update existing field
            int objects = value.size();
            // Equal lengths are overwritten by position so that passing the column's own live list
            // does not wipe it.
            for (int i = 0; i < objects; i++) {
                MultipleChoiceQuestion linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Clears the column before appending; with a null value nothing is added back.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                MultipleChoiceQuestion linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Works like realmGet$openQuestions over the unsupported-questions column.
     */
    @SuppressWarnings("cast")
    public RealmList<UnsupportedQuestion> realmGet$unsupportedQuestions() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (unsupportedQuestionsRealmList != null) {
            return unsupportedQuestionsRealmList;
        } else {
            Class<?> classNativeTableParent = UnsupportedQuestion.class;
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.unsupportedQuestionsColumnIndex);
            unsupportedQuestionsRealmList = new RealmList<UnsupportedQuestion>(classNativeTableParent, osList, proxyState.getRealm$realm());
            return unsupportedQuestionsRealmList;
        }
    }

    /**
     * Mirrors realmSet$openQuestions for the unsupported-questions column, with the same
     * construction rules and the same equal-length handling.
     */
    public void realmSet$unsupportedQuestions(RealmList<UnsupportedQuestion> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("unsupportedQuestions")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<UnsupportedQuestion> original = value;
                value = new RealmList<UnsupportedQuestion>();
                for (UnsupportedQuestion item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.unsupportedQuestionsColumnIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Update existing field
            int objects = value.size();
            // Writes each item's row index into the same position; the loop count comes from
            // value, which equals the stored size on this branch.
            for (int i = 0; i < objects; i++) {
                UnsupportedQuestion linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Different length or null: the stored links are removed before the new ones are
            // appended in order.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                UnsupportedQuestion linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns the schema this class expects, built once when the class is loaded.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Declares the expected Questions schema: the counts passed to the builder must agree with the
     * properties added below and with the capacity in QuestionsColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Questions", 4, 0);
        // _id is a string primary key that is indexed and not required, so null is a legal key;
        // that is why every lookup in this class branches to findFirstNull for a null key.
        builder.addPersistedProperty("_id", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        // Each link list names its target class by schema name, not by Java class, so these
        // strings must match the names the child classes register.
        builder.addPersistedLinkProperty("openQuestions", RealmFieldType.LIST, "OpenQuestion");
        builder.addPersistedLinkProperty("multipleChoiceQuestions", RealmFieldType.LIST, "MultipleChoiceQuestion");
        builder.addPersistedLinkProperty("unsupportedQuestions", RealmFieldType.LIST, "UnsupportedQuestion");
        return builder.build();
    }

    /**
     * Static initializers run in source order, so this field is filled when the class loads and
     * getExpectedObjectSchemaInfo returns the same instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Resolves fresh column indexes against the given schema; the indexes depend on the opened
     * Realm's schema, not on this class alone.
     */
    public static QuestionsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new QuestionsColumnInfo(schemaInfo);
    }

    /**
     * Must match the schema name used in QuestionsColumnInfo and createExpectedObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "Questions";
    }

    /**
     * Exposes the schema name as a compile-time constant for code that needs it without calling a
     * method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Questions";
    }

    /**
     * With update true, finds an existing row by _id and wraps it in a proxy; otherwise, or when
     * no row matches, creates a row keyed by the JSON _id and throws IllegalArgumentException if
     * the key is absent. Each list present in the JSON then replaces the stored one: JSON null
     * empties it, an array clears it and appends children built recursively with the same update
     * flag. Lists absent from the JSON are left unchanged on an existing row and empty on a new
     * one.
     */
    @SuppressWarnings("cast")
    public static Questions createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Sized for the three list fields, the only ones that can be excluded here.
        final List<String> excludeFields = new ArrayList<String>(3);
        com_lantetec_app_entities_questions_QuestionsRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Questions.class);
            long pkColumnIndex = ((QuestionsColumnInfo) realm.getSchema().getColumnInfo(Questions.class)).idColumnIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is missing, so an update with no _id
            // looks for the row whose key is null, and the missing-key exception is thrown only if
            // no such row exists.
            if (json.isNull("_id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context supplies the matched row with default values rejected and
                    // nothing excluded; the finally block clears it even if construction throws,
                    // so the next proxy built on this thread does not pick it up.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Questions.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_lantetec_app_entities_questions_QuestionsRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // obj is still null when update is false or no row matched, so a new row is created.
        if (obj == null) {
            // Lists the JSON will set are excluded, so list values assigned during construction
            // are not written to the new row.
            if (json.has("openQuestions")) {
                excludeFields.add("openQuestions");
            }
            if (json.has("multipleChoiceQuestions")) {
                excludeFields.add("multipleChoiceQuestions");
            }
            if (json.has("unsupportedQuestions")) {
                excludeFields.add("unsupportedQuestions");
            }
            if (json.has("_id")) {
                if (json.isNull("_id")) {
                    // A JSON null key creates the row whose key is null; a second such row would
                    // be a duplicate key.
                    obj = (io.realm.com_lantetec_app_entities_questions_QuestionsRealmProxy) realm.createObjectInternal(Questions.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_lantetec_app_entities_questions_QuestionsRealmProxy) realm.createObjectInternal(Questions.class, (Object) json.getString("_id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
            }
        }
        // The interface cast lets the code below call the realmGet$/realmSet$ accessors on either
        // the found or the new proxy.
        final com_lantetec_app_entities_questions_QuestionsRealmProxyInterface objProxy = (com_lantetec_app_entities_questions_QuestionsRealmProxyInterface) obj;
        if (json.has("openQuestions")) {
            if (json.isNull("openQuestions")) {
                // Passing null to the managed setter removes every link rather than storing null.
                objProxy.realmSet$openQuestions(null);
            } else {
                // The getter's cached list is cleared and refilled, so the JSON array fully
                // replaces the old order. Example: a stored list of 4 and a JSON array of 2 leave
                // exactly those 2.
                objProxy.realmGet$openQuestions().clear();
                JSONArray array = json.getJSONArray("openQuestions");
                for (int i = 0; i < array.length(); i++) {
                    // Children follow the same update flag, so with update true a child whose key
                    // already exists is reused instead of duplicated.
                    OpenQuestion item = com_lantetec_app_entities_questions_OpenQuestionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$openQuestions().add(item);
                }
            }
        }
        // Same rules as for openQuestions, applied to the multiple-choice array.
        if (json.has("multipleChoiceQuestions")) {
            if (json.isNull("multipleChoiceQuestions")) {
                objProxy.realmSet$multipleChoiceQuestions(null);
            } else {
                objProxy.realmGet$multipleChoiceQuestions().clear();
                JSONArray array = json.getJSONArray("multipleChoiceQuestions");
                for (int i = 0; i < array.length(); i++) {
                    MultipleChoiceQuestion item = com_lantetec_app_entities_questions_MultipleChoiceQuestionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$multipleChoiceQuestions().add(item);
                }
            }
        }
        // Same rules again for the unsupported-questions array; only fields present in the JSON
        // are touched.
        if (json.has("unsupportedQuestions")) {
            if (json.isNull("unsupportedQuestions")) {
                objProxy.realmSet$unsupportedQuestions(null);
            } else {
                objProxy.realmGet$unsupportedQuestions().clear();
                JSONArray array = json.getJSONArray("unsupportedQuestions");
                for (int i = 0; i < array.length(); i++) {
                    UnsupportedQuestion item = com_lantetec_app_entities_questions_UnsupportedQuestionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$unsupportedQuestions().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain, unmanaged Questions and copies it into
     * the Realm with a single copyToRealm call at the end. Names other than the four fields are
     * skipped together with their whole value, and the key check runs only after the full object
     * has been read.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static Questions createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is a plain Questions rather than a proxy, so the realmSet$ calls below collect
        // values in memory until copyToRealm.
        final Questions obj = new Questions();
        final com_lantetec_app_entities_questions_QuestionsRealmProxyInterface objProxy = (com_lantetec_app_entities_questions_QuestionsRealmProxyInterface) obj;
        // Set when _id appears at all, even with a null value, so a null key is accepted and only
        // a missing one is rejected.
        boolean hasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("_id")) {
                // A JSON null has to be consumed with skipValue before moving on, or the reader
                // would stay on that token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$_id(null);
                }
                hasPrimaryKey = true;
            } else if (name.equals("openQuestions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$openQuestions(null);
                } else {
                    // A fresh unmanaged list is set first, so the following getter calls append
                    // into it.
                    objProxy.realmSet$openQuestions(new RealmList<OpenQuestion>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        OpenQuestion item = com_lantetec_app_entities_questions_OpenQuestionRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$openQuestions().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("multipleChoiceQuestions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$multipleChoiceQuestions(null);
                } else {
                    objProxy.realmSet$multipleChoiceQuestions(new RealmList<MultipleChoiceQuestion>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MultipleChoiceQuestion item = com_lantetec_app_entities_questions_MultipleChoiceQuestionRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$multipleChoiceQuestions().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("unsupportedQuestions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$unsupportedQuestions(null);
                } else {
                    objProxy.realmSet$unsupportedQuestions(new RealmList<UnsupportedQuestion>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        UnsupportedQuestion item = com_lantetec_app_entities_questions_UnsupportedQuestionRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$unsupportedQuestions().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // skipValue also skips nested objects and arrays, so unknown fields of any shape
                // do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm is used, not an update variant, so this path only creates rows and does not
        // merge into an existing row with the same key.
        if (hasPrimaryKey) {
            return realm.copyToRealm(obj);
        } else {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
        }
    }

    /**
     * Returns a managed Questions for object: the object itself if it already belongs to a Realm
     * with the same path, the result cached earlier in this call, the existing row with the same
     * _id rewritten by update when update is true, or else a new row from copy. A managed object
     * from a Realm on another thread makes it throw.
     */
    public static Questions copyOrUpdate(Realm realm, Questions object, boolean update,
        Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Comparing thread ids rejects objects from a Realm instance opened on another thread
            // before any of their fields is read.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file means the object is already stored there, so it is returned unchanged; a
            // managed object from a different file falls through and is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache holds every object already handled in this call, which stops endless recursion
        // on cyclic links and keeps one target per source.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Questions) cachedRealmObject;
        } else {
            Questions realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(Questions.class);
                long pkColumnIndex = ((QuestionsColumnInfo) realm.getSchema().getColumnInfo(Questions.class)).idColumnIndex;
                String value = ((com_lantetec_app_entities_questions_QuestionsRealmProxyInterface) object).realmGet$_id();
                long rowIndex = Table.NO_MATCH;
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                // With no matching row, canUpdate becomes false but copy still receives the
                // original update flag, so the children may still update existing rows.
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Questions.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_lantetec_app_entities_questions_QuestionsRealmProxy();
                        // The wrapper is cached before update runs, so a link back to this object
                        // found while copying its lists resolves to this row.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // canUpdate is true only when a row with the same _id was found and wrapped above.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's _id and fills its three link lists from the source,
     * resolving each item through the cache or the child's copyOrUpdate. A null source list leaves
     * the new row's list empty, and an item already in the cache is linked without being copied
     * again.
     */
    public static Questions copy(Realm realm, Questions newObject, boolean update,
        Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Questions) cachedRealmObject;
        } else {
            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
            Questions realmObject = realm.createObjectInternal(Questions.class, ((com_lantetec_app_entities_questions_QuestionsRealmProxyInterface) newObject).realmGet$_id(), false, Collections.<String> emptyList());
            // The new object is cached before the lists are walked, so a child that links back to
            // this source gets this row instead of a second copy.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            com_lantetec_app_entities_questions_QuestionsRealmProxyInterface realmObjectSource = (com_lantetec_app_entities_questions_QuestionsRealmProxyInterface) newObject;
            com_lantetec_app_entities_questions_QuestionsRealmProxyInterface realmObjectCopy = (com_lantetec_app_entities_questions_QuestionsRealmProxyInterface) realmObject;

            RealmList<OpenQuestion> openQuestionsList = realmObjectSource.realmGet$openQuestions();
            if (openQuestionsList != null) {
                RealmList<OpenQuestion> openQuestionsRealmList = realmObjectCopy.realmGet$openQuestions();
                // Clearing makes the new list hold exactly the source items in source order.
                openQuestionsRealmList.clear();
                for (int i = 0; i < openQuestionsList.size(); i++) {
                    OpenQuestion openQuestionsItem = openQuestionsList.get(i);
                    // A hit means this item was copied earlier in this call, for example when it
                    // appears twice in the same list.
                    OpenQuestion cacheopenQuestions = (OpenQuestion) cache.get(openQuestionsItem);
                    if (cacheopenQuestions != null) {
                        openQuestionsRealmList.add(cacheopenQuestions);
                    } else {
                        // The update flag is passed down, so a child whose key already exists is
                        // updated rather than copied when update is true.
                        openQuestionsRealmList.add(com_lantetec_app_entities_questions_OpenQuestionRealmProxy.copyOrUpdate(realm, openQuestionsItem, update, cache));
                    }
                }
            }

            RealmList<MultipleChoiceQuestion> multipleChoiceQuestionsList = realmObjectSource.realmGet$multipleChoiceQuestions();
            if (multipleChoiceQuestionsList != null) {
                RealmList<MultipleChoiceQuestion> multipleChoiceQuestionsRealmList = realmObjectCopy.realmGet$multipleChoiceQuestions();
                multipleChoiceQuestionsRealmList.clear();
                for (int i = 0; i < multipleChoiceQuestionsList.size(); i++) {
                    MultipleChoiceQuestion multipleChoiceQuestionsItem = multipleChoiceQuestionsList.get(i);
                    MultipleChoiceQuestion cachemultipleChoiceQuestions = (MultipleChoiceQuestion) cache.get(multipleChoiceQuestionsItem);
                    if (cachemultipleChoiceQuestions != null) {
                        multipleChoiceQuestionsRealmList.add(cachemultipleChoiceQuestions);
                    } else {
                        multipleChoiceQuestionsRealmList.add(com_lantetec_app_entities_questions_MultipleChoiceQuestionRealmProxy.copyOrUpdate(realm, multipleChoiceQuestionsItem, update, cache));
                    }
                }
            }

            RealmList<UnsupportedQuestion> unsupportedQuestionsList = realmObjectSource.realmGet$unsupportedQuestions();
            if (unsupportedQuestionsList != null) {
                RealmList<UnsupportedQuestion> unsupportedQuestionsRealmList = realmObjectCopy.realmGet$unsupportedQuestions();
                unsupportedQuestionsRealmList.clear();
                for (int i = 0; i < unsupportedQuestionsList.size(); i++) {
                    UnsupportedQuestion unsupportedQuestionsItem = unsupportedQuestionsList.get(i);
                    UnsupportedQuestion cacheunsupportedQuestions = (UnsupportedQuestion) cache.get(unsupportedQuestionsItem);
                    if (cacheunsupportedQuestions != null) {
                        unsupportedQuestionsRealmList.add(cacheunsupportedQuestions);
                    } else {
                        unsupportedQuestionsRealmList.add(com_lantetec_app_entities_questions_UnsupportedQuestionRealmProxy.copyOrUpdate(realm, unsupportedQuestionsItem, update, cache));
                    }
                }
            }

            return realmObject;
        }
    }

    /**
     * Writes object and its linked questions straight into the tables without creating proxies and
     * returns its row index. A managed object from the same Realm path returns its own index;
     * otherwise the _id is looked up, a missing key gets a new row and an existing key ends in
     * throwDuplicatePrimaryKeyException. The cache maps each written source object to its row
     * index.
     */
    public static long insert(Realm realm, Questions object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath()
            .equals(realm.getPath())) {
            // Nothing is written and the cache is left unchanged in this case.
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Questions.class);
        long nativePtr = table.getNativePtr();
        QuestionsColumnInfo columnInfo = (QuestionsColumnInfo) realm.getSchema().getColumnInfo(Questions.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_lantetec_app_entities_questions_QuestionsRealmProxyInterface) object).realmGet$_id();
        if (primaryKeyValue == null) {
            // A null key is matched against the row whose key is null, so a second object with a
            // null key counts as a duplicate.
            rowIndex = Table.nativeFindFirstNull(nativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(nativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // This call throws, so the existing row is never reused by insert.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the lists are written, so a child linking back to this
        // object reuses the row instead of inserting again.
        cache.put(object, rowIndex);
        RealmList<OpenQuestion> openQuestionsList = ((com_lantetec_app_entities_questions_QuestionsRealmProxyInterface) object).realmGet$openQuestions();
        if (openQuestionsList != null) {
            // The new row's list starts empty, so links are only appended, never overwritten.
            OsList openQuestionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.openQuestionsColumnIndex);
            for (OpenQuestion openQuestionsItem : openQuestionsList) {
                // A cached index means the child was already written in this call; otherwise the
                // child's insert writes it and returns its row.
                Long cacheItemIndexopenQuestions = cache.get(openQuestionsItem);
                if (cacheItemIndexopenQuestions == null) {
                    cacheItemIndexopenQuestions = com_lantetec_app_entities_questions_OpenQuestionRealmProxy.insert(realm, openQuestionsItem, cache);
                }
                openQuestionsOsList.addRow(cacheItemIndexopenQuestions);
            }
        }
        // Same appending for the multiple-choice list; a null source list leaves the column empty.
        RealmList<MultipleChoiceQuestion> multipleChoiceQuestionsList = ((com_lantetec_app_entities_questions_QuestionsRealmProxyInterface) object).realmGet$multipleChoiceQuestions();
        if (multipleChoiceQuestionsList != null) {
            OsList multipleChoiceQuestionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.multipleChoiceQuestionsColumnIndex);
            for (MultipleChoiceQuestion multipleChoiceQuestionsItem : multipleChoiceQuestionsList) {
                Long cacheItemIndexmultipleChoiceQuestions = cache.get(multipleChoiceQuestionsItem);
                if (cacheItemIndexmultipleChoiceQuestions == null) {
                    cacheItemIndexmultipleChoiceQuestions = com_lantetec_app_entities_questions_MultipleChoiceQuestionRealmProxy.insert(realm, multipleChoiceQuestionsItem, cache);
                }
                multipleChoiceQuestionsOsList.addRow(cacheItemIndexmultipleChoiceQuestions);
            }
        }
        // Same again for the unsupported-questions list.
        RealmList<UnsupportedQuestion> unsupportedQuestionsList = ((com_lantetec_app_entities_questions_QuestionsRealmProxyInterface) object).realmGet$unsupportedQuestions();
        if (unsupportedQuestionsList != null) {
            OsList unsupportedQuestionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.unsupportedQuestionsColumnIndex);
            for (UnsupportedQuestion unsupportedQuestionsItem : unsupportedQuestionsList) {
                Long cacheItemIndexunsupportedQuestions = cache.get(unsupportedQuestionsItem);
                if (cacheItemIndexunsupportedQuestions == null) {
                    cacheItemIndexunsupportedQuestions = com_lantetec_app_entities_questions_UnsupportedQuestionRealmProxy.insert(realm, unsupportedQuestionsItem, cache);
                }
                unsupportedQuestionsOsList.addRow(cacheItemIndexunsupportedQuestions);
            }
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insert to each element while looking up the table and column info
     * only once. Elements already in the cache are skipped entirely, managed elements from the
     * same Realm path only record their own index, and a key that already exists throws through
     * throwDuplicatePrimaryKeyException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
        Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Questions.class);
        long nativePtr = table.getNativePtr();
        QuestionsColumnInfo columnInfo = (QuestionsColumnInfo) realm.getSchema().getColumnInfo(Questions.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        Questions object = null;
        while (objects.hasNext()) {
            object = (Questions) objects.next();
            // Skipping cached elements means an object listed twice, or already written as a child
            // of an earlier element, is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Unlike the single-object insert, the existing row index is cached here, so
                    // later links to this object find it.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_lantetec_app_entities_questions_QuestionsRealmProxyInterface) object).realmGet$_id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(nativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(nativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // As in the single-object insert, an existing key is not reused and this call
                    // throws.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                // The list blocks below repeat the single-object insert, so each child is written
                // through the cache at most once.
                RealmList<OpenQuestion> openQuestionsList = ((com_lantetec_app_entities_questions_QuestionsRealmProxyInterface) object).realmGet$openQuestions();
                if (openQuestionsList != null) {
                    OsList openQuestionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.openQuestionsColumnIndex);
                    for (OpenQuestion openQuestionsItem : openQuestionsList) {
                        Long cacheItemIndexopenQuestions = cache.get(openQuestionsItem);
                        if (cacheItemIndexopenQuestions == null) {
                            cacheItemIndexopenQuestions = com_lantetec_app_entities_questions_OpenQuestionRealmProxy.insert(realm, openQuestionsItem, cache);
                        }
                        openQuestionsOsList.addRow(cacheItemIndexopenQuestions);
                    }
                }
                RealmList<MultipleChoiceQuestion> multipleChoiceQuestionsList = ((com_lantetec_app_entities_questions_QuestionsRealmProxyInterface) object).realmGet$multipleChoiceQuestions();
                if (multipleChoiceQuestionsList != null) {
                    OsList multipleChoiceQuestionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.multipleChoiceQuestionsColumnIndex);
                    for (MultipleChoiceQuestion multipleChoiceQuestionsItem : multipleChoiceQuestionsList) {
                        Long cacheItemIndexmultipleChoiceQuestions = cache.get(multipleChoiceQuestionsItem);
                        if (cacheItemIndexmultipleChoiceQuestions == null) {
                            cacheItemIndexmultipleChoiceQuestions = com_lantetec_app_entities_questions_MultipleChoiceQuestionRealmProxy.insert(realm, multipleChoiceQuestionsItem, cache);
                        }
                        multipleChoiceQuestionsOsList.addRow(cacheItemIndexmultipleChoiceQuestions);
                    }
                }
                RealmList<UnsupportedQuestion> unsupportedQuestionsList = ((com_lantetec_app_entities_questions_QuestionsRealmProxyInterface) object).realmGet$unsupportedQuestions();
                if (unsupportedQuestionsList != null) {
                    OsList unsupportedQuestionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.unsupportedQuestionsColumnIndex);
                    for (UnsupportedQuestion unsupportedQuestionsItem : unsupportedQuestionsList) {
                        Long cacheItemIndexunsupportedQuestions = cache.get(unsupportedQuestionsItem);
                        if (cacheItemIndexunsupportedQuestions == null) {
                            cacheItemIndexunsupportedQuestions = com_lantetec_app_entities_questions_UnsupportedQuestionRealmProxy.insert(realm, unsupportedQuestionsItem, cache);
                        }
                        unsupportedQuestionsOsList.addRow(cacheItemIndexunsupportedQuestions);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same _id is reused instead of causing an error,
     * and every link list on the row is replaced. A null source list empties the stored list,
     * equal lengths are overwritten by position, and other lengths are cleared and refilled;
     * children go through insertOrUpdate as well.
     */
    public static long insertOrUpdate(Realm realm, Questions object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath()
            .equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Questions.class);
        long nativePtr = table.getNativePtr();
        QuestionsColumnInfo columnInfo = (QuestionsColumnInfo) realm.getSchema().getColumnInfo(Questions.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_lantetec_app_entities_questions_QuestionsRealmProxyInterface) object).realmGet$_id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(nativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(nativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // A row is created only when the key is missing; otherwise the found row is rewritten
            // in place.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // The OsList is opened before comparing sizes, because the choice between overwrite and
        // refill depends on what the row holds now.
        OsList openQuestionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.openQuestionsColumnIndex);
        RealmList<OpenQuestion> openQuestionsList = ((com_lantetec_app_entities_questions_QuestionsRealmProxyInterface) object).realmGet$openQuestions();
        // Example: the stored row has 2 open questions and the source has 2, so positions 0 and 1
        // are set; with 3 stored, the list is cleared and the 2 new ones are appended.
        if (openQuestionsList != null && openQuestionsList.size() == openQuestionsOsList.size()) {
            // Replace all items in the link list
            int objects = openQuestionsList.size();
            for (int i = 0; i < objects; i++) {
                OpenQuestion openQuestionsItem = openQuestionsList.get(i);
                Long cacheItemIndexopenQuestions = cache.get(openQuestionsItem);
                if (cacheItemIndexopenQuestions == null) {
                    cacheItemIndexopenQuestions = com_lantetec_app_entities_questions_OpenQuestionRealmProxy.insertOrUpdate(realm, openQuestionsItem, cache);
                }
                // setRow keeps the list length and only changes which row each position points to.
                openQuestionsOsList.setRow(i, cacheItemIndexopenQuestions);
            }
        } else {
            // Delete all existing items
            openQuestionsOsList.removeAll();
            if (openQuestionsList != null) {
                for (OpenQuestion openQuestionsItem : openQuestionsList) {
                    Long cacheItemIndexopenQuestions = cache.get(openQuestionsItem);
                    if (cacheItemIndexopenQuestions == null) {
                        cacheItemIndexopenQuestions = com_lantetec_app_entities_questions_OpenQuestionRealmProxy.insertOrUpdate(realm, openQuestionsItem, cache);
                    }
                    openQuestionsOsList.addRow(cacheItemIndexopenQuestions);
                }
            }
        }
        // Same overwrite-or-refill choice for the multiple-choice column.
        OsList multipleChoiceQuestionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.multipleChoiceQuestionsColumnIndex);
        RealmList<MultipleChoiceQuestion> multipleChoiceQuestionsList = ((com_lantetec_app_entities_questions_QuestionsRealmProxyInterface) object).realmGet$multipleChoiceQuestions();
        if (multipleChoiceQuestionsList != null && multipleChoiceQuestionsList.size() == multipleChoiceQuestionsOsList.size()) {
            // Replace all items in the link list
            int objects = multipleChoiceQuestionsList.size();
            for (int i = 0; i < objects; i++) {
                MultipleChoiceQuestion multipleChoiceQuestionsItem = multipleChoiceQuestionsList.get(i);
                Long cacheItemIndexmultipleChoiceQuestions = cache.get(multipleChoiceQuestionsItem);
                if (cacheItemIndexmultipleChoiceQuestions == null) {
                    cacheItemIndexmultipleChoiceQuestions = com_lantetec_app_entities_questions_MultipleChoiceQuestionRealmProxy.insertOrUpdate(realm, multipleChoiceQuestionsItem, cache);
                }
                multipleChoiceQuestionsOsList.setRow(i, cacheItemIndexmultipleChoiceQuestions);
            }
        } else {
            // Delete all existing items
            multipleChoiceQuestionsOsList.removeAll();
            if (multipleChoiceQuestionsList != null) {
                for (MultipleChoiceQuestion multipleChoiceQuestionsItem : multipleChoiceQuestionsList) {
                    Long cacheItemIndexmultipleChoiceQuestions = cache.get(multipleChoiceQuestionsItem);
                    if (cacheItemIndexmultipleChoiceQuestions == null) {
                        cacheItemIndexmultipleChoiceQuestions = com_lantetec_app_entities_questions_MultipleChoiceQuestionRealmProxy.insertOrUpdate(realm, multipleChoiceQuestionsItem, cache);
                    }
                    multipleChoiceQuestionsOsList.addRow(cacheItemIndexmultipleChoiceQuestions);
                }
            }
        }
        // Same again for the unsupported-questions column; a null source list takes the removeAll
        // branch and adds nothing.
        OsList unsupportedQuestionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.unsupportedQuestionsColumnIndex);
        RealmList<UnsupportedQuestion> unsupportedQuestionsList = ((com_lantetec_app_entities_questions_QuestionsRealmProxyInterface) object).realmGet$unsupportedQuestions();
        if (unsupportedQuestionsList != null && unsupportedQuestionsList.size() == unsupportedQuestionsOsList.size()) {
            // Replace all items in the link list
            int objects = unsupportedQuestionsList.size();
            for (int i = 0; i < objects; i++) {
                UnsupportedQuestion unsupportedQuestionsItem = unsupportedQuestionsList.get(i);
                Long cacheItemIndexunsupportedQuestions = cache.get(unsupportedQuestionsItem);
                if (cacheItemIndexunsupportedQuestions == null) {
                    cacheItemIndexunsupportedQuestions = com_lantetec_app_entities_questions_UnsupportedQuestionRealmProxy.insertOrUpdate(realm, unsupportedQuestionsItem, cache);
                }
                unsupportedQuestionsOsList.setRow(i, cacheItemIndexunsupportedQuestions);
            }
        } else {
            // Delete all existing items
            unsupportedQuestionsOsList.removeAll();
            if (unsupportedQuestionsList != null) {
                for (UnsupportedQuestion unsupportedQuestionsItem : unsupportedQuestionsList) {
                    Long cacheItemIndexunsupportedQuestions = cache.get(unsupportedQuestionsItem);
                    if (cacheItemIndexunsupportedQuestions == null) {
                        cacheItemIndexunsupportedQuestions = com_lantetec_app_entities_questions_UnsupportedQuestionRealmProxy.insertOrUpdate(realm, unsupportedQuestionsItem, cache);
                    }
                    unsupportedQuestionsOsList.addRow(cacheItemIndexunsupportedQuestions);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insertOrUpdate to each element while looking up the table and
     * column info once. Cached elements are skipped, managed elements from the same path only
     * record their index, and every other element updates the row with its key or creates one.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
        Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Questions.class);
        long nativePtr = table.getNativePtr();
        QuestionsColumnInfo columnInfo = (QuestionsColumnInfo) realm.getSchema().getColumnInfo(Questions.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        Questions object = null;
        while (objects.hasNext()) {
            object = (Questions) objects.next();
            // A source reached earlier in this call, as an element or as someone's child, is
            // neither written nor updated again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_lantetec_app_entities_questions_QuestionsRealmProxyInterface) object).realmGet$_id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(nativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(nativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Missing key: a new row is created; an existing key reuses its row, so
                    // duplicates in the input end up as one row.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                OsList openQuestionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.openQuestionsColumnIndex);
                RealmList<OpenQuestion> openQuestionsList = ((com_lantetec_app_entities_questions_QuestionsRealmProxyInterface) object).realmGet$openQuestions();
                // Equal lengths overwrite by position; any other case clears the stored list and
                // appends the source items.
                if (openQuestionsList != null && openQuestionsList.size() == openQuestionsOsList.size()) {
                    int objectsCount = openQuestionsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        OpenQuestion openQuestionsItem = openQuestionsList.get(i);
                        Long cacheItemIndexopenQuestions = cache.get(openQuestionsItem);
                        if (cacheItemIndexopenQuestions == null) {
                            cacheItemIndexopenQuestions = com_lantetec_app_entities_questions_OpenQuestionRealmProxy.insertOrUpdate(realm, openQuestionsItem, cache);
                        }
                        openQuestionsOsList.setRow(i, cacheItemIndexopenQuestions);
                    }
                } else {
                    openQuestionsOsList.removeAll();
                    if (openQuestionsList != null) {
                        for (OpenQuestion openQuestionsItem : openQuestionsList) {
                            Long cacheItemIndexopenQuestions = cache.get(openQuestionsItem);
                            if (cacheItemIndexopenQuestions == null) {
                                cacheItemIndexopenQuestions = com_lantetec_app_entities_questions_OpenQuestionRealmProxy.insertOrUpdate(realm, openQuestionsItem, cache);
                            }
                            openQuestionsOsList.addRow(cacheItemIndexopenQuestions);
                        }
                    }
                }
                // Multiple-choice links follow the same overwrite-or-refill rule.
                OsList multipleChoiceQuestionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.multipleChoiceQuestionsColumnIndex);
                RealmList<MultipleChoiceQuestion> multipleChoiceQuestionsList = ((com_lantetec_app_entities_questions_QuestionsRealmProxyInterface) object).realmGet$multipleChoiceQuestions();
                if (multipleChoiceQuestionsList != null && multipleChoiceQuestionsList.size() == multipleChoiceQuestionsOsList.size()) {
                    int objectsCount = multipleChoiceQuestionsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        MultipleChoiceQuestion multipleChoiceQuestionsItem = multipleChoiceQuestionsList.get(i);
                        Long cacheItemIndexmultipleChoiceQuestions = cache.get(multipleChoiceQuestionsItem);
                        if (cacheItemIndexmultipleChoiceQuestions == null) {
                            cacheItemIndexmultipleChoiceQuestions = com_lantetec_app_entities_questions_MultipleChoiceQuestionRealmProxy.insertOrUpdate(realm, multipleChoiceQuestionsItem, cache);
                        }
                        multipleChoiceQuestionsOsList.setRow(i, cacheItemIndexmultipleChoiceQuestions);
                    }
                } else {
                    multipleChoiceQuestionsOsList.removeAll();
                    if (multipleChoiceQuestionsList != null) {
                        for (MultipleChoiceQuestion multipleChoiceQuestionsItem : multipleChoiceQuestionsList) {
                            Long cacheItemIndexmultipleChoiceQuestions = cache.get(multipleChoiceQuestionsItem);
                            if (cacheItemIndexmultipleChoiceQuestions == null) {
                                cacheItemIndexmultipleChoiceQuestions = com_lantetec_app_entities_questions_MultipleChoiceQuestionRealmProxy.insertOrUpdate(realm, multipleChoiceQuestionsItem, cache);
                            }
                            multipleChoiceQuestionsOsList.addRow(cacheItemIndexmultipleChoiceQuestions);
                        }
                    }
                }
                // Unsupported-question links follow the same rule; a null source list leaves the
                // column empty.
                OsList unsupportedQuestionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.unsupportedQuestionsColumnIndex);
                RealmList<UnsupportedQuestion> unsupportedQuestionsList = ((com_lantetec_app_entities_questions_QuestionsRealmProxyInterface) object).realmGet$unsupportedQuestions();
                if (unsupportedQuestionsList != null && unsupportedQuestionsList.size() == unsupportedQuestionsOsList.size()) {
                    int objectsCount = unsupportedQuestionsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        UnsupportedQuestion unsupportedQuestionsItem = unsupportedQuestionsList.get(i);
                        Long cacheItemIndexunsupportedQuestions = cache.get(unsupportedQuestionsItem);
                        if (cacheItemIndexunsupportedQuestions == null) {
                            cacheItemIndexunsupportedQuestions = com_lantetec_app_entities_questions_UnsupportedQuestionRealmProxy.insertOrUpdate(realm, unsupportedQuestionsItem, cache);
                        }
                        unsupportedQuestionsOsList.setRow(i, cacheItemIndexunsupportedQuestions);
                    }
                } else {
                    unsupportedQuestionsOsList.removeAll();
                    if (unsupportedQuestionsList != null) {
                        for (UnsupportedQuestion unsupportedQuestionsItem : unsupportedQuestionsList) {
                            Long cacheItemIndexunsupportedQuestions = cache.get(unsupportedQuestionsItem);
                            if (cacheItemIndexunsupportedQuestions == null) {
                                cacheItemIndexunsupportedQuestions = com_lantetec_app_entities_questions_UnsupportedQuestionRealmProxy.insertOrUpdate(realm, unsupportedQuestionsItem, cache);
                            }
                            unsupportedQuestionsOsList.addRow(cacheItemIndexunsupportedQuestions);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed Questions, following links to maxDepth, and returns
     * null for null input or when currentDepth is past maxDepth. The cache maps each managed
     * object to its copy and the smallest depth it was reached at: a later visit at the same or a
     * greater depth reuses the copy, while a shallower visit refills that copy so it reaches
     * deeper.
     */
    public static Questions createDetachedCopy(Questions realmObject, int currentDepth, int maxDepth,
        Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: maxDepth 0 copies only _id at the root and sets all three lists to null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Questions unmanagedObject = null;
        if (cachedObject == null) {
            unmanagedObject = new Questions();
            // A new unmanaged object, create a new entry in cache and decide if we need to go deeper
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // The object is already cache, update if the cached version has a lower current depth
            if (currentDepth >= cachedObject.minDepth) {
                // The earlier copy already went at least as deep, so it is returned without being
                // filled again.
                return (Questions) cachedObject.object;
            }
            // Object is found and depth was lower, reuse unmanaged object and continue to deepen
            unmanagedObject = (Questions) cachedObject.object;
            // Recording the shallower depth stops a later visit at this depth from refilling the
            // copy again.
            cachedObject.minDepth = currentDepth;
        }

        com_lantetec_app_entities_questions_QuestionsRealmProxyInterface unmanagedCopy = (com_lantetec_app_entities_questions_QuestionsRealmProxyInterface) unmanagedObject;
        com_lantetec_app_entities_questions_QuestionsRealmProxyInterface realmSource = (com_lantetec_app_entities_questions_QuestionsRealmProxyInterface) realmObject;
        // The key is copied at every depth, so even a copy at the depth limit can be matched to
        // its row.
        unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());
        // Deep copy of openQuestions
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$openQuestions(null);
        } else {
            RealmList<OpenQuestion> managedopenQuestionsList = realmSource.realmGet$openQuestions();
            RealmList<OpenQuestion> unmanagedopenQuestionsList = new RealmList<OpenQuestion>();
            unmanagedCopy.realmSet$openQuestions(unmanagedopenQuestionsList);
            // Children are copied one level deeper; with maxDepth 1 the root's children are built
            // at depth 1 and get null lists.
            int nextDepth = currentDepth + 1;
            int size = managedopenQuestionsList.size();
            for (int i = 0; i < size; i++) {
                OpenQuestion item = com_lantetec_app_entities_questions_OpenQuestionRealmProxy.createDetachedCopy(managedopenQuestionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedopenQuestionsList.add(item);
            }
        }

        // Deep copy of multipleChoiceQuestions
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$multipleChoiceQuestions(null);
        } else {
            RealmList<MultipleChoiceQuestion> managedmultipleChoiceQuestionsList = realmSource.realmGet$multipleChoiceQuestions();
            RealmList<MultipleChoiceQuestion> unmanagedmultipleChoiceQuestionsList = new RealmList<MultipleChoiceQuestion>();
            unmanagedCopy.realmSet$multipleChoiceQuestions(unmanagedmultipleChoiceQuestionsList);
            int nextDepth = currentDepth + 1;
            int size = managedmultipleChoiceQuestionsList.size();
            for (int i = 0; i < size; i++) {
                MultipleChoiceQuestion item = com_lantetec_app_entities_questions_MultipleChoiceQuestionRealmProxy.createDetachedCopy(managedmultipleChoiceQuestionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedmultipleChoiceQuestionsList.add(item);
            }
        }

        // Deep copy of unsupportedQuestions
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$unsupportedQuestions(null);
        } else {
            RealmList<UnsupportedQuestion> managedunsupportedQuestionsList = realmSource.realmGet$unsupportedQuestions();
            RealmList<UnsupportedQuestion> unmanagedunsupportedQuestionsList = new RealmList<UnsupportedQuestion>();
            unmanagedCopy.realmSet$unsupportedQuestions(unmanagedunsupportedQuestionsList);
            int nextDepth = currentDepth + 1;
            int size = managedunsupportedQuestionsList.size();
            for (int i = 0; i < size; i++) {
                UnsupportedQuestion item = com_lantetec_app_entities_questions_UnsupportedQuestionRealmProxy.createDetachedCopy(managedunsupportedQuestionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedunsupportedQuestionsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Rewrites the three link lists of the managed realmObject from newObject and returns
     * realmObject; _id is left alone because the row was found by that key. Each item is resolved
     * through the cache or the child's copyOrUpdate with update forced to true, so existing
     * children are updated too. A null source list empties the target list.
     */
    static Questions update(Realm realm, Questions realmObject, Questions newObject,
        Map<RealmModel, RealmObjectProxy> cache) {
        com_lantetec_app_entities_questions_QuestionsRealmProxyInterface realmObjectTarget = (com_lantetec_app_entities_questions_QuestionsRealmProxyInterface) realmObject;
        com_lantetec_app_entities_questions_QuestionsRealmProxyInterface realmObjectSource = (com_lantetec_app_entities_questions_QuestionsRealmProxyInterface) newObject;
        RealmList<OpenQuestion> openQuestionsList = realmObjectSource.realmGet$openQuestions();
        RealmList<OpenQuestion> openQuestionsRealmList = realmObjectTarget.realmGet$openQuestions();
        // Example: source and target both hold 3 items, so each position is set in place; with 2
        // and 3 the target is cleared and the 2 are appended.
        if (openQuestionsList != null && openQuestionsList.size() == openQuestionsRealmList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = openQuestionsList.size();
            for (int i = 0; i < objects; i++) {
                OpenQuestion openQuestionsItem = openQuestionsList.get(i);
                OpenQuestion cacheopenQuestions = (OpenQuestion) cache.get(openQuestionsItem);
                if (cacheopenQuestions != null) {
                    openQuestionsRealmList.set(i, cacheopenQuestions);
                } else {
                    // update is forced to true here, whatever flag started the outer copy.
                    openQuestionsRealmList.set(i, com_lantetec_app_entities_questions_OpenQuestionRealmProxy.copyOrUpdate(realm, openQuestionsItem, true, cache));
                }
            }
        } else {
            // Reached for a null source list too, in which case the target simply ends up empty.
            openQuestionsRealmList.clear();
            if (openQuestionsList != null) {
                for (int i = 0; i < openQuestionsList.size(); i++) {
                    OpenQuestion openQuestionsItem = openQuestionsList.get(i);
                    OpenQuestion cacheopenQuestions = (OpenQuestion) cache.get(openQuestionsItem);
                    if (cacheopenQuestions != null) {
                        openQuestionsRealmList.add(cacheopenQuestions);
                    } else {
                        openQuestionsRealmList.add(com_lantetec_app_entities_questions_OpenQuestionRealmProxy.copyOrUpdate(realm, openQuestionsItem, true, cache));
                    }
                }
            }
        }

        // Same overwrite-or-refill handling for the multiple-choice list.
        RealmList<MultipleChoiceQuestion> multipleChoiceQuestionsList = realmObjectSource.realmGet$multipleChoiceQuestions();
        RealmList<MultipleChoiceQuestion> multipleChoiceQuestionsRealmList = realmObjectTarget.realmGet$multipleChoiceQuestions();
        if (multipleChoiceQuestionsList != null && multipleChoiceQuestionsList.size() == multipleChoiceQuestionsRealmList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = multipleChoiceQuestionsList.size();
            for (int i = 0; i < objects; i++) {
                MultipleChoiceQuestion multipleChoiceQuestionsItem = multipleChoiceQuestionsList.get(i);
                MultipleChoiceQuestion cachemultipleChoiceQuestions = (MultipleChoiceQuestion) cache.get(multipleChoiceQuestionsItem);
                if (cachemultipleChoiceQuestions != null) {
                    multipleChoiceQuestionsRealmList.set(i, cachemultipleChoiceQuestions);
                } else {
                    multipleChoiceQuestionsRealmList.set(i, com_lantetec_app_entities_questions_MultipleChoiceQuestionRealmProxy.copyOrUpdate(realm, multipleChoiceQuestionsItem, true, cache));
                }
            }
        } else {
            multipleChoiceQuestionsRealmList.clear();
            if (multipleChoiceQuestionsList != null) {
                for (int i = 0; i < multipleChoiceQuestionsList.size(); i++) {
                    MultipleChoiceQuestion multipleChoiceQuestionsItem = multipleChoiceQuestionsList.get(i);
                    MultipleChoiceQuestion cachemultipleChoiceQuestions = (MultipleChoiceQuestion) cache.get(multipleChoiceQuestionsItem);
                    if (cachemultipleChoiceQuestions != null) {
                        multipleChoiceQuestionsRealmList.add(cachemultipleChoiceQuestions);
                    } else {
                        multipleChoiceQuestionsRealmList.add(com_lantetec_app_entities_questions_MultipleChoiceQuestionRealmProxy.copyOrUpdate(realm, multipleChoiceQuestionsItem, true, cache));
                    }
                }
            }
        }

        // Same handling for the unsupported-questions list, the last field to update.
        RealmList<UnsupportedQuestion> unsupportedQuestionsList = realmObjectSource.realmGet$unsupportedQuestions();
        RealmList<UnsupportedQuestion> unsupportedQuestionsRealmList = realmObjectTarget.realmGet$unsupportedQuestions();
        if (unsupportedQuestionsList != null && unsupportedQuestionsList.size() == unsupportedQuestionsRealmList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = unsupportedQuestionsList.size();
            for (int i = 0; i < objects; i++) {
                UnsupportedQuestion unsupportedQuestionsItem = unsupportedQuestionsList.get(i);
                UnsupportedQuestion cacheunsupportedQuestions = (UnsupportedQuestion) cache.get(unsupportedQuestionsItem);
                if (cacheunsupportedQuestions != null) {
                    unsupportedQuestionsRealmList.set(i, cacheunsupportedQuestions);
                } else {
                    unsupportedQuestionsRealmList.set(i, com_lantetec_app_entities_questions_UnsupportedQuestionRealmProxy.copyOrUpdate(realm, unsupportedQuestionsItem, true, cache));
                }
            }
        } else {
            unsupportedQuestionsRealmList.clear();
            if (unsupportedQuestionsList != null) {
                for (int i = 0; i < unsupportedQuestionsList.size(); i++) {
                    UnsupportedQuestion unsupportedQuestionsItem = unsupportedQuestionsList.get(i);
                    UnsupportedQuestion cacheunsupportedQuestions = (UnsupportedQuestion) cache.get(unsupportedQuestionsItem);
                    if (cacheunsupportedQuestions != null) {
                        unsupportedQuestionsRealmList.add(cacheunsupportedQuestions);
                    } else {
                        unsupportedQuestionsRealmList.add(com_lantetec_app_entities_questions_UnsupportedQuestionRealmProxy.copyOrUpdate(realm, unsupportedQuestionsItem, true, cache));
                    }
                }
            }
        }
        return realmObject;
    }

    /**
     * Gives framework code access to this proxy's Realm and row, for example for checkValidObject
     * and row-index lookups.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and row index, the same three values equals compares, so
     * two proxies for the same row give equal hashes. Example: rowIndex 5 adds 5 in the last step,
     * since its upper 32 bits are zero.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folding the high 32 bits into the low ones keeps row indexes above the int range from
        // losing their upper bits in the cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point to the same row of the same table in the same Realm
     * file, even if they are different instances.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain unmanaged Questions is never equal to a proxy,
        // even with the same _id.
        if (o == null || getClass() != o.getClass()) return false;

        com_lantetec_app_entities_questions_QuestionsRealmProxy aQuestions = (com_lantetec_app_entities_questions_QuestionsRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aQuestions.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aQuestions.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table, since it only identifies a row
        // within one table.
        if (proxyState.getRow$realm().getIndex() != aQuestions.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
