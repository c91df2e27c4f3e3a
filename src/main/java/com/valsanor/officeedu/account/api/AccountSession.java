/*
 * Declares access to session state: the current account, an app-store rating flag, the last open
 * date, the first open time, clearing and initialisation.
 */
package com.valsanor.officeedu.account.api;

import com.valsanor.officeedu.model.entity.UserAccount;

public interface AccountSession {
    boolean isAppStoreRated();
    void setAppStoreRated(boolean rated);

    UserAccount getAccount();
    void saveAccount(UserAccount account);

    void clear();

    String getLastOpenDate();
    void setLastOpenDate(String date);

    long getFirstOpenTime();

    void init();
}
