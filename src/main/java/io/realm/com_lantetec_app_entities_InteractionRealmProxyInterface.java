/*
 * Declares a get and set pair for each stored field of Interaction: _id, html and text.
 */
package io.realm;

/**
 * The model implements this interface, and Realm calls these accessors in place of direct field
 * access.
 */
public interface com_lantetec_app_entities_InteractionRealmProxyInterface {
    public String realmGet$_id();
    public String realmGet$html();
    public String realmGet$text();
    public void realmSet$_id(String value);
    public void realmSet$html(String value);
    public void realmSet$text(String value);
}
