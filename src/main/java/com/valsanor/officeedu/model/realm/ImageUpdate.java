package com.valsanor.officeedu.model.realm;

import io.realm.y;

/**
 * Writes image through realmSet$image inside execute, and PlayRecord.saveImage creates it.
 */
class ImageUpdate implements y.a_2 {

    final PlayRecord playRecord;
    final String image;

    ImageUpdate(PlayRecord playRecord, String image) {
        this.playRecord = playRecord;
        this.image = image;
    }

    @Override
    public void execute(y realm) {
        playRecord.realmSet$image(image);
    }
}
