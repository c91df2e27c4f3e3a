package com.valsanor.officeedu.model.entity;

import com.valsanor.officeedu.model.BaseModel;

import org.json.JSONObject;

import m.query.main.MQManager;

/**
 * The stored login session (api/user/auth): token part and user part. Kept in $.prop, so it is
 * Serializable; the manager is transient and set again by attach.
 */
public class UserAccount extends BaseModel {

    String thirdParty;
    ProfileInfo token;
    CourseStatus user;

    public UserAccount(JSONObject json) {
        super(null);
        thirdParty = json.optString("third_party");
        JSONObject t = json.optJSONObject("token");
        token = t == null ? null : new ProfileInfo(t);
        JSONObject u = json.optJSONObject("user");
        user = u == null ? null : new CourseStatus(u);
    }

    public void attach(MQManager manager) {
        setManager(manager);
    }

    public ProfileInfo getProfile() {
        return token;
    }

    public ProfileInfo getProfileInfo() {
        return token;
    }

    public void setProfile(ProfileInfo token) {
        this.token = token;
    }

    public CourseStatus getStatus() {
        return user;
    }

    public CourseStatus getUser() {
        return user;
    }

    public CourseStatus getMember() {
        return user;
    }

    public CourseStatus vipInfo() {
        return user;
    }

    public void setStatus(CourseStatus user) {
        this.user = user;
    }

    public String getAccountId() {
        return thirdParty;
    }

    /** True when the token has run out and must be renewed with refreshToken. */
    public boolean isVerified() {
        return token.expireTime <= System.currentTimeMillis();
    }
}
