// Stand-in for io.realm.RealmObject (Realm Java).
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** Removes this stored object from the in-memory store. */
    public final void deleteFromRealm() {
        Realm.delete(this);
    }
}
