/*
 * Stores a course entry in Realm and provides static helpers that each open the default Realm.
 * save upserts through SaveCourseItem, and get(id) returns the first row with that id. get()
 * returns detached copies with the newest addtime first, and remove deletes by id inside a manual
 * write transaction. Public getters and setters read and write the plain fields through the
 * realmGet$ and realmSet$ pairs.
 */
package com.valsanor.officeedu.model.realm;

import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.Sort;
import io.realm.CourseItemRealmProxyInterface;
import io.realm.Realm;

import java.util.List;

public class CourseItem extends RealmObject implements RealmModel, CourseItemRealmProxyInterface {

    /**
     * id is the value that both get(String) and remove match with equalTo.
     */
    String id;
    String title;
    String pic;
    String descript;
    /**
     * type is compared by isFile (3) and isLesson (2); any other value, such as 1, makes both
     * return false.
     */
    int type;
    /**
     * hits can be set, but it has no public getter, only realmGet$hits.
     */
    int hits;
    /**
     * addtime is the sort column for get(), largest first, and it has no public setter besides
     * realmSet$addtime.
     */
    long addtime;

    /**
     * Realm builds objects through this public no-argument constructor when it reads rows.
     */
    public CourseItem() {
    }

    /**
     * Opens a handle with Realm.getDefaultInstance(), hands the item over through SaveCourseItem, then closes the
     * handle before returning.
     */
    public static void save(CourseItem p) {
        Realm db = Realm.getDefaultInstance();
        db.executeTransaction(new SaveCourseItem(p));
        db.close();
    }

    public static CourseItem get(String id) {
        Realm db = Realm.getDefaultInstance();
        RealmQuery<CourseItem> query = db.where(CourseItem.class);
        query.equalTo("id", id);
        // Returns the Realm-backed findFirst result, or null when no row has this id; the handle
        // is not closed here, since the returned object is read through it.
        return query.findFirst();
    }

    /**
     * Returns every CourseItem, with Sort.DESCENDING applied to addtime.
     */
    public static List<CourseItem> get() {
        Realm db = Realm.getDefaultInstance();
        RealmQuery<CourseItem> query = db.where(CourseItem.class);
        // copyFromRealm turns the sorted results into plain objects, so the list can be read and
        // changed without a write transaction.
        return db.copyFromRealm(query.findAllSorted("addtime", Sort.DESCENDING));
    }

    /**
     * A missing id does nothing, yet db.beginTransaction() and db.commitTransaction() still both run around the lookup.
     */
    public static void remove(String id) {
        Realm db = Realm.getDefaultInstance();
        // deleteFromRealm must run inside a write transaction, so the transaction begins before
        // the lookup.
        db.beginTransaction();
        RealmQuery<CourseItem> q = db.where(CourseItem.class);
        q.equalTo("id", id);
        CourseItem p = q.findFirst();
        if (p != null) {
            p.deleteFromRealm();
        }
        db.commitTransaction();
        db.close();
    }

    public String getDescript() {
        return realmGet$descript();
    }

    public String getId() {
        return realmGet$id();
    }

    public String getPic() {
        return realmGet$pic();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public int getType() {
        return realmGet$type();
    }

    /**
     * True only for type 3; a type 2 item gives false here and true from isLesson.
     */
    public boolean isFile() {
        return getType() == 3;
    }

    public boolean isLesson() {
        return getType() == 2;
    }

    /**
     * The realmGet$ and realmSet$ pairs read and write the fields directly, and every public
     * getter and setter goes through them.
     */
    @Override
    public long realmGet$addtime() {
        return addtime;
    }

    @Override
    public String realmGet$descript() {
        return descript;
    }

    @Override
    public int realmGet$hits() {
        return hits;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$pic() {
        return pic;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$addtime(long addtime) {
        this.addtime = addtime;
    }

    @Override
    public void realmSet$descript(String descript) {
        this.descript = descript;
    }

    @Override
    public void realmSet$hits(int hits) {
        this.hits = hits;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$pic(String pic) {
        this.pic = pic;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    /**
     * These setters only change the field through realmSet$, and none of them opens Realm.
     */
    public void setDescript(String descript) {
        realmSet$descript(descript);
    }

    public void setHits(int hits) {
        realmSet$hits(hits);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setPic(String pic) {
        realmSet$pic(pic);
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public void setType(int type) {
        realmSet$type(type);
    }
}
