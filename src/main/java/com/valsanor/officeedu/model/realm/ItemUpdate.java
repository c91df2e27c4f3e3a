package com.valsanor.officeedu.model.realm;

import io.realm.y;

/**
 * Writes itemIndex through realmSet$item inside execute, and PlayRecord.saveItem creates it.
 */
class ItemUpdate implements y.a_2 {

    final PlayRecord playRecord;
    final int itemIndex;

    ItemUpdate(PlayRecord playRecord, int itemIndex) {
        this.playRecord = playRecord;
        this.itemIndex = itemIndex;
    }

    @Override
    public void execute(y realm) {
        playRecord.realmSet$item(itemIndex);
    }
}
