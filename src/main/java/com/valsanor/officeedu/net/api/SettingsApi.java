package com.valsanor.officeedu.net.api;

/**
 * No call here takes a callback or returns a value, and removeSetting also takes a value.
 */
public interface SettingsApi {
  void saveSetting(String key, String value);
  void removeSetting(String key, String value);
  void updateSetting(String key, String value);
  void clearSettings();
  void start();
}
