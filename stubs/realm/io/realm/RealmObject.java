// Stand-in for Realm's RealmObject, in memory, because Realm's native engine cannot run on this
// JVM.
package io.realm;

import java.util.Collections;

/**
 * Base class of the app's models.
 *
 * An object is managed once the database stores it (the database stores its own instance of the
 * model class, not a subclass). A managed object becomes invalid when it is deleted; an unmanaged
 * object is always valid. Both marks are transient fields declared here, so neither the copy into
 * the database nor Gson sees them.
 */
public abstract class RealmObject implements RealmModel {
    private transient boolean managed;
    private transient boolean deleted;

    /**
     * False once the object has been deleted from Realm (or Realm.init started a new database).
     */
    public final boolean isValid() {
        // Closing the Realm leaves an object valid here; the real isValid is also false once a
        // managed object's Realm is closed.
        return !deleted;
    }

    public boolean isManaged() {
        return managed;
    }

    /**
     * Deletes this managed object, inside a write transaction. It is removed from every RealmList
     * holding it, and links to it become null.
     */
    public final void deleteFromRealm() {
        if (!managed) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (deleted) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted?");
        }
        InMemoryDatabase.require().delete(Collections.singletonList(this));
    }

    void markManaged() {
        managed = true;
    }

    void markDeleted() {
        deleted = true;
    }
}
