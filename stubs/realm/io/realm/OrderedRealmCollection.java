// Stand-in for Realm's OrderedRealmCollection, in memory, because Realm's native engine cannot
// run on this JVM.
package io.realm;

import java.util.List;

/**
 * An ordered collection of Realm objects: a RealmList or a RealmResults.
 */
public interface OrderedRealmCollection<E> extends List<E> {

    /**
     * False once the collection can no longer be used, for example when the Realm instance it
     * came from is closed or the object owning the list is deleted.
     */
    boolean isValid();
}
