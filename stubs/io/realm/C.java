// Stand-in for io.realm.RealmConfiguration and its Builder (Realm Java), which the app names C
// and C.a_2.
package io.realm;

public class C {

    final boolean deleteIfMigrationNeeded;

    C(boolean deleteIfMigrationNeeded) {
        this.deleteIfMigrationNeeded = deleteIfMigrationNeeded;
    }

    public static class a_2 {
        private boolean deleteIfMigrationNeeded;

        /** deleteRealmIfMigrationNeeded */
        public a_2 b() {
            deleteIfMigrationNeeded = true;
            return this;
        }

        /** build */
        public C a() {
            return new C(deleteIfMigrationNeeded);
        }
    }
}
