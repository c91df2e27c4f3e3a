package com.valsanor.officeedu.net.api;

import com.valsanor.officeedu.account.callback.ResultCallback;

public interface SyncApi {

  /**
   * Every call reports back through callback, and none returns a value.
   */
  void loadNext(ResultCallback callback);

  void loadPrevious(ResultCallback callback);

  void cancel(ResultCallback callback);

  void notifyMessage(String message, ResultCallback callback);
}
