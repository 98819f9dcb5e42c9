// Stand-in for Realm's RealmModel, in memory, because Realm's native engine cannot run on this JVM.
package io.realm;

/**
 * Marks a class that can be stored in a Realm. The app's models get it through RealmObject.
 */
public interface RealmModel {
}
