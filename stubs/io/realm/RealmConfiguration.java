// Stand-in for io.realm.RealmConfiguration and its Builder (Realm Java). The in-memory store has no file and no schema versions, so there is nothing to set.
package io.realm;

public class RealmConfiguration {

    public static class Builder {
        /** An in-memory store never migrates. */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
