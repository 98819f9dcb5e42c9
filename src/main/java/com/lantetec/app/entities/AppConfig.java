/*
 * Stores the settings the server delivers (service keys, tokens, media URLs and URIs, and a
 * banner) as one Realm entity of nullable strings keyed by a string id. The accessors go through
 * realmGet$/realmSet$ methods that read and write the fields, so a Realm proxy subclass can
 * intercept them. The nested Converter only deserializes. It reads a server document grouped by
 * service, such as {"edmodo":{"apiKey":..,"redirectURL":..}}, and copies each present entry into
 * the matching flat field. toJSON and fromJSON go through the shared Gson instance from
 * CustomJsonParser, so the adapters registered there decide their JSON shape.
 */
package com.lantetec.app.entities;

import com.lantetec.app.util.CustomJsonParser;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_lantetec_app_entities_AppConfigRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Type;

/**
 * Object that contain application specific keys and settings, delivered by the server.
 */
public class AppConfig extends RealmObject implements com_lantetec_app_entities_AppConfigRealmProxyInterface {
    /**
     * AppConfiguration entity properties. Used to declare the keys for the entity.
     */
    public static final String ID = "_id";
    /**
     * These flat names match the entity field names, not the nested keys Converter reads. For
     * example, the server sends the Edmodo redirect as edmodo.redirectURL, and it lands in the
     * field named here edmodoRedirectURL. ID is "_id" while the field itself is id.
     */
    public static final String GOOGLE_API_KEY = "googleApiKey";
    public static final String EDMODO_API_KEY = "edmodoApiKey";
    public static final String EDMODO_REDIRECT_URL = "edmodoRedirectURL";
    public static final String CRASHLYTICS_API_KEY = "crashlyticsApiKey";
    public static final String SOUNDCLOUD_TOKEN = "soundcloudToken";
    public static final String SOUNDCLOUD_AUDIO_URL = "soundcloudAudioURL";
    public static final String SOUNDCLOUD_AUDIO_URI = "soundcloudAudioURI";
    public static final String NEWRELIC_TOKEN = "newrelicToken";
    public static final String NEWRELIC_APP_ID = "newrelicAppId";
    public static final String MIXPANEL_TOKEN = "mixpanelToken";
    public static final String LANTETEC_VIDEO_URL = "lantetecVideoURL";
    public static final String LANTETEC_VIDEO_URI = "lantetecVideoURI";
    public static final String LANTETEC_AUDIO_URL = "lantetecAudioURL";
    public static final String LANTETEC_AUDIO_URI = "lantetecAudioURI";
    public static final String ZENDESK_APP_ID = "zendeskAppId";
    public static final String ZENDESK_CLIENT_ID = "zendeskClientId";
    public static final String BANNER_MESSAGE = "bannerMessage";
    public static final String BANNER_ID = "bannerId";

    /**
     * Custom Gson object to convert from object to JSON and Vice-versa.
     */
    private static Gson gson = CustomJsonParser.gson;

    /**
     * Properties for the entity.
     */
    @PrimaryKey
    String id;
    /**
     * Every setting is a String that stays null until Converter or a setter fills it. A section
     * missing from the server document leaves its fields null, not empty.
     */
    String googleApiKey;
    String edmodoApiKey;
    String edmodoRedirectURL;
    String crashlyticsApiKey;
    String soundcloudToken;
    String soundcloudAudioURL;
    String soundcloudAudioURI;
    String newrelicToken;
    String newrelicAppId;
    String mixpanelToken;
    String lantetecVideoURL;
    String lantetecVideoURI;
    String lantetecAudioURL;
    String lantetecAudioURI;
    String zendeskAppId;
    String zendeskClientId;
    String bannerMessage;
    String bannerId;

    /**
     * Default constructor. Injects the Realm object context when running as a Realm proxy.
     */
    public AppConfig() {
        // Only a Realm proxy subclass passes this check. An instance built with new, as Converter
        // builds one, skips the injection.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Holds whatever the top-level "id" key carried, read as a string by Converter, or null when
     * that key was absent.
     */
    public String getId() {
        return realmGet$_id();
    }

    public void setId(String id) {
        realmSet$_id(id);
    }

    /**
     * Each getter returns null when the server document lacked the value, so a caller must handle
     * null before using a key, token or URL.
     */
    public String getGoogleApiKey() {
        return realmGet$googleApiKey();
    }

    /**
     * Setters store the value as given, including null or an empty string, through the matching
     * realmSet$ method.
     */
    public void setGoogleApiKey(String googleApiKey) {
        realmSet$googleApiKey(googleApiKey);
    }

    public String getEdmodoApiKey() {
        return realmGet$edmodoApiKey();
    }

    public void setEdmodoApiKey(String edmodoApiKey) {
        realmSet$edmodoApiKey(edmodoApiKey);
    }

    /**
     * Filled from the "redirectURL" entry inside the "edmodo" section, which is the only sub-key
     * of that name Converter reads.
     */
    public String getEdmodoRedirectURL() {
        return realmGet$edmodoRedirectURL();
    }

    public void setEdmodoRedirectURL(String edmodoRedirectURL) {
        realmSet$edmodoRedirectURL(edmodoRedirectURL);
    }

    public String getCrashlyticsApiKey() {
        return realmGet$crashlyticsApiKey();
    }

    public void setCrashlyticsApiKey(String crashlyticsApiKey) {
        realmSet$crashlyticsApiKey(crashlyticsApiKey);
    }

    /**
     * Filled from the TOKEN sub-key of the "soundcloud" section. The same sub-key also appears
     * under "newrelic" and "mixpanel", and only the enclosing section decides which field receives
     * it.
     */
    public String getSoundcloudToken() {
        return realmGet$soundcloudToken();
    }

    public void setSoundcloudToken(String soundcloudToken) {
        realmSet$soundcloudToken(soundcloudToken);
    }

    public String getSoundcloudAudioURL() {
        return realmGet$soundcloudAudioURL();
    }

    public void setSoundcloudAudioURL(String soundcloudAudioURL) {
        realmSet$soundcloudAudioURL(soundcloudAudioURL);
    }

    public String getSoundcloudAudioURI() {
        return realmGet$soundcloudAudioURI();
    }

    public void setSoundcloudAudioURI(String soundcloudAudioURI) {
        realmSet$soundcloudAudioURI(soundcloudAudioURI);
    }

    public String getNewrelicToken() {
        return realmGet$newrelicToken();
    }

    public void setNewrelicToken(String newrelicToken) {
        realmSet$newrelicToken(newrelicToken);
    }

    /**
     * Filled only from "mixpanel".token. A token found in any other section goes to that section's
     * own field.
     */
    public String getMixpanelToken() {
        return realmGet$mixpanelToken();
    }

    public void setMixpanelToken(String mixpanelToken) {
        realmSet$mixpanelToken(mixpanelToken);
    }

    /**
     * The four Lantetec media fields are read from the "lantetec" section, and each is set on its
     * own.
     */
    public String getLantetecVideoURL() {
        return realmGet$lantetecVideoURL();
    }

    public void setLantetecVideoURL(String lantetecVideoURL) {
        realmSet$lantetecVideoURL(lantetecVideoURL);
    }

    public String getLantetecVideoURI() {
        return realmGet$lantetecVideoURI();
    }

    public void setLantetecVideoURI(String lantetecVideoURI) {
        realmSet$lantetecVideoURI(lantetecVideoURI);
    }

    public String getLantetecAudioURL() {
        return realmGet$lantetecAudioURL();
    }

    public void setLantetecAudioURL(String lantetecAudioURL) {
        realmSet$lantetecAudioURL(lantetecAudioURL);
    }

    public String getLantetecAudioURI() {
        return realmGet$lantetecAudioURI();
    }

    public void setLantetecAudioURI(String lantetecAudioURI) {
        realmSet$lantetecAudioURI(lantetecAudioURI);
    }

    /**
     * The Zendesk app id and client id come from the APP_ID and CLIENT_ID sub-keys of the
     * "zendesk" section. Either can be present without the other.
     */
    public String getZendeskAppId() {
        return realmGet$zendeskAppId();
    }

    public void setZendeskAppId(String zendeskAppId) {
        realmSet$zendeskAppId(zendeskAppId);
    }

    public String getZendeskClientId() {
        return realmGet$zendeskClientId();
    }

    public void setZendeskClientId(String zendeskClientId) {
        realmSet$zendeskClientId(zendeskClientId);
    }

    /**
     * The banner message and banner id come from the "banner" section. The banner id uses the same
     * "id" sub-key as the top-level record id but is stored in its own field.
     */
    public String getBannerMessage() {
        return realmGet$bannerMessage();
    }

    public void setBannerMessage(String bannerMessage) {
        realmSet$bannerMessage(bannerMessage);
    }

    public String getBannerId() {
        return realmGet$bannerId();
    }

    public void setBannerId(String bannerId) {
        realmSet$bannerId(bannerId);
    }

    /**
     * The instance is serialized with the shared Gson and the string is parsed again, so the
     * caller receives a JsonElement tree instead of text. The layout of that tree depends on the
     * adapter Gson holds for AppConfig.
     */
    public JsonElement toJSON() {
        // The string is parsed back to return a JsonElement tree.
        String json = gson.toJson(this, AppConfig.class);
        return new JsonParser().parse(json);
    }

    /**
     * Decodes through the shared Gson instance, so the adapter it holds for AppConfig decides
     * which JSON shape is accepted.
     */
    public static AppConfig fromJSON(JsonObject jsonObject) {
        return gson.fromJson(jsonObject, AppConfig.class);
    }

    /**
     * The accessor name uses "_id" while the field is id. The public getId and setId pass through
     * this pair.
     */
    @Override
    public String realmGet$_id() {
        return id;
    }

    /**
     * The realm accessors in this block return the fields as they stand, so an unset setting reads
     * as null.
     */
    @Override
    public String realmGet$bannerId() {
        return bannerId;
    }

    @Override
    public String realmGet$bannerMessage() {
        return bannerMessage;
    }

    @Override
    public String realmGet$crashlyticsApiKey() {
        return crashlyticsApiKey;
    }

    @Override
    public String realmGet$edmodoApiKey() {
        return edmodoApiKey;
    }

    @Override
    public String realmGet$edmodoRedirectURL() {
        return edmodoRedirectURL;
    }

    @Override
    public String realmGet$lantetecAudioURI() {
        return lantetecAudioURI;
    }

    @Override
    public String realmGet$lantetecAudioURL() {
        return lantetecAudioURL;
    }

    @Override
    public String realmGet$lantetecVideoURI() {
        return lantetecVideoURI;
    }

    @Override
    public String realmGet$lantetecVideoURL() {
        return lantetecVideoURL;
    }

    @Override
    public String realmGet$googleApiKey() {
        return googleApiKey;
    }

    @Override
    public String realmGet$mixpanelToken() {
        return mixpanelToken;
    }

    @Override
    public String realmGet$newrelicAppId() {
        return newrelicAppId;
    }

    @Override
    public String realmGet$newrelicToken() {
        return newrelicToken;
    }

    @Override
    public String realmGet$soundcloudAudioURI() {
        return soundcloudAudioURI;
    }

    @Override
    public String realmGet$soundcloudAudioURL() {
        return soundcloudAudioURL;
    }

    @Override
    public String realmGet$soundcloudToken() {
        return soundcloudToken;
    }

    @Override
    public String realmGet$zendeskAppId() {
        return zendeskAppId;
    }

    @Override
    public String realmGet$zendeskClientId() {
        return zendeskClientId;
    }

    @Override
    public void realmSet$_id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$bannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    @Override
    public void realmSet$bannerMessage(String bannerMessage) {
        this.bannerMessage = bannerMessage;
    }

    @Override
    public void realmSet$crashlyticsApiKey(String crashlyticsApiKey) {
        this.crashlyticsApiKey = crashlyticsApiKey;
    }

    @Override
    public void realmSet$edmodoApiKey(String edmodoApiKey) {
        this.edmodoApiKey = edmodoApiKey;
    }

    @Override
    public void realmSet$edmodoRedirectURL(String edmodoRedirectURL) {
        this.edmodoRedirectURL = edmodoRedirectURL;
    }

    @Override
    public void realmSet$lantetecAudioURI(String lantetecAudioURI) {
        this.lantetecAudioURI = lantetecAudioURI;
    }

    @Override
    public void realmSet$lantetecAudioURL(String lantetecAudioURL) {
        this.lantetecAudioURL = lantetecAudioURL;
    }

    @Override
    public void realmSet$lantetecVideoURI(String lantetecVideoURI) {
        this.lantetecVideoURI = lantetecVideoURI;
    }

    @Override
    public void realmSet$lantetecVideoURL(String lantetecVideoURL) {
        this.lantetecVideoURL = lantetecVideoURL;
    }

    @Override
    public void realmSet$googleApiKey(String googleApiKey) {
        this.googleApiKey = googleApiKey;
    }

    @Override
    public void realmSet$mixpanelToken(String mixpanelToken) {
        this.mixpanelToken = mixpanelToken;
    }

    @Override
    public void realmSet$newrelicAppId(String newrelicAppId) {
        this.newrelicAppId = newrelicAppId;
    }

    @Override
    public void realmSet$newrelicToken(String newrelicToken) {
        this.newrelicToken = newrelicToken;
    }

    @Override
    public void realmSet$soundcloudAudioURI(String soundcloudAudioURI) {
        this.soundcloudAudioURI = soundcloudAudioURI;
    }

    @Override
    public void realmSet$soundcloudAudioURL(String soundcloudAudioURL) {
        this.soundcloudAudioURL = soundcloudAudioURL;
    }

    @Override
    public void realmSet$soundcloudToken(String soundcloudToken) {
        this.soundcloudToken = soundcloudToken;
    }

    @Override
    public void realmSet$zendeskAppId(String zendeskAppId) {
        this.zendeskAppId = zendeskAppId;
    }

    @Override
    public void realmSet$zendeskClientId(String zendeskClientId) {
        this.zendeskClientId = zendeskClientId;
    }

    /**
     * Custom Deserializer for AppConfig entity.
     *
     * @see JsonDeserializer
     */
    public static class Converter
            implements
                    JsonDeserializer<AppConfig>
    {
        /**
         * Keys of the entity.
         */
        private static final String ID = "id";
        /**
         * The ID declared just above hides the outer AppConfig.ID, so inside Converter ID means
         * "id", not "_id". It is used both for the top-level record id and for the banner id.
         * These names label the top-level sections, each of which must be a JSON object when
         * present.
         */
        private static final String GOOGLE = "google";
        private static final String EDMODO = "edmodo";
        private static final String CRASHLYTICS = "crashlytics";
        private static final String SOUNDCLOUD = "soundcloud";
        private static final String NEW_RELIC = "newrelic";
        private static final String MIXPANEL = "mixpanel";
        private static final String LANTETEC = "lantetec";
        private static final String ZENDESK = "zendesk";
        private static final String BANNER = "banner";
        /**
         * These sub-keys are read inside a section, and several sections share them. API_KEY
         * serves google, edmodo and crashlytics, TOKEN serves soundcloud, newrelic and mixpanel,
         * and AUDIO_URL and AUDIO_URI serve soundcloud and lantetec.
         */
        private static final String API_KEY = "apiKey";
        private static final String REDIRECT_URL = "redirectURL";
        private static final String TOKEN = "token";
        private static final String AUDIO_URL = "audioURL";
        private static final String AUDIO_URI = "audioURI";
        private static final String VIDEO_URL = "videoURL";
        private static final String VIDEO_URI = "videoURI";
        private static final String CLIENT_ID = "clientId";
        private static final String APP_ID = "appId";
        private static final String MESSAGE = "message";

        /**
         * Walks the sections in a fixed order and copies each present string into its flat field.
         * Unknown keys and absent sections are ignored. For example,
         * {"id":"cfg","google":{"apiKey":"g"},"mixpanel":{}} yields id "cfg" and googleApiKey "g",
         * with every other field null.
         */
        @Override
        public AppConfig deserialize(final JsonElement jsonElement, final Type type,
                final JsonDeserializationContext context) throws JsonParseException {
            // A JSON null becomes a null AppConfig, not an empty one. A non-object root makes
            // getAsJsonObject below throw.
            if (jsonElement.isJsonNull()) {
                return null;
            }

            // The instance is created with new, so the setters below write plain fields and
            // nothing is stored in a Realm here.
            final AppConfig appConfig = new AppConfig();

            // Fill up the object and start building the AppConfig object.
            final JsonObject jsonAppConfig = jsonElement.getAsJsonObject();

            // getAsString also returns a number's text, so "id":7 becomes "7". A key whose value
            // is JSON null still passes has(), and its getAsString then throws
            // UnsupportedOperationException.
            if (jsonAppConfig.has(ID)) {
                appConfig.setId(jsonAppConfig.get(ID).getAsString());
            }

            // Google fields.
            if (jsonAppConfig.has(GOOGLE)) {
                // getAsJsonObject throws IllegalStateException when a section is not an object,
                // for example "google":"x". That ends the whole deserialization and discards the
                // fields already read.
                final JsonObject jsonGoogle = jsonAppConfig.get(GOOGLE).getAsJsonObject();

                if (jsonGoogle.has(API_KEY)) {
                    appConfig.setGoogleApiKey(jsonGoogle.get(API_KEY).getAsString());
                }
            }

            // Edmodo fields.
            if (jsonAppConfig.has(EDMODO)) {
                // The Edmodo key and redirect are read independently, so a section holding only
                // redirectURL leaves edmodoApiKey null.
                final JsonObject jsonEdmodo = jsonAppConfig.get(EDMODO).getAsJsonObject();

                if (jsonEdmodo.has(API_KEY)) {
                    appConfig.setEdmodoApiKey(jsonEdmodo.get(API_KEY).getAsString());
                }
                if (jsonEdmodo.has(REDIRECT_URL)) {
                    appConfig.setEdmodoRedirectURL(jsonEdmodo.get(REDIRECT_URL).getAsString());
                }
            }

            // Crashlytics fields.
            if (jsonAppConfig.has(CRASHLYTICS)) {
                // The Crashlytics section reads only API_KEY. Any other entry in it is ignored.
                final JsonObject jsonCrashlytics = jsonAppConfig.get(CRASHLYTICS).getAsJsonObject();

                if (jsonCrashlytics.has(API_KEY)) {
                    appConfig.setCrashlyticsApiKey(jsonCrashlytics.get(API_KEY).getAsString());
                }
            }

            // Soundcloud fields.
            if (jsonAppConfig.has(SOUNDCLOUD)) {
                // All three Soundcloud entries are optional and independent. The TOKEN read here
                // goes only to soundcloudToken.
                final JsonObject jsonSoundcloud = jsonAppConfig.get(SOUNDCLOUD).getAsJsonObject();

                if (jsonSoundcloud.has(TOKEN)) {
                    appConfig.setSoundcloudToken(jsonSoundcloud.get(TOKEN).getAsString());
                }
                if (jsonSoundcloud.has(AUDIO_URL)) {
                    appConfig.setSoundcloudAudioURL(jsonSoundcloud.get(AUDIO_URL).getAsString());
                }
                if (jsonSoundcloud.has(AUDIO_URI)) {
                    appConfig.setSoundcloudAudioURI(jsonSoundcloud.get(AUDIO_URI).getAsString());
                }
            }

            // New Relic fields.
            if (jsonAppConfig.has(NEW_RELIC)) {
                // Only the token is read from the "newrelic" section. No other entry in that
                // section is copied into the entity.
                final JsonObject jsonNewRelic = jsonAppConfig.get(NEW_RELIC).getAsJsonObject();

                if (jsonNewRelic.has(TOKEN)) {
                    appConfig.setNewrelicToken(jsonNewRelic.get(TOKEN).getAsString());
                }
            }

            // Mixpanel fields.
            if (jsonAppConfig.has(MIXPANEL)) {
                // The Mixpanel section, like New Relic, contributes a single token. An empty
                // object here changes nothing.
                final JsonObject jsonMixpanel = jsonAppConfig.get(MIXPANEL).getAsJsonObject();

                if (jsonMixpanel.has(TOKEN)) {
                    appConfig.setMixpanelToken(jsonMixpanel.get(TOKEN).getAsString());
                }
            }

            // Lantetec fields.
            if (jsonAppConfig.has(LANTETEC)) {
                // Each of the four keys is independent. For example, {"lantetec": {"videoURL":
                // "x"}} sets only lantetecVideoURL, and the other three fields stay null.
                final JsonObject jsonLantetec = jsonAppConfig.get(LANTETEC).getAsJsonObject();

                if (jsonLantetec.has(AUDIO_URL)) {
                    appConfig.setLantetecAudioURL(jsonLantetec.get(AUDIO_URL).getAsString());
                }
                if (jsonLantetec.has(AUDIO_URI)) {
                    appConfig.setLantetecAudioURI(jsonLantetec.get(AUDIO_URI).getAsString());
                }
                if (jsonLantetec.has(VIDEO_URL)) {
                    appConfig.setLantetecVideoURL(jsonLantetec.get(VIDEO_URL).getAsString());
                }
                if (jsonLantetec.has(VIDEO_URI)) {
                    appConfig.setLantetecVideoURI(jsonLantetec.get(VIDEO_URI).getAsString());
                }
            }

            // Zendesk fields.
            if (jsonAppConfig.has(ZENDESK)) {
                // The Zendesk ids are read independently. For example,
                // {"zendesk":{"clientId":"c"}} sets zendeskClientId "c" and leaves zendeskAppId
                // null.
                final JsonObject jsonZendesk = jsonAppConfig.get(ZENDESK).getAsJsonObject();

                if (jsonZendesk.has(APP_ID)) {
                    appConfig.setZendeskAppId(jsonZendesk.get(APP_ID).getAsString());
                }
                if (jsonZendesk.has(CLIENT_ID)) {
                    appConfig.setZendeskClientId(jsonZendesk.get(CLIENT_ID).getAsString());
                }
            }

            // Lantetec banner fields.
            if (jsonAppConfig.has(BANNER)) {
                // For example, {"banner":{"id":"b1","message":"Hi"}} sets bannerId "b1" and
                // bannerMessage "Hi" and leaves the top-level id untouched.
                final JsonObject jsonBanner = jsonAppConfig.get(BANNER).getAsJsonObject();

                if (jsonBanner.has(MESSAGE)) {
                    appConfig.setBannerMessage(jsonBanner.get(MESSAGE).getAsString());
                }
                if (jsonBanner.has(ID)) {
                    appConfig.setBannerId(jsonBanner.get(ID).getAsString());
                }
            }

            // Fields whose keys were absent stay null. No defaults are filled in.
            return appConfig;
        }
    }
}
