package com.valsanor.officeedu.net.api;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.model.entity.CourseStatus;
import com.valsanor.officeedu.model.entity.UserAccount;

public interface CourseApi {
  void createCourse(String name, String other, String account, String patch, ResultCallback callback);
  void fetchCourseById(String pic, String account, ResultCallback callback);
  void clearCourses();
  void fetchCoursesByType(String name, ResultCallback callback);
  void fetchCourses(ResultCallback callback);
  /**
   * LessonLoader uses this result to pick which detail URL format to use and which request path
   * sends it.
   */
  boolean isAvailable();
  void syncCourses(ResultCallback callback);
  CourseStatus getCourseState();
  UserAccount getAccount();
  boolean isOnline();
}
