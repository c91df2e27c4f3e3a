/*
 * Paged collection listing, plus add and remove; adding takes a whole Article, while removal needs
 * only its id.
 */
package com.valsanor.officeedu.net.api;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.model.entity.Article;

public interface ResourceApi {

  void loadCollections(int page, int pageSize, ResultCallback callback);

  void addCollection(Article article, ResultCallback callback);
  void removeCollection(String articleId, ResultCallback callback);
}
