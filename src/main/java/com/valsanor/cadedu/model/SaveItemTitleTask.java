/*
 * Sets a PlayRecord's itemTitle inside the write transaction that PlayRecord.saveItemTitle runs
 * through executeTransaction.
 */
package com.valsanor.cadedu.model;

import io.realm.Realm;

class SaveItemTitleTask implements Realm.Transaction {

    final PlayRecord record;
    final String itemTitle;

    SaveItemTitleTask(PlayRecord record, String itemTitle) {
        this.record = record;
        this.itemTitle = itemTitle;
    }

    @Override
    public void execute(Realm realm) {
        record.realmSet$itemTitle(itemTitle);
    }
}
