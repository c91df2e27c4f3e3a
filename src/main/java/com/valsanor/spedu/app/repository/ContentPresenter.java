/*
 * Issues the wallet and content requests: fetching recharge types, orders and coin histories, and
 * posting actions and likes. GET requests pass the manager a listener that parses the raw response
 * itself. POST requests go through the inherited post helper with a ResultCallback that receives
 * an already parsed ResponseApiModel. Each request wraps the caller's callback in a small class
 * from this package, and that class picks the payload type and reports back through this
 * presenter.
 */
package com.valsanor.spedu.app.repository;

import java.util.HashMap;

import com.valsanor.spedu.api.ApiUrls;
import com.valsanor.spedu.app.ApiClient;
import com.valsanor.spedu.app.ApiServiceFactory;
import com.valsanor.spedu.app.repository.contract.WalletManager;
import com.valsanor.spedu.app.result.callback.ResultCallback;

import m.query.main.MQManager;

public class ContentPresenter extends ApiClient implements WalletManager {
    public ContentPresenter(MQManager m) {
        super(m);
    }

    @Override
    public void getRechargeTypes(ResultCallback callback) {
        // The reply is delivered as a list of CoinRechargeTypeModel.
        manager.get(ApiUrls.coinRechargeType, new RechargeTypeListener(this, callback));
    }

    @Override
    public void sendAction(String paymentId, ResultCallback callback) {
        HashMap<String, String> params = new HashMap<>();

        // The payment id is sent under the form key "action".
        params.put("action", paymentId);

        // The reply is unpacked as a single OrderModel, not a message.
        post(ApiUrls.createCoinOrder, params, new OrderResultCallback(this, callback));
    }

    /**
     * Shared by sendCoinAction and sendOrderAction, which differ only in the URL. The reply
     * reaches the caller as a message through ActionResultCallback.
     */
    void sendActionTo(String url, String paymentId, ResultCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("action", paymentId);

        post(url, params, new ActionResultCallback(this, callback));
    }

    @Override
    public void getArticle(String orderID, ResultCallback callback) {
        // The order id is formatted into the getOrder URL template, and the reply is read as one
        // OrderModel.
        String url = manager.util().str().format(ApiUrls.getOrder, orderID);
        manager.get(url, new OrderListListener(this, callback));
    }

    @Override
    public void getCoinChangeList(ResultCallback callback) {
        // coinConsume is paired with CoinChangeHistoryListener; getCoinChangeHistory uses
        // coinChange with CoinChangeListener.
        manager.get(ApiUrls.coinConsume, new CoinChangeHistoryListener(this, callback));
    }

    @Override
    public void sendCoinAction(String paymentId, ResultCallback callback) {
        sendActionTo(ApiUrls.changeDownloadCoin, paymentId, callback);
    }

    @Override
    public void getCoinChangeHistory(ResultCallback callback) {
        manager.get(ApiUrls.coinChange, new CoinChangeListener(this, callback));
    }

    @Override
    public void sendOrderAction(String paymentId, ResultCallback callback) {
        sendActionTo(ApiUrls.changeVip, paymentId, callback);
    }

    @Override
    public void likePost(String id, ResultCallback callback) {
        // If the resource API's requireLogin check returns false, nothing is sent and the callback
        // is never called.
        if (ApiServiceFactory.create(manager).newResourceApi().requireLogin()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("post_id", id);

            post(ApiUrls.buyWallet, params, new PostLikeCallback(this, callback));
        }
    }
}
