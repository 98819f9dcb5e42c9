// Part of the in-memory stand-in for Realm (Realm's native engine cannot run on this JVM): the one
// database of the process. Not a Realm class.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stored objects of every model class, in insertion order, plus the write transactions and
 * the listeners told about each commit.
 *
 * Realm.init replaces the current database with an empty one; every Realm instance, query and
 * collection works on whichever database is current. The version goes up at every begin, commit
 * and cancel, so a RealmResults knows when to run its query again.
 *
 * A stored (managed) object is an instance of the model class itself, marked through RealmObject.
 */
final class InMemoryDatabase {
    private static InMemoryDatabase current;

    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    private final ThreadLocal<Boolean> inTransaction = ThreadLocal.withInitial(() -> Boolean.FALSE);
    private final List<Runnable> commitListeners = new ArrayList<>();
    private long version;

    /**
     * Starts a new empty database. Objects stored in the previous one become invalid.
     */
    static synchronized void reset() {
        if (current != null) {
            current.invalidateAll();
        }
        current = new InMemoryDatabase();
    }

    /**
     * The current database, or null before Realm.init.
     */
    static synchronized InMemoryDatabase current() {
        return current;
    }

    static InMemoryDatabase require() {
        InMemoryDatabase database = current();
        if (database == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return database;
    }

    synchronized long version() {
        return version;
    }

    // Transactions are per thread, shared by all Realm instances of that thread.

    boolean isInTransaction() {
        return inTransaction.get();
    }

    synchronized void beginTransaction() {
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction. "
                    + "Nested transactions are not allowed.");
        }
        // Transactions of different threads do not exclude each other here: a second thread's
        // beginTransaction goes ahead at once, while the real Realm makes it wait for the write
        // lock.
        inTransaction.set(Boolean.TRUE);
        version++;
    }

    void commitTransaction() {
        List<Runnable> listeners;
        synchronized (this) {
            requireTransaction();
            inTransaction.set(Boolean.FALSE);
            version++;
            listeners = new ArrayList<>(commitListeners);
        }
        // Listeners run synchronously on the committing thread after the lock is released; the
        // real Realm delivers change notifications later, on the Looper of each thread that
        // registered them.
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    /**
     * Ends the transaction. Changes made in it are not rolled back.
     */
    synchronized void cancelTransaction() {
        requireTransaction();
        inTransaction.set(Boolean.FALSE);
        version++;
    }

    synchronized void addCommitListener(Runnable listener) {
        commitListeners.add(listener);
    }

    void requireTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /**
     * The stored objects of exactly this class, in insertion order.
     */
    synchronized List<RealmObject> objectsOf(Class<?> type) {
        List<RealmObject> table = tables.get(type);
        return table == null ? new ArrayList<>() : new ArrayList<>(table);
    }

    /**
     * Stores a copy of an unmanaged object, or updates in place the stored object of its class
     * with the same primary key, and returns the stored object. An already managed object is
     * returned as it is.
     */
    synchronized RealmObject copyToRealmOrUpdate(RealmModel object) {
        requireTransaction();
        // Classes that only implement RealmModel are refused here, though the real Realm also
        // stores @RealmClass classes that implement RealmModel without extending RealmObject.
        if (!(object instanceof RealmObject)) {
            throw new IllegalArgumentException("Only subclasses of RealmObject can be stored: " + object.getClass().getName());
        }
        RealmObject realmObject = (RealmObject) object;
        // An already managed object of a class without a primary key gets past this check and is
        // returned unchanged; the real copyToRealmOrUpdate checks the class for a primary key
        // first and throws.
        if (!realmObject.isManaged() && !ModelClass.of(object.getClass()).hasPrimaryKey()) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: "
                    + object.getClass().getName());
        }
        return copy(realmObject, new IdentityHashMap<>());
    }

    /**
     * What a managed RealmList stores when an element is added to it: the stored copy of an
     * unmanaged object (upserted when it has a primary key), or the element itself.
     */
    synchronized Object copyListElement(Object element) {
        requireTransaction();
        return copyElement(element, new IdentityHashMap<>());
    }

    private RealmObject copy(RealmObject source, Map<RealmObject, RealmObject> copies) {
        if (source.isManaged()) {
            if (!source.isValid()) {
                throw new IllegalArgumentException("A deleted object cannot be copied into Realm: "
                        + source.getClass().getName());
            }
            return source;
        }
        RealmObject target = copies.get(source);
        if (target != null) {
            return target;
        }

        ModelClass model = ModelClass.of(source.getClass());
        if (model.hasPrimaryKey()) {
            target = findByPrimaryKey(source.getClass(), model.primaryKeyOf(source));
        }
        if (target == null) {
            target = model.newInstance();
            target.markManaged();
            table(source.getClass()).add(target);
        }
        copies.put(source, target);

        for (Field field : model.fields()) {
            Object value = model.get(field, source);
            Object copied;
            if (RealmList.class.isAssignableFrom(field.getType())) {
                copied = copyList((RealmList<?>) value, model.get(field, target), target, copies);
            } else if (value instanceof RealmObject) {
                copied = copy((RealmObject) value, copies);
            } else if (value instanceof Date) {
                copied = new Date(((Date) value).getTime());
            } else {
                copied = value;
            }
            model.set(field, target, copied);
        }
        return target;
    }

    /**
     * A managed list holding the copies of the source's elements. The target's managed list is
     * reused when it has one, so references to it stay valid. A null source gives an empty list.
     */
    private RealmList<Object> copyList(RealmList<?> source, Object targetValue, RealmObject owner,
                                       Map<RealmObject, RealmObject> copies) {
        List<Object> elements = new ArrayList<>();
        if (source != null) {
            for (Object element : source.snapshot()) {
                elements.add(copyElement(element, copies));
            }
        }
        @SuppressWarnings("unchecked")
        RealmList<Object> list = targetValue instanceof RealmList && ((RealmList<?>) targetValue).isManaged()
                ? (RealmList<Object>) targetValue
                : new RealmList<>();
        list.replaceContents(owner, elements);
        return list;
    }

    private Object copyElement(Object element, Map<RealmObject, RealmObject> copies) {
        if (element == null) {
            throw new IllegalArgumentException("RealmList does not accept null values.");
        }
        if (element instanceof RealmObject) {
            return copy((RealmObject) element, copies);
        }
        return element;
    }

    private RealmObject findByPrimaryKey(Class<?> type, Object key) {
        ModelClass model = ModelClass.of(type);
        for (RealmObject object : table(type)) {
            Object objectKey = model.primaryKeyOf(object);
            if (objectKey == null ? key == null : objectKey.equals(key)) {
                return object;
            }
        }
        return null;
    }

    private List<RealmObject> table(Class<?> type) {
        return tables.computeIfAbsent(type, t -> new ArrayList<>());
    }

    /**
     * Deletes stored objects: removes them from their tables, marks them invalid, removes them
     * from every managed RealmList and sets to null every link to them.
     */
    synchronized void delete(Collection<?> objects) {
        requireTransaction();
        Set<RealmObject> deleted = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Object object : objects) {
            RealmObject realmObject = (RealmObject) object;
            if (deleted.contains(realmObject)) {
                continue;
            }
            if (!realmObject.isManaged()) {
                throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
            }
            if (!realmObject.isValid()) {
                throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted?");
            }
            table(realmObject.getClass()).removeIf(stored -> stored == realmObject);
            realmObject.markDeleted();
            deleted.add(realmObject);
        }
        if (deleted.isEmpty()) {
            return;
        }
        for (List<RealmObject> table : tables.values()) {
            for (RealmObject holder : table) {
                unlink(holder, deleted);
            }
        }
    }

    private void unlink(RealmObject holder, Set<RealmObject> deleted) {
        ModelClass model = ModelClass.of(holder.getClass());
        for (Field field : model.fields()) {
            Object value = model.get(field, holder);
            if (value instanceof RealmList) {
                ((RealmList<?>) value).removeDeleted(deleted);
            } else if (value instanceof RealmObject && deleted.contains(value)) {
                model.set(field, holder, null);
            }
        }
    }

    private synchronized void invalidateAll() {
        for (List<RealmObject> table : tables.values()) {
            for (RealmObject object : table) {
                object.markDeleted();
            }
        }
        tables.clear();
    }
}
