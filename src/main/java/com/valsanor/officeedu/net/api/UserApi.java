/*
 * Membership, order and coin calls. changeVip, changeDownloadCoin and createRechargeOrder take a
 * code string, loadOrder takes an order id, and the three list loaders take only the callback.
 */
package com.valsanor.officeedu.net.api;

import com.valsanor.officeedu.account.callback.ResultCallback;

/**
 * Every call reports through callback. loadCoinChangeItems takes no code, unlike createRechargeOrder.
 */
public interface UserApi {
  void changeVip(String code, ResultCallback callback);
  void loadOrder(String orderId, ResultCallback callback);
  void changeDownloadCoin(String code, ResultCallback callback);
  void loadRechargeTypes(ResultCallback callback);
  void createRechargeOrder(String code, ResultCallback callback);
  void loadCoinChangeItems(ResultCallback callback);
  void loadCoinConsumeItems(ResultCallback callback);
}
