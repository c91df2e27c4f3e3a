/*
 * Realm.Transaction that Resource.save runs to copy a resource into the Realm, inserting it or
 * updating the stored row.
 */
package com.valsanor.cadedu.model;

import io.realm.Realm;

final class InsertTransaction implements Realm.Transaction {
    final Resource resource;

    InsertTransaction(Resource resource) {
        this.resource = resource;
    }

    @Override
    public void execute(Realm realm) {
        realm.copyToRealmOrUpdate(resource);
    }
}
