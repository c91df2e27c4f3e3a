/*
 * Write transaction that replaces a PlayRecord's title; PlayRecord.saveTitle runs it through
 * executeTransaction.
 */
package com.valsanor.officeedu.model.realm;

import io.realm.Realm;

class TitleUpdate implements Realm.Transaction {

    final PlayRecord playRecord;
    final String title;

    TitleUpdate(PlayRecord playRecord, String title) {
        this.playRecord = playRecord;
        this.title = title;
    }

    @Override
    public void execute(Realm realm) {
        playRecord.realmSet$title(title);
    }
}
