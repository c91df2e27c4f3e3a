package com.valsanor.officeedu.net.api;

import com.valsanor.officeedu.account.callback.ResultCallback;

public interface LessonApi {
  /**
   * Lessons are picked by position here, but by string id everywhere else.
   */
  void loadLesson(int position, ResultCallback callback);

  /**
   * deleteLesson takes no callback, so callers get no completion signal.
   */
  void deleteLesson(String lessonId);

  void reportProgress(String id, int ses, int dur, int vip, ResultCallback callback);

  void submitScore(String id, int vip, int dur, ResultCallback callback);

  void fetchCourse(String lessonId, int type, ResultCallback callback);

  void setFavorite(String lessonId, boolean fav, ResultCallback callback);

  void fetchDetail(String lessonId, ResultCallback callback);
}
