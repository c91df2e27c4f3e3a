/*
 * Exposes readiness through isReady, with reset to clear whatever state it reports.
 */
package com.valsanor.officeedu.net.api;

public interface StateHolder {
  boolean isReady();

  void reset();
}
