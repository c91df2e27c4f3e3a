/*
 * Holds the user's profile values parsed from JSON; it is Serializable, and UserAccount holds one
 * as its user part. Several getters return one field under different names: the nickname, avatar
 * and download coin each have two, and the VIP flag three.
 */
package com.valsanor.officeedu.model.entity;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The user info (api/user/getUserInfo and the session's user): gold, download coins and VIP.
 */
public class CourseStatus implements Serializable {

    String id;
    String nickname;
    String avatar;
    int gold;
    int downloadCoin;
    boolean vip;
    String vipTime;
    String activationCode;

    public CourseStatus(JSONObject json) {
        id = json.optString("id");
        nickname = json.optString("nickname");
        avatar = json.optString("avatar");
        gold = json.optInt("gold");
        // download_coin is kept as a balance separate from gold.
        downloadCoin = json.optInt("download_coin");
        vip = json.optBoolean("is_vip");
        vipTime = json.optString("vip_time");
        activationCode = json.optString("activation_code");
    }

    public String getId() {
        return id;
    }

    public String nickname() {
        return nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public String avatarUrl() {
        return avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    /** Gold coins. */
    public int getGoldCoin() {
        return gold;
    }

    /** Download (resource) coins. */
    public int remainingCoins() {
        return downloadCoin;
    }

    public int getResourceCoin() {
        return downloadCoin;
    }

    /** The server sets is_vip while the VIP time has not run out. */
    public boolean isVip() {
        return vip;
    }

    /**
     * isValid and h return the same is_vip flag as isVip.
     */
    public boolean isValid() {
        return vip;
    }

    public boolean h() {
        return vip;
    }

    public String vipDueDate() {
        // vip_time is kept as the raw string; no parsing or date check happens here.
        return vipTime;
    }

    public String activationCode() {
        return activationCode;
    }
}
