// Stand-in for io.realm.Sort (Realm Java), which the app names O.
package io.realm;

public enum O {
    DESCENDING
}
