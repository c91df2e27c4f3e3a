package com.valsanor.officeedu.model.realm;

import io.realm.Realm;

/**
 * Holds the item so execute can pass it to realm.copyToRealmOrUpdate, and CourseItem.save builds it.
 */
final class SaveCourseItem implements Realm.Transaction {

    final CourseItem item;

    SaveCourseItem(CourseItem item) {
        this.item = item;
    }

    @Override
    public void execute(Realm realm) {
        realm.copyToRealmOrUpdate(item);
    }

}
