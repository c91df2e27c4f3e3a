package com.valsanor.officeedu.model.entity;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The token part of the session (api/user/auth, api/user/refreshToken). expire_time is in ms.
 */
public class ProfileInfo implements Serializable {

    String token;
    long expireTime;

    public ProfileInfo(JSONObject json) {
        token = json.optString("token");
        expireTime = json.optLong("expire_time");
    }

    public String getToken() {
        return token;
    }
}
