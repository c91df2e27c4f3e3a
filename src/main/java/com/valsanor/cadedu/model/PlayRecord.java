/*
 * Stores play-progress rows in the default Realm and reads them back. The static save and get
 * methods each open Realm.getDefaultInstance() themselves. Each instance save* method runs one
 * small Realm.Transaction task from this package that writes a single field of this record, then
 * closes its instance. Getters and setters go through the realmGet$/realmSet$ methods so that
 * Realm's generated proxy can take over field access once the object is managed.
 */
package com.valsanor.cadedu.model;

import com.valsanor.cadedu.manager.ManagerFactory;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.Sort;
import io.realm.internal.RealmObjectProxy;
import io.realm.PlayRecordRealmProxyInterface;

import java.util.List;

import m.query.application.MQApplication;

public class PlayRecord extends RealmObject
        implements RealmModel, PlayRecordRealmProxyInterface {

    /**
     * Plain fields are used while the object is unmanaged; a managed proxy reads and writes Realm
     * storage through its own overrides instead.
     */
    String id;
    String title;
    String itemTitle;
    String image;
    String userId;
    long currTime;
    int session;
    int item;
    long playTime;

    public PlayRecord() {
        // lets Realm's generated proxy set up its object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Opens the default Realm, runs InsertRecordTask synchronously inside a write transaction,
     * then closes the instance; later changes to an unmanaged record need another save to be
     * stored.
     */
    public static void save(PlayRecord record) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new InsertRecordTask(record));
        realm.close();
    }

    public static PlayRecord get(String courseId) {
        // the lookup's result is not used; records are queried under user id "0"
        ManagerFactory.instance(MQApplication.$).createPageManager().currentPage();

        // Returns the first match as a live object tied to the Realm opened here, or null when no
        // record has that id.
        RealmQuery<PlayRecord> query = Realm.getDefaultInstance().where(PlayRecord.class);
        query.equalTo("id", courseId);
        query.equalTo("userId", "0");
        return query.findFirst();
    }

    public static List<PlayRecord> get() {
        ManagerFactory.instance(MQApplication.$).createPageManager().currentPage();

        Realm db = Realm.getDefaultInstance();
        RealmQuery<PlayRecord> query = db
            .where(PlayRecord.class);
        // Only records with both item and session above zero are listed; for example, one with
        // item 3 and session 0 is left out.
        query.greaterThan("item", 0);
        query.greaterThan("session", 0);
        query.equalTo("userId", "0");
        // copyFromRealm turns the results into detached plain objects, ordered with the largest
        // playTime first.
        return db.copyFromRealm(query
            .findAllSorted("playTime", Sort.DESCENDING));
    }

    /**
     * Reads through realmGet$ rather than the field, so a managed proxy returns the stored value.
     */
    public String getId() {
        return realmGet$id();
    }

    public int getItem() {
        return realmGet$item();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getItemTitle() {
        return realmGet$itemTitle();
    }

    public String getImage() {
        return realmGet$image();
    }

    public long getCurrTime() {
        return realmGet$currTime();
    }

    public int getSession() {
        return realmGet$session();
    }

    /**
     * Setters write through realmSet$; for a managed record Realm accepts that only inside a write
     * transaction, which the save* methods below provide.
     */
    public void setItem(int item) {
        realmSet$item(item);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setUserId(String id) {
        realmSet$userId(id);
    }

    public void setItemTitle(String itemTitle) {
        realmSet$itemTitle(itemTitle);
    }

    public void setSession(int session) {
        realmSet$session(session);
    }

    public void setPlayTime(long time) {
        realmSet$playTime(time);
    }

    public void setCurrTime(long time) {
        realmSet$currTime(time);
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
    public String realmGet$itemTitle() {
        return itemTitle;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public long realmGet$playTime() {
        return playTime;
    }

    @Override
    public int realmGet$session() {
        return session;
    }

    @Override
    public int realmGet$item() {
        return item;
    }

    @Override
    public long realmGet$currTime() {
        return currTime;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public void realmSet$playTime(long playTime) {
        this.playTime = playTime;
    }

    @Override
    public void realmSet$session(int session) {
        this.session = session;
    }

    @Override
    public void realmSet$itemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    @Override
    public void realmSet$item(int item) {
        this.item = item;
    }

    @Override
    public void realmSet$currTime(long currTime) {
        this.currTime = currTime;
    }

    /**
     * Each save* method opens the default Realm, runs one single-field task through
     * executeTransaction so the write happens inside a transaction, and closes the instance
     * afterwards; the task changes this object, so the change reaches storage only when the object
     * is managed.
     */
    public void saveImage(String pic) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new SaveImageTask(this, pic));
        realm.close();
    }

    /**
     * For example, saveItem(3) sets item to 3, which lets the record appear in the list query once
     * session is also above zero.
     */
    public void saveItem(int child) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new SaveItemTask(this, child));
        realm.close();
    }

    public void saveItemTitle(String childTitle) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new SaveItemTitleTask(this, childTitle));
        realm.close();
    }

    public void savePlayTime(long duration) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new SavePlayTimeTask(this, duration));
        realm.close();
    }

    public void saveSession(int index) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new SaveSessionTask(this, index));
        realm.close();
    }

    public void saveTitle(String title) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new SaveTitleTask(this, title));
        realm.close();
    }
}
