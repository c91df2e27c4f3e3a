package com.valsanor.officeedu.net.api;

/**
 * No call here takes a callback or returns a value.
 */
public interface SettingsApi {
  void endEvent(String id, String label);
  void startEvent(String id, String label);
  void logEvent(String id, String label);
  void logHomeEntry();
  void logAppStart();
}
