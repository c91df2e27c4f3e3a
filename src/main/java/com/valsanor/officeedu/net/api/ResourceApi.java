package com.valsanor.officeedu.net.api;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.model.entity.Article;

public interface ResourceApi {

  void loadResources(int page, int pageSize, ResultCallback callback);

  /**
   * Saving takes the whole Article, but deletion needs only its id.
   */
  void saveResource(Article article, ResultCallback callback);
  void deleteResource(String resId, ResultCallback callback);
}
