/*
 * Declares connect(), a single no-argument method that implementers must provide.
 */
package com.valsanor.cadedu.callback;

public interface Connectable {
    void connect();
}
