/*
 * Sets a PlayRecord's image inside the write transaction that PlayRecord.saveImage runs through
 * executeTransaction.
 */
package com.valsanor.cadedu.model;

import io.realm.Realm;

class SaveImageTask implements Realm.Transaction {

    final PlayRecord record;
    final String image;

    SaveImageTask(PlayRecord record, String image) {
        this.record = record;
        this.image = image;
    }

    @Override
    public void execute(Realm realm) {
        record.realmSet$image(image);
    }
}
