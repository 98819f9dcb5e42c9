/*
 * Maps the AppConfig model onto a Realm table that holds one string primary key, _id, and 18
 * nullable string columns, and moves data between that table, unmanaged AppConfig objects and
 * JSON. A proxy instance is bound to one row by realm$injectObjectContext, which reads the realm,
 * row and column indices from a per-thread object context; the static factories fill that context
 * just before constructing a proxy and clear it just after. The instance getters and setters then
 * read and write that row through column indices held in AppConfigColumnInfo, which are resolved
 * by name from the schema. Static helpers create or update rows from a JSONObject or a JsonReader,
 * bring unmanaged objects in through copyOrUpdate, copy and update, write straight to the native
 * table with insert and insertOrUpdate, and build unmanaged copies with createDetachedCopy.
 * Wherever a row is matched, the match is on _id, and a null _id is matched by a null-key search.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.lantetec.app.entities.AppConfig;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A managed AppConfig. An instance holds no field values of its own: every realmGet$ and realmSet$
 * call is served from the row held in proxyState. Equality and hash depend on the realm path, the
 * table name and the row index, not on column contents, so two proxies on the same row are equal
 * even if they were created separately.
 */
public class com_lantetec_app_entities_AppConfigRealmProxy extends AppConfig
        implements com_lantetec_app_entities_AppConfigRealmProxyInterface, RealmObjectProxy {

    /**
     * Built once when the class loads, by createExpectedObjectSchemaInfo, and handed out unchanged
     * by getExpectedObjectSchemaInfo. Its property names must match the names AppConfigColumnInfo
     * looks up, because column indices are resolved by those names and not by position.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices for the schema of the bound realm, cast from the context's ColumnInfo. The
     * only place in this class that assigns it is realm$injectObjectContext, so every accessor
     * depends on that method having run first.
     */
    private AppConfigColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the accept-default flag, the excluded fields and the
     * construction-finished flag. It stays null until realm$injectObjectContext runs, and that
     * method uses the null to tell a first call from a repeated one.
     */
    private ProxyState<AppConfig> proxyState;

    @SuppressWarnings("unused")
    static final class AppConfigColumnInfo extends ColumnInfo {
        long idIndex;
        long googleApiKeyIndex;
        long edmodoApiKeyIndex;
        long edmodoRedirectUrlIndex;
        long crashlyticsApiKeyIndex;
        long soundcloudTokenIndex;
        long soundcloudAudioUrlIndex;
        long soundcloudAudioUriIndex;
        long newrelicTokenIndex;
        long newrelicAppIdIndex;
        long mixpanelTokenIndex;
        long lantetecVideoUrlIndex;
        long lantetecVideoUriIndex;
        long lantetecAudioUrlIndex;
        long lantetecAudioUriIndex;
        long zendeskAppIdIndex;
        long zendeskClientIdIndex;
        long bannerMessageIndex;
        long bannerIdIndex;

        AppConfigColumnInfo(OsSchemaInfo schemaInfo) {
            // 19 equals the number of addColumnDetails calls below. Adding a property means
            // raising this number, adding a field, adding a lookup here and adding a line in copy.
            super(19);
            // The lookup uses the class name AppConfig. This is the same string given to the
            // schema builder and returned by getSimpleClassName and ClassNameHelper, and the four
            // must stay identical.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AppConfig");
            // Each call passes the Java-side name and the column name, which are identical here,
            // and stores the returned column index. For example, idIndex holds the index of the
            // _id column, and all the accessors address the row through such fields.
            this.idIndex = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.googleApiKeyIndex = addColumnDetails("googleApiKey", "googleApiKey", objectSchemaInfo);
            this.edmodoApiKeyIndex = addColumnDetails("edmodoApiKey", "edmodoApiKey", objectSchemaInfo);
            // The field names use Url and Uri casing, while the column names keep URL and URI.
            // Only the quoted strings have to match the schema; the field names are free.
            this.edmodoRedirectUrlIndex = addColumnDetails("edmodoRedirectURL", "edmodoRedirectURL", objectSchemaInfo);
            this.crashlyticsApiKeyIndex = addColumnDetails("crashlyticsApiKey", "crashlyticsApiKey", objectSchemaInfo);
            this.soundcloudTokenIndex = addColumnDetails("soundcloudToken", "soundcloudToken", objectSchemaInfo);
            this.soundcloudAudioUrlIndex = addColumnDetails("soundcloudAudioURL", "soundcloudAudioURL", objectSchemaInfo);
            this.soundcloudAudioUriIndex = addColumnDetails("soundcloudAudioURI", "soundcloudAudioURI", objectSchemaInfo);
            this.newrelicTokenIndex = addColumnDetails("newrelicToken", "newrelicToken", objectSchemaInfo);
            this.newrelicAppIdIndex = addColumnDetails("newrelicAppId", "newrelicAppId", objectSchemaInfo);
            this.mixpanelTokenIndex = addColumnDetails("mixpanelToken", "mixpanelToken", objectSchemaInfo);
            this.lantetecVideoUrlIndex = addColumnDetails("lantetecVideoURL", "lantetecVideoURL", objectSchemaInfo);
            this.lantetecVideoUriIndex = addColumnDetails("lantetecVideoURI", "lantetecVideoURI", objectSchemaInfo);
            this.lantetecAudioUrlIndex = addColumnDetails("lantetecAudioURL", "lantetecAudioURL", objectSchemaInfo);
            this.lantetecAudioUriIndex = addColumnDetails("lantetecAudioURI", "lantetecAudioURI", objectSchemaInfo);
            this.zendeskAppIdIndex = addColumnDetails("zendeskAppId", "zendeskAppId", objectSchemaInfo);
            this.zendeskClientIdIndex = addColumnDetails("zendeskClientId", "zendeskClientId", objectSchemaInfo);
            this.bannerMessageIndex = addColumnDetails("bannerMessage", "bannerMessage", objectSchemaInfo);
            this.bannerIdIndex = addColumnDetails("bannerId", "bannerId", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both casts require AppConfigColumnInfo instances. Any other ColumnInfo subclass
            // passed in makes this cast throw a ClassCastException before anything is copied.
            final AppConfigColumnInfo srcInfo = (AppConfigColumnInfo) src;
            final AppConfigColumnInfo dstInfo = (AppConfigColumnInfo) dst;
            // Copies all 19 indices one at a time. A field that is added to the class but left out
            // here keeps dst's previous value, so dst would then point that property at a stale
            // column.
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.googleApiKeyIndex = srcInfo.googleApiKeyIndex;
            dstInfo.edmodoApiKeyIndex = srcInfo.edmodoApiKeyIndex;
            dstInfo.edmodoRedirectUrlIndex = srcInfo.edmodoRedirectUrlIndex;
            dstInfo.crashlyticsApiKeyIndex = srcInfo.crashlyticsApiKeyIndex;
            dstInfo.soundcloudTokenIndex = srcInfo.soundcloudTokenIndex;
            dstInfo.soundcloudAudioUrlIndex = srcInfo.soundcloudAudioUrlIndex;
            dstInfo.soundcloudAudioUriIndex = srcInfo.soundcloudAudioUriIndex;
            dstInfo.newrelicTokenIndex = srcInfo.newrelicTokenIndex;
            dstInfo.newrelicAppIdIndex = srcInfo.newrelicAppIdIndex;
            dstInfo.mixpanelTokenIndex = srcInfo.mixpanelTokenIndex;
            dstInfo.lantetecVideoUrlIndex = srcInfo.lantetecVideoUrlIndex;
            dstInfo.lantetecVideoUriIndex = srcInfo.lantetecVideoUriIndex;
            dstInfo.lantetecAudioUrlIndex = srcInfo.lantetecAudioUrlIndex;
            dstInfo.lantetecAudioUriIndex = srcInfo.lantetecAudioUriIndex;
            dstInfo.zendeskAppIdIndex = srcInfo.zendeskAppIdIndex;
            dstInfo.zendeskClientIdIndex = srcInfo.zendeskClientIdIndex;
            dstInfo.bannerMessageIndex = srcInfo.bannerMessageIndex;
            dstInfo.bannerIdIndex = srcInfo.bannerIdIndex;
        }
    }

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have assigned it
     * by the time this body runs. The factories in this class prepare the thread-local context
     * immediately before each new expression so that the injection can find its row.
     */
    com_lantetec_app_entities_AppConfigRealmProxy() {
        // After this call, setters no longer take their under-construction branch. Instead they
        // validate the realm and write through the Row.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread. createOrUpdateUsingJsonObject and copyOrUpdate fill it with
        // objectContext.set just before constructing a proxy, and clear it in a finally block
        // afterwards.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context carries AppConfigColumnInfo. A context prepared for another
        // model class fails here with a ClassCastException.
        this.columnInfo = (AppConfigColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AppConfig>(this);
        // Binds the realm and the row first. It then copies the accept-default flag, which decides
        // whether setters called during construction write through, and the excluded field names.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks the realm's validity, then reads the string stored at idIndex in the bound row. The
     * cast to String is redundant, and the annotation suppresses the warning it raises.
     */
    @SuppressWarnings("cast")
    public String realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    public void realmSet$_id(String value) {
        // While the object is being constructed, any value passed in is dropped, null included.
        // The key was already fixed when the row was created, so a construction-time value has
        // nothing to change.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is the primary key, and it can only be set once.
        proxyState.getRealm$realm().checkIfValid();
        // checkIfValid runs before the throw. If the realm is invalid, that check reports the
        // problem first and this RealmException is never reached.
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    /**
     * Same read pattern as the _id getter: a validity check, then the string stored in this column
     * of the bound row.
     */
    @SuppressWarnings("cast")
    public String realmGet$googleApiKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.googleApiKeyIndex);
    }

    public void realmSet$googleApiKey(String value) {
        // Two write paths. During construction, values go through the Table, using the row index
        // and a trailing true that marks them as default values. After construction, values go
        // through the Row itself.
        if (proxyState.isUnderConstruction()) {
            // When the context refuses defaults, a value set during construction is discarded
            // here. createOrUpdateUsingJsonObject and copyOrUpdate pass false when wrapping an
            // existing row, so building the proxy cannot overwrite data already stored in it.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null is written as an explicit null in the column. It is not turned into an empty
            // string.
            if (value == null) {
                row.getTable().setNull(columnInfo.googleApiKeyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.googleApiKeyIndex, row.getIndex(), value, true);
            }
            // Returns here so that the managed branch below, with its validity check and Row
            // writes, does not also run during construction.
            return;
        }

        // checkIfValid() runs on the realm before every managed read or write in this class; keep it first in
        // any accessor added later.
        proxyState.getRealm$realm().checkIfValid();
        // Managed write: null goes to setNull and any other value goes to setString on the bound
        // row, at this column's index.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.googleApiKeyIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.googleApiKeyIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$edmodoApiKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.edmodoApiKeyIndex);
    }

    public void realmSet$edmodoApiKey(String value) {
        if (proxyState.isUnderConstruction()) {
            // An empty string is stored as given. Only a Java null takes the setNull branch, both
            // here and in the managed branch below.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.edmodoApiKeyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.edmodoApiKeyIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.edmodoApiKeyIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.edmodoApiKeyIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$edmodoRedirectURL() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.edmodoRedirectUrlIndex);
    }

    /**
     * Same two write paths as the setters above. Only the column index, taken from the Url-cased
     * field, differs.
     */
    public void realmSet$edmodoRedirectURL(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.edmodoRedirectUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.edmodoRedirectUrlIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.edmodoRedirectUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.edmodoRedirectUrlIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$crashlyticsApiKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.crashlyticsApiKeyIndex);
    }

    /**
     * Same construction and managed branches as the other optional string setters. The
     * construction branch is taken only while proxyState reports the object as under construction.
     */
    public void realmSet$crashlyticsApiKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.crashlyticsApiKeyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.crashlyticsApiKeyIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.crashlyticsApiKeyIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.crashlyticsApiKeyIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$soundcloudToken() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.soundcloudTokenIndex);
    }

    /**
     * Same pattern as above: during construction the write happens only when defaults are
     * accepted, and afterwards every write is validated and sent to the Row.
     */
    public void realmSet$soundcloudToken(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.soundcloudTokenIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.soundcloudTokenIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.soundcloudTokenIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.soundcloudTokenIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$soundcloudAudioURL() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.soundcloudAudioUrlIndex);
    }

    public void realmSet$soundcloudAudioURL(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.soundcloudAudioUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.soundcloudAudioUrlIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.soundcloudAudioUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.soundcloudAudioUrlIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$soundcloudAudioURI() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.soundcloudAudioUriIndex);
    }

    /**
     * Same two-branch setter as above; null and empty strings are handled as in the earlier
     * setters.
     */
    public void realmSet$soundcloudAudioURI(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.soundcloudAudioUriIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.soundcloudAudioUriIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.soundcloudAudioUriIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.soundcloudAudioUriIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$newrelicToken() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.newrelicTokenIndex);
    }

    public void realmSet$newrelicToken(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.newrelicTokenIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.newrelicTokenIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.newrelicTokenIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.newrelicTokenIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$newrelicAppId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.newrelicAppIdIndex);
    }

    /**
     * Same pattern as the other optional string setters, applied to this column's index.
     */
    public void realmSet$newrelicAppId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.newrelicAppIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.newrelicAppIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.newrelicAppIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.newrelicAppIdIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$mixpanelToken() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mixpanelTokenIndex);
    }

    /**
     * Same pattern: a default write during construction, and a validated Row write afterwards.
     */
    public void realmSet$mixpanelToken(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mixpanelTokenIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mixpanelTokenIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mixpanelTokenIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mixpanelTokenIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$lantetecVideoURL() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lantetecVideoUrlIndex);
    }

    /**
     * Same two paths as realmSet$googleApiKey, on lantetecVideoUrlIndex.
     */
    public void realmSet$lantetecVideoURL(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lantetecVideoUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.lantetecVideoUrlIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lantetecVideoUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.lantetecVideoUrlIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$lantetecVideoURI() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lantetecVideoUriIndex);
    }

    /**
     * Same two paths as realmSet$googleApiKey, on lantetecVideoUriIndex.
     */
    public void realmSet$lantetecVideoURI(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lantetecVideoUriIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.lantetecVideoUriIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lantetecVideoUriIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.lantetecVideoUriIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$lantetecAudioURL() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lantetecAudioUrlIndex);
    }

    /**
     * Same two paths as realmSet$googleApiKey, on lantetecAudioUrlIndex.
     */
    public void realmSet$lantetecAudioURL(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lantetecAudioUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.lantetecAudioUrlIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lantetecAudioUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.lantetecAudioUrlIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$lantetecAudioURI() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lantetecAudioUriIndex);
    }

    /**
     * Same two paths as realmSet$googleApiKey, on lantetecAudioUriIndex.
     */
    public void realmSet$lantetecAudioURI(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lantetecAudioUriIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.lantetecAudioUriIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lantetecAudioUriIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.lantetecAudioUriIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$zendeskAppId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.zendeskAppIdIndex);
    }

    /**
     * Same two-branch write as the setters above, on this setter's own column index.
     */
    public void realmSet$zendeskAppId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.zendeskAppIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.zendeskAppIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.zendeskAppIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.zendeskAppIdIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$zendeskClientId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.zendeskClientIdIndex);
    }

    /**
     * Same two-branch write as the setters above.
     */
    public void realmSet$zendeskClientId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.zendeskClientIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.zendeskClientIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.zendeskClientIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.zendeskClientIdIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$bannerMessage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bannerMessageIndex);
    }

    /**
     * Same construction and managed branches. When defaults are refused, this setter ignores a
     * value given during construction, null included.
     */
    public void realmSet$bannerMessage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bannerMessageIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.bannerMessageIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bannerMessageIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.bannerMessageIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$bannerId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bannerIdIndex);
    }

    /**
     * Same two-branch write as above. This is the last of the 18 optional columns, matching the
     * order in the schema builder.
     */
    public void realmSet$bannerId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bannerIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.bannerIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bannerIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.bannerIdIndex, value);
        }
    }

    /**
     * Declares all 19 persisted properties under the names AppConfigColumnInfo reads. A name that
     * differs between the two places would leave a column index unresolved.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 19 is the number of addPersistedProperty calls below and must change together with them.
        // The final 0 applies because no property of the builder's other kind is added.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AppConfig", 19, 0);
        // _id is a STRING marked as primary key and indexed, but not required. A null key is
        // therefore allowed, and the null-key searches elsewhere in this class rely on that.
        builder.addPersistedProperty("_id", RealmFieldType.STRING, true, true, false);
        // Each remaining column is a plain nullable STRING that is neither a key, indexed nor
        // required, which is why every setter accepts null.
        builder.addPersistedProperty("googleApiKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("edmodoApiKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("edmodoRedirectURL", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("crashlyticsApiKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("soundcloudToken", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("soundcloudAudioURL", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("soundcloudAudioURI", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("newrelicToken", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("newrelicAppId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mixpanelToken", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lantetecVideoURL", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lantetecVideoURI", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lantetecAudioURL", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lantetecAudioURI", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("zendeskAppId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("zendeskClientId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("bannerMessage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("bannerId", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single instance built when the class loaded. It is not rebuilt per call, so
     * every caller shares the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new column-index table from the given schema. The indices are read from that
     * schema, so infos built from different schemas can hold different numbers.
     */
    public static AppConfigColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AppConfigColumnInfo(schemaInfo);
    }

    /**
     * When update is true, the method first looks for a row whose _id matches the JSON value and,
     * if one exists, wraps that row. Otherwise it creates a new row keyed by the JSON _id. It then
     * writes only the keys that appear in the JSON: absent keys leave the row's current values
     * alone, and an explicit JSON null writes null.
     */
    public static AppConfig createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Nothing is excluded when a new object is created, so every construction-time value may
        // be applied as a default.
        final List<String> excludeFields = Collections.emptyList();
        AppConfig obj = null;
        if (update) {
            Table table = realm.getTable(AppConfig.class);
            long pkColumnIndex = ((AppConfigColumnInfo) realm.getSchema().getColumnInfo(AppConfig.class)).idIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull returns true both for an explicit null and for a missing key. A
            // JSON object with no _id therefore searches for a row with a null key, and if such a
            // row exists it is updated even though _id was absent.
            if (json.isNull("_id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("_id"));
            }
            // A matching row is wrapped in a new proxy. acceptDefault is passed as false, so
            // values set while the proxy is built cannot overwrite columns already stored in that
            // row.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(AppConfig.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_lantetec_app_entities_AppConfigRealmProxy();
                } finally {
                    // Cleared in finally, so a failed construction does not leave this row in the
                    // thread's context where the next proxy would pick it up.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false, or when the search found no matching row.
        if (obj == null) {
            if (json.has("_id")) {
                if (json.isNull("_id")) {
                    // An explicit JSON null for _id creates a row with a null key. acceptDefault
                    // is true here, so values set during construction are kept, and only the JSON
                    // keys handled below replace them.
                    obj = (io.realm.com_lantetec_app_entities_AppConfigRealmProxy) realm.createObjectInternal(AppConfig.class, null, true, excludeFields);
                } else {
                    // When update is false, no search has been made, so the key goes straight to
                    // row creation.
                    obj = (io.realm.com_lantetec_app_entities_AppConfigRealmProxy) realm.createObjectInternal(AppConfig.class, json.getString("_id"), true, excludeFields);
                }
            } else {
                // Reached only when no row was matched and the JSON has no _id key at all. The
                // method fails before any column is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
            }
        }
        // The writes below go through the proxy's managed setters, so each one validates the realm
        // before touching the row.
        final com_lantetec_app_entities_AppConfigRealmProxyInterface objProxy = (com_lantetec_app_entities_AppConfigRealmProxyInterface) obj;
        // The same pattern repeats for each of the 18 columns: an absent key leaves the column
        // alone, a JSON null writes null, and anything else writes getString's result. Example:
        // {"_id":"a","bannerId":null} with update true and an existing row "a" sets bannerId to
        // null and keeps the other 17 optional columns as they were.
        if (json.has("googleApiKey")) {
            if (json.isNull("googleApiKey")) {
                objProxy.realmSet$googleApiKey(null);
            } else {
                objProxy.realmSet$googleApiKey((String) json.getString("googleApiKey"));
            }
        }
        if (json.has("edmodoApiKey")) {
            if (json.isNull("edmodoApiKey")) {
                objProxy.realmSet$edmodoApiKey(null);
            } else {
                objProxy.realmSet$edmodoApiKey((String) json.getString("edmodoApiKey"));
            }
        }
        if (json.has("edmodoRedirectURL")) {
            if (json.isNull("edmodoRedirectURL")) {
                objProxy.realmSet$edmodoRedirectURL(null);
            } else {
                objProxy.realmSet$edmodoRedirectURL((String) json.getString("edmodoRedirectURL"));
            }
        }
        if (json.has("crashlyticsApiKey")) {
            if (json.isNull("crashlyticsApiKey")) {
                objProxy.realmSet$crashlyticsApiKey(null);
            } else {
                objProxy.realmSet$crashlyticsApiKey((String) json.getString("crashlyticsApiKey"));
            }
        }
        if (json.has("soundcloudToken")) {
            if (json.isNull("soundcloudToken")) {
                objProxy.realmSet$soundcloudToken(null);
            } else {
                objProxy.realmSet$soundcloudToken((String) json.getString("soundcloudToken"));
            }
        }
        if (json.has("soundcloudAudioURL")) {
            if (json.isNull("soundcloudAudioURL")) {
                objProxy.realmSet$soundcloudAudioURL(null);
            } else {
                objProxy.realmSet$soundcloudAudioURL((String) json.getString("soundcloudAudioURL"));
            }
        }
        if (json.has("soundcloudAudioURI")) {
            if (json.isNull("soundcloudAudioURI")) {
                objProxy.realmSet$soundcloudAudioURI(null);
            } else {
                objProxy.realmSet$soundcloudAudioURI((String) json.getString("soundcloudAudioURI"));
            }
        }
        if (json.has("newrelicToken")) {
            if (json.isNull("newrelicToken")) {
                objProxy.realmSet$newrelicToken(null);
            } else {
                objProxy.realmSet$newrelicToken((String) json.getString("newrelicToken"));
            }
        }
        if (json.has("newrelicAppId")) {
            if (json.isNull("newrelicAppId")) {
                objProxy.realmSet$newrelicAppId(null);
            } else {
                objProxy.realmSet$newrelicAppId((String) json.getString("newrelicAppId"));
            }
        }
        if (json.has("mixpanelToken")) {
            if (json.isNull("mixpanelToken")) {
                objProxy.realmSet$mixpanelToken(null);
            } else {
                objProxy.realmSet$mixpanelToken((String) json.getString("mixpanelToken"));
            }
        }
        if (json.has("lantetecVideoURL")) {
            if (json.isNull("lantetecVideoURL")) {
                objProxy.realmSet$lantetecVideoURL(null);
            } else {
                objProxy.realmSet$lantetecVideoURL((String) json.getString("lantetecVideoURL"));
            }
        }
        if (json.has("lantetecVideoURI")) {
            if (json.isNull("lantetecVideoURI")) {
                objProxy.realmSet$lantetecVideoURI(null);
            } else {
                objProxy.realmSet$lantetecVideoURI((String) json.getString("lantetecVideoURI"));
            }
        }
        if (json.has("lantetecAudioURL")) {
            if (json.isNull("lantetecAudioURL")) {
                objProxy.realmSet$lantetecAudioURL(null);
            } else {
                objProxy.realmSet$lantetecAudioURL((String) json.getString("lantetecAudioURL"));
            }
        }
        if (json.has("lantetecAudioURI")) {
            if (json.isNull("lantetecAudioURI")) {
                objProxy.realmSet$lantetecAudioURI(null);
            } else {
                objProxy.realmSet$lantetecAudioURI((String) json.getString("lantetecAudioURI"));
            }
        }
        if (json.has("zendeskAppId")) {
            if (json.isNull("zendeskAppId")) {
                objProxy.realmSet$zendeskAppId(null);
            } else {
                objProxy.realmSet$zendeskAppId((String) json.getString("zendeskAppId"));
            }
        }
        if (json.has("zendeskClientId")) {
            if (json.isNull("zendeskClientId")) {
                objProxy.realmSet$zendeskClientId(null);
            } else {
                objProxy.realmSet$zendeskClientId((String) json.getString("zendeskClientId"));
            }
        }
        if (json.has("bannerMessage")) {
            if (json.isNull("bannerMessage")) {
                objProxy.realmSet$bannerMessage(null);
            } else {
                objProxy.realmSet$bannerMessage((String) json.getString("bannerMessage"));
            }
        }
        if (json.has("bannerId")) {
            if (json.isNull("bannerId")) {
                objProxy.realmSet$bannerId(null);
            } else {
                objProxy.realmSet$bannerId((String) json.getString("bannerId"));
            }
        }
        // Returns either the proxy wrapping the existing row or the newly created object, after
        // the JSON values have been written into it.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged AppConfig and then copies it into the realm, so no
     * row exists until the whole object has been read. The annotation reflects the Android API
     * level at which JsonReader became available.
     */
    @TargetApi(11)
    public static AppConfig createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Set as soon as the _id key appears, even when its value is null. Only a key that is
        // missing entirely is rejected after the loop.
        boolean jsonHasPrimaryKey = false;
        // A plain model instance, not a proxy, collects the values. Nothing touches the realm
        // until copyToRealm at the end.
        final AppConfig obj = new AppConfig();
        final com_lantetec_app_entities_AppConfigRealmProxyInterface objProxy = (com_lantetec_app_entities_AppConfigRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("_id")) {
                // peek decides between reading a string and consuming a null. The null token has
                // to be skipped explicitly; otherwise the reader stays on it and the next nextName
                // call finds a value where it expects a name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$_id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("googleApiKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$googleApiKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$googleApiKey(null);
                }
            } else if (name.equals("edmodoApiKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$edmodoApiKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$edmodoApiKey(null);
                }
            } else if (name.equals("edmodoRedirectURL")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$edmodoRedirectURL((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$edmodoRedirectURL(null);
                }
            } else if (name.equals("crashlyticsApiKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$crashlyticsApiKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$crashlyticsApiKey(null);
                }
            } else if (name.equals("soundcloudToken")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$soundcloudToken((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$soundcloudToken(null);
                }
            } else if (name.equals("soundcloudAudioURL")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$soundcloudAudioURL((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$soundcloudAudioURL(null);
                }
            } else if (name.equals("soundcloudAudioURI")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$soundcloudAudioURI((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$soundcloudAudioURI(null);
                }
            } else if (name.equals("newrelicToken")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$newrelicToken((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$newrelicToken(null);
                }
            } else if (name.equals("newrelicAppId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$newrelicAppId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$newrelicAppId(null);
                }
            } else if (name.equals("mixpanelToken")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mixpanelToken((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mixpanelToken(null);
                }
            } else if (name.equals("lantetecVideoURL")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lantetecVideoURL((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lantetecVideoURL(null);
                }
            } else if (name.equals("lantetecVideoURI")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lantetecVideoURI((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lantetecVideoURI(null);
                }
            } else if (name.equals("lantetecAudioURL")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lantetecAudioURL((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lantetecAudioURL(null);
                }
            } else if (name.equals("lantetecAudioURI")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lantetecAudioURI((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lantetecAudioURI(null);
                }
            } else if (name.equals("zendeskAppId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$zendeskAppId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$zendeskAppId(null);
                }
            } else if (name.equals("zendeskClientId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$zendeskClientId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$zendeskClientId(null);
                }
            } else if (name.equals("bannerMessage")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$bannerMessage((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$bannerMessage(null);
                }
            } else if (name.equals("bannerId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$bannerId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$bannerId(null);
                }
            } else {
                // An unknown name has its value skipped whole, nested objects and arrays included.
                // Extra fields in the stream therefore do not stop the read or misalign the
                // reader.
                reader.skipValue();
            }
        }
        // Consumes the closing brace. On entry the reader must be positioned at the start of an
        // object, because beginObject is called unconditionally.
        reader.endObject();
        // Checked only after the whole object has been read. A missing key is reported after all
        // other values were consumed, and no row has been created at that point.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
        }
        // This copyToRealm call, not the loop above, turns the collected values into a managed
        // row.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed AppConfig for object. That is the object itself if it is already managed
     * by this realm's file; a cached result if the same source was seen earlier in this operation;
     * the existing row, overwritten with object's values, if update is true and a row with its _id
     * exists; and otherwise a new row created by copy.
     */
    public static AppConfig copyOrUpdate(Realm realm, AppConfig object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // An object managed on another thread is rejected before the cache or any table is
                // read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file means the object is already managed here. It is returned unchanged and
                // no field is copied, even when update is true. A proxy from another file with the
                // same threadId falls through and is copied like an unmanaged object.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched before the update branch, so that the same thread-local context can be set and
        // cleared around the construction of the wrapping proxy.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Within one operation the cache maps source objects to their managed results, so a source
        // that is met twice produces one row and not two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AppConfig) cachedRealmObject;
        }

        AppConfig realmObject = null;
        // canUpdate starts as update and drops to false when no row has the key. Control then goes
        // to copy, which still receives the original update flag.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(AppConfig.class);
            long pkColumnIndex = ((AppConfigColumnInfo) realm.getSchema().getColumnInfo(AppConfig.class)).idIndex;
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((com_lantetec_app_entities_AppConfigRealmProxyInterface) object).realmGet$_id();
            // A null primary key is looked up with a null search, which matches a row stored with
            // a null _id.
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // acceptDefault is false because wrapping an existing row must not write
                    // construction-time values over its stored columns.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(AppConfig.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_lantetec_app_entities_AppConfigRealmProxy();
                    // Cached before update runs, so this source maps to the wrapped row for the
                    // rest of the operation.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: update true, source _id "x" and an existing row "x" means update overwrites its
        // 18 optional columns; if row "x" is missing, copy creates it. With update false there is
        // no search, and the object is always copied.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's _id and copies the other 18 columns into it through
     * the managed setters. A cached result is returned instead if this source was already copied
     * in this operation.
     */
    public static AppConfig copy(Realm realm, AppConfig newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AppConfig) cachedRealmObject;
        }

        // No search precedes creation. When called from copyOrUpdate, this point is reached only
        // when update is false or when the search found no row with this key.
        AppConfig realmObject = realm.createObjectInternal(AppConfig.class, ((com_lantetec_app_entities_AppConfigRealmProxyInterface) newObject).realmGet$_id(), false, Collections.<String>emptyList());
        // Registered before the fields are copied, so the same source met again during this
        // operation resolves to this row instead of creating another.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        com_lantetec_app_entities_AppConfigRealmProxyInterface realmObjectSource = (com_lantetec_app_entities_AppConfigRealmProxyInterface) newObject;
        com_lantetec_app_entities_AppConfigRealmProxyInterface realmObjectCopy = (com_lantetec_app_entities_AppConfigRealmProxyInterface) realmObject;

        // Each source value is copied as it is, null included. _id is not copied, because it was
        // fixed at creation and the managed key setter would throw.
        realmObjectCopy.realmSet$googleApiKey(realmObjectSource.realmGet$googleApiKey());
        realmObjectCopy.realmSet$edmodoApiKey(realmObjectSource.realmGet$edmodoApiKey());
        realmObjectCopy.realmSet$edmodoRedirectURL(realmObjectSource.realmGet$edmodoRedirectURL());
        realmObjectCopy.realmSet$crashlyticsApiKey(realmObjectSource.realmGet$crashlyticsApiKey());
        realmObjectCopy.realmSet$soundcloudToken(realmObjectSource.realmGet$soundcloudToken());
        realmObjectCopy.realmSet$soundcloudAudioURL(realmObjectSource.realmGet$soundcloudAudioURL());
        realmObjectCopy.realmSet$soundcloudAudioURI(realmObjectSource.realmGet$soundcloudAudioURI());
        realmObjectCopy.realmSet$newrelicToken(realmObjectSource.realmGet$newrelicToken());
        realmObjectCopy.realmSet$newrelicAppId(realmObjectSource.realmGet$newrelicAppId());
        realmObjectCopy.realmSet$mixpanelToken(realmObjectSource.realmGet$mixpanelToken());
        realmObjectCopy.realmSet$lantetecVideoURL(realmObjectSource.realmGet$lantetecVideoURL());
        realmObjectCopy.realmSet$lantetecVideoURI(realmObjectSource.realmGet$lantetecVideoURI());
        realmObjectCopy.realmSet$lantetecAudioURL(realmObjectSource.realmGet$lantetecAudioURL());
        realmObjectCopy.realmSet$lantetecAudioURI(realmObjectSource.realmGet$lantetecAudioURI());
        realmObjectCopy.realmSet$zendeskAppId(realmObjectSource.realmGet$zendeskAppId());
        realmObjectCopy.realmSet$zendeskClientId(realmObjectSource.realmGet$zendeskClientId());
        realmObjectCopy.realmSet$bannerMessage(realmObjectSource.realmGet$bannerMessage());
        realmObjectCopy.realmSet$bannerId(realmObjectSource.realmGet$bannerId());
        return realmObject;
    }

    /**
     * Writes object straight into the table through the native pointer and returns its row index,
     * without creating a proxy. A key that is already present causes an exception instead of an
     * update.
     */
    public static long insert(Realm realm, AppConfig object, Map<RealmModel,Long> cache) {
        // An object already managed by a realm with the same path is not copied again; its
        // existing row index is returned as it is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AppConfig.class);
        // Taken once, so that each column write below goes straight to the native table.
        long tableNativePtr = table.getNativePtr();
        AppConfigColumnInfo columnInfo = (AppConfigColumnInfo) realm.getSchema().getColumnInfo(AppConfig.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_lantetec_app_entities_AppConfigRealmProxyInterface) object).realmGet$_id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Example: inserting _id "a" into a table that has no "a" creates a row. Inserting a
        // second object with "a" finds the first row and throws the duplicate-key exception before
        // any of its columns are written.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached by source object before the column writes, so a caller can resolve the object to
        // this row afterwards.
        cache.put(object, rowIndex);
        String realmGet$googleApiKey = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$googleApiKey();
        // Null values are skipped, which leaves the new row's column as it was created. The final
        // false marks the write as a normal value, not a default.
        if (realmGet$googleApiKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.googleApiKeyIndex, rowIndex, realmGet$googleApiKey, false);
        }
        String realmGet$edmodoApiKey = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$edmodoApiKey();
        if (realmGet$edmodoApiKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.edmodoApiKeyIndex, rowIndex, realmGet$edmodoApiKey, false);
        }
        String realmGet$edmodoRedirectURL = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$edmodoRedirectURL();
        if (realmGet$edmodoRedirectURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.edmodoRedirectUrlIndex, rowIndex, realmGet$edmodoRedirectURL, false);
        }
        String realmGet$crashlyticsApiKey = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$crashlyticsApiKey();
        if (realmGet$crashlyticsApiKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.crashlyticsApiKeyIndex, rowIndex, realmGet$crashlyticsApiKey, false);
        }
        String realmGet$soundcloudToken = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$soundcloudToken();
        if (realmGet$soundcloudToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.soundcloudTokenIndex, rowIndex, realmGet$soundcloudToken, false);
        }
        String realmGet$soundcloudAudioURL = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$soundcloudAudioURL();
        if (realmGet$soundcloudAudioURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.soundcloudAudioUrlIndex, rowIndex, realmGet$soundcloudAudioURL, false);
        }
        String realmGet$soundcloudAudioURI = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$soundcloudAudioURI();
        if (realmGet$soundcloudAudioURI != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.soundcloudAudioUriIndex, rowIndex, realmGet$soundcloudAudioURI, false);
        }
        String realmGet$newrelicToken = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$newrelicToken();
        if (realmGet$newrelicToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.newrelicTokenIndex, rowIndex, realmGet$newrelicToken, false);
        }
        String realmGet$newrelicAppId = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$newrelicAppId();
        if (realmGet$newrelicAppId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.newrelicAppIdIndex, rowIndex, realmGet$newrelicAppId, false);
        }
        String realmGet$mixpanelToken = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$mixpanelToken();
        if (realmGet$mixpanelToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mixpanelTokenIndex, rowIndex, realmGet$mixpanelToken, false);
        }
        String realmGet$lantetecVideoURL = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$lantetecVideoURL();
        if (realmGet$lantetecVideoURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lantetecVideoUrlIndex, rowIndex, realmGet$lantetecVideoURL, false);
        }
        String realmGet$lantetecVideoURI = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$lantetecVideoURI();
        if (realmGet$lantetecVideoURI != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lantetecVideoUriIndex, rowIndex, realmGet$lantetecVideoURI, false);
        }
        String realmGet$lantetecAudioURL = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$lantetecAudioURL();
        if (realmGet$lantetecAudioURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lantetecAudioUrlIndex, rowIndex, realmGet$lantetecAudioURL, false);
        }
        String realmGet$lantetecAudioURI = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$lantetecAudioURI();
        if (realmGet$lantetecAudioURI != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lantetecAudioUriIndex, rowIndex, realmGet$lantetecAudioURI, false);
        }
        String realmGet$zendeskAppId = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$zendeskAppId();
        if (realmGet$zendeskAppId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.zendeskAppIdIndex, rowIndex, realmGet$zendeskAppId, false);
        }
        String realmGet$zendeskClientId = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$zendeskClientId();
        if (realmGet$zendeskClientId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.zendeskClientIdIndex, rowIndex, realmGet$zendeskClientId, false);
        }
        String realmGet$bannerMessage = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$bannerMessage();
        if (realmGet$bannerMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bannerMessageIndex, rowIndex, realmGet$bannerMessage, false);
        }
        String realmGet$bannerId = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$bannerId();
        if (realmGet$bannerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bannerIdIndex, rowIndex, realmGet$bannerId, false);
        }
        // Returns the index of the row that was just created and filled.
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer and column indices are fetched once for all
     * objects, and each object then gets the same key search, duplicate failure and null-skipping
     * writes.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AppConfig.class);
        long tableNativePtr = table.getNativePtr();
        AppConfigColumnInfo columnInfo = (AppConfigColumnInfo) realm.getSchema().getColumnInfo(AppConfig.class);
        long pkColumnIndex = columnInfo.idIndex;
        AppConfig object = null;
        while (objects.hasNext()) {
            object = (AppConfig) objects.next();
            // An object that is already in the cache, for example one listed twice by the
            // iterator, is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from the same file is only recorded with its current row
                    // index; nothing is written for it.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_lantetec_app_entities_AppConfigRealmProxyInterface) object).realmGet$_id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // A duplicate key throws in the middle of the iteration. This loop does not
                    // undo the rows already written for earlier objects.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$googleApiKey = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$googleApiKey();
                if (realmGet$googleApiKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.googleApiKeyIndex, rowIndex, realmGet$googleApiKey, false);
                }
                String realmGet$edmodoApiKey = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$edmodoApiKey();
                if (realmGet$edmodoApiKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.edmodoApiKeyIndex, rowIndex, realmGet$edmodoApiKey, false);
                }
                String realmGet$edmodoRedirectURL = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$edmodoRedirectURL();
                if (realmGet$edmodoRedirectURL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.edmodoRedirectUrlIndex, rowIndex, realmGet$edmodoRedirectURL, false);
                }
                String realmGet$crashlyticsApiKey = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$crashlyticsApiKey();
                if (realmGet$crashlyticsApiKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.crashlyticsApiKeyIndex, rowIndex, realmGet$crashlyticsApiKey, false);
                }
                String realmGet$soundcloudToken = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$soundcloudToken();
                if (realmGet$soundcloudToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.soundcloudTokenIndex, rowIndex, realmGet$soundcloudToken, false);
                }
                String realmGet$soundcloudAudioURL = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$soundcloudAudioURL();
                if (realmGet$soundcloudAudioURL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.soundcloudAudioUrlIndex, rowIndex, realmGet$soundcloudAudioURL, false);
                }
                String realmGet$soundcloudAudioURI = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$soundcloudAudioURI();
                if (realmGet$soundcloudAudioURI != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.soundcloudAudioUriIndex, rowIndex, realmGet$soundcloudAudioURI, false);
                }
                String realmGet$newrelicToken = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$newrelicToken();
                if (realmGet$newrelicToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.newrelicTokenIndex, rowIndex, realmGet$newrelicToken, false);
                }
                String realmGet$newrelicAppId = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$newrelicAppId();
                if (realmGet$newrelicAppId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.newrelicAppIdIndex, rowIndex, realmGet$newrelicAppId, false);
                }
                String realmGet$mixpanelToken = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$mixpanelToken();
                if (realmGet$mixpanelToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mixpanelTokenIndex, rowIndex, realmGet$mixpanelToken, false);
                }
                String realmGet$lantetecVideoURL = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$lantetecVideoURL();
                if (realmGet$lantetecVideoURL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lantetecVideoUrlIndex, rowIndex, realmGet$lantetecVideoURL, false);
                }
                String realmGet$lantetecVideoURI = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$lantetecVideoURI();
                if (realmGet$lantetecVideoURI != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lantetecVideoUriIndex, rowIndex, realmGet$lantetecVideoURI, false);
                }
                String realmGet$lantetecAudioURL = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$lantetecAudioURL();
                if (realmGet$lantetecAudioURL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lantetecAudioUrlIndex, rowIndex, realmGet$lantetecAudioURL, false);
                }
                String realmGet$lantetecAudioURI = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$lantetecAudioURI();
                if (realmGet$lantetecAudioURI != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lantetecAudioUriIndex, rowIndex, realmGet$lantetecAudioURI, false);
                }
                String realmGet$zendeskAppId = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$zendeskAppId();
                if (realmGet$zendeskAppId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.zendeskAppIdIndex, rowIndex, realmGet$zendeskAppId, false);
                }
                String realmGet$zendeskClientId = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$zendeskClientId();
                if (realmGet$zendeskClientId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.zendeskClientIdIndex, rowIndex, realmGet$zendeskClientId, false);
                }
                String realmGet$bannerMessage = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$bannerMessage();
                if (realmGet$bannerMessage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bannerMessageIndex, rowIndex, realmGet$bannerMessage, false);
                }
                String realmGet$bannerId = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$bannerId();
                if (realmGet$bannerId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bannerIdIndex, rowIndex, realmGet$bannerId, false);
                }
            }
        }
    }

    /**
     * Works like insert, except that a row with the same key is reused instead of rejected, and
     * every column is written, null included. The returned row index is either the reused row or a
     * new one.
     */
    public static long insertOrUpdate(Realm realm, AppConfig object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AppConfig.class);
        long tableNativePtr = table.getNativePtr();
        AppConfigColumnInfo columnInfo = (AppConfigColumnInfo) realm.getSchema().getColumnInfo(AppConfig.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_lantetec_app_entities_AppConfigRealmProxyInterface) object).realmGet$_id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No match creates a new row. A match falls through, and the writes below overwrite that
        // row's columns.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$googleApiKey = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$googleApiKey();
        if (realmGet$googleApiKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.googleApiKeyIndex, rowIndex, realmGet$googleApiKey, false);
        } else {
            // Null becomes an explicit nativeSetNull so that a reused row does not keep a stale
            // value. For example, a row whose bannerId was "b" gets null when the source's
            // bannerId is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.googleApiKeyIndex, rowIndex, false);
        }
        String realmGet$edmodoApiKey = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$edmodoApiKey();
        if (realmGet$edmodoApiKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.edmodoApiKeyIndex, rowIndex, realmGet$edmodoApiKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.edmodoApiKeyIndex, rowIndex, false);
        }
        String realmGet$edmodoRedirectURL = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$edmodoRedirectURL();
        if (realmGet$edmodoRedirectURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.edmodoRedirectUrlIndex, rowIndex, realmGet$edmodoRedirectURL, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.edmodoRedirectUrlIndex, rowIndex, false);
        }
        String realmGet$crashlyticsApiKey = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$crashlyticsApiKey();
        if (realmGet$crashlyticsApiKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.crashlyticsApiKeyIndex, rowIndex, realmGet$crashlyticsApiKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.crashlyticsApiKeyIndex, rowIndex, false);
        }
        String realmGet$soundcloudToken = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$soundcloudToken();
        if (realmGet$soundcloudToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.soundcloudTokenIndex, rowIndex, realmGet$soundcloudToken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.soundcloudTokenIndex, rowIndex, false);
        }
        String realmGet$soundcloudAudioURL = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$soundcloudAudioURL();
        if (realmGet$soundcloudAudioURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.soundcloudAudioUrlIndex, rowIndex, realmGet$soundcloudAudioURL, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.soundcloudAudioUrlIndex, rowIndex, false);
        }
        String realmGet$soundcloudAudioURI = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$soundcloudAudioURI();
        if (realmGet$soundcloudAudioURI != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.soundcloudAudioUriIndex, rowIndex, realmGet$soundcloudAudioURI, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.soundcloudAudioUriIndex, rowIndex, false);
        }
        String realmGet$newrelicToken = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$newrelicToken();
        if (realmGet$newrelicToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.newrelicTokenIndex, rowIndex, realmGet$newrelicToken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.newrelicTokenIndex, rowIndex, false);
        }
        String realmGet$newrelicAppId = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$newrelicAppId();
        if (realmGet$newrelicAppId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.newrelicAppIdIndex, rowIndex, realmGet$newrelicAppId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.newrelicAppIdIndex, rowIndex, false);
        }
        String realmGet$mixpanelToken = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$mixpanelToken();
        if (realmGet$mixpanelToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mixpanelTokenIndex, rowIndex, realmGet$mixpanelToken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mixpanelTokenIndex, rowIndex, false);
        }
        String realmGet$lantetecVideoURL = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$lantetecVideoURL();
        if (realmGet$lantetecVideoURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lantetecVideoUrlIndex, rowIndex, realmGet$lantetecVideoURL, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lantetecVideoUrlIndex, rowIndex, false);
        }
        String realmGet$lantetecVideoURI = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$lantetecVideoURI();
        if (realmGet$lantetecVideoURI != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lantetecVideoUriIndex, rowIndex, realmGet$lantetecVideoURI, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lantetecVideoUriIndex, rowIndex, false);
        }
        String realmGet$lantetecAudioURL = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$lantetecAudioURL();
        if (realmGet$lantetecAudioURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lantetecAudioUrlIndex, rowIndex, realmGet$lantetecAudioURL, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lantetecAudioUrlIndex, rowIndex, false);
        }
        String realmGet$lantetecAudioURI = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$lantetecAudioURI();
        if (realmGet$lantetecAudioURI != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lantetecAudioUriIndex, rowIndex, realmGet$lantetecAudioURI, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lantetecAudioUriIndex, rowIndex, false);
        }
        String realmGet$zendeskAppId = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$zendeskAppId();
        if (realmGet$zendeskAppId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.zendeskAppIdIndex, rowIndex, realmGet$zendeskAppId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.zendeskAppIdIndex, rowIndex, false);
        }
        String realmGet$zendeskClientId = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$zendeskClientId();
        if (realmGet$zendeskClientId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.zendeskClientIdIndex, rowIndex, realmGet$zendeskClientId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.zendeskClientIdIndex, rowIndex, false);
        }
        String realmGet$bannerMessage = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$bannerMessage();
        if (realmGet$bannerMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bannerMessageIndex, rowIndex, realmGet$bannerMessage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bannerMessageIndex, rowIndex, false);
        }
        String realmGet$bannerId = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$bannerId();
        if (realmGet$bannerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bannerIdIndex, rowIndex, realmGet$bannerId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bannerIdIndex, rowIndex, false);
        }
        // Returns the index of the row that was reused or created.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Metadata is fetched once, each uncached object is matched by
     * key, and all of its columns are written, with null written explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AppConfig.class);
        long tableNativePtr = table.getNativePtr();
        AppConfigColumnInfo columnInfo = (AppConfigColumnInfo) realm.getSchema().getColumnInfo(AppConfig.class);
        long pkColumnIndex = columnInfo.idIndex;
        AppConfig object = null;
        while (objects.hasNext()) {
            object = (AppConfig) objects.next();
            // Objects already in the cache are skipped entirely, including managed objects
            // recorded by an earlier pass.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_lantetec_app_entities_AppConfigRealmProxyInterface) object).realmGet$_id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A row with an existing key is overwritten in place. Two different objects that
                // share a key both write to the same row, so the later object's values remain.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$googleApiKey = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$googleApiKey();
                if (realmGet$googleApiKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.googleApiKeyIndex, rowIndex, realmGet$googleApiKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.googleApiKeyIndex, rowIndex, false);
                }
                String realmGet$edmodoApiKey = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$edmodoApiKey();
                if (realmGet$edmodoApiKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.edmodoApiKeyIndex, rowIndex, realmGet$edmodoApiKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.edmodoApiKeyIndex, rowIndex, false);
                }
                String realmGet$edmodoRedirectURL = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$edmodoRedirectURL();
                if (realmGet$edmodoRedirectURL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.edmodoRedirectUrlIndex, rowIndex, realmGet$edmodoRedirectURL, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.edmodoRedirectUrlIndex, rowIndex, false);
                }
                String realmGet$crashlyticsApiKey = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$crashlyticsApiKey();
                if (realmGet$crashlyticsApiKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.crashlyticsApiKeyIndex, rowIndex, realmGet$crashlyticsApiKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.crashlyticsApiKeyIndex, rowIndex, false);
                }
                String realmGet$soundcloudToken = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$soundcloudToken();
                if (realmGet$soundcloudToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.soundcloudTokenIndex, rowIndex, realmGet$soundcloudToken, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.soundcloudTokenIndex, rowIndex, false);
                }
                String realmGet$soundcloudAudioURL = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$soundcloudAudioURL();
                if (realmGet$soundcloudAudioURL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.soundcloudAudioUrlIndex, rowIndex, realmGet$soundcloudAudioURL, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.soundcloudAudioUrlIndex, rowIndex, false);
                }
                String realmGet$soundcloudAudioURI = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$soundcloudAudioURI();
                if (realmGet$soundcloudAudioURI != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.soundcloudAudioUriIndex, rowIndex, realmGet$soundcloudAudioURI, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.soundcloudAudioUriIndex, rowIndex, false);
                }
                String realmGet$newrelicToken = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$newrelicToken();
                if (realmGet$newrelicToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.newrelicTokenIndex, rowIndex, realmGet$newrelicToken, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.newrelicTokenIndex, rowIndex, false);
                }
                String realmGet$newrelicAppId = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$newrelicAppId();
                if (realmGet$newrelicAppId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.newrelicAppIdIndex, rowIndex, realmGet$newrelicAppId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.newrelicAppIdIndex, rowIndex, false);
                }
                String realmGet$mixpanelToken = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$mixpanelToken();
                if (realmGet$mixpanelToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mixpanelTokenIndex, rowIndex, realmGet$mixpanelToken, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mixpanelTokenIndex, rowIndex, false);
                }
                String realmGet$lantetecVideoURL = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$lantetecVideoURL();
                if (realmGet$lantetecVideoURL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lantetecVideoUrlIndex, rowIndex, realmGet$lantetecVideoURL, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lantetecVideoUrlIndex, rowIndex, false);
                }
                String realmGet$lantetecVideoURI = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$lantetecVideoURI();
                if (realmGet$lantetecVideoURI != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lantetecVideoUriIndex, rowIndex, realmGet$lantetecVideoURI, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lantetecVideoUriIndex, rowIndex, false);
                }
                String realmGet$lantetecAudioURL = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$lantetecAudioURL();
                if (realmGet$lantetecAudioURL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lantetecAudioUrlIndex, rowIndex, realmGet$lantetecAudioURL, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lantetecAudioUrlIndex, rowIndex, false);
                }
                String realmGet$lantetecAudioURI = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$lantetecAudioURI();
                if (realmGet$lantetecAudioURI != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lantetecAudioUriIndex, rowIndex, realmGet$lantetecAudioURI, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lantetecAudioUriIndex, rowIndex, false);
                }
                String realmGet$zendeskAppId = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$zendeskAppId();
                if (realmGet$zendeskAppId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.zendeskAppIdIndex, rowIndex, realmGet$zendeskAppId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.zendeskAppIdIndex, rowIndex, false);
                }
                String realmGet$zendeskClientId = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$zendeskClientId();
                if (realmGet$zendeskClientId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.zendeskClientIdIndex, rowIndex, realmGet$zendeskClientId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.zendeskClientIdIndex, rowIndex, false);
                }
                String realmGet$bannerMessage = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$bannerMessage();
                if (realmGet$bannerMessage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bannerMessageIndex, rowIndex, realmGet$bannerMessage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bannerMessageIndex, rowIndex, false);
                }
                String realmGet$bannerId = ((com_lantetec_app_entities_AppConfigRealmProxyInterface)object).realmGet$bannerId();
                if (realmGet$bannerId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bannerIdIndex, rowIndex, realmGet$bannerId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bannerIdIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged AppConfig holding copies of all 19 values. It returns null past maxDepth
     * or for a null input. The cache keeps one copy per managed object and records the shallowest
     * depth at which that object was reached.
     */
    public static AppConfig createDetachedCopy(AppConfig realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, the object is copied at currentDepth 0, and null is returned
        // at currentDepth 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AppConfig unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AppConfig();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object cached at depth 2 and met again at depth 3 is returned
                // unchanged. Met again at depth 1, the same object is reused, its minDepth drops
                // to 1 and its fields are refilled below.
                return (AppConfig)cachedObject.object;
            }
            unmanagedObject = (AppConfig)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_lantetec_app_entities_AppConfigRealmProxyInterface unmanagedCopy = (com_lantetec_app_entities_AppConfigRealmProxyInterface) unmanagedObject;
        com_lantetec_app_entities_AppConfigRealmProxyInterface realmSource = (com_lantetec_app_entities_AppConfigRealmProxyInterface) realmObject;
        // _id is copied here, unlike in copy and update, because the target is a plain AppConfig
        // and not this proxy. This class's throwing key setter is therefore not the one that runs.
        unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());
        unmanagedCopy.realmSet$googleApiKey(realmSource.realmGet$googleApiKey());
        unmanagedCopy.realmSet$edmodoApiKey(realmSource.realmGet$edmodoApiKey());
        unmanagedCopy.realmSet$edmodoRedirectURL(realmSource.realmGet$edmodoRedirectURL());
        unmanagedCopy.realmSet$crashlyticsApiKey(realmSource.realmGet$crashlyticsApiKey());
        unmanagedCopy.realmSet$soundcloudToken(realmSource.realmGet$soundcloudToken());
        unmanagedCopy.realmSet$soundcloudAudioURL(realmSource.realmGet$soundcloudAudioURL());
        unmanagedCopy.realmSet$soundcloudAudioURI(realmSource.realmGet$soundcloudAudioURI());
        unmanagedCopy.realmSet$newrelicToken(realmSource.realmGet$newrelicToken());
        unmanagedCopy.realmSet$newrelicAppId(realmSource.realmGet$newrelicAppId());
        unmanagedCopy.realmSet$mixpanelToken(realmSource.realmGet$mixpanelToken());
        unmanagedCopy.realmSet$lantetecVideoURL(realmSource.realmGet$lantetecVideoURL());
        unmanagedCopy.realmSet$lantetecVideoURI(realmSource.realmGet$lantetecVideoURI());
        unmanagedCopy.realmSet$lantetecAudioURL(realmSource.realmGet$lantetecAudioURL());
        unmanagedCopy.realmSet$lantetecAudioURI(realmSource.realmGet$lantetecAudioURI());
        unmanagedCopy.realmSet$zendeskAppId(realmSource.realmGet$zendeskAppId());
        unmanagedCopy.realmSet$zendeskClientId(realmSource.realmGet$zendeskClientId());
        unmanagedCopy.realmSet$bannerMessage(realmSource.realmGet$bannerMessage());
        unmanagedCopy.realmSet$bannerId(realmSource.realmGet$bannerId());

        return unmanagedObject;
    }

    /**
     * Overwrites the 18 non-key columns of realmObject with newObject's values, null included, and
     * returns realmObject. The key is left alone, and the cache parameter is neither read nor
     * written.
     */
    static AppConfig update(Realm realm, AppConfig realmObject, AppConfig newObject, Map<RealmModel, RealmObjectProxy> cache) {
        com_lantetec_app_entities_AppConfigRealmProxyInterface realmObjectTarget = (com_lantetec_app_entities_AppConfigRealmProxyInterface) realmObject;
        com_lantetec_app_entities_AppConfigRealmProxyInterface realmObjectSource = (com_lantetec_app_entities_AppConfigRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$googleApiKey(realmObjectSource.realmGet$googleApiKey());
        realmObjectTarget.realmSet$edmodoApiKey(realmObjectSource.realmGet$edmodoApiKey());
        realmObjectTarget.realmSet$edmodoRedirectURL(realmObjectSource.realmGet$edmodoRedirectURL());
        realmObjectTarget.realmSet$crashlyticsApiKey(realmObjectSource.realmGet$crashlyticsApiKey());
        realmObjectTarget.realmSet$soundcloudToken(realmObjectSource.realmGet$soundcloudToken());
        realmObjectTarget.realmSet$soundcloudAudioURL(realmObjectSource.realmGet$soundcloudAudioURL());
        realmObjectTarget.realmSet$soundcloudAudioURI(realmObjectSource.realmGet$soundcloudAudioURI());
        realmObjectTarget.realmSet$newrelicToken(realmObjectSource.realmGet$newrelicToken());
        realmObjectTarget.realmSet$newrelicAppId(realmObjectSource.realmGet$newrelicAppId());
        realmObjectTarget.realmSet$mixpanelToken(realmObjectSource.realmGet$mixpanelToken());
        realmObjectTarget.realmSet$lantetecVideoURL(realmObjectSource.realmGet$lantetecVideoURL());
        realmObjectTarget.realmSet$lantetecVideoURI(realmObjectSource.realmGet$lantetecVideoURI());
        realmObjectTarget.realmSet$lantetecAudioURL(realmObjectSource.realmGet$lantetecAudioURL());
        realmObjectTarget.realmSet$lantetecAudioURI(realmObjectSource.realmGet$lantetecAudioURI());
        realmObjectTarget.realmSet$zendeskAppId(realmObjectSource.realmGet$zendeskAppId());
        realmObjectTarget.realmSet$zendeskClientId(realmObjectSource.realmGet$zendeskClientId());
        realmObjectTarget.realmSet$bannerMessage(realmObjectSource.realmGet$bannerMessage());
        realmObjectTarget.realmSet$bannerId(realmObjectSource.realmGet$bannerId());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object produces a fixed text without touching the row, so printing a deleted
        // or closed object does not throw here.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: AppConfig = proxy[{_id:a},...,{bannerMessage:null},{bannerId:b}], where
        // a null column is shown as the word null.
        StringBuilder stringBuilder = new StringBuilder("AppConfig = proxy[");
        stringBuilder.append("{_id:");
        // Each getter is called twice per field, once for the null test and once for the value,
        // and each call runs the realm validity check.
        stringBuilder.append(realmGet$_id() != null ? realmGet$_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{googleApiKey:");
        stringBuilder.append(realmGet$googleApiKey() != null ? realmGet$googleApiKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{edmodoApiKey:");
        stringBuilder.append(realmGet$edmodoApiKey() != null ? realmGet$edmodoApiKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{edmodoRedirectURL:");
        stringBuilder.append(realmGet$edmodoRedirectURL() != null ? realmGet$edmodoRedirectURL() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{crashlyticsApiKey:");
        stringBuilder.append(realmGet$crashlyticsApiKey() != null ? realmGet$crashlyticsApiKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{soundcloudToken:");
        stringBuilder.append(realmGet$soundcloudToken() != null ? realmGet$soundcloudToken() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{soundcloudAudioURL:");
        stringBuilder.append(realmGet$soundcloudAudioURL() != null ? realmGet$soundcloudAudioURL() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{soundcloudAudioURI:");
        stringBuilder.append(realmGet$soundcloudAudioURI() != null ? realmGet$soundcloudAudioURI() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{newrelicToken:");
        stringBuilder.append(realmGet$newrelicToken() != null ? realmGet$newrelicToken() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{newrelicAppId:");
        stringBuilder.append(realmGet$newrelicAppId() != null ? realmGet$newrelicAppId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mixpanelToken:");
        stringBuilder.append(realmGet$mixpanelToken() != null ? realmGet$mixpanelToken() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lantetecVideoURL:");
        stringBuilder.append(realmGet$lantetecVideoURL() != null ? realmGet$lantetecVideoURL() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lantetecVideoURI:");
        stringBuilder.append(realmGet$lantetecVideoURI() != null ? realmGet$lantetecVideoURI() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lantetecAudioURL:");
        stringBuilder.append(realmGet$lantetecAudioURL() != null ? realmGet$lantetecAudioURL() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lantetecAudioURI:");
        stringBuilder.append(realmGet$lantetecAudioURI() != null ? realmGet$lantetecAudioURI() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{zendeskAppId:");
        stringBuilder.append(realmGet$zendeskAppId() != null ? realmGet$zendeskAppId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{zendeskClientId:");
        stringBuilder.append(realmGet$zendeskClientId() != null ? realmGet$zendeskClientId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bannerMessage:");
        stringBuilder.append(realmGet$bannerMessage() != null ? realmGet$bannerMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bannerId:");
        stringBuilder.append(realmGet$bannerId() != null ? realmGet$bannerId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes proxyState to the RealmObjectProxy checks used in this class, such as the realm path
     * comparisons in copyOrUpdate, insert and insertOrUpdate.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash uses the same three parts as equals: realm path, table name and row index.
        // Proxies that compare equal therefore hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Example: with both names null and rowIndex 5, result goes 17, then 527, then 16337, then
        // 31*16337+5 = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. For rowIndex 2^32+3 the high part is 1 and the low
        // part is 3, so the cast of their xor yields 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only the exact proxy class can compare equal, so a plain AppConfig is never equal to a
        // proxy, even with identical values.
        if (o == null || getClass() != o.getClass()) return false;
        com_lantetec_app_entities_AppConfigRealmProxy aAppConfig = (com_lantetec_app_entities_AppConfigRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aAppConfig.proxyState.getRealm$realm().getPath();
        // Paths are compared with null-tolerant equality, so two null paths count as equal and a
        // null paired with a non-null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAppConfig.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same realm file, the same table and the same row index mean the same stored object,
        // whatever the column values.
        if (proxyState.getRow$realm().getIndex() != aAppConfig.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the model name used for the schema lookup in AppConfigColumnInfo and for the schema
     * builder.
     */
    public static String getSimpleClassName() {
        return "AppConfig";
    }

    /**
     * Exposes the same model name as a compile-time constant, so code can use it without calling
     * getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AppConfig";
    }
}
