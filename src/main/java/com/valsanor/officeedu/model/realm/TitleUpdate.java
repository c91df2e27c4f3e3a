package com.valsanor.officeedu.model.realm;

import io.realm.y;

/**
 * Writes title through realmSet$title inside execute, and PlayRecord.saveTitle creates it.
 */
class TitleUpdate implements y.a_2 {

    final PlayRecord playRecord;
    final String title;

    TitleUpdate(PlayRecord playRecord, String title) {
        this.playRecord = playRecord;
        this.title = title;
    }

    @Override
    public void execute(y realm) {
        playRecord.realmSet$title(title);
    }
}
