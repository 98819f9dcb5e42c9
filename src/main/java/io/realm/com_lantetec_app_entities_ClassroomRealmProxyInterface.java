/*
 * Declares realmGet$ and realmSet$ accessors for the eleven fields of a classroom record. Most are
 * Strings, such as code, name, subject, teacher name and year. There are also two Dates for
 * creation and update and a boolean _selected.
 */
package io.realm;

import java.util.Date;

public interface com_lantetec_app_entities_ClassroomRealmProxyInterface {
    public String realmGet$_id();
    /**
     * _order is a String rather than a number, and _selected is a boolean. Both begin with an
     * underscore, like _id.
     */
    public String realmGet$_order();
    public boolean realmGet$_selected();
    public String realmGet$code();
    public Date realmGet$createdAt();
    public String realmGet$name();
    public String realmGet$studentId();
    public String realmGet$subject();
    public String realmGet$teacherName();
    public Date realmGet$updatedAt();
    public String realmGet$year();
    public void realmSet$_id(String value);
    public void realmSet$_order(String value);
    public void realmSet$_selected(boolean value);
    public void realmSet$code(String value);
    public void realmSet$createdAt(Date value);
    public void realmSet$name(String value);
    public void realmSet$studentId(String value);
    public void realmSet$subject(String value);
    public void realmSet$teacherName(String value);
    public void realmSet$updatedAt(Date value);
    public void realmSet$year(String value);
}
