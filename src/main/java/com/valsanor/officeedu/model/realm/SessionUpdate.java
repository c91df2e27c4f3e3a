package com.valsanor.officeedu.model.realm;

import io.realm.y;

/**
 * Writes session through realmSet$session inside execute, and PlayRecord.saveSession creates it.
 */
class SessionUpdate implements y.a_2 {

    final PlayRecord playRecord;
    final int session;

    SessionUpdate(PlayRecord playRecord, int session) {
        this.playRecord = playRecord;
        this.session = session;
    }

    @Override
    public void execute(y realm) {
        playRecord.realmSet$session(session);
    }
}
