/*
 * Write transaction that sets a PlayRecord's image; PlayRecord.saveImage runs it through
 * executeTransaction.
 */
package com.valsanor.officeedu.model.realm;

import io.realm.Realm;

class ImageUpdate implements Realm.Transaction {

    final PlayRecord playRecord;
    final String image;

    ImageUpdate(PlayRecord playRecord, String image) {
        this.playRecord = playRecord;
        this.image = image;
    }

    @Override
    public void execute(Realm realm) {
        playRecord.realmSet$image(image);
    }
}
