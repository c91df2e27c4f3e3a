/*
 * Manages the user session. Login, registration, account-existence checks and token checks send
 * HTTP requests whose listeners and callbacks are built here. The stored AuthResultModel, read and
 * written through the wallet API from ApiServiceFactory, is the state these methods share. Input
 * checks run before any request and stop at the first error through callFailure. checkAuth chooses
 * between refreshing and validating the stored token, and refreshUser, isLoggedIn, getUser and
 * requireLogin all start from that stored record.
 */
package com.valsanor.spedu.app.repository;

import android.net.Uri;

import com.valsanor.spedu.common.util.Validator;
import com.valsanor.spedu.api.ApiUrls;
import com.valsanor.spedu.app.ApiClient;
import com.valsanor.spedu.app.ApiServiceFactory;
import com.valsanor.spedu.app.repository.contract.OrderApi;
import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.main.activity.BaseActivity;
import com.valsanor.spedu.main.activity.LoginActivity;
import com.valsanor.spedu.model.request.UserResgisterModel;
import com.valsanor.spedu.model.response.AuthResultModel;
import com.valsanor.spedu.model.response.UserAuthModel;
import com.valsanor.spedu.model.response.UserModel;

import m.query.main.MQManager;

public class UserPresenter extends ApiClient implements OrderApi {
    public UserPresenter(MQManager m) {
        super(m);
    }

    /**
     * Replaces only the auth part of the stored record. It does nothing if the model is null or no
     * record is stored, so it can never create a session from nothing.
     */
    private void saveUserAuth(UserAuthModel m) {
        if (m == null) return;
        AuthResultModel r = getAuthResult();

        if (r == null) return;

        r.setUserAuth(m);
        ApiServiceFactory.create(manager).newWalletApi().saveAuthResult(r);
    }

    /**
     * Same pattern as saveUserAuth for the user part: a null model or no stored record leaves
     * storage untouched.
     */
    void saveUser(UserModel m) {
        if (m == null) return;
        AuthResultModel r = getAuthResult();

        if (r == null) return;

        r.setUser(m);
        ApiServiceFactory.create(manager).newWalletApi().saveAuthResult(r);
    }

    /**
     * Unlike saveUser, this writes the given record whole and does no null check here.
     */
    final void saveAuthResult(AuthResultModel r) {
        ApiServiceFactory.create(manager).newWalletApi().saveAuthResult(r);
    }

    private void fetchAuthByToken(String token, ResultCallback callback) {
        // The token goes into the refreshToken URL template, and the reply is handled by
        // UserAuthListener around the given callback.
        String url =
                manager.util().str().format(ApiUrls.refreshToken, token);

        manager.get(url, new UserAuthListener(this, callback));
    }

    /**
     * logout consists only of this call.
     */
    final void clearSession() {
        ApiServiceFactory.create(manager).newWalletApi().clearAuthResult();
    }

    /**
     * info must be non-null because its token is read at once. The caller's callback is wrapped in
     * UserInfoCallback before the refresh request.
     */
    void loadAuth(UserAuthModel info, ResultCallback callback) {
        fetchAuthByToken(info.getToken(), new UserInfoCallback(this, callback));
    }

    @Override
    public void login(String id, String password, ResultCallback callback) {
        // Checks run in order and stop at the first error, so a bad account never reaches the
        // password check and no request is sent.
        if (!Validator.isValidAccount(id)) {
            callFailure(callback, "手机号或邮箱格式不正确");
            return;
        }

        if (!Validator.isValidPassword(password)) {
            callFailure(callback, "密码格式不正确");
            return;
        }

        // Id and password are URI-encoded so that characters such as spaces or & cannot break the
        // query. The device id from the article API is added as the last argument.
        String url =
                manager.util().str().format(ApiUrls.authUser,
                        Uri.encode(id), Uri.encode(password), "7",
                        ApiServiceFactory.create(manager).newArticleApi().getDeviceId());

        manager.get(url, new AuthResponseListener(this, callback));
    }

    @Override
    public void register(String username, String password,
                         String r_password, String nickname, ResultCallback callback) {
        // The server time comes from the wallet API; a value of 0 triggers the fallback below.
        long t = ApiServiceFactory.create(manager).newWalletApi().getServerTime();

        // fall back to the device clock when no time is stored
        if (t == 0) t = manager.util().date().time();

        // The URL and the request model are built before validation, but a rejected input returns
        // before anything is posted.
        String url = manager.util().str().format(ApiUrls.registerUser, t);

        UserResgisterModel m = new UserResgisterModel(manager);
        m.setNickname(nickname);
        m.setUsername(username);

        m.setPassword(password);

        // Order of checks: account format, non-blank nickname, password validity, then
        // confirmation. For example, if the first three pass but password is "secret1" and
        // r_password is "secret2", the mismatch is reported and nothing is posted.
        if (!Validator.isValidAccount(m.getUsername())) {
            callFailure(callback, "请输入正确的手机号码或者邮箱");
            return;
        }

        if (manager.util().str().isBlank(m.getNickname())) {
            callFailure(callback, "请设置昵称");
            return;
        }

        if (!Validator.isValidPassword(password)) {
            callFailure(callback, "密码长度必须大于6位");
            return;
        }

        if (!password.equals(r_password)) {
            callFailure(callback, "两次输入的密码不一致");
            return;
        }

        // The body comes from the model's toBody, and the reply is handled by
        // ActionResultListener.
        manager.post(url, m.toBody(), new ActionResultListener(this, callback));
    }

    @Override
    public void logout() {
        clearSession();
    }

    @Override
    public void checkAuth(ResultCallback callback) {
        // Three outcomes: with no stored record the caller is unauthorized; otherwise isAuthDue
        // chooses between refreshing and validating the token.
        AuthResultModel info = ApiServiceFactory.create(manager).newWalletApi().getAuthResult();
        if (info != null) {
            // When it is due, loadAuth refreshes through the refreshToken URL. Otherwise the
            // current token is checked through the validToken URL, and UserAuthCallback also
            // receives the stored record.
            if (info.isAuthDue()) {
                loadAuth(info.getUserAuth(), callback);
            } else {
                fetchUserByToken(info.getUserAuth().getToken(), new UserAuthCallback(this, callback, info));
            }
        } else {
            // Reported without sending any request.
            callUnauthorized(callback, "您还没有登录账号");
        }
    }

    @Override
    public void checkUserExists(String username, ResultCallback callback) {
        // An invalid account is rejected locally, and no request is made.
        if (Validator.isValidAccount(username)) {
            String url = manager.util().str().format(ApiUrls.userExists, Uri.encode(username), "7");
            manager.get(url, new ExistCheckListener(this, callback));
        } else {
            callFailure(callback, "请输入正确的手机号码或邮箱");
        }
    }

    @Override
    public boolean isLoggedIn() {
        // Logged-in here means only that a stored record exists; the token itself is not checked.
        return ApiServiceFactory.create(manager).newWalletApi().getAuthResult() != null;
    }

    @Override
    public UserModel getUser() {
        // Returns null when no record is stored, and otherwise the record's user, which may itself
        // be null.
        AuthResultModel info = ApiServiceFactory.create(manager).newWalletApi().getAuthResult();
        if (info != null) {
            return info.getUser();
        }

        return null;
    }

    @Override
    public void refreshUser(ResultCallback callback) {
        // Runs the same checkAuth path with TokenCallback wrapping the caller's callback, so a
        // missing session ends in the same unauthorized result.
        checkAuth(new TokenCallback(this, callback));
    }

    /**
     * checkAuth uses this for a token that is not yet due.
     */
    public void fetchUserByToken(String token, ResultCallback callback) {
        String url =
                manager.util().str().format(ApiUrls.validToken, token);

        manager.get(url, new AuthSuccessListener(this, callback));
    }

    @Override
    public AuthResultModel getAuthResult() {
        return ApiServiceFactory.create(manager).newWalletApi().getAuthResult();
    }

    @Override
    public boolean requireLogin() {
        // When logged in it returns true with no side effects. Otherwise it opens LoginActivity
        // from the manager's current activity, shows a toast and returns false, so callers should
        // stop what they were doing.
        if (isLoggedIn())
            return true;

        LoginActivity.open(manager.getActivity(BaseActivity.class));
        manager.toast("您还没有登录账号，请先去登录账号！");
        return false;
    }

}
