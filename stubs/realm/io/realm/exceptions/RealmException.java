// Stand-in for Realm's RealmException, in memory, because Realm's native engine cannot run on
// this JVM.
package io.realm.exceptions;

/**
 * Thrown when the stand-in cannot read, write or create a model object by reflection.
 */
public class RealmException extends RuntimeException {

    public RealmException(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}
