/*
 * Single call that loads banners and reports them through a ResultCallback.
 */
package com.valsanor.officeedu.net.api;

import com.valsanor.officeedu.account.callback.ResultCallback;

public interface Refresher {

  void loadBanners(ResultCallback callback);
}
