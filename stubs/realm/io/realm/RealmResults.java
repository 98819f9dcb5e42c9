// Stand-in for Realm's RealmResults, in memory, because Realm's native engine cannot run on this
// JVM.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The live results of a query: whenever the database has changed since the query last ran (and
 * always inside a write transaction, where stored objects may have been changed through their
 * setters), reading the results runs the query again, with its sort.
 *
 * An iterator walks the rows as they were when it was made, so a loop may delete or change the
 * objects it walks.
 */
public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final RealmQuery<E> query;
    private List<E> rows = Collections.emptyList();
    private InMemoryDatabase evaluatedIn;
    private long evaluatedVersion;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(new ArrayList<>(rows())).iterator();
    }

    /**
     * False once the Realm instance the query came from is closed, or the list it came from is no
     * longer valid.
     */
    @Override
    public boolean isValid() {
        return query.isValid();
    }

    /**
     * Deletes every object of the results from Realm, inside a write transaction. Returns false
     * when there was nothing to delete.
     */
    public boolean deleteAllFromRealm() {
        List<E> objects = new ArrayList<>(rows());
        InMemoryDatabase.require().delete(objects);
        return !objects.isEmpty();
    }

    private List<E> rows() {
        InMemoryDatabase database = InMemoryDatabase.require();
        long version = database.version();
        if (database != evaluatedIn || version != evaluatedVersion || database.isInTransaction()) {
            rows = query.evaluate();
            evaluatedIn = database;
            evaluatedVersion = version;
        }
        return rows;
    }
}
