/*
 * Sends wallet and coin requests for the user API. Reads go out as GET through the manager, with a
 * listener for each reply type. Changes go out as POST through the inherited post with a one-field
 * form, and a callback wrapper turns the result into either a message or a PayInfo.
 */
package com.valsanor.officeedu.api.impl;

import com.valsanor.officeedu.common.config.ApiUrls;
import com.valsanor.officeedu.api.ApiClient;
import com.valsanor.officeedu.net.api.UserApi;
import com.valsanor.officeedu.account.callback.ResultCallback;

import java.util.HashMap;

import m.query.main.MQManager;

/**
 * 用户接口实现
 */
public class AccountService extends ApiClient implements UserApi {

    public AccountService(MQManager manager) {
        super(manager);
    }

    @Override
    public void changeVip(String course_id, ResultCallback callback) {
        // The course id is sent as the "action" form value, not in the URL.
        String url = ApiUrls.changeVipUrl;
        postAction(url, course_id, callback);

    }

    @Override
    public void loadOrder(String user_id, ResultCallback callback) {
        String url = manager.util().str().format(ApiUrls.walletOrderUrl, user_id);
        manager.get(url, new AccountInfoListener(this, callback));
    }

    /**
     * Builds a form with the single key "action" set to argAction; ActionCallback reports only the
     * server's message on success.
     */
    void postAction(String url, String argAction, ResultCallback callback) {
        // 构建请求变量
        HashMap<String, String> form = new HashMap<String, String>();
        form.put("action", argAction);
        // 调用接口
        post(url, form, new ActionCallback(this, callback));

    }

    @Override
    public void changeDownloadCoin(String course_id, ResultCallback callback) {
        String url = ApiUrls.changeDownloadCoinUrl;
        postAction(url, course_id, callback);
    }

    @Override
    public void loadRechargeTypes(ResultCallback callback) {

        String url = ApiUrls.coinRechargeTypeUrl;
        manager.get(url, new ConfigRequestListener(this, callback));
    }

    @Override
    public void loadCoinChangeItems(ResultCallback callback) {
        String url = ApiUrls.coinChangeUrl;
        manager.get(url, new ProfileRequestListener(this, callback));
    }

    @Override
    public void createRechargeOrder(String course_id, ResultCallback callback) {
        // 构建参数变量
        HashMap<String, String> values = new HashMap<String, String>();
        // Same one-field form as postAction, but ActionResultCallback returns the PayInfo carried
        // in the reply.
        values.put("action", course_id);
        // 调用服务端
        post(ApiUrls.createCoinOrderUrl, values, new ActionResultCallback(this, callback));
    }

    @Override
    public void loadCoinConsumeItems(ResultCallback callback) {
        String url = ApiUrls.coinConsumeUrl;
        manager.get(url, new LogoutRequestListener(this, callback));
    }
}
