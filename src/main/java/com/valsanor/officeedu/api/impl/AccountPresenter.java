/*
 * Handles login, registration, token upkeep and the locally stored account. Each request checks
 * its inputs first and reports the first bad one through deliverError without any network call.
 * Otherwise it formats an ApiUrls template and hands the reply to a listener or callback wrapper
 * of its own type. Stored state lives only in the account session reached through ServiceFactory,
 * which is created anew on each access. Login status, user info and logout all read or clear that
 * session.
 */
package com.valsanor.officeedu.api.impl;

import android.net.Uri;

import com.valsanor.officeedu.common.config.ApiUrls;
import com.valsanor.officeedu.common.util.Validator;
import com.valsanor.officeedu.api.ApiClient;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.net.api.CourseApi;
import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.model.entity.CourseStatus;
import com.valsanor.officeedu.model.entity.UserAccount;
import com.valsanor.officeedu.model.entity.ProfileInfo;
import com.valsanor.officeedu.model.form.RegisterForm;
import com.valsanor.officeedu.activity.BaseActivity2;
import com.valsanor.officeedu.activity.LoginActivity2;

import m.query.main.MQManager;

/**
 * 账号管理接口实现
 */
public class AccountPresenter extends ApiClient implements CourseApi {

    public AccountPresenter(MQManager query) {
        super(query);
    }

    /**
     * Only updates an existing stored account: with a null profile or no saved account nothing is
     * written.
     */
    void storeAccount(ProfileInfo profile) {
        if (profile != null) {
            UserAccount account = getAccount();
            if (account != null) {
                account.setProfile(profile);
                saveAccount(account);
            }
        }
    }

    /**
     * Same rule as the profile overload, but it replaces the course status held in the stored
     * account.
     */
    void storeAccount(CourseStatus data) {
        if (data != null) {
            UserAccount account = getAccount();
            if (account != null) {
                account.setStatus(data);
                saveAccount(account);
            }
        }
    }

    final void saveAccount(UserAccount obj) {
        ServiceFactory.createFactory(manager).accountSession().saveAccount(obj);
    }

    /**
     * Private step of refreshToken: the given id fills the refresh URL, and ProfileSaveListener
     * handles the reply.
     */
    private void requestTokenRefresh(String id, ResultCallback callback) {
        String url = manager.util().str().format(ApiUrls.refreshTokenUrl, id);
        manager.get(url, new ProfileSaveListener(this, callback));
    }

    final void clearAccount() {
        ServiceFactory.createFactory(manager).accountSession().clear();
    }

    /**
     * Sends the profile's token and wraps the caller's callback in SessionCheckCallback, so the
     * reply passes through that wrapper before the caller sees it.
     */
    void refreshToken(ProfileInfo profile, ResultCallback callback) {
        requestTokenRefresh(profile.getToken(), new SessionCheckCallback(this, callback));
    }

    @Override
    public void logout() {
        clearAccount();
    }

    @Override
    public UserAccount getAccount() {
        return ServiceFactory.createFactory(manager).accountSession().getAccount();
    }

    @Override
    public boolean isLoggedIn() {
        // True whenever a stored account exists; the token is not checked here.
        return getAccount() != null;
    }

    @Override
    public void register(String account, String password, String confirmPassword, String nickname, ResultCallback callback) {
        // The first open time from the session is formatted into the register URL.
        long time = ServiceFactory.createFactory(manager).accountSession().getFirstOpenTime();
        // 为0时使用系统时间
        if (time == 0) {
            time = manager.util().date().time();
        }

        String url = manager.util().str().format(ApiUrls.userRegisterUrl, time);
        RegisterForm obj = new RegisterForm(manager);
        obj.setNickname(nickname);
        obj.setAccount(account);
        obj.setPassword(password);

        // 手机号码或者邮箱判定
        if (Validator.isAccount(obj.getAccount())) {
            // The checks run in a fixed order (account format, nickname, password format, password
            // match), and only the first failure is reported; the POST goes out only when all four
            // pass.
            if (!manager.util().str().isBlank(obj.getNickname())) {

                if (Validator.isPassword(password)) {
                    if (password.equals(confirmPassword)) {
                        // 创建账号
                        manager.post(url, obj.toParams(), new PlainResultListener(this, callback));
                    } else {
                        deliverError(callback, "两次输入的密码不一致");
                    }
                } else {
                    deliverError(callback, "密码长度必须大于6位");
                }
            } else {
                deliverError(callback, "请设置昵称");
            }
        } else {
            deliverError(callback, "请输入正确的手机号码或者邮箱");
        }
    }


    /**
     * 根据手机号或邮箱和密码登录
     */
    @Override
    public void login(String prefix, String password, ResultCallback callback) {
        // 检查手机号或者邮箱
        if (Validator.isAccount(prefix)) {
            if (Validator.isPassword(password)) {
                // Fixed value passed in the channel slot of the URL, together with the store's
                // channel name.
                String channel = "9";
                String name = ServiceFactory.createFactory(manager).accountStore().getChannel();
                // Account and password are URL-encoded because they are placed inside the URL.
                String url = manager.util().str().format(ApiUrls.userAuthUrl, Uri.encode(prefix), Uri.encode(password), channel, name);
                manager.get(url, new ProfileLoadListener(this, callback));
            } else {
                deliverError(callback, "密码格式不正确");
            }
        } else {
            deliverError(callback, "手机号或邮箱格式不正确");
        }
    }

    @Override
    public void obtainToken(ResultCallback callback) {
        // With no stored account the caller gets a warning rather than an error.
        UserAccount account = ServiceFactory.createFactory(manager).accountSession().getAccount();
        if (account != null) {

            // A verified account refreshes its token. An unverified one first validates its
            // current token, with ProfileResultCallback holding the account for that reply.
            if (account.isVerified()) {
                refreshToken(account.getProfile(), callback);
            } else {
                validateToken(account.getProfile().getToken(), new ProfileResultCallback(this, callback, account));
            }
        } else {
            deliverWarning(callback, "您还没有登录账号");
        }
    }

    @Override
    public void checkUserExists(String id, ResultCallback callback) {
        // 手机号码或者邮箱判定
        if (Validator.isAccount(id)) {
            String channel = "9";
            String url = manager.util().str().format(ApiUrls.userExistUrl, Uri.encode(id), channel);
            manager.get(url, new ExistenceListener(this, callback));

        } else {
            deliverError(callback, "请输入正确的手机号码或邮箱");
        }
    }

    @Override
    public void loadUserInfo(final ResultCallback callback) {
        // User info is loaded only through obtainToken, so the token is refreshed or validated
        // first, and ExtraInfoCallback continues after that step.
        obtainToken(new ExtraInfoCallback(this, callback));
    }

    @Override
    public CourseStatus getUserInfo() {
        // Read from the stored account only, with no request; null when nobody is logged in.
        UserAccount account = ServiceFactory.createFactory(manager).accountSession().getAccount();
        return account != null ? account.getStatus() : null;
    }

    @Override
    public boolean checkLogin() {
        // When not logged in, it opens the login screen from the current BaseActivity2, shows a
        // toast and returns false.
        if (isLoggedIn()) {
            return true;
        } else {
            LoginActivity2.launch(manager.getActivity(BaseActivity2.class));
            manager.toast("您还没有登录账号，请先去登录账号！");
            return false;
        }
    }

    /**
     * The token is formatted into the URL as given, and ValidateListener handles the reply.
     */
    public void validateToken(String token, ResultCallback callback) {
        String url = manager.util().str().format(ApiUrls.validTokenUrl, token);
        manager.get(url, new ValidateListener(this, callback));
    }
}
