package com.valsanor.officeedu.model.entity;

import com.valsanor.officeedu.model.BaseModel;

import org.json.JSONObject;

import m.query.main.MQManager;

/**
 * The app config (plugin/app_config/api/getConfig). Callers name each flag several ways; an empty
 * config has every flag false.
 */
public class ArticleBeanHolder extends BaseModel {

    boolean review;
    boolean free;
    boolean storeGrade;
    boolean showAd;
    boolean showPlayAd;
    boolean checkPermission;
    String serviceQq;

    /** A config with every flag false. */
    public ArticleBeanHolder(MQManager manager) {
        super(manager);
    }

    public ArticleBeanHolder(JSONObject json) {
        super(null);
        review = json.optBoolean("review");
        free = json.optBoolean("free");
        storeGrade = json.optBoolean("store_grade");
        showAd = json.optBoolean("show_ad");
        showPlayAd = json.optBoolean("show_play_ad");
        checkPermission = json.optBoolean("check_permission");
        serviceQq = json.optString("service_qq");
    }

    /** Review mode (the app is under store review). */
    public boolean isEmpty() {
        return review;
    }

    /** Review mode: collections stay on the device. */
    public boolean isLocal() {
        return review;
    }

    /** Review mode: the local collection screen opens. */
    public boolean isGuest() {
        return review;
    }

    /** Review mode: the vip and task banners are dropped. */
    public boolean isVip() {
        return review;
    }

    /** Free mode (no VIP gate). */
    public boolean isExpired() {
        return free;
    }

    public boolean isFree() {
        return free;
    }

    public boolean canShowStoreGrade() {
        return storeGrade;
    }

    public String getQq() {
        return serviceQq;
    }

    /** Show ads. */
    public boolean b() {
        return showAd;
    }

    /** Show an ad before playing. */
    public boolean c() {
        return showPlayAd;
    }

    /** Ask for the permissions at start. */
    public boolean isValid() {
        return checkPermission;
    }
}
