// Stand-in for Realm's RealmObjectProxy, in memory, because Realm's native engine cannot run on
// this JVM.
package io.realm.internal;

/**
 * Realm implements this on the generated proxy subclasses of managed objects. This stand-in keeps
 * managed objects as instances of the model class itself, so no object ever implements it and the
 * models' `this instanceof RealmObjectProxy` checks are always false.
 */
public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
