package com.valsanor.officeedu.model.realm;

import io.realm.y;

/**
 * Holds the record so execute can hand it to realm.a, and PlayRecord.save builds it.
 */
final class SavePlayRecord implements y.a_2 {

    final PlayRecord playRecord;

    SavePlayRecord(PlayRecord playRecord) {
        this.playRecord = playRecord;
    }

    @Override
    public void execute(y realm) {
        realm.a(playRecord);
    }

}
