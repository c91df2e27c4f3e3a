package com.valsanor.officeedu.net.api;

import com.valsanor.officeedu.account.callback.ResultCallback;

public interface LessonApi {
  /**
   * Categories are picked by an int parent id here, but ids are strings everywhere else.
   */
  void loadCategories(int parentId, ResultCallback callback);

  /**
   * addHit takes no callback, so callers get no completion signal.
   */
  void addHit(String articleId);

  void loadArticleList(String cates, int type, int page, int pageSize, ResultCallback callback);

  void loadHomeList(String cates, int page, int pageSize, ResultCallback callback);

  void loadHomeRecommends(String cates, int type, ResultCallback callback);

  void loadArticleDetail(String articleId, boolean useCache, ResultCallback callback);

  void loadTips(String cates, ResultCallback callback);
}
