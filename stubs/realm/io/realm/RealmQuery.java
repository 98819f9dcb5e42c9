// Stand-in for Realm's RealmQuery, in memory, because Realm's native engine cannot run on this JVM.
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A query over the stored objects of one class (Realm.where) or over a managed RealmList
 * (RealmList.where). Field names are Realm field names and may follow links, as in
 * "currentAttempt._id".
 */
public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final RealmList<E> list;
    private final List<Condition> conditions = new ArrayList<>();
    private String sortField;
    private Sort sortOrder;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.list = null;
    }

    RealmQuery(RealmList<E> list) {
        this.realm = null;
        this.clazz = null;
        this.list = list;
    }

    private RealmQuery(RealmQuery<E> other) {
        this.realm = other.realm;
        this.clazz = other.clazz;
        this.list = other.list;
        this.conditions.addAll(other.conditions);
        this.sortField = other.sortField;
        this.sortOrder = other.sortOrder;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addEqualTo(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addEqualTo(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return addEqualTo(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return addEqualTo(fieldName, value);
    }

    /**
     * Sorts the results by one field, ascending (null values first).
     */
    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    /**
     * Sorts the results by one field. Ascending puts null values first.
     */
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        checkField(fieldName);
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    /**
     * All matching objects, as results that follow later changes to the database.
     */
    public RealmResults<E> findAll() {
        checkRealmOpen();
        return new RealmResults<>(new RealmQuery<>(this));
    }

    /**
     * The first matching object, or null when none matches.
     */
    public E findFirst() {
        checkRealmOpen();
        List<E> rows = evaluate();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Runs the query on the current contents of the database or the list.
     */
    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        List<E> source = list != null
                ? list.snapshot()
                : (List<E>) InMemoryDatabase.require().objectsOf(clazz);
        List<E> rows = new ArrayList<>();
        for (E object : source) {
            if (matches(object)) {
                rows.add(object);
            }
        }
        if (sortField != null) {
            Comparator<E> comparator = (a, b) ->
                    compareValues(ModelClass.readPath(a, sortField), ModelClass.readPath(b, sortField));
            rows.sort(sortOrder == Sort.DESCENDING ? comparator.reversed() : comparator);
        }
        return rows;
    }

    /**
     * Results from a Realm instance stay valid while it is open; results from a list while the
     * list is.
     */
    boolean isValid() {
        return list != null ? list.isValid() : !realm.isClosed();
    }

    private RealmQuery<E> addEqualTo(String fieldName, Object value) {
        checkField(fieldName);
        conditions.add(new Condition(fieldName, value));
        return this;
    }

    private boolean matches(E object) {
        for (Condition condition : conditions) {
            if (!valueEquals(ModelClass.readPath(object, condition.fieldPath), condition.value)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The class of a list's elements is not known, so their field names are checked when the
     * query runs.
     */
    private void checkField(String fieldName) {
        if (clazz != null) {
            ModelClass.checkPath(clazz, fieldName);
        }
    }

    private void checkRealmOpen() {
        if (realm != null && realm.isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private static boolean valueEquals(Object actual, Object expected) {
        if (actual instanceof Number && expected instanceof Number) {
            return compareNumbers((Number) actual, (Number) expected) == 0;
        }
        return actual == null ? expected == null : actual.equals(expected);
    }

    @SuppressWarnings("unchecked")
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return compareNumbers((Number) a, (Number) b);
        }
        // String, Boolean and Date
        return ((Comparable<Object>) a).compareTo(b);
    }

    private static int compareNumbers(Number a, Number b) {
        if (isWhole(a) && isWhole(b)) {
            return Long.compare(a.longValue(), b.longValue());
        }
        return Double.compare(a.doubleValue(), b.doubleValue());
    }

    private static boolean isWhole(Number number) {
        return number instanceof Long || number instanceof Integer
                || number instanceof Short || number instanceof Byte;
    }

    private static final class Condition {
        final String fieldPath;
        final Object value;

        Condition(String fieldPath, Object value) {
            this.fieldPath = fieldPath;
            this.value = value;
        }
    }
}
