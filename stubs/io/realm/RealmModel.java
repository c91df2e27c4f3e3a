// Stand-in for io.realm.RealmModel (Realm Java).
package io.realm;

public interface RealmModel {
}
