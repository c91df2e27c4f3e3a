package com.valsanor.officeedu.model.realm;

import io.realm.y;

/**
 * Writes playTime through realmSet$playTime inside execute, and PlayRecord.savePlayTime creates
 * it.
 */
class PlayTimeUpdate implements y.a_2 {

    final PlayRecord playRecord;
    final long playTime;

    PlayTimeUpdate(PlayRecord playRecord, long playTime) {
        this.playRecord = playRecord;
        this.playTime = playTime;
    }

    @Override
    public void execute(y realm) {
        playRecord.realmSet$playTime(playTime);
    }
}
