// Stand-in for io.realm.RealmModel (Realm Java), which the app names G.
package io.realm;

public interface G {
}
