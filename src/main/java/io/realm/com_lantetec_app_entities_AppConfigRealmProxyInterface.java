/*
 * Declares a realmGet$ and realmSet$ accessor pair for each of the nineteen fields of an app
 * configuration record, and every field is a String. Apart from the _id and the two banner fields,
 * the values are API keys, tokens, app and client ids, a redirect URL, and URI and URL pairs for
 * audio and video sources of several services.
 */
package io.realm;

public interface com_lantetec_app_entities_AppConfigRealmProxyInterface {
    public String realmGet$_id();
    public String realmGet$bannerId();
    public String realmGet$bannerMessage();
    public String realmGet$crashlyticsApiKey();
    public String realmGet$edmodoApiKey();
    public String realmGet$edmodoRedirectURL();
    /**
     * Each audio or video source has a URI field and a URL field, and each has its own getter and
     * setter.
     */
    public String realmGet$lantetecAudioURI();
    public String realmGet$lantetecAudioURL();
    public String realmGet$lantetecVideoURI();
    public String realmGet$lantetecVideoURL();
    public String realmGet$googleApiKey();
    public String realmGet$mixpanelToken();
    public String realmGet$newrelicAppId();
    public String realmGet$newrelicToken();
    public String realmGet$soundcloudAudioURI();
    public String realmGet$soundcloudAudioURL();
    public String realmGet$soundcloudToken();
    public String realmGet$zendeskAppId();
    public String realmGet$zendeskClientId();
    /**
     * The setters match the getters above one for one. They come in the same field order and take
     * the same String type.
     */
    public void realmSet$_id(String value);
    public void realmSet$bannerId(String value);
    public void realmSet$bannerMessage(String value);
    public void realmSet$crashlyticsApiKey(String value);
    public void realmSet$edmodoApiKey(String value);
    public void realmSet$edmodoRedirectURL(String value);
    public void realmSet$lantetecAudioURI(String value);
    public void realmSet$lantetecAudioURL(String value);
    public void realmSet$lantetecVideoURI(String value);
    public void realmSet$lantetecVideoURL(String value);
    public void realmSet$googleApiKey(String value);
    public void realmSet$mixpanelToken(String value);
    public void realmSet$newrelicAppId(String value);
    public void realmSet$newrelicToken(String value);
    public void realmSet$soundcloudAudioURI(String value);
    public void realmSet$soundcloudAudioURL(String value);
    public void realmSet$soundcloudToken(String value);
    public void realmSet$zendeskAppId(String value);
    public void realmSet$zendeskClientId(String value);
}
