// Stand-in for Realm's RealmList, in memory, because Realm's native engine cannot run on this JVM.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * A list field of a model.
 *
 * Unmanaged (made with new) it is a plain list. Managed (the list of a stored object) it can be
 * queried, it can only be changed inside a write transaction, an unmanaged object added to it is
 * first stored in the database, and objects deleted from Realm disappear from it.
 */
public class RealmList<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final List<E> items = new ArrayList<>();
    private RealmObject owner;

    public RealmList() {
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int location, E element) {
        items.add(location, managedElement(element));
    }

    @Override
    public E set(int location, E element) {
        return items.set(location, managedElement(element));
    }

    @Override
    public E remove(int location) {
        if (isManaged()) {
            InMemoryDatabase.require().requireTransaction();
        }
        return items.remove(location);
    }

    public boolean isManaged() {
        return owner != null;
    }

    /**
     * An unmanaged list is always valid; a managed one while the object owning it is.
     */
    @Override
    public boolean isValid() {
        // Closing every Realm instance leaves a managed list valid here, and get and size keep
        // working; the real RealmList becomes invalid once its Realm is closed.
        return owner == null || owner.isValid();
    }

    /**
     * The first element; throws IndexOutOfBoundsException when the list is empty.
     */
    public E first() {
        if (items.isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return items.get(0);
    }

    /**
     * A query over the current contents of this managed list.
     */
    public RealmQuery<E> where() {
        checkManaged();
        return new RealmQuery<>(this);
    }

    /**
     * The elements of this managed list sorted by a Realm field, as live results.
     */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().sort(fieldName, sortOrder).findAll();
    }

    /**
     * Deletes every element of this managed list from Realm, inside a write transaction. The list
     * is empty afterwards. Returns false when it was already empty.
     */
    public boolean deleteAllFromRealm() {
        checkManaged();
        List<E> elements = snapshot();
        InMemoryDatabase.require().delete(elements);
        return !elements.isEmpty();
    }

    List<E> snapshot() {
        return new ArrayList<>(items);
    }

    /**
     * Makes this list the managed list of the owner, holding the given stored objects.
     */
    @SuppressWarnings("unchecked")
    void replaceContents(RealmObject owner, List<?> elements) {
        this.owner = owner;
        items.clear();
        items.addAll((List<E>) elements);
    }

    void removeDeleted(Set<RealmObject> deleted) {
        items.removeIf(deleted::contains);
    }

    @SuppressWarnings("unchecked")
    private E managedElement(E element) {
        if (!isManaged()) {
            return element;
        }
        return (E) InMemoryDatabase.require().copyListElement(element);
    }

    private void checkManaged() {
        if (!isManaged()) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
    }
}
