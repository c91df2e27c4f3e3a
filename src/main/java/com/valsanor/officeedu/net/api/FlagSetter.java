package com.valsanor.officeedu.net.api;

import com.valsanor.officeedu.account.callback.ResultCallback;

public interface FlagSetter {

  /**
   * useCache lets a stored copy be delivered before the network reply (the logged-out path always
   * does).
   */
  void loadLessonDetail(String id, boolean useCache, ResultCallback callback);
}
