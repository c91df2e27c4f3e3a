/*
 * Realm.Transaction that PlayRecord.save runs to copy a record into the Realm, inserting it or
 * updating the stored row.
 */
package com.valsanor.cadedu.model;

import io.realm.Realm;

final class InsertRecordTask implements Realm.Transaction {
    final PlayRecord record;

    InsertRecordTask(PlayRecord record) {
        this.record = record;
    }

    @Override
    public void execute(Realm realm) {
        realm.copyToRealmOrUpdate(record);
    }
}
