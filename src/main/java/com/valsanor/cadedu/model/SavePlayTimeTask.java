/*
 * Sets a PlayRecord's playTime inside the write transaction that PlayRecord.savePlayTime runs
 * through executeTransaction.
 */
package com.valsanor.cadedu.model;

import io.realm.Realm;

class SavePlayTimeTask implements Realm.Transaction {

    final PlayRecord record;
    final long playTime;

    SavePlayTimeTask(PlayRecord record, long playTime) {
        this.record = record;
        this.playTime = playTime;
    }

    @Override
    public void execute(Realm realm) {
        record.realmSet$playTime(playTime);
    }
}
