package com.valsanor.officeedu.net.api;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.model.entity.Article;

public interface ResultApi {
  /**
   * shareArticle shares one Article, while shareApp shares the app's own page.
   */
  void shareApp(ResultCallback callback);
  void shareArticle(Article article, ResultCallback callback);
}
