/*
 * Sets a PlayRecord's session inside the write transaction that PlayRecord.saveSession runs
 * through executeTransaction.
 */
package com.valsanor.cadedu.model;

import io.realm.Realm;

class SaveSessionTask implements Realm.Transaction {

    final PlayRecord record;
    final int session;

    SaveSessionTask(PlayRecord record, int session) {
        this.record = record;
        this.session = session;
    }

    @Override
    public void execute(Realm realm) {
        record.realmSet$session(session);
    }
}
