/*
 * Write transaction that puts a new itemTitle on a PlayRecord; PlayRecord.saveItemTitle hands it
 * to executeTransaction.
 */
package com.valsanor.officeedu.model.realm;

import io.realm.Realm;

class ItemTitleUpdate implements Realm.Transaction {

    final PlayRecord playRecord;
    final String itemTitle;

    ItemTitleUpdate(PlayRecord playRecord, String itemTitle) {
        this.playRecord = playRecord;
        this.itemTitle = itemTitle;
    }

    @Override
    public void execute(Realm realm) {
        playRecord.realmSet$itemTitle(itemTitle);
    }
}
