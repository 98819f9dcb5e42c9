// Stand-in for Realm's Sort, in memory, because Realm's native engine cannot run on this JVM.
package io.realm;

/**
 * Direction of a sort. Ascending puts null values first.
 */
public enum Sort {
    ASCENDING,
    DESCENDING
}
