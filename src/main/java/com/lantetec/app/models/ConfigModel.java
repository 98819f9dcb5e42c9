/*
 * Fetches the latest app configuration from the config API and reads single settings from the
 * AppConfig stored in Realm. Each getter uses the first stored AppConfig, copies the value out,
 * closes its instance and falls back to an empty string when no config is stored.
 */
package com.lantetec.app.models;

import com.lantetec.app.api.LanteTecApi;
import com.lantetec.app.api.HTTPCallback;
import com.lantetec.app.api.ServiceGenerator;
import com.lantetec.app.entities.AppConfig;

import io.realm.Realm;

public class ConfigModel extends CustomModel {
    private static final LanteTecApi.ConfigService service =
            ServiceGenerator.createService(LanteTecApi.ConfigService.class, true);

    /**
     * The fetched config is handed to the callback; nothing here stores it.
     */
    public static void getLastConfig(HTTPCallback<AppConfig> callback) {
        service.getLastConfig().enqueue(callback);
    }

    public static AppConfig findById(String configId) {
        return CustomModel.findById(AppConfig.class, configId);
    }

    public static boolean deleteAll() {
        return CustomModel.deleteAll(AppConfig.class);
    }

    public static String getGoogleApiKey() {
        Realm realm = Realm.getDefaultInstance();
        AppConfig config = realm.where(AppConfig.class).findFirst();
        String apiKey = (config != null) ? config.getGoogleApiKey() : "";
        realm.close();
        return apiKey;
    }

    /**
     * With no stored config the result is an empty string; otherwise every {{audioId}} in the
     * stored URI is replaced and the token appended, e.g. base B, URI tracks/{{audioId}}/stream,
     * id 42 and token T give B/tracks/42/stream?oauth_token=T.
     */
    public static String getSoundCloudURL(String audioId) {
        String url = "";
        Realm realm = Realm.getDefaultInstance();
        AppConfig config = realm.where(AppConfig.class).findFirst();
        if (config == null) {
            realm.close();
            return url;
        }

        String baseUrl = config.getSoundcloudAudioURL();
        String uri = config.getSoundcloudAudioURI();
        String token = config.getSoundcloudToken();
        // The three values are plain Strings, so the instance can be closed before the URL is
        // assembled.
        realm.close();

        url = baseUrl + "/" + uri.replace("{{audioId}}", audioId) + "?oauth_token=" + token;

        return url;
    }

    public static String getMixpanelToken() {
        Realm realm = Realm.getDefaultInstance();
        AppConfig config = realm.where(AppConfig.class).findFirst();
        String token = (config != null) ? config.getMixpanelToken() : "";
        realm.close();
        return token;
    }

    public static String getBannerMessage() {
        Realm realm = Realm.getDefaultInstance();
        AppConfig config = realm.where(AppConfig.class).findFirst();
        String message = (config != null) ? config.getBannerMessage() : "";
        realm.close();
        return message;
    }

    public static String getBannerId() {
        Realm realm = Realm.getDefaultInstance();
        AppConfig config = realm.where(AppConfig.class).findFirst();
        String bannerId = (config != null) ? config.getBannerId() : "";
        realm.close();
        return bannerId;
    }
}
