package com.valsanor.officeedu.model.realm;

import io.realm.y;

/**
 * Writes itemTitle through realmSet$itemTitle inside execute, and PlayRecord.saveItemTitle creates
 * it.
 */
class ItemTitleUpdate implements y.a_2 {

    final PlayRecord playRecord;
    final String itemTitle;

    ItemTitleUpdate(PlayRecord playRecord, String itemTitle) {
        this.playRecord = playRecord;
        this.itemTitle = itemTitle;
    }

    @Override
    public void execute(y realm) {
        playRecord.realmSet$itemTitle(itemTitle);
    }
}
