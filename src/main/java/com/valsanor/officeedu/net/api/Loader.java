/*
 * Fetch by id and report through a ResultCallback; LessonLoader implements it.
 */
package com.valsanor.officeedu.net.api;

import com.valsanor.officeedu.account.callback.ResultCallback;

public interface Loader {

  void load(String id, ResultCallback callback);
}
