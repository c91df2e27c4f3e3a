package com.valsanor.officeedu.model.realm;

import io.realm.y;

/**
 * Holds the item so execute can pass it to realm.a, and CourseItem.save builds it.
 */
final class SaveCourseItem implements y.a_2 {

    final CourseItem item;

    SaveCourseItem(CourseItem item) {
        this.item = item;
    }

    @Override
    public void execute(y realm) {
        realm.a(item);
    }

}
