package com.valsanor.officeedu.model.realm;

import io.realm.Realm;

/**
 * Holds the record so execute can hand it to realm.copyToRealmOrUpdate, and PlayRecord.save builds it.
 */
final class SavePlayRecord implements Realm.Transaction {

    final PlayRecord playRecord;

    SavePlayRecord(PlayRecord playRecord) {
        this.playRecord = playRecord;
    }

    @Override
    public void execute(Realm realm) {
        realm.copyToRealmOrUpdate(playRecord);
    }

}
