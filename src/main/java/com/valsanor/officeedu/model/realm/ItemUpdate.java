/*
 * Write transaction that sets a PlayRecord's item index; PlayRecord.saveItem passes it to
 * executeTransaction.
 */
package com.valsanor.officeedu.model.realm;

import io.realm.Realm;

class ItemUpdate implements Realm.Transaction {

    final PlayRecord playRecord;
    final int itemIndex;

    ItemUpdate(PlayRecord playRecord, int itemIndex) {
        this.playRecord = playRecord;
        this.itemIndex = itemIndex;
    }

    @Override
    public void execute(Realm realm) {
        playRecord.realmSet$item(itemIndex);
    }
}
