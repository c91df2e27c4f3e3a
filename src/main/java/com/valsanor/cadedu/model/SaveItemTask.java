/*
 * Sets a PlayRecord's item inside the write transaction that PlayRecord.saveItem runs through
 * executeTransaction.
 */
package com.valsanor.cadedu.model;

import io.realm.Realm;

class SaveItemTask implements Realm.Transaction {

    final PlayRecord record;
    final int item;

    SaveItemTask(PlayRecord record, int item) {
        this.record = record;
        this.item = item;
    }

    @Override
    public void execute(Realm realm) {
        record.realmSet$item(item);
    }
}
