package com.valsanor.officeedu.net.api;

import com.valsanor.officeedu.account.callback.ResultCallback;

public interface FlagSetter {

  /**
   * One call both sets and clears the flag, as chosen by flag.
   */
  void updateFlag(String id, boolean flag, ResultCallback callback);
}
