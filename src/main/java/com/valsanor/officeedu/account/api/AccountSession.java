package com.valsanor.officeedu.account.api;

import com.valsanor.officeedu.model.entity.UserAccount;

public interface AccountSession {
    boolean isLoggedIn();
    void setLoggedIn(boolean isLogin);

    UserAccount getProfile();
    void setProfile(UserAccount account);

    void clear();

    String getUsername();
    void setUsername(String username);

    long getExpireTime();

    void init();
}
