/*
 * Single-method contract for something told to connect, with no callback.
 */
package com.valsanor.officeedu.net.api;

public interface Connectable {

  void connect();
}
