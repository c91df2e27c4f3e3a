/*
 * Stores account and app-usage values as MQManager properties. The signed-in account sits under
 * one fixed key and is reattached to the manager when read. The last-open date is keyed by the
 * member id of that account, while the rating flag and first-open time are shared by all users.
 * init runs from the ApiClient constructor and writes the first-open time only when none exists.
 */
package com.valsanor.officeedu.api.app;

import com.valsanor.officeedu.account.api.AccountSession;
import com.valsanor.officeedu.api.ApiClient;
import com.valsanor.officeedu.model.entity.UserAccount;

import m.query.main.MQManager;

public class AppPropertyClient extends ApiClient implements AccountSession {

    public AppPropertyClient(MQManager manager) {
        super(manager);
    }

    /**
     * 存储键
     *
     * @param key     键
     * @param bindUId 是否绑定用户Id
     * @return String
     */
    private String keyFor(String key, boolean bindUId) {
        // With binding on and a stored account that has a member, a suffix is added. For example,
        // APP_PROP_OPEN_APP_DATE with member id 42 becomes APP_PROP_OPEN_APP_DATE_42. Without a
        // member, the plain key is used, so all signed-out use shares one slot.
        if (bindUId) {
            UserAccount authResult = this.getAccount();
            if (authResult != null && authResult.getMember() != null) {
                key = key + "_" + authResult.getMember().getId();
            }
        }
        return key;
    }

    /**
     * 设置用户信息
     *
     * @param auth 授权结果
     */
    @Override
    public void saveAccount(UserAccount auth) {
        // The account key is never bound, because binding would read the account through this same
        // key.
        manager.prop(keyFor("APP_PROP_CURRENT_AUTH_RESULT", false), auth);
    }

    /**
     * 设置应用商店评分状态
     *
     * @param b 状态
     */
    @Override
    public void setAppStoreRated(boolean b) {
        manager.prop("APP_PROP_APP_STORE_RATING", b);
    }

    /**
     * 获取应用商店评分状态
     *
     * @return 是否已经评分
     */
    @Override
    public boolean isAppStoreRated() {
        Boolean app_prop_app_store_rating = manager.prop("APP_PROP_APP_STORE_RATING", Boolean.class);
        // A missing flag counts as not rated.
        if (app_prop_app_store_rating == null) {
            return false;
        } else {
            return app_prop_app_store_rating;
        }
    }

    /**
     * 设置打开应用日期
     *
     * @param date 日期
     */
    @Override
    public void setLastOpenDate(String date) {
        manager.prop(keyFor("APP_PROP_OPEN_APP_DATE", true), date);
    }

    /**
     * 获取账户信息
     *
     * @return 账户信息
     */
    @Override
    public UserAccount getAccount() {

        // Binding stays off here because keyFor with binding calls getAccount, which would
        // recurse.
        UserAccount account = manager.prop(keyFor("APP_PROP_CURRENT_AUTH_RESULT", false), UserAccount.class);

        if (account != null) {
            account.attach(manager);
        }

        return account;
    }

    /**
     * 清除用户信息
     */
    @Override
    public void clear() {
        String key = keyFor("APP_PROP_CURRENT_AUTH_RESULT", false);
        if (manager.propExist(key)) {
            manager.propRemove(key);
        }
    }

    /**
     * 获取打开时间
     *
     * @return 时间
     */
    @Override
    public long getFirstOpenTime() {
        Long app_prop_open_time = manager.prop(keyFor("APP_PROP_OPEN_TIME", false), Long.class);

        // Zero stands for no stored time, and init relies on it to decide whether to write one.
        if (app_prop_open_time == null) {
            return 0L;
        } else {
            return app_prop_open_time;
        }
    }

    /**
     * 获取打开应用日期
     *
     * @return 日期
     */
    @Override
    public String getLastOpenDate() {
        String key = keyFor("APP_PROP_OPEN_APP_DATE", true);
        // Gives an empty string when no date exists for the current member key.
        if (manager.propExist(key)) {
            return manager.prop(key, String.class);
        }

        return "";
    }

    /**
     * 首次启动时记录打开时间
     */
    @Override
    public void init() {
        // Only a launch that finds no stored time writes one, so the earliest recorded time is
        // kept on later launches.
        if (getFirstOpenTime() == 0) {
            manager.prop(keyFor("APP_PROP_OPEN_TIME", false), manager.util().date().time());
        }
    }
}
