/*
 * Runs the account flows (login, account lookup, registration, session check and logout) and keeps
 * the login session in the storage helper. Each entry point either rejects bad input at once with
 * a message or sends one request, and that request's listener parses the reply and calls back into
 * the save and deliver methods here. The stored CachedAuthResult is the shared state:
 * UserInfoListener writes it, UserSaveListener and ProfileFetchListener patch parts of it, and
 * SessionCallback clears it. No session is held in a field; each access goes through
 * ApiServiceFactory.
 */
package com.valsanor.cadedu.c.presenter.impl;

import m.query.main.MQManager;

import android.net.Uri;

import com.valsanor.cadedu.a.config.ApiUrls;
import com.valsanor.cadedu.common.util.Validator;
import com.valsanor.cadedu.net.response.callback.ResultCallback;
import com.valsanor.cadedu.callback.PageCallback;
import com.valsanor.cadedu.data.request.RegisterRequest;
import com.valsanor.cadedu.data.model.CachedAuthResult;
import com.valsanor.cadedu.data.model.OrderInfo;
import com.valsanor.cadedu.data.model.TokenInfo;
import com.valsanor.cadedu.net.ApiClient;
import com.valsanor.cadedu.net.ApiServiceFactory;
import com.valsanor.cadedu.page.BaseActivity2;
import com.valsanor.cadedu.page.LoginActivity2;

public class AccountPresenter extends ApiClient implements PageCallback {

    public AccountPresenter(MQManager manager) {
        super(manager);
    }

    /**
     * Puts the refreshed token into the stored session and writes the session back. A null token,
     * or no stored session, leaves storage untouched.
     */
    void saveTokenInfo(TokenInfo tokenInfo) {
        if (tokenInfo != null) {
            CachedAuthResult session = pageInfo();
            if (session != null) {
                session.setTokenInfo(tokenInfo);
                ApiServiceFactory.create(manager).newStorageHelper().save(session);
            }
        }
    }

    /**
     * Same pattern as saveTokenInfo, for the order info read by ProfileFetchListener.
     */
    void saveOrderInfo(OrderInfo orderInfo) {
        if (orderInfo != null) {
            CachedAuthResult session = pageInfo();
            if (session != null) {
                session.setOrderInfo(orderInfo);
                ApiServiceFactory.create(manager).newStorageHelper().save(session);
            }
        }
    }

    final void saveSession(CachedAuthResult session) {
        ApiServiceFactory.create(manager).newStorageHelper().save(session);
    }

    /**
     * UserSaveListener saves the token from the reply and then reports to the given callback.
     */
    private void refreshToken(String token, ResultCallback callback) {
        String format = manager.util().str().format(ApiUrls.refreshTokenUrl, token);
        manager.get(format, new UserSaveListener(this, callback));
    }

    final void clearSession() {
        ApiServiceFactory.create(manager).newStorageHelper().clear();
    }

    /**
     * First runs the onDelete session check; on an isPending result AccountCheckCallback then
     * fetches and stores the order info.
     */
    @Override
    public void onOpen(ResultCallback callback) {
        onDelete(new AccountCheckCallback(this, callback));
    }

    /**
     * SessionCallback turns the refresh outcome into either the stored token info, or a cleared
     * session and an expiry message.
     */
    void loadUserByPhone(TokenInfo info, ResultCallback callback) {
        refreshToken(info.getToken(), new SessionCallback(this, callback));
    }

    @Override
    public void onOpenById(String phoneOrEmail, ResultCallback callback) {
        // Only input that Validator accepts is sent. Uri.encode keeps characters such as @ or +
        // intact in the query.
        if (Validator.isAccount(phoneOrEmail)) {
            String format = manager.util().str().format(ApiUrls.userExistUrl, Uri.encode(phoneOrEmail), "10");
            manager.get(format, new ExistenceListener(this, callback));
        } else {
            deliverString(callback, "请输入正确的手机号码或邮箱");
        }
    }

    @Override
    public void onOpenByTwoIds(String phoneOrEmail, String password, ResultCallback callback) {
        // The account is checked before the password, so only the account message shows when both
        // are bad. Each failure returns before any request is sent.
        if (!Validator.isAccount(phoneOrEmail)) {
            deliverString(callback, "手机号或邮箱格式不正确");
            return;
        }
        if (!Validator.isPassword(password)) {
            deliverString(callback, "密码格式不正确");
            return;
        }
        // UserInfoListener stores the returned session as a whole.
        String deviceId = ApiServiceFactory.create(manager).newCacheHelper().getDeviceId();
        String format = manager.util().str().format(ApiUrls.authUrl, Uri.encode(phoneOrEmail), Uri.encode(password), "10", deviceId);
        manager.get(format, new UserInfoListener(this, callback));
    }

    /**
     * Registers an account. The name argument becomes the account, email becomes the nickname and
     * schoolId becomes the password, and phone must equal schoolId exactly as the repeated
     * password.
     */
    @Override
    public void onOpenByFour(String name, String schoolId, String phone, String email, ResultCallback callback) {
        // Falls back to the current time when no save time is stored
        long lastSaveTime = ApiServiceFactory.create(manager).newStorageHelper().getLastSaveTime();
        if (lastSaveTime == 0) {
            lastSaveTime = manager.util().date().time();
        }
        String format = manager.util().str().format(ApiUrls.registerUrl, lastSaveTime);
        RegisterRequest request = new RegisterRequest(manager);
        request.setNickname(email);
        request.setAccount(name);
        request.setPassword(schoolId);
        // The checks run in the order account, nickname, password, repeat, and only the first
        // failure is delivered. A blank nickname is reported with an empty message.
        if (!Validator.isAccount(request.getAccount())) {
            deliverString(callback, "请输入正确的手机号码或者邮箱");
        } else if (manager.util().str().isBlank(request.getNickname())) {
            deliverString(callback, "");
        } else if (!Validator.isPassword(schoolId)) {
            deliverString(callback, "密码长度必须大于6位");
        } else if (!schoolId.equals(phone)) {
            deliverString(callback, "两次输入的密码不一致");
        } else {
            manager.post(format, request.toParams(), new RegisterListener(this, callback));
        }
    }

    @Override
    public void onDelete(ResultCallback callback) {
        CachedAuthResult session = ApiServiceFactory.create(manager).newStorageHelper().getSession();
        if (session != null) {
            // A valid token is refreshed at once. Otherwise loadProfile asks the server to
            // validate it, and TokenCallback chooses between returning the stored token info and
            // refreshing.
            if (session.isTokenValid()) {
                loadUserByPhone(session.getTokenInfo(), callback);
            } else {
                loadProfile(session.getTokenInfo().getToken(), new TokenCallback(this, callback, session));
            }
        } else {
            deliverText(callback, "您还没有登录账号");
        }
    }

    @Override
    public void clearPages() {
        clearSession();
    }

    /**
     * True whenever a session is stored, whatever state its token is in.
     */
    @Override
    public boolean hasNext() {
        return ApiServiceFactory.create(manager).newStorageHelper().getSession() != null;
    }

    @Override
    public OrderInfo currentPage() {
        CachedAuthResult session = ApiServiceFactory.create(manager).newStorageHelper().getSession();
        return session != null ? session.getOrderInfo() : null;
    }

    public void loadProfile(String token, ResultCallback callback) {
        String format = manager.util().str().format(ApiUrls.validTokenUrl, token);
        manager.get(format, new ActionListener(this, callback));
    }

    /**
     * Reads storage on every call, so it sees what the listeners have saved; it is null when no
     * session is stored.
     */
    @Override
    public CachedAuthResult pageInfo() {
        return ApiServiceFactory.create(manager).newStorageHelper().getSession();
    }

    /**
     * With no stored session, opens the login screen from the current BaseActivity2 and shows a
     * toast before returning false.
     */
    @Override
    public boolean isLoading() {
        if (hasNext()) {
            return true;
        }
        LoginActivity2.start(manager.getActivity(BaseActivity2.class));
        manager.toast("您还没有登录账号，请先去登录账号！");
        return false;
    }
}
