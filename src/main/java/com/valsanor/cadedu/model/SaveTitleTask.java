/*
 * Sets a PlayRecord's title inside the write transaction that PlayRecord.saveTitle runs through
 * executeTransaction.
 */
package com.valsanor.cadedu.model;

import io.realm.Realm;

class SaveTitleTask implements Realm.Transaction {

    final PlayRecord record;
    final String title;

    SaveTitleTask(PlayRecord record, String title) {
        this.record = record;
        this.title = title;
    }

    @Override
    public void execute(Realm realm) {
        record.realmSet$title(title);
    }
}
