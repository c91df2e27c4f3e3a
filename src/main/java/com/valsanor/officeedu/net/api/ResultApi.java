package com.valsanor.officeedu.net.api;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.model.entity.Article;

public interface ResultApi {
  /**
   * fetchByResource narrows the fetch to one Article, while fetchAll takes no filter.
   */
  void fetchAll(ResultCallback callback);
  void fetchByResource(Article res, ResultCallback callback);
}
