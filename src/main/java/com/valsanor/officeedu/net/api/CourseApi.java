/*
 * Account operations: register, login, logout, existence check, token fetch and loading user info.
 * Calls that take a ResultCallback report through it, while isLoggedIn, getUserInfo, getAccount
 * and checkLogin answer directly; LessonLoader and PlayRecord use them.
 */
package com.valsanor.officeedu.net.api;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.model.entity.CourseStatus;
import com.valsanor.officeedu.model.entity.UserAccount;

public interface CourseApi {
  void register(String account, String password, String confirmPassword, String nickname, ResultCallback callback);
  void login(String account, String password, ResultCallback callback);
  void logout();
  void checkUserExists(String account, ResultCallback callback);
  void obtainToken(ResultCallback callback);
  boolean isLoggedIn();
  void loadUserInfo(ResultCallback callback);
  CourseStatus getUserInfo();
  UserAccount getAccount();
  boolean checkLogin();
}
