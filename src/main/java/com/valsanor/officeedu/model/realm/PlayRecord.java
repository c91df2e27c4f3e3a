/*
 * Stores a playback record per id in Realm, with progress fields such as item, session, currTime
 * and playTime. The static save upserts through SavePlayRecord. Both get methods first call
 * courseApi().getUserInfo() and then query only rows whose userId is "0". Each instance saveX
 * opens the default Realm and runs a one-field update transaction (ImageUpdate, ItemUpdate and the
 * like), so a record needs saving through the matching saveX, or through save, for a change to be
 * stored.
 */
package com.valsanor.officeedu.model.realm;

import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.Sort;
import io.realm.PlayRecordRealmProxyInterface;
import io.realm.Realm;

import java.util.List;

import m.query.application.MQApplication;
import com.valsanor.officeedu.api.ServiceFactory;

public class PlayRecord extends RealmObject implements RealmModel, PlayRecordRealmProxyInterface {

    /**
     * id is matched by get(String), together with userId.
     */
    String id;
    /**
     * currTime has a getter and setCurrTime, but no saveX method writes it through a transaction.
     */
    long currTime;
    String title;
    String itemTitle;
    /**
     * Example: item 3 with session 0 fails greaterThan("session", 0), so the record stays out of
     * get().
     */
    int item;
    /**
     * playTime orders get(), largest first; setPlayTime or savePlayTime writes it, and it has no
     * public getter.
     */
    long playTime;
    String image;
    int session;
    /**
     * Both queries compare userId with "0", so only records whose userId is exactly "0" are
     * returned by get(String) and get(); setUserId is its only public writer.
     */
    String userId;

    public PlayRecord() {
    }

    /**
     * Opens a handle with Realm.getDefaultInstance(), passes the record through SavePlayRecord, then closes the handle.
     */
    public static void save(PlayRecord p) {
        Realm db = Realm.getDefaultInstance();
        db.executeTransaction(new SavePlayRecord(p));
        db.close();
    }

    public static PlayRecord get(String id) {
        // getUserInfo runs before every lookup, and its returned CourseStatus is not read here.
        ServiceFactory.createFactory(MQApplication.$).courseApi().getUserInfo();
        Realm db = Realm.getDefaultInstance();
        RealmQuery<PlayRecord> query = db.where(PlayRecord.class);
        query.equalTo("id", id);
        query.equalTo("userId", "0");
        // Returns the live findFirst result, or null when no row matches both id and userId; the
        // Realm handle is left open for it.
        return query.findFirst();
    }

    /**
     * Lists only played rows (item and session above 0) with userId "0", with Sort.DESCENDING applied to
     * playTime.
     */
    public static List<PlayRecord> get() {
        ServiceFactory.createFactory(MQApplication.$).courseApi().getUserInfo();
        Realm db = Realm.getDefaultInstance();
        RealmQuery<PlayRecord> query = db.where(PlayRecord.class);
        query.greaterThan("item", 0);
        query.greaterThan("session", 0);
        query.equalTo("userId", "0");
        // copyFromRealm returns detached copies, so changing them with setX alters nothing stored
        // until save is called again.
        return db.copyFromRealm(query.findAllSorted("playTime", Sort.DESCENDING));
    }

    public long getCurrTime() {
        return realmGet$currTime();
    }

    public String getId() {
        return realmGet$id();
    }

    public String getImage() {
        return realmGet$image();
    }

    public int getItem() {
        return realmGet$item();
    }

    public String getItemTitle() {
        return realmGet$itemTitle();
    }

    public int getSession() {
        return realmGet$session();
    }

    public String getTitle() {
        return realmGet$title();
    }

    /**
     * These realmGet$ and realmSet$ pairs are the only direct field access, and the getters,
     * setters and update transactions all call them.
     */
    @Override
    public long realmGet$currTime() {
        return currTime;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public int realmGet$item() {
        return item;
    }

    @Override
    public String realmGet$itemTitle() {
        return itemTitle;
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
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$currTime(long currTime) {
        this.currTime = currTime;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public void realmSet$item(int item) {
        this.item = item;
    }

    @Override
    public void realmSet$itemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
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
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    /**
     * Each saveX sends its change through its own update class and db.executeTransaction, while the matching setX
     * only writes the field.
     */
    public void saveImage(String image) {
        // Each saveX opens and closes its own default Realm around one transaction, so saveItem
        // followed by saveSession commits twice, once per field.
        Realm db = Realm.getDefaultInstance();
        db.executeTransaction(new ImageUpdate(this, image));
        db.close();
    }

    /**
     * Saving a non-zero item, with a non-zero session, puts the record in the list returned by get().
     */
    public void saveItem(int item) {
        Realm db = Realm.getDefaultInstance();
        db.executeTransaction(new ItemUpdate(this, item));
        db.close();
    }

    public void saveItemTitle(String itemTitle) {
        Realm db = Realm.getDefaultInstance();
        db.executeTransaction(new ItemTitleUpdate(this, itemTitle));
        db.close();
    }

    public void savePlayTime(long playTime) {
        Realm db = Realm.getDefaultInstance();
        db.executeTransaction(new PlayTimeUpdate(this, playTime));
        db.close();
    }

    /**
     * In the same way, a non-zero session is needed for the record to be listed by get().
     */
    public void saveSession(int session) {
        Realm db = Realm.getDefaultInstance();
        db.executeTransaction(new SessionUpdate(this, session));
        db.close();
    }

    public void saveTitle(String title) {
        Realm db = Realm.getDefaultInstance();
        db.executeTransaction(new TitleUpdate(this, title));
        db.close();
    }

    /**
     * These setters change the field only and do not go through Realm.
     */
    public void setCurrTime(long currTime) {
        realmSet$currTime(currTime);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setItem(int item) {
        realmSet$item(item);
    }

    public void setItemTitle(String itemTitle) {
        realmSet$itemTitle(itemTitle);
    }

    public void setPlayTime(long playTime) {
        realmSet$playTime(playTime);
    }

    public void setSession(int session) {
        realmSet$session(session);
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }
}
