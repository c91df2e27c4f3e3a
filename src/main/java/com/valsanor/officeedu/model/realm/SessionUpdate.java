/*
 * Write transaction that sets a PlayRecord's session number; PlayRecord.saveSession passes it to
 * executeTransaction.
 */
package com.valsanor.officeedu.model.realm;

import io.realm.Realm;

class SessionUpdate implements Realm.Transaction {

    final PlayRecord playRecord;
    final int session;

    SessionUpdate(PlayRecord playRecord, int session) {
        this.playRecord = playRecord;
        this.session = session;
    }

    @Override
    public void execute(Realm realm) {
        playRecord.realmSet$session(session);
    }
}
