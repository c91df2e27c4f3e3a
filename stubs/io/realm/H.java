// Stand-in for io.realm.RealmObject (Realm Java), which the app names H.
package io.realm;

public abstract class H implements G {

    /** deleteFromRealm: removes this stored object from the in-memory store. */
    public final void deleteFromRealm() {
        y.delete(this);
    }
}
