// Stand-in for io.realm.RealmConfiguration and its Builder (Realm Java), which the app names C
// and C.a_2. The in-memory store has no file and no schema versions, so there is nothing to set.
package io.realm;

public class C {

    public static class a_2 {
        /** deleteRealmIfMigrationNeeded: an in-memory store never migrates. */
        public a_2 b() {
            return this;
        }

        /** build */
        public C a() {
            return new C();
        }
    }
}
