/*
 * Declares realmGet$ and realmSet$ accessors for assignment preferences: a String _id,
 * java.util.Date start and due dates, and a boolean preventSkipping flag.
 */
package io.realm;

import java.util.Date;

public interface com_lantetec_app_entities_AssignmentPreferencesRealmProxyInterface {
    public String realmGet$_id();
    public Date realmGet$dueDate();
    public boolean realmGet$preventSkipping();
    public Date realmGet$startDate();
    public void realmSet$_id(String value);
    public void realmSet$dueDate(Date value);
    public void realmSet$preventSkipping(boolean value);
    public void realmSet$startDate(Date value);
}
