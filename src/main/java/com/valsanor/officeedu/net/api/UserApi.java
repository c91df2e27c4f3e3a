package com.valsanor.officeedu.net.api;

import com.valsanor.officeedu.account.callback.ResultCallback;

/**
 * Every call reports through callback. verify takes no token, unlike verifyToken.
 */
public interface UserApi {
  void login(String account, ResultCallback callback);
  void register(String account, ResultCallback callback);
  void requestReset(String txPath, ResultCallback callback);
  void logoutAll(ResultCallback callback);
  void verifyToken(String token, ResultCallback callback);
  void verify(ResultCallback callback);
  void refreshToken(ResultCallback callback);
}
