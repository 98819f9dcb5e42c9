// Stand-in for Realm's Realm, in memory, because Realm's native engine cannot run on this JVM.
package io.realm;

import android.content.Context;

/**
 * An instance of the process's one in-memory database.
 *
 * Realm.init starts a new empty database; every instance, including ones opened before, reads
 * and writes whichever database is current. Like the real one, getDefaultInstance returns the
 * calling thread's instance and counts the reference, and close gives one back; once all are
 * given back the instance is closed and the next getDefaultInstance makes a new one.
 * Write transactions belong to the thread, so all instances of a thread share them.
 */
public class Realm {
    private static final ThreadLocal<Realm> threadInstance = new ThreadLocal<>();
    private static RealmConfiguration defaultConfiguration;

    private int referenceCount;

    private Realm() {
    }

    /**
     * Starts a new, empty database. Objects stored before become invalid. The default
     * configuration is kept.
     */
    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        InMemoryDatabase.reset();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        InMemoryDatabase.require();
        synchronized (Realm.class) {
            // Without setDefaultConfiguration this throws; the real Realm.init also sets a default
            // configuration, so getDefaultInstance works after init alone.
            if (defaultConfiguration == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` and `Realm.setDefaultConfiguration()` "
                        + "before calling this method.");
            }
        }
        Realm realm = threadInstance.get();
        if (realm == null || realm.isClosed()) {
            realm = new Realm();
            threadInstance.set(realm);
        }
        realm.referenceCount++;
        return realm;
    }

    /**
     * Gives back one reference to this instance.
     */
    public void close() {
        // Neither the calling thread nor an extra close is checked; the real close throws
        // IllegalStateException when called from another thread.
        if (referenceCount > 0) {
            referenceCount--;
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        checkOpen();
        InMemoryDatabase.require().beginTransaction();
    }

    public void commitTransaction() {
        checkOpen();
        InMemoryDatabase.require().commitTransaction();
    }

    /**
     * Ends the write transaction. Unlike the real Realm, changes made in it are kept.
     */
    public void cancelTransaction() {
        checkOpen();
        InMemoryDatabase.require().cancelTransaction();
    }

    public boolean isInTransaction() {
        checkOpen();
        return InMemoryDatabase.require().isInTransaction();
    }

    /**
     * Stores a copy of the object, inside a write transaction, and returns the stored object.
     * If an object of its class with the same primary key is stored, that object is updated in
     * place and returned. Linked objects and lists are stored the same way; an object already
     * stored is returned as it is.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkOpen();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return (E) InMemoryDatabase.require().copyToRealmOrUpdate(object);
    }

    /**
     * Package-private here; the real Realm has a public isClosed.
     */
    boolean isClosed() {
        return referenceCount == 0;
    }

    private void checkOpen() {
        if (isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }
}
