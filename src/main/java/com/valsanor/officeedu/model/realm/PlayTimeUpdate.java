/*
 * Write transaction that stores a new playTime on a PlayRecord; PlayRecord.savePlayTime runs it
 * through executeTransaction.
 */
package com.valsanor.officeedu.model.realm;

import io.realm.Realm;

class PlayTimeUpdate implements Realm.Transaction {

    final PlayRecord playRecord;
    final long playTime;

    PlayTimeUpdate(PlayRecord playRecord, long playTime) {
        this.playRecord = playRecord;
        this.playTime = playTime;
    }

    @Override
    public void execute(Realm realm) {
        playRecord.realmSet$playTime(playTime);
    }
}
