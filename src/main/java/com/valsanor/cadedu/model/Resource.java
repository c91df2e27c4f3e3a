/*
 * Keeps resource rows in the default Realm. save inserts or updates one row through
 * InsertTransaction, get looks one up by id or lists them all, and remove deletes one by id.
 * Accessors go through realmGet$/realmSet$ so that Realm's generated proxy can serve managed
 * instances, and the type field decides the isFile and isLesson checks.
 */
package com.valsanor.cadedu.model;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.Sort;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class Resource extends RealmObject
        implements RealmModel, io.realm.ResourceRealmProxyInterface {

    String id;
    String title;
    String descript;
    String pic;
    int hits;
    long addtime;
    int type;

    public Resource() {
        // lets Realm's generated proxy set up its object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Runs InsertTransaction synchronously inside a write transaction, then closes the instance it
     * opened.
     */
    public static void save(Resource resource) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new InsertTransaction(resource));
        realm.close();
    }

    /**
     * Returns a live managed object, or null when no row has this id.
     */
    public static Resource get(String id) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<Resource> query = realm.where(Resource.class);
        query.equalTo("id", id);
        return query.findFirst();
    }

    public static List<Resource> get() {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<Resource> query = realm.where(Resource.class);
        // Lists every resource as detached copies, ordered with the largest addtime first.
        return realm.copyFromRealm(query
            .findAllSorted("addtime", Sort.DESCENDING));
    }

    /**
     * deleteFromRealm must stay between realm.beginTransaction() and realm.commitTransaction(); keep that order when editing.
     */
    public static void remove(String id) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmQuery<Resource> query = realm.where(Resource.class);
        query.equalTo("id", id);

        RealmObject obj = query.findFirst();
        // A missing id is not an error: nothing is deleted, but the transaction is still committed
        // and the Realm closed.
        if (null != obj) {
            obj.deleteFromRealm();
        }
        realm.commitTransaction();
        realm.close();
    }

    public String getId() {
        return realmGet$id();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getDescript() {
        return realmGet$descript();
    }

    public String getPic() {
        return realmGet$pic();
    }

    public int getType() {
        return realmGet$type();
    }

    /**
     * Type 3 marks a file and type 2 a lesson; any other value, such as 1, makes both isFile and
     * isLesson false.
     */
    public boolean isFile() {
        return getType() == 3;
    }

    public boolean isLesson() {
        return getType() == 2;
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public void setDescript(String descript) {
        realmSet$descript(descript);
    }

    public void setPic(String pic) {
        realmSet$pic(pic);
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public void setHits(int hits) {
        realmSet$hits(hits);
    }

    /**
     * Plain field access for unmanaged instances; Realm's proxy subclass overrides these methods
     * for managed ones.
     */
    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$descript() {
        return descript;
    }

    @Override
    public String realmGet$pic() {
        return pic;
    }

    @Override
    public int realmGet$hits() {
        return hits;
    }

    @Override
    public long realmGet$addtime() {
        return addtime;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$descript(String descript) {
        this.descript = descript;
    }

    @Override
    public void realmSet$pic(String pic) {
        this.pic = pic;
    }

    @Override
    public void realmSet$hits(int hits) {
        this.hits = hits;
    }

    /**
     * addtime has no public setter; the ordering in get() reads it.
     */
    @Override
    public void realmSet$addtime(long addtime) {
        this.addtime = addtime;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }
}
